/*
 * Stacks a header, the refreshable view with weight 1, and a footer in a vertical LinearLayout;
 * header and footer stay at height 0 until pulled. Every touch passes through drag, which uses the
 * down point, the touch slop, the Mode and the inner view's scroll edge to decide whether a pull
 * has begun. From then on onInterceptTouchEvent takes the gesture, and onTouchEvent grows the
 * header or footer to half the finger's travel. Releasing at or past the 56 dp threshold calls
 * startRefresh. That holds the layout open and blocks new pulls until onRefreshComplete.
 */
package com.zendevik.pulltoreflush;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

/**
 * Container of a refreshable view with a loading header above and a loading footer below it.
 * Pulling past the threshold at the top (or, by Mode, at the bottom) shows the refreshing state and
 * calls the listener; onRefreshComplete hides it again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public static enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean showStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public static interface OnRefreshListener<V extends View> {
		public void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/**
	 * Tells which edge was pulled; only one of the two listener kinds is kept at a time.
	 */
	public static interface OnRefreshListener2<V extends View> {
		public void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		public void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	// 拉动距离与手指移动距离之比
	private static final float FRICTION = 2.0f;

	private T mRefreshableView;
	private LoadingLayout mHeader, mFooter;
	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	/**
	 * mRefreshing blocks new pulls until onRefreshComplete; mDragging is set once a gesture counts
	 * as a pull; mFromStart picks the header (true) or footer.
	 */
	private boolean mRefreshing, mDragging, mFromStart;
	private float mDownY;
	private int mTouchSlop, mThreshold;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setPadding(0, 0, 0, 0);
		// Movement under this distance is not yet a pull, so small jitters still reach the inner
		// view.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 56 dp in pixels, e.g. 112 px at density 2.0; both the RELEASE label and a refresh need a
		// pull at least this tall.
		mThreshold = (int) (56 * getResources().getDisplayMetrics().density);
		mHeader = new LoadingLayout(context, "下拉刷新...");
		mFooter = new LoadingLayout(context, "上拉加载...");
		// The attributes (list divider, grid columns, padding) go to the refreshable view; the id
		// stays with this container.
		T view = createRefreshableView(context, attrs);
		view.setId(View.NO_ID);
		// super.addView is used because this class's addView may route children into the inner
		// view; header and footer start at height 0.
		super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// Height 0 with weight 1 gives the inner view all the space header and footer leave.
		super.addView(view, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		mRefreshableView = view;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * Children given in a layout go into the refreshable view when it holds children (ScrollView).
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// AdapterView rejects addView, so for lists and grids the child stays in this container; a
		// ScrollView gets it.
		if (mRefreshableView instanceof ViewGroup && !(mRefreshableView instanceof AdapterView)) {
			((ViewGroup) mRefreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		// Setting one listener kind clears the other, so startRefresh calls at most one.
		mOnRefreshListener = null;
	}

	/**
	 * The returned labels apply to the header (includeStart), the footer (includeEnd) or both.
	 */
	public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		final ArrayList<LoadingLayout> layouts = new ArrayList<LoadingLayout>();
		if (includeStart) {
			layouts.add(mHeader);
		}
		if (includeEnd) {
			layouts.add(mFooter);
		}
		// A dynamic proxy forwards each ILoadingLayout call to every chosen layout, e.g. (true,
		// true) sets a label on both header and footer.
		return (ILoadingLayout) Proxy.newProxyInstance(ILoadingLayout.class.getClassLoader(),
				new Class<?>[] { ILoadingLayout.class }, (proxy, method, args) -> {
					// Object methods such as toString, equals and hashCode go to the list itself
					// rather than to each layout.
					if (method.getDeclaringClass() == Object.class) {
						return method.invoke(layouts, args);
					}
					for (LoadingLayout layout : layouts) {
						// With both flags false the list is empty and every call does nothing.
						method.invoke(layout, args);
					}
					return null;
				});
	}

	public final void onRefreshComplete() {
		mRefreshing = false;
		// Both layouts are reset whichever edge refreshed.
		setHeight(mHeader, 0);
		setHeight(mFooter, 0);
		mHeader.setState(LoadingLayout.PULL);
		mFooter.setState(LoadingLayout.PULL);
	}

	/**
	 * Holds the pulled layout at exactly threshold height in REFRESHING state, then calls
	 * whichever listener is kept; with none, it stays open until onRefreshComplete.
	 */
	private void startRefresh(boolean fromStart) {
		mRefreshing = true;
		LoadingLayout layout = fromStart ? mHeader : mFooter;
		setHeight(layout, mThreshold);
		layout.setState(LoadingLayout.REFRESHING);
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null) {
			if (fromStart) {
				mOnRefreshListener2.onPullDownToRefresh(this);
			} else {
				mOnRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	private void setHeight(View view, int height) {
		// Relies on LayoutParams already set, which the constructor gives header and footer.
		view.getLayoutParams().height = height;
		view.requestLayout();
	}

	private boolean canScroll(int direction) {
		if (mRefreshableView instanceof AbsListView) {
			// -1 asks whether the view can scroll up (false at the top), 1 whether it can scroll
			// down (false at the end).
			return ((AbsListView) mRefreshableView).canScrollList(direction);
		}
		return mRefreshableView.canScrollVertically(direction);
	}

	/**
	 * Starts a pull once the finger has moved past the touch slop toward an edge that the view has
	 * reached and that the mode allows.
	 */
	private boolean drag(MotionEvent ev) {
		// While refreshing or disabled no gesture can start a pull.
		if (mMode == Mode.DISABLED || mRefreshing) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// Each down resets the start point so dy is measured from it.
			mDownY = ev.getY();
			mDragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
			// dy > 0 means the finger moved down; e.g. with a slop of 16, a 20 px downward move on
			// a list at its top starts a header pull, while a list scrolled partway keeps the
			// move.
			float dy = ev.getY() - mDownY;
			if (dy > mTouchSlop && mMode.showStart() && !canScroll(-1)) {
				mDragging = mFromStart = true;
			} else if (dy < -mTouchSlop && mMode.showEnd() && !canScroll(1)) {
				mDragging = true;
				mFromStart = false;
			}
		}
		// Once true it stays true through later moves until onTouchEvent clears it on up or
		// cancel.
		return mDragging;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true takes the gesture from the inner view; the rest arrives in onTouchEvent.
		return drag(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (!drag(ev)) {
			// Claims the down when pulling is possible so later moves reach here even if no child
			// took it; otherwise the event is left unhandled.
			return action == MotionEvent.ACTION_DOWN && mMode != Mode.DISABLED && !mRefreshing;
		}
		LoadingLayout layout = mFromStart ? mHeader : mFooter;
		// Pull height is half the finger's travel: a 300 px drag gives 150 px, past a 112 px
		// threshold.
		int pull = (int) (Math.abs(ev.getY() - mDownY) / FRICTION);
		if (action == MotionEvent.ACTION_MOVE) {
			setHeight(layout, pull);
			layout.setState(pull >= mThreshold ? LoadingLayout.RELEASE : LoadingLayout.PULL);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mDragging = false;
			// A cancel, or an up short of the threshold, collapses the layout instead of
			// refreshing.
			if (action == MotionEvent.ACTION_UP && pull >= mThreshold) {
				startRefresh(mFromStart);
			} else {
				setHeight(layout, 0);
				layout.setState(LoadingLayout.PULL);
			}
		}
		return true;
	}
}

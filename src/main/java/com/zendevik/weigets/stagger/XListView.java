/*
 * A downward drag made while scrolled to the top is taken over by pull, which grows the header by
 * half the drag distance; a release at or past 56 dp starts a refresh that keeps the header open
 * until stopRefresh. The footer is a clickable text whose label and visibility updateFooter sets
 * from the load-enabled, loading and bottom flags, and the listener hears of both actions through
 * onRefresh and onLoadMore.
 */
package com.zendevik.weigets.stagger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Waterfall list with a pull-down refresh header (calls onRefresh until stopRefresh) and a
 * load-more footer: a click on it calls onLoadMore until stopLoadMore. showBottom(false) makes
 * the footer show the bottom text instead, until the next refresh.
 */
public class XListView extends PLA_AbsListView {

	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	private TextView mHeaderView, mFooterView;
	private IXListViewListener mListener;
	/**
	 * Pull refresh starts on; load-more starts off through setPullLoadEnable(false) in the
	 * constructor, which leaves the footer invisible but still taking space.
	 */
	private boolean mEnablePullRefresh = true, mEnablePullLoad;
	private boolean mRefreshing, mLoading, mBottom, mPulling;
	private String mBottomText = "";
	private float mDownY;
	private int mTouchSlop, mThreshold;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 56 dp in pixels: at density 1.5 this is 84 px, and the footer's minimum height is three
		// quarters of it, 63 px.
		mThreshold = (int) (56 * getResources().getDisplayMetrics().density);
		mHeaderView = new TextView(context);
		mHeaderView.setGravity(Gravity.CENTER);
		// The header starts at height 0, so it takes no space until a pull or a refresh sets its
		// height.
		mHeaderView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addHeaderView(mHeaderView);
		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setMinHeight(mThreshold * 3 / 4);
		mFooterView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(mFooterView);
		setPullLoadEnable(false);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		updateFooter();
	}

	public void setBoutomText(String text) {
		mBottomText = text;
		updateFooter();
	}

	public void showBottom(boolean show) {
		// mBottom is the inverse of show; while it is set, footer clicks do nothing.
		mBottom = !show;
		updateFooter();
	}

	public void stopRefresh() {
		if (mRefreshing) {
			mRefreshing = false;
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (mLoading) {
			mLoading = false;
			updateFooter();
		}
	}

	private void startRefresh() {
		mRefreshing = true;
		// A refresh clears the bottom state, so the footer goes back to its load-more label.
		mBottom = false;
		setHeaderHeight(mThreshold);
		mHeaderView.setText("正在载入...");
		updateFooter();
		if (mListener != null) {
			mListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Ignores clicks while load-more is off, a load is running or the bottom text shows, so
		// onLoadMore is not called again before stopLoadMore.
		if (!mEnablePullLoad || mLoading || mBottom) {
			return;
		}
		mLoading = true;
		updateFooter();
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	private void updateFooter() {
		// The bottom text stays visible even with load-more disabled.
		mFooterView.setVisibility(mEnablePullLoad || mBottom ? View.VISIBLE : View.INVISIBLE);
		if (mBottom) {
			mFooterView.setText(mBottomText);
		} else {
			mFooterView.setText(mLoading ? "正在加载..." : "查看更多");
		}
	}

	private void setHeaderHeight(int height) {
		mHeaderView.getLayoutParams().height = height;
		mHeaderView.requestLayout();
	}

	/**
	 * A downward drag at the top, past the touch slop, pulls the refresh header.
	 */
	private boolean pull(MotionEvent ev) {
		// During a refresh touches fall through to normal scrolling.
		if (!mEnablePullRefresh || mRefreshing) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
			mPulling = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mPulling) {
			// Decided once per gesture: after the drag passes the slop at scroll 0, the gesture
			// stays pulling until up or cancel in onTouchEvent or the next down resets it.
			mPulling = ev.getY() - mDownY > mTouchSlop && getScrollY() == 0;
		}
		return mPulling;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Claiming the gesture here sends the later events to onTouchEvent instead of the child
		// views.
		return pull(ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (!pull(ev)) {
			return super.onTouchEvent(ev);
		}
		// Half the finger travel from the down point, never negative: a 200 px drag gives a 100 px
		// header, which with an 84 px threshold shows the release prompt.
		int height = Math.max((int) ((ev.getY() - mDownY) / 2), 0);
		if (action == MotionEvent.ACTION_MOVE) {
			setHeaderHeight(height);
			mHeaderView.setText(height >= mThreshold ? "放开刷新..." : "下拉刷新...");
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mPulling = false;
			// A cancel or a short pull folds the header back to 0 without refreshing.
			if (action == MotionEvent.ACTION_UP && height >= mThreshold) {
				startRefresh();
			} else {
				setHeaderHeight(0);
			}
		}
		return true;
	}
}

/*
 * Lays out headers, a row of equal-width columns and footers inside one vertical scroll view, and
 * puts each new adapter view in the column whose summed measured height is smallest. Adapter
 * changes reach fill through the registered observer. Scroll callbacks report the touch-scroll
 * state on the first scroll change and go back to idle 100 ms after the last change made with no
 * finger down; without a listener no state changes are tracked.
 */
package com.zendevik.weigets.stagger;

import java.util.ArrayList;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

/**
 * Waterfall list: header views, then the adapter's views in columns (each new one goes to the
 * shortest column), then footer views. Positions count headers, items and footers in that order.
 */
public class PLA_AbsListView extends ScrollView {

	public interface OnScrollListener {
		public static final int SCROLL_STATE_IDLE = 0;
		public static final int SCROLL_STATE_TOUCH_SCROLL = 1;

		public void onScrollStateChanged(PLA_AbsListView view, int scrollState);

		public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount);
	}

	private static final int COLUMNS = 2;

	private LinearLayout mHeaders, mFooters;
	private LinearLayout[] mColumns = new LinearLayout[COLUMNS];
	/**
	 * Summed measured heights of the views placed in each column, used only to choose the column
	 * for the next new item; rebinding a view in fill does not update it.
	 */
	private int[] mHeights = new int[COLUMNS];
	/**
	 * Adapter views in adapter order, so mItems.get(i) is the view currently shown for item i.
	 */
	private ArrayList<View> mItems = new ArrayList<View>();
	private ListAdapter mAdapter;
	private OnScrollListener mOnScrollListener;
	private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;
	private boolean mTouching;

	/**
	 * Change and invalidation both go through fill, which keeps existing views in their columns.
	 */
	private DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	// 停止滚动 100ms 后视为静止
	private Runnable mIdle = new Runnable() {
		@Override
		public void run() {
			mScrollState = OnScrollListener.SCROLL_STATE_IDLE;
			if (mOnScrollListener != null) {
				mOnScrollListener.onScrollStateChanged(PLA_AbsListView.this, mScrollState);
			}
		}
	};

	public PLA_AbsListView(Context context) {
		this(context, null);
	}

	public PLA_AbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		// Each column gets width 0 and weight 1, so the columns share the row's width evenly.
		LinearLayout row = new LinearLayout(context);
		for (int i = 0; i < COLUMNS; i++) {
			mColumns[i] = new LinearLayout(context);
			mColumns[i].setOrientation(LinearLayout.VERTICAL);
			row.addView(mColumns[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		mHeaders = new LinearLayout(context);
		mHeaders.setOrientation(LinearLayout.VERTICAL);
		mFooters = new LinearLayout(context);
		mFooters.setOrientation(LinearLayout.VERTICAL);
		body.addView(mHeaders);
		body.addView(row);
		body.addView(mFooters);
		addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void addHeaderView(View v) {
		mHeaders.addView(v);
	}

	public void addFooterView(View v) {
		mFooters.addView(v);
	}

	public void setAdapter(ListAdapter adapter) {
		// Unregisters from the old adapter first so its later changes no longer call fill on this
		// view.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		// Clearing before fill means no view from the old adapter is handed to the new one as a
		// convertView.
		clearItems();
		if (adapter != null) {
			adapter.registerDataSetObserver(mObserver);
		}
		// With a null adapter, fill sees a count of 0 and leaves the columns empty.
		fill();
	}

	public void setOnScrollListener(OnScrollListener l) {
		mOnScrollListener = l;
	}

	private void clearItems() {
		for (int i = 0; i < COLUMNS; i++) {
			mColumns[i].removeAllViews();
			mHeights[i] = 0;
		}
		mItems.clear();
	}

	/**
	 * Rebinds the views already shown (each stays in its column) and appends the new positions to
	 * the shortest column; a shrunk adapter is laid out anew.
	 */
	private void fill() {
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		// A shorter adapter wipes every view and height, so all remaining items are placed again
		// from column heights of zero; an equal or longer one keeps its views.
		if (count < mItems.size()) {
			clearItems();
		}
		// New views are measured at one column's width: this view's width minus horizontal padding
		// once laid out, or the screen width before the first layout. Example: 720 px wide with 20
		// px padding per side gives (720 - 40) / 2 = 340 px.
		int width = (getWidth() > 0 ? getWidth() - getPaddingLeft() - getPaddingRight()
				: getResources().getDisplayMetrics().widthPixels) / COLUMNS;
		for (int i = 0; i < count; i++) {
			if (i < mItems.size()) {
				View old = mItems.get(i);
				// The parent is the column the view was added to, so a replacement lands at the
				// same index in the same column and the column order stays the same.
				ViewGroup column = (ViewGroup) old.getParent();
				View v = mAdapter.getView(i, old, column);
				if (v != old) {
					int at = column.indexOfChild(old);
					column.removeViewAt(at);
					column.addView(v, at);
					mItems.set(i, v);
				}
			} else {
				// Picks the lowest-index column with the smallest height, so ties go left: heights
				// {300, 300} choose column 0, {300, 120} choose column 1.
				int c = 0;
				for (int j = 1; j < COLUMNS; j++) {
					if (mHeights[j] < mHeights[c]) {
						c = j;
					}
				}
				View v = mAdapter.getView(i, null, mColumns[c]);
				// Exact column width and unbounded height give the view's height before layout, so
				// it can be added to the column's sum.
				v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				mHeights[c] += v.getMeasuredHeight();
				mColumns[c].addView(v);
				mItems.add(v);
			}
		}
	}

	public int getCount() {
		return mHeaders.getChildCount() + mItems.size() + mFooters.getChildCount();
	}

	/**
	 * Maps a combined position: with 1 header and 10 items, position 0 is the header, 1–10 are
	 * items 0–9 and 11 is the first footer; past the end getChildAt returns null.
	 */
	private View getViewAt(int position) {
		if (position < mHeaders.getChildCount()) {
			return mHeaders.getChildAt(position);
		}
		position -= mHeaders.getChildCount();
		if (position < mItems.size()) {
			return mItems.get(position);
		}
		return mFooters.getChildAt(position - mItems.size());
	}

	private int getTopOf(View v) {
		int top = 0;
		// Sums getTop up the parent chain to get the offset within this scroll view's content; v
		// must sit inside this view for the walk to end here.
		for (View p = v; p != this; p = (View) p.getParent()) {
			top += p.getTop();
		}
		return top;
	}

	/**
	 * A view of no height (the folded refresh header, a hidden footer) counts as visible when it
	 * lies within the shown part.
	 */
	private boolean isVisible(int position) {
		View v = getViewAt(position);
		// Moves into the coordinates of the shown window by subtracting the scroll offset.
		int top = getTopOf(v) - getScrollY();
		int bottom = top + v.getHeight();
		if (v.getVisibility() == View.GONE) {
			return false;
		}
		// Example: at scroll 0 a header of height 0 has top 0, so it counts as visible and the
		// first visible position is 0.
		return top < getHeight() && bottom > 0 || top == bottom && top >= 0 && top <= getHeight();
	}

	public int getFirstVisiblePosition() {
		for (int i = 0; i < getCount(); i++) {
			if (isVisible(i)) {
				return i;
			}
		}
		// With nothing visible this gives 0 and getLastVisiblePosition gives -1, so onScroll
		// reports a visible count of -1 - 0 + 1 = 0.
		return 0;
	}

	public int getLastVisiblePosition() {
		for (int i = getCount() - 1; i >= 0; i--) {
			if (isVisible(i)) {
				return i;
			}
		}
		return -1;
	}

	public void smoothScrollToPosition(int position) {
		// Scrolls so the view's top meets the top edge; ScrollView clamps the target to its scroll
		// range.
		smoothScrollTo(0, getTopOf(getViewAt(position)));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		// Every action other than up or cancel, including down and move, marks a finger as down;
		// onScrollChanged reads this to hold off the idle report.
		mTouching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
		if (!mTouching && mScrollState != OnScrollListener.SCROLL_STATE_IDLE) {
			// On lift while not idle, idle is scheduled 100 ms later; a further scroll change, as
			// from a fling, cancels and reschedules it.
			removeCallbacks(mIdle);
			postDelayed(mIdle, 100);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mOnScrollListener == null) {
			return;
		}
		// Only the first change from idle reports the touch-scroll state; later changes do not
		// repeat it.
		if (mScrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			mScrollState = OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
			mOnScrollListener.onScrollStateChanged(this, mScrollState);
		}
		// Each scroll change pushes the idle callback back, so idle comes 100 ms after the last
		// change made with no finger down.
		removeCallbacks(mIdle);
		if (!mTouching) {
			postDelayed(mIdle, 100);
		}
		int first = getFirstVisiblePosition();
		mOnScrollListener.onScroll(this, first, getLastVisiblePosition() - first + 1, getCount());
	}
}

/*
 * Keeps two arrow images in step with the horizontal scroll position: the left arrow shows when
 * scrolled away from the start, the right one while the content's right edge lies beyond the view.
 * The check runs when the arrows are set, after each layout and on each scroll change.
 */
package com.zendevik.widget.jordan;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/** Channel strip: shows the left or right arrow while there is more to scroll that way. */
public class SyncHorizontalScrollView extends HorizontalScrollView {
	private ImageView mLeft, mRight;

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSomeParam(View nav, ImageView left, ImageView right, Activity activity) {
		mLeft = left;
		mRight = right;
		showArrows();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		showArrows();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		showArrows();
	}

	private void showArrows() {
		View child = getChildCount() > 0 ? getChildAt(0) : null;
		int x = getScrollX();
		if (mLeft != null)
			mLeft.setVisibility(x > 0 ? VISIBLE : GONE);
		if (mRight != null)
			mRight.setVisibility(child != null && x + getWidth() < child.getWidth() ? VISIBLE : GONE);
	}
}

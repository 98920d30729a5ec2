/*
 * Gates all swipe handling on one flag. When canScroll is false, both intercept and touch return
 * false, so swipes pass through to other views. setCurrentItem still changes pages.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** ViewPager whose paging by swipe can be switched off. */
public class HomeViewPager extends ViewPager {
	private boolean canScroll = true;

	public HomeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Short-circuits, so with canScroll false the pager's own gesture code never sees the
		// event.
		return canScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return canScroll && super.onTouchEvent(ev);
	}
}

// Stand-in for xUtils' PauseOnScrollListener: holds back a BitmapUtils' loads while a list scrolls or flings.
package com.lidroid.xutils.bitmap;

import android.widget.AbsListView;
import com.lidroid.xutils.BitmapUtils;

public class PauseOnScrollListener implements AbsListView.OnScrollListener {
	private final BitmapUtils bitmapUtils;
	private final boolean pauseOnScroll, pauseOnFling;

	public PauseOnScrollListener(BitmapUtils bitmapUtils, boolean pauseOnScroll, boolean pauseOnFling) {
		this.bitmapUtils = bitmapUtils;
		this.pauseOnScroll = pauseOnScroll;
		this.pauseOnFling = pauseOnFling;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// Scrolling without its pause flag resumes loads here; xUtils leaves the state unchanged.
		bitmapUtils.setPaused(state == SCROLL_STATE_TOUCH_SCROLL ? pauseOnScroll : state == SCROLL_STATE_FLING && pauseOnFling);
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
	}
}

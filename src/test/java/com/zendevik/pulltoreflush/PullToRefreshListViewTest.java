package com.zendevik.pulltoreflush;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

	private String calls = "";

	private void drag(PullToRefreshListView view, float from, float to) {
		long t = SystemClock.uptimeMillis();
		float step = from + Math.signum(to - from) * 30;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, step, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, to, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, to, 0));
	}

	@Test
	public void pullCallsListenerByDirectionAndModeAndCompletes() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		PullToRefreshListView view = new PullToRefreshListView(activity);
		activity.setContentView(view);
		view.setMode(PullToRefreshBase.Mode.BOTH);
		view.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在载入...");
		view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls += "down ";
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls += "up ";
			}
		});
		LoadingLayout header = (LoadingLayout) view.getChildAt(0);

		drag(view, 10, 40);
		assertEquals("", calls);
		drag(view, 10, 400);
		assertEquals("down ", calls);
		assertEquals("正在载入...", header.getLabel().toString());
		drag(view, 400, 10);
		assertEquals("down ", calls);
		view.onRefreshComplete();
		assertEquals(0, header.getLayoutParams().height);

		drag(view, 400, 10);
		assertEquals("down up ", calls);
		view.onRefreshComplete();
		view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		drag(view, 400, 10);
		assertEquals("down up ", calls);
	}
}

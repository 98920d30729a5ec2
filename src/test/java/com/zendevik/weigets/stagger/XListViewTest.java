package com.zendevik.weigets.stagger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

	private final int[] calls = new int[2];

	@Test
	public void footerLoadsPagesUntilBottomAndPullRefreshes() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		XListView list = new XListView(activity);
		activity.setContentView(list);
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, new ArrayList<String>(Arrays.asList("a", "b", "c")));
		list.setAdapter(adapter);
		list.setPullLoadEnable(true);
		list.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				calls[0]++;
			}

			@Override
			public void onLoadMore() {
				calls[1]++;
				adapter.addAll("d", "e");
			}
		});
		ViewGroup body = (ViewGroup) list.getChildAt(0);
		View footer = ((ViewGroup) body.getChildAt(2)).getChildAt(0);
		ViewGroup columns = (ViewGroup) body.getChildAt(1);
		assertEquals(1 + 3 + 1, list.getCount());

		footer.performClick();
		footer.performClick();
		assertEquals(1, calls[1]);
		assertEquals(1 + 5 + 1, list.getCount());
		int left = ((ViewGroup) columns.getChildAt(0)).getChildCount();
		int right = ((ViewGroup) columns.getChildAt(1)).getChildCount();
		assertTrue(left > 0 && right > 0 && left + right == 5);

		list.stopLoadMore();
		footer.performClick();
		assertEquals(2, calls[1]);
		list.stopLoadMore();
		list.setBoutomText("亲,没有数据了");
		list.showBottom(false);
		footer.performClick();
		assertEquals(2, calls[1]);

		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 40, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
		assertEquals(1, calls[0]);
		footer.performClick();
		assertEquals(3, calls[1]);
	}
}

/*
 * Checks the hot-seller grid NetRedsHotSells and the sub-category grid GoodsActivity, both filled
 * from the test server into a PullToRefreshGridView ten goods a page. pullUp fakes a finger
 * dragging up from the bottom of the grid to ask for the next page. A request that loads nothing
 * shows no change, so those tests wait half a second and then check that the count did not move.
 */
package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.pulltoreflush.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** G6 hot sellers and G7 sub-category goods: grids filled from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsGridsTest {

	/**
	 * Builds cell i afresh from the adapter and reads its hotgoods_intro text.
	 */
	private static String intro(GridView g, int i) {
		return ((TextView) g.getAdapter().getView(i, null, g).findViewById(R.id.hotgoods_intro)).getText().toString();
	}

	private static void pullUp(PullToRefreshGridView p) {
		// One gesture with every event stamped at the same time, all at x 10. The finger goes down
		// at y 400, moves to 370 and then to 10, and lifts at 10, a drag of 390 pixels upward.
		long t = SystemClock.uptimeMillis();
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 400 }, { MotionEvent.ACTION_MOVE, 370 }, { MotionEvent.ACTION_MOVE, 10 }, { MotionEvent.ACTION_UP, 10 } })
			p.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
	}

	@Test
	public void hotSellersPageByTenAndStopAtTheLastPage() {
		AppTestSupport.server();
		NetRedsHotSells a = Robolectric.buildActivity(NetRedsHotSells.class).setup().get();
		PullToRefreshGridView p = a.findViewById(R.id.show_Goods);
		GridView g = p.getRefreshableView();
		assertTrue(AppTestSupport.waitUntil(() -> g.getAdapter().getCount() == 10));
		assertEquals("红人同款1", intro(g, 0));
		// Tapping a goods cell must end with the toast 交易取消.
		g.getAdapter().getView(0, null, g).findViewById(R.id.hotgoods_item_click).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> "交易取消".equals(ShadowToast.getTextOfLatestToast())));
		// The grid is moved to its last cell before pulling, so the drag starts at the bottom.
		// waitUntil's result is not asserted here.
		g.setSelection(9);
		AppTestSupport.waitUntil(() -> !g.canScrollList(1));
		pullUp(p);
		// The second page brings only two goods, so the count reaches twelve and a third pull adds
		// nothing.
		assertTrue(AppTestSupport.waitUntil(() -> g.getAdapter().getCount() == 12));
		assertEquals("红人同款12", intro(g, 11));
		pullUp(p);
		long end = System.currentTimeMillis() + 500;
		AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
		assertEquals(12, g.getAdapter().getCount());
	}

	@Test
	public void hotSellersAfterAResumePageOnWithoutRepeats() {
		AppTestSupport.server();
		ActivityController<NetRedsHotSells> c = Robolectric.buildActivity(NetRedsHotSells.class).setup();
		PullToRefreshGridView p = c.get().findViewById(R.id.show_Goods);
		GridView g = p.getRefreshableView();
		assertTrue(AppTestSupport.waitUntil(() -> g.getAdapter().getCount() == 10));
		// After pause().resume() and a half-second wait, a single pull must give exactly twelve,
		// ending with 红人同款12, so the first page is not appended twice.
		c.pause().resume();
		long end = System.currentTimeMillis() + 500;
		AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
		g.setSelection(9);
		AppTestSupport.waitUntil(() -> !g.canScrollList(1));
		pullUp(p);
		assertTrue(AppTestSupport.waitUntil(() -> g.getAdapter().getCount() >= 12));
		assertEquals(12, g.getAdapter().getCount());
		assertEquals("红人同款12", intro(g, 11));
	}

	@Test
	public void subCategoryShowsTheGoodsOfItsType() {
		AppTestSupport.server();
		// parentId 2 with goodName 裙子 yields seven goods, the seventh being 红人同款13. goodName also
		// becomes the title.
		Intent in = new Intent().putExtra("goodName", "裙子").putExtra("parentId", 2);
		GoodsActivity a = Robolectric.buildActivity(GoodsActivity.class, in).setup().get();
		GridView g = ((PullToRefreshGridView) a.findViewById(R.id.show_Goods)).getRefreshableView();
		assertTrue(AppTestSupport.waitUntil(() -> g.getAdapter().getCount() == 7));
		assertEquals("红人同款13", intro(g, 6));
		assertEquals("裙子", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
	}
}

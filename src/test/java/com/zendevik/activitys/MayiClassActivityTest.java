/*
 * Covers MayiClassActivity, the goods list opened with ntype, title, extend and Cid extras. It
 * checks that the list loads twenty rows a page into an XListView and appends the next page when
 * the footer is clicked or onLoadMore is called. Row counts subtract the list's header and footer,
 * and every count is polled because pages arrive from the test server. One test holds the server
 * store's lock so that a load-more request is made while the first page is still held back.
 */
package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.datas.MtkGoods;
import com.zendevik.fragments.HomeChildFragment;
import com.zendevik.stubserver.MayiServer;
import com.zendevik.weigets.stagger.XListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** G1: the goods list by category, keyword and 9.9, twenty a page, load-more appending. */
@RunWith(RobolectricTestRunner.class)
public class MayiClassActivityTest {

	private static XListView list(MayiClassActivity a) {
		return a.findViewById(R.id.class_good_list);
	}

	/** Goods rows shown: the list less its header and footer. */
	private static int rows(MayiClassActivity a) {
		// A list showing 20 goods reports 22 items.
		return list(a).getCount() - 2;
	}

	/** The footer's click, which is how a user asks for more. */
	private static void more(MayiClassActivity a) {
		((ViewGroup) ((ViewGroup) list(a).getChildAt(0)).getChildAt(2)).getChildAt(0).performClick();
	}

	private static MayiClassActivity open(String ntype, int cid, String extend) {
		Bundle b = new Bundle();
		b.putString("ntype", ntype);
		b.putString("title", "t");
		b.putString("extend", extend);
		b.putInt("Cid", cid);
		return Robolectric.buildActivity(MayiClassActivity.class, new Intent().putExtras(b)).setup().get();
	}

	/** The host ends the application after each test: GCApplication.onTerminate would destroy the menu again. */
	@After
	public void forgetMenu() {
		GCApplication.set_menu(null);
	}

	@Test
	public void nineShortcutListsTwoPagesAndOpensGoods() {
		AppTestSupport.server();
		MainMenu m = Robolectric.buildActivity(MainMenu.class).setup().get();
		// The home fragment is polled for until MainMenu has attached it; its home_type_man_layout
		// shortcut opens the 9.9包邮 list.
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.fragment(m, HomeChildFragment.class) != null));
		ScreenViews.fragment(m, HomeChildFragment.class).getView().findViewById(R.id.home_type_man_layout).performClick();
		MayiClassActivity a = ScreenViews.opened(m, MayiClassActivity.class);
		assertEquals("9.9包邮", ((TextView) a.findViewById(R.id.header_title)).getText().toString());
		// The first page gives twenty rows and the second three more. Rows from 连衣裙, 数码家电 and 美食
		// must all appear.
		assertTrue(AppTestSupport.waitUntil(() -> rows(a) == 20));
		more(a);
		assertTrue(AppTestSupport.waitUntil(() -> rows(a) == 23));
		String shown = ScreenViews.texts(list(a));
		assertTrue(shown.contains("连衣裙 1号|") && shown.contains("数码家电 好物29|") && shown.contains("美食 好物34|"));
		list(a).findViewById(R.id.stag_item_click).performClick();
		// Clicking a goods item starts MayiGoodDetail with the goods in click_obj, whose price
		// must not exceed 9.9.
		MtkGoods g = (MtkGoods) ScreenViews.next(a, MayiGoodDetail.class).getSerializableExtra("click_obj");
		assertTrue(g.getPrice() <= 9.9f);
	}

	@Test
	public void categoryPagesStopAtTheLastPage() {
		AppTestSupport.server();
		MayiClassActivity a = open("1", 1, "");
		assertTrue(AppTestSupport.waitUntil(() -> rows(a) == 20));
		more(a);
		// Category 1 holds 22 goods, so page two adds two. stopLoadMore resets the footer so the
		// next click is taken. After half a second the count must still be 22, with 连衣裙 22号 shown.
		assertTrue(AppTestSupport.waitUntil(() -> rows(a) == 22));
		list(a).stopLoadMore();
		more(a);
		long end = System.currentTimeMillis() + 500;
		AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
		assertEquals(22, rows(a));
		assertTrue(ScreenViews.texts(list(a)).contains("连衣裙 22号|"));
	}

	@Test
	public void loadMoreWhileTheFirstPageLoadsSkipsNoPage() {
		MayiServer s = AppTestSupport.server();
		MayiClassActivity a;
		synchronized (s.store) { // the server holds back the first page until the load-more is made
			a = open("1", 1, "");
			// Opening and onLoadMore both run under the lock. The first page must still arrive as
			// twenty rows, and the next onLoadMore must bring 连衣裙 21号, so no page was skipped.
			a.onLoadMore();
		}
		assertTrue(AppTestSupport.waitUntil(() -> rows(a) == 20));
		a.onLoadMore();
		assertTrue(AppTestSupport.waitUntil(() -> rows(a) == 22));
		assertTrue(ScreenViews.texts(list(a)).contains("连衣裙 21号|"));
	}

	@Test
	public void keywordSearchPagesThroughTheMatchesOnly() {
		AppTestSupport.server();
		// ntype 0 with extend 连衣裙 searches by keyword. Two pages give 22 matches and no 好物 row
		// from the other goods.
		MayiClassActivity a = open("0", 1, "连衣裙");
		assertTrue(AppTestSupport.waitUntil(() -> rows(a) == 20));
		more(a);
		assertTrue(AppTestSupport.waitUntil(() -> rows(a) == 22));
		assertTrue(!ScreenViews.texts(list(a)).contains("好物"));
	}
}

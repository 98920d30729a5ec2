/*
 * Checks the two column lists on the Square tab under Robolectric against the stub server. Each
 * first page holds 20 rows plus a banner in its header, one pull-up adds a final row, and tapping
 * a row opens a group screen with two rows. Helpers find the pull-to-refresh list, count rows
 * without headers and footers, and bind the header to count its banner pages.
 */
package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.fragments.SquareChildFragment;
import com.zendevik.fragments.SquareSencondFragment;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** C1 collection columns and C2 life columns on the Square tab, each with its banner, a second page and a group. */
@RunWith(RobolectricTestRunner.class)
public class SquareColumnsTest {

	private static ListView list(View v) {
		return ((PullToRefreshListView) v.findViewById(R.id.gc_column_listview)).getRefreshableView();
	}

	private static int rows(ListView lv) {
		// Header and footer views count in the adapter but are not columns, so they are
		// subtracted. For example, 22 adapter items with one header and one footer give 20 rows.
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	private static int banners(ListView lv) {
		// Binds position 0, the header, and reads its pager. A missing pager or adapter counts as
		// 0 banners, so a wait on the count keeps polling.
		ViewPager p = lv.getAdapter().getView(0, null, lv).findViewById(R.id.viewPager);
		return p == null || p.getAdapter() == null ? 0 : p.getAdapter().getCount();
	}

	/** Opens the screen of class c that a tap started, once it shows n column rows. */
	private static Activity open(Activity from, Class<? extends Activity> c, int n) {
		Activity a = ScreenViews.opened(from, c);
		// Waits for exactly n column rows in the opened screen's list.
		assertTrue(AppTestSupport.waitUntil(() -> rows(list(a.getWindow().getDecorView())) == n));
		return a;
	}

	private static MainMenu square() {
		// Starts the stub server before building the menu, so the menu's first loads reach it.
		AppTestSupport.server();
		MainMenu m = Robolectric.buildActivity(MainMenu.class).setup().get();
		m.findViewById(R.id.mr_square).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.fragment(m, SquareChildFragment.class) != null));
		return m;
	}

	/** The application ends a menu it still holds at teardown; these tests leave none behind. */
	@After
	public void forgetMenu() {
		GCApplication.set_menu(null);
	}

	@Test
	public void collectionColumnsPageWithTheirBannerAndOpenAGroup() throws Exception {
		MainMenu m = square();
		View v = ScreenViews.fragment(m, SquareChildFragment.class).getView();
		ListView lv = list(v);
		// The collection list's first page holds 20 rows, led by '专题1'.
		assertTrue(AppTestSupport.waitUntil(() -> rows(lv) == 20));
		assertTrue(ScreenViews.texts(ScreenViews.row(lv, 0)).contains("专题1"));
		// The collection banner has two pages.
		assertTrue(AppTestSupport.waitUntil(() -> banners(lv) == 2));
		// One pull-up takes the list from 20 to 21 rows; a second pullUp returns false once the
		// list has ended.
		assertTrue(ScreenViews.pullUp((PullToRefreshListView) v.findViewById(R.id.gc_column_listview)));
		assertTrue(AppTestSupport.waitUntil(() -> rows(lv) == 21));
		assertTrue(ScreenViews.texts(ScreenViews.row(lv, 20)).contains("专题21"));
		assertFalse(ScreenViews.pullUp((PullToRefreshListView) v.findViewById(R.id.gc_column_listview)));

		ScreenViews.row(lv, 0).findViewById(R.id.square_adapter).performClick();
		// The group screen lists two rows, and row 1 carries '专题1-1'.
		Activity group = open(m, SquareChildActivity.class, 2);
		assertTrue(ScreenViews.texts(ScreenViews.row(list(group.getWindow().getDecorView()), 1)).contains("专题1-1"));
	}

	@Test
	public void lifeColumnsPageWithTheirBannerAndOpenAGroup() throws Exception {
		MainMenu m = square();
		m.findViewById(R.id.layout_square_life).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.fragment(m, SquareSencondFragment.class) != null));
		View v = ScreenViews.fragment(m, SquareSencondFragment.class).getView();
		ListView lv = list(v);
		assertTrue(AppTestSupport.waitUntil(() -> rows(lv) == 20));
		// The life banner has three pages, and the pages grow from 20 to 21 rows as in the
		// collection test.
		assertTrue(AppTestSupport.waitUntil(() -> banners(lv) == 3));
		assertTrue(ScreenViews.pullUp((PullToRefreshListView) v.findViewById(R.id.gc_column_listview)));
		assertTrue(AppTestSupport.waitUntil(() -> rows(lv) == 21));
		assertFalse(ScreenViews.pullUp((PullToRefreshListView) v.findViewById(R.id.gc_column_listview)));

		ScreenViews.row(lv, 0).findViewById(R.id.square_adapter).performClick();
		Activity group = open(m, SquareLifeListActivity.class, 2);
		// Row 1's whole text is '生活1-2'; the trailing bar closes the joined texts.
		assertEquals("生活1-2|", ScreenViews.texts(ScreenViews.row(list(group.getWindow().getDecorView()), 1)));
	}
}

/*
 * Drives the search screens under Robolectric against the stub server that AppTestSupport returns.
 * The first test starts at the home tab's search bar and goes through the goods and group results.
 * It follows a star from the results and then opens that star's group page. The other two tests
 * build the group search list directly from a saved search word. They check follow, unfollow, the
 * row's detail intent and the login prompt shown to a signed-out user. Follow state is read back
 * from the server store as user id, ntype and target id joined by colons.
 */
package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GcUser;
import com.zendevik.fragments.MenuHomeFragment;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.stubserver.MayiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G3 the search home opened from the home tab; G4 the search groups with follow. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/**
	 * The Robolectric application serves both as the preference context and as the context for
	 * logging in.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Clears the menu the application holds, because the first test builds a MainMenu that would
	 * otherwise outlive it.
	 */
	@After
	public void forgetMenu() {
		GCApplication.set_menu(null);
	}

	@Test
	public void homeSearchBarSearchesGoodsAndGroupsByWord() {
		MayiServer server = AppTestSupport.server();
		GcUser me = AppTestSupport.login(app);
		MainMenu m = Robolectric.buildActivity(MainMenu.class).setup().get();
		// The search bar belongs to the home fragment, so the click waits until that fragment is
		// attached.
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.fragment(m, MenuHomeFragment.class) != null));
		ScreenViews.fragment(m, MenuHomeFragment.class).getView().findViewById(R.id.search_cansle).performClick();
		SearchHomeActivity s = ScreenViews.opened(m, SearchHomeActivity.class);
		EditText ed = s.findViewById(R.id.search_editText);
		View list = s.findViewById(R.id.commu_collo_listview);
		// With a blank word, the saved search content stays empty, so a word made only of spaces
		// is not stored.
		ed.setText("  ");
		ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("", SharedPreferencesUtil.getString(app, "searchRedMan", "searchContent"));

		ed.setText("1");
		ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// ScreenViews.texts ends each text with a bar. The trailing bar pins whole texts, so
		// '红人同款2|' cannot be matched inside '红人同款21|'.
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(list).contains("红人同款14|") && ScreenViews.texts(list).contains("女星1|")));
		assertFalse(ScreenViews.texts(list).contains("红人同款2|"));
		// The first goods result ends in a toast rather than a new screen, and the wait is for
		// that exact toast text.
		list.findViewById(R.id.search_goods_first).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> "交易取消".equals(ShadowToast.getTextOfLatestToast())));
		((View) ScreenViews.withText(list, "女星1").getParent().getParent()).findViewById(R.id.concer_layout).performClick();
		// A star follow is keyed as the user's id, then ntype 0 and id 1.
		assertTrue(AppTestSupport.waitUntil(() -> server.store.follows.contains(me.getId() + ":0:1")));
		// The group row is reached by climbing two parents from its label. performItemClick needs
		// that row view and its list position to open the group.
		View stars = (View) ScreenViews.withText(list, "明星").getParent().getParent();
		ListView groups = (ListView) stars.getParent();
		groups.performItemClick(stars, groups.getPositionForView(stars), 0);
		SearchRPDetailActivity d = ScreenViews.opened(s, SearchRPDetailActivity.class);
		assertEquals("明星", ((TextView) d.findViewById(R.id.base_title)).getText().toString());
		ListView found = ((PullToRefreshListView) d.findViewById(R.id.gc_column_listview)).getRefreshableView();
		// The first row already reads as followed, so the follow made from the search results
		// carries into the group page.
		assertTrue(AppTestSupport.waitUntil(() -> found.getAdapter() != null && ScreenViews.rows(found).startsWith("女星1|已关注|")));

		ed.setText("同款");
		ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// With the word '同款' the star drops out, and the first batch reaches '红人同款10' but not
		// '红人同款11'. Tapping the more label must then bring '红人同款14'.
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(list).contains("红人同款10|") && !ScreenViews.texts(list).contains("女星1|")));
		assertFalse(ScreenViews.texts(list).contains("红人同款11|"));
		ScreenViews.withText(list, "查看更多").performClick();
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(list).contains("红人同款14|")));
		// The cancel button on the search screen finishes it.
		s.findViewById(R.id.search_cansle).performClick();
		assertTrue(s.isFinishing());
	}

	/**
	 * Saves the word under the same preference keys the home search writes. It then opens the
	 * group list with ntype 2 and a fixed title, so the list searches that word.
	 */
	private SearchRPDetailActivity groups(String search) {
		SharedPreferencesUtil.save(app, "searchRedMan", "searchContent", search);
		Intent in = new Intent(app, SearchRPDetailActivity.class).putExtra("ntype", 2).putExtra("titile", "影视");
		return Robolectric.buildActivity(SearchRPDetailActivity.class, in).setup().get();
	}

	/**
	 * Waits for exactly three rows, then binds row i with no view to reuse, so each call returns a
	 * new binding detached from the list.
	 */
	private static View row(SearchRPDetailActivity a, int i) {
		ListView lv = ((PullToRefreshListView) a.findViewById(R.id.gc_column_listview)).getRefreshableView();
		assertTrue(AppTestSupport.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3));
		return lv.getAdapter().getView(i, null, lv);
	}

	@Test
	public void groupRowFollowsAndOpensItsPage() {
		MayiServer s = AppTestSupport.server();
		GcUser me = AppTestSupport.login(app);
		SearchRPDetailActivity a = groups("综艺1");
		View r = row(a, 0);
		assertEquals("影视", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
		assertTrue(ScreenViews.texts(r).startsWith("综艺1|加关注|"));
		// A follow keys on the list's ntype 2 and the row's id 1, giving the user's id followed by
		// ':2:1'.
		r.findViewById(R.id.concer_layout).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> "已关注".equals(((TextView) r.findViewById(R.id.add_concer)).getText().toString())));
		assertTrue(s.store.follows.contains(me.getId() + ":2:1"));
		// A second list built for the same word shows the row as followed, so the state comes back
		// from the server rather than from the first screen's row.
		assertTrue(ScreenViews.texts(row(groups("综艺1"), 0)).startsWith("综艺1|已关注|"));
		r.findViewById(R.id.concer_layout).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> "加关注".equals(((TextView) r.findViewById(R.id.add_concer)).getText().toString())));
		assertFalse(s.store.follows.contains(me.getId() + ":2:1"));
		// Tapping the row body opens the star page with the row's id, the list's ntype and the
		// row's name.
		r.findViewById(R.id.Item_relative).performClick();
		Intent star = ScreenViews.next(a, StarsCollocations.class);
		assertEquals(1L, star.getLongExtra("type_id", 0));
		assertEquals(2, star.getIntExtra("type_ntype", -1));
		assertEquals("综艺1", star.getStringExtra("type_name"));
	}

	@Test
	public void followAsksForLoginFirst() {
		MayiServer s = AppTestSupport.server();
		SearchRPDetailActivity a = groups("综艺1");
		// No one is logged in here, so the number of stored follows must not change.
		int before = s.store.follows.size();
		row(a, 0).findViewById(R.id.concer_layout).performClick();
		assertNotNull(ShadowDialog.getLatestDialog());
		assertTrue(ScreenViews.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("只有先登录才能点赞哦"));
		// Waits about 300 ms on a condition that only reads the clock. This gives any request the
		// tap might send time to reach the store before the count is compared.
		long end = System.currentTimeMillis() + 300;
		AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
		assertEquals(before, s.store.follows.size());
	}
}

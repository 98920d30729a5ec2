package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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

/** G3 the search home opened from the home tab; G4 the search groups with follow. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@After
	public void forgetMenu() {
		GCApplication.set_menu(null);
	}

	@Test
	public void homeSearchBarOpensSearchHome() {
		AppTestSupport.server();
		MainMenu m = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.fragment(m, MenuHomeFragment.class) != null));
		ScreenViews.fragment(m, MenuHomeFragment.class).getView().findViewById(R.id.search_cansle).performClick();
		SearchHomeActivity s = ScreenViews.opened(m, SearchHomeActivity.class);
		assertEquals(View.VISIBLE, s.findViewById(R.id.search_editText).getVisibility());
		assertEquals("热门搜索", ((TextView) s.findViewById(R.id.search_tishi)).getText().toString());
	}

	private SearchRPDetailActivity groups(String search) {
		SharedPreferencesUtil.save(app, "searchRedMan", "searchContent", search);
		Intent in = new Intent(app, SearchRPDetailActivity.class).putExtra("ntype", 2).putExtra("titile", "影视");
		return Robolectric.buildActivity(SearchRPDetailActivity.class, in).setup().get();
	}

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
		r.findViewById(R.id.concer_layout).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> "已关注".equals(((TextView) r.findViewById(R.id.add_concer)).getText().toString())));
		assertTrue(s.store.follows.contains(me.getId() + ":2:1"));
		assertTrue(ScreenViews.texts(row(groups("综艺1"), 0)).startsWith("综艺1|已关注|"));
		r.findViewById(R.id.concer_layout).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> "加关注".equals(((TextView) r.findViewById(R.id.add_concer)).getText().toString())));
		assertFalse(s.store.follows.contains(me.getId() + ":2:1"));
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
		int before = s.store.follows.size();
		row(a, 0).findViewById(R.id.concer_layout).performClick();
		assertNotNull(ShadowDialog.getLatestDialog());
		assertTrue(ScreenViews.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("只有先登录才能点赞哦"));
		long end = System.currentTimeMillis() + 300;
		AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
		assertEquals(before, s.store.follows.size());
	}
}

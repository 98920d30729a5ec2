/*
 * Checks the community category screen, CommunityClass, opened with a commu_name extra. The counts
 * and first labels are compared with what the test server holds for stars, shows and brands. The
 * test then follows one show into CommunityColloActivity and likes an outfit there. Grids and
 * lists fill after the server replies, so counts are polled with waitUntil before rows are read.
 * cell turns one grid cell into its texts joined with |.
 */
package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.datas.GcUser;
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.stubserver.MayiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C8 the community categories; C9 a film's page and liking one of its outfits. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

	/**
	 * commu_name chooses which category the screen loads.
	 */
	private static CommunityClass category(String name) {
		return Robolectric.buildActivity(CommunityClass.class, new Intent().putExtra("commu_name", name)).setup().get();
	}

	private static String cell(GridView g, int i) {
		return ScreenViews.texts(g.getAdapter().getView(i, null, g));
	}

	@Test
	public void categoriesShowTheirStarsFilmsAndBrandsPagedByTen() throws Exception {
		AppTestSupport.server();
		CommunityClass a = category("女星");
		GridView hot = a.findViewById(R.id.community_gridview_hot);
		// Stars page by ten. The first page holds ten, one pullUp brings the eleventh, and a
		// further pullUp must return false with eleven shown.
		assertTrue(AppTestSupport.waitUntil(() -> hot.getAdapter().getCount() == 10));
		assertEquals("女星1|关注度:101|", cell(hot, 0));
		// commu_mine_group stays hidden while nobody is logged in; the 男星 check after login shows
		// it visible.
		assertEquals(View.GONE, a.findViewById(R.id.commu_mine_group).getVisibility());
		assertTrue(ScreenViews.pullUp((PullToRefreshScrollView) a.findViewById(R.id.commu_scrollview)));
		assertTrue(AppTestSupport.waitUntil(() -> hot.getAdapter().getCount() == 11));
		assertTrue(!ScreenViews.pullUp((PullToRefreshScrollView) a.findViewById(R.id.commu_scrollview)));

		GridView films = category("综艺节目").findViewById(R.id.community_gridview_hot);
		assertTrue(AppTestSupport.waitUntil(() -> films.getAdapter().getCount() == 10));
		assertEquals("综艺1|关注度:31|", cell(films, 0));
		GridView brands = category("时尚品牌").findViewById(R.id.community_gridview_hot);
		// The brand category has nine entries and lists 品牌9 first, unlike the other two
		// categories, which start at 1.
		assertTrue(AppTestSupport.waitUntil(() -> brands.getAdapter().getCount() == 9));
		assertEquals("品牌9|关注度:49|", cell(brands, 0));

		AppTestSupport.login(RuntimeEnvironment.getApplication());
		assertEquals(View.VISIBLE, category("男星").findViewById(R.id.commu_mine_group).getVisibility());
	}

	@Test
	public void filmPageShowsItsOutfitsAndLikesOne() {
		MayiServer s = AppTestSupport.server();
		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		CommunityClass c = category("综艺节目");
		GridView films = c.findViewById(R.id.community_gridview_hot);
		assertTrue(AppTestSupport.waitUntil(() -> films.getAdapter().getCount() == 10));
		// Cell 1 is the second show, so the opened page is titled 综艺2 and must list seven outfits
		// below its header.
		films.performItemClick(null, 1, 1);
		CommunityColloActivity a = ScreenViews.opened(c, CommunityColloActivity.class);
		assertEquals("综艺2", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
		ListView lv = ((PullToRefreshListView) a.findViewById(R.id.commu_collo_listview)).getRefreshableView();
		assertTrue(AppTestSupport.waitUntil(() -> lv.getAdapter().getCount() - lv.getHeaderViewsCount() == 7));
		View row = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
		assertTrue(ScreenViews.texts(row).contains("女星2 穿搭2"));
		assertTrue(ScreenViews.texts(row).contains("2人赞过"));
		// Liking the first outfit must add coll:2: plus the uid to the server's likes, and the
		// row's count goes from 2人赞过 to 3人赞过. The header row then reads 综艺2|32|.
		row.findViewById(R.id.adapterCollecationZan).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> s.store.likes.contains("coll:2:" + me.getId())));
		assertTrue(AppTestSupport.waitUntil(() -> "3人赞过".equals(((TextView) row.findViewById(R.id.zanNum)).getText().toString())));
		View head = lv.getAdapter().getView(0, null, lv);
		assertTrue(ScreenViews.texts(head).contains("综艺2|32|"));
	}
}

/*
 * Covers a star's page and the lists reached from it under Robolectric against the stub server. It
 * checks outfits, the follower count and follow, paging to the end label, the places, star and
 * brand lists, and the member benefits list that opens a web link. star builds the star page from
 * its id, ntype and name. rows reads the pull-to-refresh list that the place, star and brand
 * screens share by id.
 */
package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.datas.GcUser;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.stubserver.MayiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C5 a star's page with its outfits and follow; C6 its places, brands and a star list; C7 member benefits. */
@RunWith(RobolectricTestRunner.class)
public class StarPagesTest {

	private static StarsCollocations star(long id, int ntype, String name) {
		// These three extras are the ones a group row sends when tapped.
		Intent in = new Intent().putExtra("type_id", id).putExtra("type_ntype", ntype).putExtra("type_name", name);
		return Robolectric.buildActivity(StarsCollocations.class, in).setup().get();
	}

	/** The texts of the rows of the placelist list, bound as the list binds them. */
	private static String rows(Activity a) {
		return ScreenViews.rows(((PullToRefreshListView) a.findViewById(R.id.placelist_listview)).getRefreshableView());
	}

	@Test
	public void starPageShowsItsOutfitsAndFollowsAndUnfollows() {
		MayiServer s = AppTestSupport.server();
		StarsCollocations a = star(1, 0, "女星1");
		TextView count = a.findViewById(R.id.textView3);
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(a.getWindow().getDecorView()).contains("女星1 穿搭1")));
		// Star 1 starts with 101 followers.
		assertTrue(AppTestSupport.waitUntil(() -> "101".equals(count.getText().toString())));
		a.findViewById(R.id.base_right_image).performClick();
		// Sharing ends in a success toast, while following while signed out opens the login prompt
		// instead.
		assertTrue(AppTestSupport.waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
		a.findViewById(R.id.yest_time_bg).performClick();
		assertEquals("只有先登录才能关注TA哦", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.login_attention_txt)).getText().toString());

		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		// After login a new page is built so it reads the signed-in state.
		StarsCollocations b = star(1, 0, "女星1");
		TextView n = b.findViewById(R.id.textView3);
		assertTrue(AppTestSupport.waitUntil(() -> "101".equals(n.getText().toString())));
		b.findViewById(R.id.yest_time_bg).performClick();
		// A follow is stored as the user's id, then ntype 0 and id 1, and the count reads 102 as
		// soon as the follow lands. A newly opened page reads 102 back as well.
		assertTrue(AppTestSupport.waitUntil(() -> s.store.follows.contains(me.getId() + ":0:1")));
		assertEquals("102", n.getText().toString());
		TextView reopened = star(1, 0, "女星1").findViewById(R.id.textView3);
		assertTrue(AppTestSupport.waitUntil(() -> "102".equals(reopened.getText().toString())));
		// A second tap unfollows and brings the count back to 101.
		b.findViewById(R.id.yest_time_bg).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> !s.store.follows.contains(me.getId() + ":0:1")));
		assertEquals("101", n.getText().toString());
	}

	@Test
	public void starWithTwoPagesEndsOnlyAfterTheSecond() {
		AppTestSupport.server();
		StarsCollocations a = star(1, 0, "女星1");
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(a.getWindow().getDecorView()).contains("女星1 穿搭1")));
		// After the first page the end label is absent, and only the second load must show it.
		assertTrue(!ScreenViews.texts(a.getWindow().getDecorView()).contains("亲,没有数据了"));
		a.onLoadMore();
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(a.getWindow().getDecorView()).contains("亲,没有数据了")));
	}

	@Test
	public void placesBrandsAndStarListOfAStar() {
		AppTestSupport.server();
		StarsCollocations a = star(1, 0, "女星1");
		a.findViewById(R.id.goto_address).performClick();
		// The address button opens the places list for this star.
		PlaceListActivity<?> p = ScreenViews.opened(a, PlaceListActivity.class);
		assertTrue(AppTestSupport.waitUntil(() -> rows(p).contains("机场")));

		// Opens a star list with id 1 and type 3, whose first row opens a star page.
		Intent in = new Intent().putExtra("starListId", 1L).putExtra("type", 3);
		StarListActivity l = Robolectric.buildActivity(StarListActivity.class, in).setup().get();
		assertTrue(AppTestSupport.waitUntil(() -> rows(l).contains("女星1")));
		ListView lv = ((PullToRefreshListView) l.findViewById(R.id.placelist_listview)).getRefreshableView();
		ScreenViews.row(lv, 0).findViewById(R.id.Item_relative).performClick();
		ScreenViews.next(l, StarsCollocations.class);

		BrandListActivity<?> br = Robolectric.buildActivity(BrandListActivity.class).setup().get();
		assertTrue(AppTestSupport.waitUntil(() -> rows(br).contains("品牌1")));
	}

	@Test
	public void memberBenefitsOpenTheirPage() {
		MayiServer s = AppTestSupport.server();
		StarEnjoys a = Robolectric.buildActivity(StarEnjoys.class).setup().get();
		ListView lv = a.findViewById(R.id.enjoyListview);
		// Three benefits are listed, and the first opens a view intent on the server's base URL
		// followed by 'comp/1'.
		assertTrue(AppTestSupport.waitUntil(() -> lv.getAdapter().getCount() == 3));
		assertTrue(ScreenViews.texts(lv.getAdapter().getView(0, null, lv)).contains("会员福利1"));
		shadowOf(lv).performItemClick(0);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(s.baseUrl() + "comp/1", view.getDataString());
	}
}

/*
 * Covers the outfit feeds of the home screen and the outfit picture pager against the test server.
 * The first test logs in, switches MainMenu to the 关注 channel, pages through recommended users six
 * at a time, follows them all with one tap and then sees their outfits. The paging tests host a
 * CollactFragment on its own and check ten outfits per page, including a load-more right after a
 * refresh. The last test fetches one outfit with RequestgetBestCollList and binds it through
 * CollactDetailAdapter to check its tag labels and the goods of a tag.
 */
package com.zendevik.activitys;

import static com.zendevik.activitys.ScreenViews.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.adapters.CollactDetailAdapter;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GcUser;
import com.zendevik.fragments.CollactFragment;
import com.zendevik.fragments.RecommendFocusFragment;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetBestCollList;
import com.zendevik.net.ReturnData;
import com.zendevik.stubserver.MayiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** C14 the followed feed, the home tab's 关注 channel of a logged-in user; C15 recommended outfits; C16 an outfit picture with its tags. */
@RunWith(RobolectricTestRunner.class)
public class OutfitFeedsTest {

	/** The application ends a menu it still holds at teardown; these tests leave none behind. */
	@After
	public void forgetMenu() {
		GCApplication.set_menu(null);
	}

	@Test
	public void followedFeedRecommendsFollowsAllAndShowsTheirOutfits() {
		MayiServer s = AppTestSupport.server();
		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		MainMenu m = Robolectric.buildActivity(MainMenu.class).setup().get();
		// Clicking the label's own text view is what switches the page; page 1 of the pager
		// belongs to this channel.
		ScreenViews.withText(m.findViewById(R.id.rg_nav_content), "关注").performClick();
		assertEquals(1, ((ViewPager) m.findViewById(R.id.mViewPager)).getCurrentItem());
		// The channel's fragment appears only once its page is attached, so the search, which also
		// looks through child fragments, is retried until a fragment with a view exists.
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.fragment(m, RecommendFocusFragment.class) != null));
		View v = ScreenViews.fragment(m, RecommendFocusFragment.class).getView();
		ListView recs = v.findViewById(R.id.recom_focus_listview);
		// The first group of six begins with 女星1 and the second with 女星7, so each next-page tap
		// moves on by six; the third group begins with 童星1.
		assertTrue(AppTestSupport.waitUntil(() -> recs.getAdapter().getCount() == 6));
		assertTrue(ScreenViews.texts(recs.getAdapter().getView(0, null, recs)).contains("女星1"));
		v.findViewById(R.id.recom_nextpage).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(recs.getAdapter().getView(0, null, recs)).contains("女星7")));
		v.findViewById(R.id.recom_nextpage).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(recs.getAdapter().getView(0, null, recs)).contains("童星1")));
		assertEquals(View.VISIBLE, v.findViewById(R.id.home_layout_guanzhu).getVisibility());

		v.findViewById(R.id.recom_focus_all).performClick();
		// Follow keys are the user id, a type and a target id; one key of type 1 and one of type 0
		// show that both kinds of recommended target were followed.
		assertTrue(AppTestSupport.waitUntil(() -> s.store.follows.contains(me.getId() + ":1:1")));
		assertTrue(s.store.follows.contains(me.getId() + ":0:13"));
		assertTrue(AppTestSupport.waitUntil(() -> ShadowToast.showedToast("一键关注成功")));
		// Once something is followed, the followed-outfits layout turns visible and lists their
		// outfits.
		View feed = v.findViewById(R.id.home_layout_guanzhu_dapei);
		assertTrue(AppTestSupport.waitUntil(() -> feed.getVisibility() == View.VISIBLE));
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(feed).contains("女星2 穿搭14")));
	}

	@Test
	public void recommendedOutfitsPageByTen() {
		AppTestSupport.server();
		// Built directly and hosted alone, so no menu or pager is involved in paging.
		CollactFragment f = new CollactFragment("推荐", 11, null);
		FragmentActivity a = host(f);
		View v = a.findViewById(R.id.home_coll_list);
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(v).contains("女星2 穿搭10")));
		assertTrue(ScreenViews.texts(v).contains("推荐"));
		// The first page reaches 穿搭10 but not 穿搭11, which is what limits a page to ten; onLoadMore
		// then brings in the outfits up to 穿搭14.
		assertFalse(ScreenViews.texts(v).contains("穿搭11"));
		f.onLoadMore();
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(v).contains("女星2 穿搭14")));
	}

	@Test
	public void recommendedOutfitsRefreshedWithinAMinuteComeFromTheCacheAndPageOn() {
		AppTestSupport.server();
		CollactFragment f = new CollactFragment("推荐", 11, null);
		View v = host(f).findViewById(R.id.home_coll_list);
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(v).contains("女星2 穿搭10")));
		// A refresh within a minute is answered from the cache; idling the main looper runs its
		// posted work first, and the load-more that follows must still move on to the next page.
		f.onRefresh();
		shadowOf(Looper.getMainLooper()).idle();
		f.onLoadMore();
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(v).contains("女星2 穿搭14")));
	}

	@Test
	public void outfitPictureShowsItsTagsAndTheGoodsOfATag() {
		AppTestSupport.server();
		FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ArrayList<CollectCommSet> outfits = new ArrayList<>();
		// The listener only collects results and ignores failures, so a failed request leaves the
		// list empty and the wait for one outfit fails.
		new RequestgetBestCollList(a, 0, 1, 1).sendRequst(new JRequestListener<CollectCommSet>() {
			@Override
			public void onRequSuccess(ReturnData<CollectCommSet> result) {
				outfits.addAll(result.getAddDatas().getResultlist());
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<CollectCommSet> result) {
			}
		});
		assertTrue(AppTestSupport.waitUntil(() -> outfits.size() == 1));
		// A bare ViewPager is set as the content view so the adapter's pages attach to the
		// activity and the pager's findViewById reaches their views.
		ViewPager pager = new ViewPager(a);
		a.setContentView(pager);
		pager.setAdapter(new CollactDetailAdapter(a, outfits, 0));
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(pager).contains("上衣|")));
		assertTrue(ScreenViews.texts(pager).contains("女星1|"));
		assertTrue(ScreenViews.texts(pager).contains("女星1 穿搭1|"));
		View tag = ScreenViews.withText(pager, "上衣");
		tag.performClick();
		GridView goods = pager.findViewById(R.id.TagListview);
		assertTrue(AppTestSupport.waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2));
		// A tag click opens that tag's grid of two goods; a click on the background then hides the
		// tag label.
		pager.findViewById(R.id.frameview_background).performClick();
		assertEquals(View.GONE, tag.getVisibility());
	}
}

/*
 * Seeds likes straight into the test server's store, then checks the two screens that list what
 * the logged-in user liked. UserCollections shows liked outfits and liked subjects on two pager
 * pages, and a tab tap switches between them. UserHasGreat lists liked outfits and must not show
 * one twice after a load-more.
 */
package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.datas.GcUser;
import com.zendevik.stubserver.MayiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C12 my collections with its two pages; C13 the outfits I liked. */
@RunWith(RobolectricTestRunner.class)
public class MyOutfitsTest {

	/**
	 * Logs in a fresh user and adds one like per key, the key being a prefix such as "coll:3:"
	 * with the user's id appended, so the likes belong to that user; the store is locked while it
	 * is written.
	 */
	private static GcUser likes(MayiServer s, String... keys) {
		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		synchronized (s.store) {
			for (String k : keys) s.store.likes.add(k + me.getId());
		}
		return me;
	}

	@Test
	public void collectionsShowLikedOutfitsAndSubjectsOnTwoPages() {
		MayiServer s = AppTestSupport.server();
		likes(s, "coll:3:", "bt:1:");
		UserCollections a = Robolectric.buildActivity(UserCollections.class).setup().get();
		ViewPager vp = a.findViewById(R.id.collect_vpager);
		// Two pages are expected, and the third tab layout stays hidden.
		assertEquals(2, vp.getAdapter().getCount());
		assertEquals(View.GONE, a.findViewById(R.id.collect_layout3).getVisibility());
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(vp).contains("女星3 穿搭3")));
		a.findViewById(R.id.collect_layout2).performClick();
		assertEquals(1, vp.getCurrentItem());
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(vp).contains("生活2|")));
	}

	@Test
	public void likedOutfitsListAndLoadMoreKeepsThem() {
		MayiServer s = AppTestSupport.server();
		likes(s, "coll:3:", "coll:5:");
		UserHasGreat a = Robolectric.buildActivity(UserHasGreat.class).setup().get();
		View list = a.findViewById(R.id.commu_collo_listview);
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(list).contains("女星1 穿搭5")));
		assertTrue(ScreenViews.texts(list).contains("女星3 穿搭3"));
		a.onLoadMore();
		// Nothing signals when the load-more has finished, so the test waits a fixed second;
		// afterwards indexOf equals lastIndexOf only if "穿搭3|" occurs at most once, which means
		// the outfit already shown was not added a second time.
		long end = System.currentTimeMillis() + 1000;
		AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
		String shown = ScreenViews.texts(list);
		assertEquals(shown.indexOf("穿搭3|"), shown.lastIndexOf("穿搭3|"));
		assertTrue(shown.contains("女星1 穿搭5"));
	}
}

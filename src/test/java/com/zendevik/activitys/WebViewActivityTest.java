/*
 * Drives WebViewActivity under Robolectric against the stub server from AppTestSupport. Every test
 * opens the screen through a helper that passes a bar title and a page address as extras. The
 * first test checks the loaded address, the title and the toast after a share. The second logs in
 * and checks that a share adds exactly 2 beans, as read through PointsTest, and that the share
 * icon is unclickable until the main looper has run a second ahead. The third calls the page's
 * collocation bridge directly and checks which StarsCollocations screen each encoded string opens,
 * and when a call opens nothing.
 */
package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.datas.GcUser;
import com.zendevik.stubserver.MayiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** G5: the web page loads its URL, shares it, and its JS bridge opens the pages it names. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	/**
	 * setup() runs the full lifecycle, so the page is already loading and the views are bound
	 * before any assertion reads them.
	 */
	private static WebViewActivity open(String url) {
		Intent in = new Intent().putExtra("web_title", "优惠券").putExtra("webview_url", url);
		return Robolectric.buildActivity(WebViewActivity.class, in).setup().get();
	}

	@Test
	public void pageLoadsAndSharesItsUrl() {
		// The query string is kept on purpose, so the check below proves that the address is
		// loaded unchanged.
		String url = AppTestSupport.server().baseUrl() + "quan/1?from=app";
		WebViewActivity a = open(url);
		assertEquals(url, shadowOf((WebView) a.findViewById(R.id.single_webview)).getLastLoadedUrl());
		assertEquals("优惠券", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
		a.findViewById(R.id.base_right_image).performClick();
		// Waits because the stub Platform posts onComplete to the main looper instead of calling
		// it during the click.
		assertTrue(AppTestSupport.waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void loggedInShareEarnsTheShareReward() {
		MayiServer s = AppTestSupport.server();
		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		float before = PointsTest.beans(s, me);
		View share = open(s.baseUrl() + "quan/1").findViewById(R.id.base_right_image);
		share.performClick();
		// The icon is disabled as soon as it is clicked, and only the one-second idleFor below
		// makes it clickable again.
		assertFalse(share.isClickable());
		assertTrue(AppTestSupport.waitUntil(() -> PointsTest.beans(s, me) > before));
		// A delta of 0 makes this float comparison exact, so the reward must be exactly 2 beans
		// and no more.
		assertEquals(before + 2, PointsTest.beans(s, me), 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(share.isClickable());
	}

	@Test
	public void bridgeOpensStyleBrandAndStarPagesOncePerSecond() throws Exception {
		WebViewActivity a = open(AppTestSupport.server().baseUrl() + "quan/1");
		WebViewActivity.JavaScriptinterface js = (WebViewActivity.JavaScriptinterface) shadowOf((WebView) a.findViewById(R.id.single_webview)).getJavascriptInterface("collocation");
		// Fields are separated by semicolons; for example, subId=2 and ntype=1 must come out as
		// type_id 2 and type_ntype 1.
		js.collocation("id=0;type=2;subId=2;ntype=1");
		assertTrue(AppTestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
		Intent style = ScreenViews.next(a, StarsCollocations.class);
		assertEquals("街头", style.getStringExtra("type_name"));
		assertEquals(1, style.getIntExtra("type_ntype", -1));
		assertEquals(2L, style.getLongExtra("type_id", 0));
		js.collocation("id=0;type=4;subId=1;ntype=3");
		// A second call right after a page was opened must start nothing during the next 300 ms.
		long end = System.currentTimeMillis() + 300;
		AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
		assertNull(shadowOf(a).getNextStartedActivity());
		// Together with the 300 ms wait, this sleep puts the next call more than a second after
		// the last one, so it opens a page.
		Thread.sleep(900);
		js.collocation("id=0;type=4;subId=1;ntype=3");
		assertTrue(AppTestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
		assertEquals("品牌1", ScreenViews.next(a, StarsCollocations.class).getStringExtra("type_name"));
		// Another gap of over a second lets this type 1 call through as well.
		Thread.sleep(1100);
		js.collocation("id=0;type=1;subId=12;ntype=0");
		assertTrue(AppTestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
		assertEquals("男星1", ScreenViews.next(a, StarsCollocations.class).getStringExtra("type_name"));
	}
}

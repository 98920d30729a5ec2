/*
 * Walks the points features through their screens against the test server: daily sign-in from the
 * promotion tab and from the sign history screen, the balance, a gift exchange with a delivery
 * address, the points history split into income and expenses, the cash and cart screens, the QR
 * code share and the reward for sharing a web page. Points are seeded with store.points and read
 * back from the user's chaoBean field under the store lock. Some screens also keep the balance in
 * the "user" shared preferences, which the tests set beforehand or check next to the server value.
 */
package com.zendevik.activitys;

import static com.zendevik.activitys.ScreenViews.host;
import static com.zendevik.activitys.ScreenViews.opened;
import static com.zendevik.activitys.ScreenViews.row;
import static com.zendevik.activitys.ScreenViews.rows;
import static com.zendevik.activitys.ScreenViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.google.gson.JsonObject;
import com.zendevik.AppTestSupport;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GcUser;
import com.zendevik.fragments.MenuTuiguangFragment;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.stubserver.MayiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B1–B6, B10–B13: sign-in, points, gifts, cash, Taobao links, QR code and the share reward. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
	/**
	 * The store lock is held while the user record is looked up.
	 */
	static JsonObject user(MayiServer s, GcUser me) {
		synchronized (s.store) {
			return s.store.user(me.getId());
		}
	}

	/**
	 * The balance is read as a float, so the checks compare it with a delta of 0.
	 */
	static float beans(MayiServer s, GcUser me) {
		return user(s, me).get("chaoBean").getAsFloat();
	}

	@Test
	public void signInFromPromotionTabOnlyOnceADay() {
		MayiServer s = AppTestSupport.server();
		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		FragmentActivity tab = host(new MenuTuiguangFragment());
		tab.findViewById(R.id.layout_qiandao).performClick();
		SignForGoldActivity a = opened(tab, SignForGoldActivity.class);
		// The wait allows the button to be absent at first, then expects the label offered before
		// the day's sign-in.
		assertTrue(AppTestSupport.waitUntil(() -> a.findViewById(R.id.tv_sign) != null && "立即签到".equals(text(a, R.id.tv_sign))));
		a.findViewById(R.id.tv_sign).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> "今日已签到".equals(text(a, R.id.tv_sign))));
		// One sign-in from a fresh account gives 5 points, shown on the screen and held by the
		// server.
		assertEquals("5", text(a, R.id.tv_chaoBean));
		assertEquals(5f, beans(s, me), 0);

		// The same day with no local record (another phone): a tap before the status answer is refused.
		SharedPreferencesUtil.clear(a, "signforgold");
		// With the local record cleared, the refusal has to come from the server's sign status;
		// the balance stays at 5.
		SignForGoldActivity b = Robolectric.buildActivity(SignForGoldActivity.class).setup().get();
		// The result of this wait is not asserted; it only lets the button appear before the tap.
		AppTestSupport.waitUntil(() -> b.findViewById(R.id.tv_sign) != null);
		b.findViewById(R.id.tv_sign).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> "您已签到，不能重新签到".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("今日已签到", text(b, R.id.tv_sign));
		assertEquals(5f, beans(s, me), 0);
	}

	@Test
	public void signInAsksToLogInWhenLoggedOut() {
		AppTestSupport.server();
		SignForGoldActivity a = Robolectric.buildActivity(SignForGoldActivity.class).setup().get();
		assertTrue(AppTestSupport.waitUntil(() -> a.findViewById(R.id.tv_sign) != null));
		// When logged out, the button offers login instead of sign-in, and a tap opens User_Login.
		assertEquals("立即登录", text(a, R.id.tv_sign));
		a.findViewById(R.id.tv_sign).performClick();
		ScreenViews.next(a, User_Login.class);
	}

	@Test
	public void signInWithHistoryKeepsTheBalanceReadable() {
		MayiServer s = AppTestSupport.server();
		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		UserSignsActivity a = Robolectric.buildActivity(UserSignsActivity.class).setup().get();
		// The tap is made only after the button has become clickable.
		assertTrue(AppTestSupport.waitUntil(() -> a.findViewById(R.id.user_sing_click) != null && a.findViewById(R.id.user_sing_click).isClickable()));
		a.findViewById(R.id.user_sing_click).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && "今日已签到".equals(text(a, R.id.user_sing_click))));
		// Signing in here shows a dialog with the 5 points gained; sign_records reads 5 too, and
		// the history list gains a "签到+5积分" row.
		assertEquals("5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sign_suc_beans)).getText().toString());
		assertEquals("5", text(a, R.id.sign_records));
		ListView list = list(a);
		assertTrue(AppTestSupport.waitUntil(() -> rows(list).contains("签到+5积分")));
		assertEquals(5f, beans(s, me), 0);
		UserGolds golds = Robolectric.buildActivity(UserGolds.class).setup().get();
		// A new UserGolds screen shows 5 with no wait, so the balance it shows is already stored
		// when the sign-in ends.
		assertEquals("5", text(golds, R.id.user_gold_numbs));
	}

	@Test
	public void giftTooDearIsRefusedAndOneWithinReachIsExchanged() {
		MayiServer s = AppTestSupport.server();
		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		JsonObject adr = new JsonObject();
		synchronized (s.store) {
			// Seeds 10 points and one default address for the user; the address id is the user id
			// times 10, so user 7 would get address 70.
			s.store.points(user(s, me), 10, 0, "签到", 0);
			adr.addProperty("id", me.getId() * 10);
			adr.addProperty("uid", me.getId());
			adr.addProperty("usrName", "张三");
			adr.addProperty("addressB", "北京");
			adr.addProperty("addressS", "长安街1号");
			adr.addProperty("bMoren", true);
			s.store.addresses.add(adr);
		}
		// Set to the same 10 the server holds, so the screen shows 10 as soon as it is set up.
		SharedPreferencesUtil.save(RuntimeEnvironment.getApplication(), "user", "chaoBean", 10f);
		UserGolds golds = Robolectric.buildActivity(UserGolds.class).setup().get();
		assertEquals("10", text(golds, R.id.user_gold_numbs));
		AdapterView<?> grid = golds.findViewById(R.id.goldsListview);
		// Gift 1 costs 5 and gift 2 costs 50, so with 10 points row 1 is out of reach and row 0 is
		// not.
		assertTrue(AppTestSupport.waitUntil(() -> rows(grid).contains("礼品1|5|积分|礼品2|50|")));

		row(grid, 1).findViewById(R.id.linear_goods_item).performClick();
		GiftInformation dear = opened(golds, GiftInformation.class);
		dear.findViewById(R.id.gift_exchange_btn).performClick();
		assertEquals("积分不足，无法兑换", ShadowToast.getTextOfLatestToast());
		// A refused exchange opens no further screen.
		assertNull(shadowOf(dear).getNextStartedActivity());
		dear.findViewById(R.id.gift_tabao_click).performClick();
		TbGiftInformation tb = opened(dear, TbGiftInformation.class);
		// The Taobao link of gift 2 loads the server's "tao/2" page in the web view.
		assertEquals(s.baseUrl() + "tao/2", shadowOf((WebView) tb.findViewById(R.id.tb_gift_infor)).getLastLoadedUrl());

		row(grid, 0).findViewById(R.id.linear_goods_item).performClick();
		GiftInformation gift = opened(golds, GiftInformation.class);
		gift.findViewById(R.id.gift_exchange_btn).performClick();
		GiftExchangeStep step = opened(gift, GiftExchangeStep.class);
		ListView addresses = step.findViewById(R.id.gift_exch_listview);
		assertTrue(AppTestSupport.waitUntil(() -> rows(addresses).contains("长安街1号")));
		// Picking the address opens a confirm dialog; confirming sends the exchange and the step
		// screen finishes, leaving 10 − 5 = 5 points on the server and in the preferences copy.
		addresses.performItemClick(row(addresses, 0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.gift_exch_sure).performClick();
		assertTrue(AppTestSupport.waitUntil(step::isFinishing));
		assertEquals(5f, beans(s, me), 0);
		assertEquals(5f, SharedPreferencesUtil.getFloat(step, "user", "chaoBean"), 0);
	}

	@Test
	public void pointsHistoryShowsWhatCameInAndWhatWentOut() {
		MayiServer s = AppTestSupport.server();
		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		synchronized (s.store) {
			// Adds 12 points in and 5 out; the history screen first lists income only, and
			// record_pay switches it to expenses only.
			s.store.points(user(s, me), 12, 0, "签到", 0);
			s.store.points(user(s, me), -5, 3, "兑换礼品1", 1);
		}
		UserGolds golds = Robolectric.buildActivity(UserGolds.class).setup().get();
		golds.findViewById(R.id.user_check_record).performClick();
		UsergoldRecord r = opened(golds, UsergoldRecord.class);
		assertTrue(AppTestSupport.waitUntil(() -> rows(list(r)).contains("签到奖励|12|")));
		assertTrue(!rows(list(r)).contains("兑换奖品"));
		r.findViewById(R.id.record_pay).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> rows(list(r)).contains("兑换奖品|5|")));
		assertTrue(!rows(list(r)).contains("签到奖励"));
	}

	static ListView list(Activity a) {
		// The pull-to-refresh view wraps the ListView whose rows the checks read.
		return ((PullToRefreshListView) a.findViewById(R.id.single_pull_listview)).getRefreshableView();
	}

	@Test
	public void cashOpensCustomerServiceAndTaobaoLinksGoToTheTradeStandIn() {
		MayiServer s = AppTestSupport.server();
		AppTestSupport.login(RuntimeEnvironment.getApplication());
		UserCash cash = Robolectric.buildActivity(UserCash.class).setup().get();
		assertTrue(AppTestSupport.waitUntil(() -> cash.findViewById(R.id.user_get_cash) != null));
		// A pull-down on the cash screen must not start loading.
		assertFalse(ScreenViews.pullDown(cash.findViewById(R.id.single_pull_listview)));
		cash.findViewById(R.id.user_get_cash).performClick();
		opened(cash, CumServiceActivity.class);

		UserShopCar car = Robolectric.buildActivity(UserShopCar.class).setup().get();
		// The cart screen saves the cart link it receives under "tb_urls"/"tb_car_url"; the wait
		// passes once that link is the server's "tao/cart".
		assertTrue(AppTestSupport.waitUntil(() -> (s.baseUrl() + "tao/cart").equals(SharedPreferencesUtil.getString(car, "tb_urls", "tb_car_url"))));
	}

	@Test
	public void qrCodeOfTheLoggedInUserShowsAndShares() {
		AppTestSupport.server();
		AppTestSupport.login(RuntimeEnvironment.getApplication());
		FragmentActivity tab = host(new MenuTuiguangFragment());
		tab.findViewById(R.id.layout_gototuiguang).performClick();
		MayiQrcodeActivity a = opened(tab, MayiQrcodeActivity.class);
		assertTrue(AppTestSupport.waitUntil(() -> a.findViewById(R.id.img_qrcode_show).getVisibility() == View.VISIBLE));
		// The count before sharing is kept, so any failure toast during the share shows up as a
		// difference.
		int toasts = ShadowToast.shownToastCount();
		a.findViewById(R.id.thematic_share_img).performClick();
		// Idling the main looper runs the share callbacks posted to it before the counts are
		// compared.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("a completed share shows no failure", toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void shareFromAWebPageIsRewarded() {
		MayiServer s = AppTestSupport.server();
		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		FragmentActivity tab = host(new MenuTuiguangFragment());
		tab.findViewById(R.id.layout_howtotui).performClick();
		WebViewActivity web = opened(tab, WebViewActivity.class);
		web.findViewById(R.id.base_right_image).performClick();
		// Sharing from the web page earns 2 points, which the server's record must show.
		assertTrue(AppTestSupport.waitUntil(() -> beans(s, me) == 2f));
	}
}

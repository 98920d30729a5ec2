/*
 * Exercises the app shell under Robolectric. It covers the start screen's delayed hand-off to the
 * guide or the main menu, the guide's exits, bottom-tab switching and the back-twice exit. It also
 * covers the home feed's refresh, load-more and banner, the category, promotion and mine tabs, and
 * a push text message turned into a notification. A stub server starts before each test, and the
 * application's menu reference is cleared after each one. Small helpers click a view and drain the
 * main looper, gather texts by view id, locate the feed from the banner, and compare a goods-list
 * intent's extras in one assertion.
 */
package com.zendevik.activitys;

import static com.zendevik.activitys.ScreenViews.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.XGplush.MessageReceiver;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.CollBanSet;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.MtkGoods;
import com.zendevik.weigets.stagger.XListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S1–S9: launch, the shell's tabs, the home feed and banner, shortcuts, the tabs' entries and push. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Each test starts the stub server before any activity loads data.
	 */
	@Before
	public void server() {
		AppTestSupport.server();
	}

	/** The host ends the application after each test: GCApplication.onTerminate would destroy this menu once more. */
	@After
	public void forgetMenu() {
		GCApplication.set_menu(null);
	}

	/**
	 * Drains the main looper after the click, so anything the click posts, such as a fragment
	 * switch or a started screen, has run before the caller asserts.
	 */
	private static void click(Activity a, int id) {
		a.getWindow().getDecorView().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the text views with this id under v. */
	private static List<String> texts(View v, int id) {
		List<String> out = new ArrayList<>();
		// Walks depth-first, parent before children, so texts come out in view-tree order. Passing
		// View.NO_ID gathers the texts of views that have no id, which is how the loading label is
		// found.
		if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
		return out;
	}

	/**
	 * The banner view appears only once the home tab's feed header is built. This wait is not
	 * asserted; feed asserts the titles later.
	 */
	private MainMenu menu() {
		MainMenu m = Robolectric.buildActivity(MainMenu.class).setup().get();
		AppTestSupport.waitUntil(() -> m.findViewById(R.id.slideshowView) != null);
		return m;
	}

	/** The feed of 今日新品, the channel that holds the banner header. */
	private static XListView feed(MainMenu m) {
		// The banner sits in the feed's header, so its nearest XListView ancestor is the feed.
		View v = m.findViewById(R.id.slideshowView);
		while (!(v instanceof XListView)) v = (View) v.getParent();
		XListView l = (XListView) v;
		// Waits for at least one news title before handing the list back.
		assertTrue(AppTestSupport.waitUntil(() -> !texts(l, R.id.news_title).isEmpty()));
		return l;
	}

	/**
	 * Sets whether the guide was seen and builds the start screen. It checks that nothing starts
	 * at once, and that two seconds of looper time finish the screen and start the next one, whose
	 * intent is returned.
	 */
	private Intent launch(boolean guideSeen) {
		SharedPreferencesUtil.save(app, "user_guider", "has_guider", guideSeen);
		StartPager s = Robolectric.buildActivity(StartPager.class).setup().get();
		assertNull(shadowOf(s).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(s.isFinishing());
		return shadowOf(s).getNextStartedActivity();
	}

	private boolean shortcutSent() {
		// True when any broadcast so far carried the launcher's install-shortcut action.
		return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction()));
	}

	@Test
	public void firstRunShowsTheGuideAndTheShortcutAndSkipOpensMainMenu() {
		Intent guide = launch(false);
		assertEquals(NewGuiders.class.getName(), guide.getComponent().getClassName());
		assertTrue(shortcutSent());
		// The first run also stores a non-empty value under the push preference.
		assertFalse(SharedPreferencesUtil.getString(app, "push_xg", "xg_push").isEmpty());
		NewGuiders g = Robolectric.buildActivity(NewGuiders.class, guide).setup().get();
		ViewPager p = g.findViewById(R.id.guider_pager);
		// The guide has five pages, and the skip button on page 0 opens the main menu and finishes
		// the guide.
		assertEquals(5, p.getAdapter().getCount());
		p.getChildAt(0).findViewById(R.id.guider_jump).performClick();
		next(g, MainMenu.class);
		assertTrue(g.isFinishing());
	}

	@Test
	public void laterRunsOpenMainMenuDirectly() {
		assertEquals(MainMenu.class.getName(), launch(true).getComponent().getClassName());
		assertFalse(shortcutSent());
	}

	@Test
	public void guideBackAndLastPageOpenMainMenu() {
		NewGuiders g = Robolectric.buildActivity(NewGuiders.class).setup().get();
		// Pressing back on the guide also leads to the main menu.
		g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		next(g, MainMenu.class);
		NewGuiders g2 = Robolectric.buildActivity(NewGuiders.class).setup().get();
		ViewPager p = g2.findViewById(R.id.guider_pager);
		// Landing on the last page, index 4, starts nothing by itself; only beginning a drag there
		// opens the main menu.
		p.setCurrentItem(4);
		assertNull(shadowOf(g2).getNextStartedActivity());
		p.beginFakeDrag();
		next(g2, MainMenu.class);
	}

	@Test
	public void bottomTabsSwitchTheFragments() {
		MainMenu m = menu();
		// Each pair holds a tab and a view that only that tab's fragment shows. The last pair
		// returns to home, so its search bar is checked after the others.
		int[][] tabs = { { R.id.mr_square, R.id.layout_square_coll }, { R.id.mr_class, R.id.gridview_class },
				{ R.id.mr_community, R.id.layout_qiandao }, { R.id.mr_mine, R.id.mine_user_head }, { R.id.mr_home, R.id.search_cansle } };
		for (int[] t : tabs) {
			click(m, t[0]);
			for (int[] o : tabs) {
				View v = m.findViewById(o[1]);
				// o == t compares the array rows by identity. Exactly the clicked tab's view must
				// be shown, and every other one must be hidden or absent.
				assertEquals(o == t, v != null && v.isShown());
			}
		}
	}

	@Test
	public void backTwiceWithinThreeSecondsExits() throws Exception {
		MainMenu m = menu();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Swaps in a security manager that permits everything but turns System.exit into a
		// SecurityException carrying the status. This lets the exit be observed without stopping
		// the test JVM.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission p) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
			// Sleeping 3.1 s lets the three-second window lapse. The next press therefore starts a
			// new window with the same toast instead of exiting.
			Thread.sleep(3100);
			ShadowToast.reset();
			m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
			assertFalse(m.isFinishing());
			// The third press comes within the window and must call exit with status 0; reaching
			// the next line means no exit happened.
			m.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			throw new AssertionError("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// The previous manager is restored whether or not the exit fired.
			System.setSecurityManager(old);
		}
		// The menu is already finishing by the time exit is called.
		assertTrue(m.isFinishing());
	}

	@Test
	public void homeFeedRefreshesLoadsMoreAndOpensTheGoods() {
		MainMenu m = menu();
		XListView l = feed(m);
		assertEquals("连衣裙 1号", texts(l, R.id.news_title).get(0));
		View pager = m.findViewById(R.id.mViewPager);
		// Banner ranks read 'TOP' and a number on two lines, starting at 1 rather than 0.
		assertTrue(AppTestSupport.waitUntil(() -> texts(pager, R.id.txt_show_quan_type).contains("TOP\n1")));
		assertFalse(texts(pager, R.id.txt_show_quan_type).contains("TOP\n0"));
		// The first load fills 30 titles.
		assertTrue(AppTestSupport.waitUntil(() -> texts(l, R.id.news_title).size() == 30));
		long t = SystemClock.uptimeMillis();
		// Touches down at y 10, moves to 40 and then 400, and lifts at 400. This is a 390-pixel
		// downward drag at x 10 that pulls the header far enough to show the loading label, which
		// has no id.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 40 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } })
			l.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
		assertTrue(texts(l, View.NO_ID).contains("正在载入..."));
		// Half a second after the pull, the list still holds 30 titles.
		long end = System.currentTimeMillis() + 500;
		AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);
		assertEquals(30, texts(l, R.id.news_title).size());
		// The load-more footer is child 0 of child 2 of the list's first child.
		View more = ((ViewGroup) ((ViewGroup) l.getChildAt(0)).getChildAt(2)).getChildAt(0);
		more.performClick();
		// One more page brings the count to 34 titles, all distinct, and the footer then reports
		// no more data.
		assertTrue(AppTestSupport.waitUntil(() -> texts(l, R.id.news_title).size() >= 34));
		List<String> all = texts(l, R.id.news_title);
		assertEquals(34, all.size());
		assertEquals(34, new HashSet<>(all).size());
		assertEquals("亲,没有数据了", ((TextView) more).getText().toString());
		l.findViewById(R.id.stag_item_click).performClick();
		// The first item opens the goods detail for goods id 50001.
		assertEquals(50001L, ((MtkGoods) next(m, MayiGoodDetail.class).getSerializableExtra("click_obj")).getGoodsID().longValue());
	}

	@Test
	public void bannerTapLooksTheGoodsUpAndOpensIt() {
		MainMenu m = menu();
		// Waits for the banner view with id 50002, then waits on the application's shadow for the
		// started screen, because the detail may start only after the tap's lookup finishes.
		assertTrue(AppTestSupport.waitUntil(() -> m.findViewById(50002) != null));
		m.findViewById(50002).performClick();
		assertTrue(AppTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(MayiGoodDetail.class.getName(), i.getComponent().getClassName());
		assertEquals("连衣裙 2号", ((MtkGoods) i.getSerializableExtra("click_obj")).getTitle());
	}

	/**
	 * Joins the four extras into one string so a single assertion checks them all. A missing Cid
	 * reads -1 and a missing string extra reads 'null'. For example, '1', '好吃嘴', 6 and '' expect
	 * '1好吃嘴6'.
	 */
	private static void assertClassScreen(Activity a, String ntype, String title, int cid, String extend) {
		Intent i = next(a, MayiClassActivity.class);
		assertEquals(ntype + title + cid + extend, i.getStringExtra("ntype") + i.getStringExtra("title") + i.getIntExtra("Cid", -1) + i.getStringExtra("extend"));
	}

	@Test
	public void homeShortcutAndSlideMenuOpenTheGoodsList() {
		MainMenu m = menu();
		feed(m);
		click(m, R.id.home_type_best);
		assertClassScreen(m, "1", "好吃嘴", 6, "");
		click(m, R.id.txt_left_menu3);
		assertClassScreen(m, "1", "母婴", 2, "");
		((EditText) m.getWindow().getDecorView().findViewById(R.id.search_editText)).setText(" 连衣裙 ");
		// The search text ' 连衣裙 ' arrives trimmed as extend '连衣裙', with ntype '0' and Cid 1.
		click(m, R.id.img_menu_serche);
		assertClassScreen(m, "0", "查询结果", 1, "连衣裙");
	}

	@Test
	public void categoryTabOpensCategoriesAndGuessLikeChangesBatch() {
		MainMenu m = menu();
		click(m, R.id.mr_class);
		GridView grid = m.findViewById(R.id.gridview_class);
		// The grid shows eight categories, and the cell at position 4 opens Cid 5.
		assertTrue(AppTestSupport.waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 8));
		grid.performItemClick(grid.getChildAt(4), 4, 4);
		assertClassScreen(m, "1", "鞋包配饰", 5, "");
		GridView guess = m.findViewById(R.id.horlist_guess);
		assertTrue(AppTestSupport.waitUntil(() -> guess.getAdapter() != null && guess.getChildCount() == 3));
		List<String> first = texts(guess, R.id.tv_item_guess);
		// Changing the batch must show three new titles that share none with the first three.
		click(m, R.id.tv_exchange);
		assertTrue(AppTestSupport.waitUntil(() -> guess.getChildCount() == 3 && !texts(guess, R.id.tv_item_guess).equals(first)));
		List<String> second = texts(guess, R.id.tv_item_guess);
		second.retainAll(first);
		assertTrue(second.isEmpty());
		guess.getChildAt(0).performClick();
		next(m, MayiGoodDetail.class);
	}

	@Test
	public void guessLikeStopsAtItsLastBatch() {
		List<MtkGoods> twelve = new ArrayList<>();
		for (int i = 0; i < 12; i++) {
			MtkGoods g = new MtkGoods();
			g.setTitle("好物" + i);
			twelve.add(g);
		}
		MainMenu m = menu();
		// Waits until the app has loaded its own popular list before replacing it with twelve
		// goods, so that load cannot overwrite the test's list afterwards.
		assertTrue(AppTestSupport.waitUntil(() -> GCApplication.get_popluarList() != null));
		GCApplication.set_popluarList(twelve);
		click(m, R.id.mr_class);
		GridView guess = m.findViewById(R.id.horlist_guess);
		// Twelve goods in batches of three give batches starting at 0, 3, 6 and 9. Five taps reach
		// 9 after three taps and stay there, so the last batch shows.
		for (int i = 0; i < 5; i++) click(m, R.id.tv_exchange);
		assertTrue(AppTestSupport.waitUntil(() -> texts(guess, R.id.tv_item_guess).equals(List.of("好物9", "好物10", "好物11"))));
	}

	@Test
	public void promotionTabOpensAHelpPage() {
		MainMenu m = menu();
		click(m, R.id.mr_community);
		click(m, R.id.layout_whatfengxiao);
		assertTrue(next(m, WebViewActivity.class).getStringExtra("webview_url").startsWith("https://"));
	}

	@Test
	public void mineTabAsksForLoginThenOpensTheUsersScreens() {
		MainMenu m = menu();
		click(m, R.id.mr_mine);
		click(m, R.id.mine_user_head);
		next(m, User_Login.class);
		click(m, R.id.mine_gold_address);
		next(m, User_Login.class);
		// Waits until the order link is stored in preferences before the order entry is tapped.
		assertTrue(AppTestSupport.waitUntil(() -> SharedPreferencesUtil.getString(m, "tb_urls", "tb_order_url").endsWith("tao/order")));
		click(m, R.id.mine_tb_click);

		// After login a fresh menu is built, so the mine tab reads the signed-in user.
		AppTestSupport.login(app);
		MainMenu m2 = menu();
		click(m2, R.id.mr_mine);
		click(m2, R.id.mine_user_head);
		next(m2, UserInformation.class);
		click(m2, R.id.mine_greatfor_click);
		next(m2, UserCollections.class);
	}

	/** Delivers a text message as the XG host does; returns what its notification opens. */
	private Intent push(String ntype, Class<?> screen) {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears earlier notifications so the wait below counts only the one this message makes.
		nm.cancelAll();
		// Sent explicitly to MessageReceiver with a custom payload of Id 1 and the given ntype,
		// which picks the screen.
		app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setClass(app, MessageReceiver.class)
				.putExtra("title", "上新").putExtra("content", "今日穿搭").putExtra("custom_content", "{\"Id\":\"1\",\"ntype\":\"" + ntype + "\"}"));
		assertTrue(AppTestSupport.waitUntil(() -> shadowOf(nm).getAllNotifications().size() == 1));
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("上新", shadowOf(n).getContentTitle().toString());
		// The notification's pending intent keeps the intent it will start, and that intent's
		// component names the screen.
		Intent i = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return i;
	}

	@Test
	public void pushTextMessageBecomesANotificationThatOpensItsScreen() {
		// ntype 1, 2, 3 and 7 open the goods detail, a square group, a life list and a star page
		// respectively, each for Id 1.
		assertEquals("女星1 穿搭1", ((CollectCommSet) push("1", MayiGoodDetail.class).getSerializableExtra("commu_commuset")).getTitle());
		assertEquals("专题1", ((CollBanSet) push("2", SquareChildActivity.class).getSerializableExtra("CollBanSet")).getCoBan().getTitle());
		assertEquals(1L, push("3", SquareLifeListActivity.class).getLongExtra("columId", 0));
		assertEquals("女星1", push("7", StarsCollocations.class).getStringExtra("type_name"));
	}
}

/*
 * Drives the login, register and password-reset screens through their views against the shared
 * server, checking toasts, finishing, saved preferences and the server's user store. Phone numbers
 * come from a counter seeded from the clock, so each call gives a new number; third-party login
 * SDK classes are given canned accounts per test and cleared in tearDown. Helpers type into
 * fields, click buttons and wait on the main looper through waitUntil.
 */
package com.zendevik.activitys;

import static com.zendevik.AppTestSupport.waitUntil;
import static com.zendevik.activitys.ScreenViews.opened;
import static com.zendevik.activitys.ScreenViews.text;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;
import com.evnozo.mayiquan.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.tencent.mm.sdk.openapi.WeChatApi;
import com.tencent.tauth.Tencent;
import com.zendevik.AppTestSupport;
import com.zendevik.basesupport.ScoreMD5;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.UserAccountNumber;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs A1–A4: phone login, third-party login, register, reset password. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
	/**
	 * The seed is below 10^7, so phone() yields 11 digits: 13 plus nine zero-padded digits, e.g.
	 * seed 1234567 gives 13001234567; next also suffixes the third-party ids.
	 */
	private static long next = System.nanoTime() % 10000000L;

	@Before
	public void setUp() {
		// Starting or reusing the server also sets mayi.url before any screen is built.
		AppTestSupport.server();
	}

	@After
	public void tearDown() {
		// Clears each SDK's canned account after every test; cancelledThirdPartyLoginStaysOnLogin
		// sets none and expects the cancel toast, so a leftover account would change its result.
		LoginService.setAccount(null);
		SsoHandler.setAccount(null);
		AsyncWeiboRunner.setAnswer(null);
		Tencent.setAccount(null, null);
		WeChatApi.setAccount(null);
	}

	static String phone() {
		return "13" + String.format("%09d", next++);
	}

	/** A phone user on the server with password 123456. */
	static String newUser() {
		String phone = phone();
		synchronized (AppTestSupport.server().store) {
			// Registers with type 4 and the MD5 of the password, as AppTestSupport.login does,
			// under the store's lock because tests share it.
			AppTestSupport.server().store.register(4, phone, null, 0, null, ScoreMD5.md5("123456"));
		}
		return phone;
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String str(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	static User_Login login(String phone, String psw) {
		// Builds a fresh login screen on each call; the click only starts the login, and callers
		// wait for its result.
		User_Login a = Robolectric.buildActivity(User_Login.class).setup().get();
		type(a, R.id.user_phone_edit, phone);
		type(a, R.id.user_psw_edit, psw);
		a.findViewById(R.id.user_login_btn).performClick();
		return a;
	}

	static String toastAfter(Runnable r) {
		// Reset first so a toast from an earlier step is not taken for this one; if none shows
		// within the wait, null is returned.
		ShadowToast.reset();
		r.run();
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Asks for a code on a register or reset screen and waits till it arrives. */
	static String code(Activity a, int phoneEdit, int getBtn, String phone) {
		type(a, phoneEdit, phone);
		a.findViewById(getBtn).performClick();
		// The get-code button shows a countdown containing 秒 once the request went through; only
		// then is the code read from the store's codes map by phone.
		assertTrue(waitUntil(() -> text(a, getBtn).contains("秒")));
		return AppTestSupport.server().store.codes.get(phone);
	}

	static User_Register register(User_Register r, String phone, String nick) {
		// Step one fetches and enters the code, then next; step two fills matching passwords and
		// the nickname, then finish.
		type(r, R.id.reg_code_edit, code(r, R.id.reg_phone_edit, R.id.reg_code_get, phone));
		r.findViewById(R.id.reg_next_btn).performClick();
		type(r, R.id.reg_psw_edit, "123456");
		type(r, R.id.reg_psw_sure_edit, "123456");
		type(r, R.id.reg_nick_edit, nick);
		r.findViewById(R.id.reg_fin_btn).performClick();
		return r;
	}

	@Test
	public void phoneLoginSavesTheUser() throws Exception {
		String phone = newUser();
		User_Login a = login(phone, "123456");
		// Success finishes the login screen; then the toast, the saved usrName and the database
		// row stored under the saved uid are checked.
		assertTrue(waitUntil(a::isFinishing));
		assertEquals(str(R.string.login_success), ShadowToast.getTextOfLatestToast());
		assertEquals(phone, SharedPreferencesUtil.getString(a, "user", "usrName"));
		long uid = SharedPreferencesUtil.getLong(a, "user", "uid");
		UserAccountNumber saved = DbUtils.create(a).findFirst(Selector.from(UserAccountNumber.class).where("uid", "=", uid));
		assertEquals(phone, saved.getUsrName());
	}

	@Test
	public void loginChecksInputAndServerAnswers() {
		String phone = newUser();
		// Each bad input gives its own toast: a 7-digit phone, a 5-character password, an
		// unregistered number and a wrong password; afterwards the uid preference reads 0.
		assertEquals(str(R.string.phone_must_11), toastAfter(() -> login("1380013", "123456")));
		assertEquals(str(R.string.psw_atleast_6), toastAfter(() -> login(phone, "12345")));
		assertEquals(str(R.string.user_not_exist), toastAfter(() -> login(phone(), "123456")));
		assertEquals(str(R.string.login_psw_false), toastAfter(() -> login(phone, "654321")));
		assertEquals(0, SharedPreferencesUtil.getLong(RuntimeEnvironment.getApplication(), "user", "uid"));
	}

	@Test
	public void thirdPartyLoginsRegisterTheirAccounts() throws Exception {
		// Every provider's account id ends in next, so the server user names differ from run to
		// run.
		LoginService.setAccount(new Session(new User("tb" + next, "淘宝用户", null)));
		Bundle wb = new Bundle();
		wb.putString("uid", "" + next);
		wb.putString("access_token", "wbtoken");
		wb.putString("expires_in", "3600");
		SsoHandler.setAccount(wb);
		AsyncWeiboRunner.setAnswer("{\"idstr\":\"" + next + "\",\"screen_name\":\"微博用户\",\"gender\":\"f\"}");
		Tencent.setAccount("qq" + next, new JSONObject("{\"nickname\":\"QQ用户\",\"figureurl_qq_2\":\"\",\"gender\":\"男\"}"));
		WeChatApi.setAccount(new JSONObject("{\"openid\":\"wx" + next + "\",\"nickname\":\"微信用户\",\"sex\":1}"));
		int[] buttons = { R.id.login_tb_btn, R.id.login_wb_btn, R.id.login_qq_btn, R.id.login_wx_btn };
		// Expected server user names: the Taobao id as is, SINA plus the Weibo uid, QQ_ plus the
		// QQ id, WX_ plus the openid; entry i matches buttons[i].
		String[] names = { "tb" + next, "SINA" + next, "QQ_qq" + next, "WX_wx" + next };
		String[] nicks = { "淘宝用户", "微博用户", "QQ用户", "微信用户" };
		for (int i = 0; i < buttons.length; i++) {
			User_Login a = Robolectric.buildActivity(User_Login.class).setup().get();
			a.findViewById(buttons[i]).performClick();
			// The name is the assertion message, so a failure shows which provider stopped.
			assertTrue(names[i], waitUntil(a::isFinishing));
			assertEquals(names[i], SharedPreferencesUtil.getString(a, "user", "usrName"));
			assertEquals(nicks[i], AppTestSupport.server().store.userByName(names[i]).get("nickName").getAsString());
		}
	}

	@Test
	public void cancelledThirdPartyLoginStaysOnLogin() {
		User_Login a = Robolectric.buildActivity(User_Login.class).setup().get();
		// With no Taobao account set, the expected toast carries ResultCode.USER_CANCEL's code and
		// the screen must stay open.
		assertEquals("授权取消" + com.alibaba.sdk.android.ResultCode.USER_CANCEL.code, toastAfter(() -> a.findViewById(R.id.login_tb_btn).performClick()));
		assertFalse(a.isFinishing());
	}

	@Test
	public void registerFromLoginWithCodeThenTakenPhone() {
		User_Login login = Robolectric.buildActivity(User_Login.class).setup().get();
		login.findViewById(R.id.user_register_btn).performClick();
		String phone = phone();
		User_Register r = register(opened(login, User_Register.class), phone, "新用户" + next);
		assertTrue(waitUntil(r::isFinishing));
		// Finishing registration also closes the login screen that opened it.
		assertTrue(login.isFinishing());
		assertEquals(phone, SharedPreferencesUtil.getString(r, "user", "usrName"));
		assertEquals("新用户" + next, AppTestSupport.server().store.userByName(phone).get("nickName").getAsString());
		// Registering the same phone again on a fresh screen must give the already-registered
		// toast.
		assertEquals(str(R.string.user_has_register), toastAfter(() -> register(Robolectric.buildActivity(User_Register.class).setup().get(), phone, "别人")));
	}

	@Test
	public void registerChecksCodeAndPasswords() {
		User_Register r = Robolectric.buildActivity(User_Register.class).setup().get();
		String code = code(r, R.id.reg_phone_edit, R.id.reg_code_get, phone());
		// Picks a code that cannot equal the real one: 222222 if the real code is 111111.
		type(r, R.id.reg_code_edit, code.equals("111111") ? "222222" : "111111");
		assertEquals(str(R.string.check_code_two_different), toastAfter(() -> r.findViewById(R.id.reg_next_btn).performClick()));
		// A wrong code keeps step two hidden; the right one shows it.
		assertEquals(View.GONE, r.findViewById(R.id.reg_step2).getVisibility());
		type(r, R.id.reg_code_edit, code);
		r.findViewById(R.id.reg_next_btn).performClick();
		assertEquals(View.VISIBLE, r.findViewById(R.id.reg_step2).getVisibility());
		// Step two's checks in order: short password, mismatched confirmation, empty nickname.
		type(r, R.id.reg_psw_edit, "12345");
		assertEquals(str(R.string.psw_atleast_6), toastAfter(() -> r.findViewById(R.id.reg_fin_btn).performClick()));
		type(r, R.id.reg_psw_edit, "123456");
		type(r, R.id.reg_psw_sure_edit, "123457");
		assertEquals(str(R.string.psw_twice_different), toastAfter(() -> r.findViewById(R.id.reg_fin_btn).performClick()));
		type(r, R.id.reg_psw_sure_edit, "123456");
		assertEquals(str(R.string.nick_first), toastAfter(() -> r.findViewById(R.id.reg_fin_btn).performClick()));
	}

	@Test
	public void resetPasswordFromLoginThenLoginWithIt() {
		String phone = newUser();
		User_Login login = Robolectric.buildActivity(User_Login.class).setup().get();
		login.findViewById(R.id.user_lostpsw_btn).performClick();
		User_Lostpsw l = opened(login, User_Lostpsw.class);
		type(l, R.id.lost_code_edit, code(l, R.id.lost_phone_edit, R.id.lost_code_get, phone));
		type(l, R.id.lost_newpsw_edit, "abcdef");
		l.findViewById(R.id.lost_login_btn).performClick();
		assertTrue(waitUntil(l::isFinishing));
		assertEquals(str(R.string.psw_modify_success), ShadowToast.getTextOfLatestToast());
		// The new password must work for a fresh login.
		assertTrue(waitUntil(login(phone, "abcdef")::isFinishing));
	}

	@Test
	public void resetChecksCodePasswordAndPhone() {
		User_Lostpsw l = Robolectric.buildActivity(User_Lostpsw.class).setup().get();
		String code = code(l, R.id.lost_phone_edit, R.id.lost_code_get, newUser());
		// Appending a digit makes the code wrong.
		type(l, R.id.lost_code_edit, code + "0");
		assertEquals(str(R.string.check_code_two_different), toastAfter(() -> l.findViewById(R.id.lost_login_btn).performClick()));
		type(l, R.id.lost_code_edit, code);
		type(l, R.id.lost_newpsw_edit, "abc");
		assertEquals(str(R.string.psw_atleast_6), toastAfter(() -> l.findViewById(R.id.lost_login_btn).performClick()));
		type(l, R.id.lost_newpsw_edit, "abcdef");
		type(l, R.id.lost_phone_edit, "");
		// The get-code click comes before toastAfter resets, so only the submit's toast is
		// checked, and with the phone emptied it must ask for the phone.
		l.findViewById(R.id.lost_code_get).performClick();
		assertEquals(str(R.string.phone_first), toastAfter(() -> l.findViewById(R.id.lost_login_btn).performClick()));
	}
}

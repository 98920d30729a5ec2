/*
 * Drives the account screens under Robolectric against the server object returned by
 * AppTestSupport.server(), and checks each user action in two places: the server's store and the
 * "user" shared preferences. The helpers build on one another. loggedIn runs the login screen with
 * a fresh user, settings builds UserSettings, fromSettings clicks one of its rows and returns the
 * activity that row started, and dialogAfterClick returns the dialog a click raised. Results that
 * depend on a server reply are polled with waitUntil rather than read at once.
 */
package com.zendevik.activitys;

import static com.zendevik.AppTestSupport.waitUntil;
import static com.zendevik.activitys.AccountLoginTest.*;
import static com.zendevik.activitys.ScreenViews.opened;
import static com.zendevik.activitys.ScreenViews.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evnozo.mayiquan.R;
import com.google.gson.JsonObject;
import com.zendevik.AppTestSupport;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Jobs A5–A11: profile, head picture, privacy, settings, switching accounts, about, the small screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

	@Before
	public void setUp() {
		// Each test starts from server(), the same object whose store the assertions read.
		AppTestSupport.server();
	}

	/** Logs a new phone user in through User_Login, which also keeps it in the account database; returns its uid. */
	static long loggedIn() {
		// login and newUser come from AccountLoginTest's static import. The uid is read only after
		// the login activity is finishing, so the preferences have been written by then.
		User_Login a = login(newUser(), "123456");
		assertTrue(waitUntil(a::isFinishing));
		return SharedPreferencesUtil.getLong(a, "user", "uid");
	}

	/**
	 * The server's own copy of a user, so a test can compare what the app sent with what was
	 * stored.
	 */
	static JsonObject serverUser(long uid) {
		return AppTestSupport.server().store.user(uid);
	}

	static UserSettings settings() {
		// setup() takes the activity through create, start and resume, so its views are ready to
		// click.
		return Robolectric.buildActivity(UserSettings.class).setup().get();
	}

	/**
	 * row is the view id of a settings row. ScreenViews.opened gives the activity of type cls that
	 * the click started.
	 */
	static <T extends Activity> T fromSettings(int row, Class<T> cls) {
		UserSettings s = settings();
		s.findViewById(row).performClick();
		return opened(s, cls);
	}

	static Dialog dialogAfterClick(Activity a, int id) {
		a.findViewById(id).performClick();
		// getLatestDialog returns the most recently shown dialog, so the result is only meaningful
		// if this click showed one.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void profileChangesNickAndGender() {
		long uid = loggedIn();
		UserInformation info = fromSettings(R.id.setting_self_click, UserInformation.class);
		Dialog d = dialogAfterClick(info, R.id.infor_nick_click);
		((EditText) d.findViewById(R.id.nick_edit)).setText("  ");
		assertEquals(str(R.string.nick_first), toastAfter(() -> d.findViewById(R.id.nick_click).performClick()));
		// Appending the uid gives each run's user its own nick.
		String nick = "昵称" + uid;
		((EditText) d.findViewById(R.id.nick_edit)).setText(nick);
		d.findViewById(R.id.nick_click).performClick();
		// The label changes only after the server answers, so it is polled. After that, the server
		// store, the preferences and a freshly opened nick dialog must all hold the same value.
		assertTrue(waitUntil(() -> nick.equals(text(info, R.id.infor_u_nick))));
		assertEquals(nick, serverUser(uid).get("nickName").getAsString());
		assertEquals(nick, SharedPreferencesUtil.getString(info, "user", "nickName"));
		assertEquals(nick, ((EditText) dialogAfterClick(info, R.id.infor_nick_click).findViewById(R.id.nick_edit)).getText().toString());
		// dialog_seletct1_click is the first option of the gender dialog; choosing it must store
		// gender 1 on the server and show gender_man.
		dialogAfterClick(info, R.id.infor_sex_click).findViewById(R.id.dialog_seletct1_click).performClick();
		assertTrue(waitUntil(() -> str(R.string.gender_man).equals(text(info, R.id.infor_u_sex))));
		assertEquals(1, serverUser(uid).get("gender").getAsInt());
	}

	@Test
	public void headPictureIsCroppedAndUploaded() throws Exception {
		long uid = loggedIn();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UserInformation info = fromSettings(R.id.setting_self_click, UserInformation.class);
		dialogAfterClick(info, R.id.infor_head_click).findViewById(R.id.dialog_seletct1_click).performClick();
		Intent camera = shadowOf(info).getNextStartedActivity();
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// photo() writes the picture where the camera would have. receiveResult then returns
		// RESULT_OK with null data, so the screen must read the file from that path and start the
		// crop screen.
		photo();
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(info).getNextStartedActivity();
		// The crop activity is built from the exact intent UserInformation started. Its right-hand
		// button saves, after which picPath must change on the server, match the preferences, and
		// the screen must finish with RESULT_OK.
		CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
		String before = serverUser(uid).get("picPath").getAsString();
		c.findViewById(R.id.base_right_btn).performClick();
		assertTrue(waitUntil(c::isFinishing));
		String now = serverUser(uid).get("picPath").getAsString();
		assertNotEquals(before, now);
		assertEquals(now, SharedPreferencesUtil.getString(c, "user", "picPath"));
		assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
	}

	@Test
	public void failedHeadUploadSaysSo() throws Exception {
		// The crop screen is opened directly with the path from photo() as the CropImage extra;
		// nobody logs in here.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).putExtra("CropImage", photo());
		CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, i).setup().get();
		// Swapping /Mayi/ for /gone/ in mayi.url sends the upload away from the server's path. The
		// save must then toast edit_head_failed and leave the crop screen open.
		System.setProperty("mayi.url", AppTestSupport.server().baseUrl().replace("/Mayi/", "/gone/"));
		try {
			assertEquals(str(R.string.edit_head_failed), toastAfter(() -> c.findViewById(R.id.base_right_btn).performClick()));
		} finally {
			// Sitting in finally, server() is called again even when the assertion fails.
			AppTestSupport.server();
		}
		assertFalse(c.isFinishing());
	}

	/** A camera picture where UserInformation asks the camera to put it. */
	static String photo() throws Exception {
		// The file name under LocalCache.IMAGE_PATH is where the test expects the camera picture.
		// mkdirs creates the folder on the first run.
		File f = new File(LocalCache.IMAGE_PATH, "user_head_portrait.jpg");
		f.getParentFile().mkdirs();
		// A solid 600 by 400 JPEG at quality 90 gives the cropper a real image. The path is
		// returned for failedHeadUploadSaysSo, which passes it in its intent.
		Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(f)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f.getPath();
	}

	@Test
	public void privacyIsReadAndSet() {
		// This test logs in through AppTestSupport.login rather than the login screen, and takes
		// the uid from the returned GcUser.
		long uid = AppTestSupport.login(RuntimeEnvironment.getApplication()).getId();
		UserPrivacy p = fromSettings(R.id.setting_private_click, UserPrivacy.class);
		// pv_zan_type shows my_self once the privacy settings are read. Picking the second option
		// must show any_body and set the stored bCollocat to false, while pv_focus_type keeps
		// my_self.
		assertTrue(waitUntil(() -> str(R.string.my_self).equals(text(p, R.id.pv_zan_type))));
		dialogAfterClick(p, R.id.my_has_zan_click).findViewById(R.id.dialog_seletct2_click).performClick();
		assertTrue(waitUntil(() -> str(R.string.any_body).equals(text(p, R.id.pv_zan_type))));
		assertFalse(AppTestSupport.server().store.privacy.get(uid).get("bCollocat").getAsBoolean());
		assertEquals(str(R.string.my_self), text(p, R.id.pv_focus_type));
	}

	@Test
	public void settingsClearTheCacheAndAskForLogin() throws Exception {
		// The image folder is emptied so its size is exactly the 2048 bytes written next, which
		// shows as 2.00KB.
		File dir = new File(LocalCache.IMAGE_PATH);
		dir.mkdirs();
		for (File f : dir.listFiles()) f.delete();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "cached.png"))) {
			out.write(new byte[2048]);
		}
		UserSettings s = settings();
		assertEquals("2.00KB", text(s, R.id.clean_size));
		// The first clean toasts and drops the size to 0.0KB. A second clean finds nothing and
		// toasts the other message.
		assertEquals("清除了缓存", toastAfter(() -> s.findViewById(R.id.setting_cache_click).performClick()));
		assertEquals("0.0KB", text(s, R.id.clean_size));
		assertFalse(new File(dir, "cached.png").exists());
		assertEquals("很干净，不用清理", toastAfter(() -> s.findViewById(R.id.setting_cache_click).performClick()));
		// Nobody logs in within this test, so the privacy row toasts login_first and opens
		// User_Login instead.
		assertEquals(str(R.string.login_first), toastAfter(() -> s.findViewById(R.id.setting_private_click).performClick()));
		opened(s, User_Login.class);
	}

	@Test
	public void loginListSwitchesAccount() {
		// Two logins leave two accounts in the list, and the second one is current.
		long first = loggedIn();
		loggedIn();
		LoginList l = fromSettings(R.id.setting_login_click, LoginList.class);
		ListView list = (ListView) l.findViewById(R.id.login_list_view);
		ListAdapter adapter = list.getAdapter();
		// choicse is visible only on the current account's row: row 1 before the switch, row 0
		// after it.
		assertEquals(2, adapter.getCount());
		View row = adapter.getView(0, null, list);
		assertEquals(View.GONE, row.findViewById(R.id.choicse).getVisibility());
		assertEquals(View.VISIBLE, adapter.getView(1, null, list).findViewById(R.id.choicse).getVisibility());
		String nick = serverUser(first).get("nickName").getAsString();
		// Clicking row 0 switches to the first account, toasts its server nick, and writes its uid
		// and nick to the preferences.
		assertEquals("账号切换为：" + nick, toastAfter(() -> row.performClick()));
		assertEquals(first, SharedPreferencesUtil.getLong(l, "user", "uid"));
		assertEquals(nick, SharedPreferencesUtil.getString(l, "user", "nickName"));
		// A fresh getView is needed to see the mark after the switch.
		assertEquals(View.VISIBLE, adapter.getView(0, null, list).findViewById(R.id.choicse).getVisibility());
	}

	@Test
	public void aboutOpensFromSettingsWithItsTitle() {
		AboutSoftware a = fromSettings(R.id.setting_about_click, AboutSoftware.class);
		assertEquals(str(R.string.title_about_soft), text(a, R.id.base_title));
	}

	@Test
	public void newsAndSuggestionScreensOpen() {
		UserNews news = Robolectric.buildActivity(UserNews.class).setup().get();
		assertEquals(str(R.string.user_news), text(news, R.id.base_title));
		MainMenu m = Robolectric.buildActivity(MainMenu.class).setup().get();
		m.findViewById(R.id.mr_mine).performClick();
		// Idling the main looper lets the mine tab's fragment attach before its settings button is
		// clicked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		m.findViewById(R.id.mine_settings_click).performClick();
		opened(m, MineSuggActivity.class);
		// Clears the menu held by GCApplication, as MayiClassActivityTest does after each of its
		// tests.
		GCApplication.set_menu(null);
	}
}

/*
 * Helpers shared across screen tests: one lazily started server per JVM whose base URL is
 * published in the mayi.url system property, a polling wait that runs queued main-looper work, and
 * a login that registers a phone user on that server and writes its fields into the user
 * preferences.
 */
package com.zendevik;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zendevik.basesupport.ScoreMD5;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GcUser;
import com.zendevik.stubserver.MayiServer;

import java.util.function.BooleanSupplier;

/** Shared by the screens' tests: the server stand-in, waiting on the main looper, a logged-in user. */
public class AppTestSupport {
	private static MayiServer server;
	private static int phones;

	/**
	 * Synchronized so concurrent callers start only one server; the property is set on every call,
	 * so each caller sees the URL even when another started the server.
	 */
	public static synchronized MayiServer server() {
		if (server == null) {
			try {
				server = new MayiServer().start(0);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		System.setProperty("mayi.url", server.baseUrl());
		return server;
	}

	/** Idles the main looper with short sleeps until cond holds; false after about 10 s. */
	public static boolean waitUntil(BooleanSupplier cond) {
		// 200 rounds of idle plus a 50 ms sleep give the ten seconds; the condition is checked
		// after each idle, so work posted to the main looper from other threads runs before each
		// check.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) return true;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return false;
	}

	/** Registers a fresh phone user (password "123456") and saves it as User_Login does. */
	public static GcUser login(Context ctx) {
		JsonObject u;
		MayiServer s = server();
		synchronized (s.store) {
			// The number is 139 plus eight digits from the clock plus a counter, mod 10^8, e.g.
			// 139 followed by 12345678; the counter keeps two calls at the same clock reading
			// apart, and the shared store is locked while registering.
			u = s.store.register(4, "139" + String.format("%08d", (System.nanoTime() + phones++) % 100000000L), null, 0, null, ScoreMD5.md5("123456"));
		}
		GcUser g = MayiServer.GSON.fromJson(u, GcUser.class);
		SharedPreferencesUtil.save(ctx, "user", "uid", g.getId());
		SharedPreferencesUtil.save(ctx, "user", "nType", g.getnType().intValue());
		SharedPreferencesUtil.save(ctx, "user", "usrName", g.getUsrName());
		SharedPreferencesUtil.save(ctx, "user", "nickName", g.getNickName());
		SharedPreferencesUtil.save(ctx, "user", "gender", g.getGender().intValue());
		SharedPreferencesUtil.save(ctx, "user", "picPath", g.getPicPath());
		SharedPreferencesUtil.save(ctx, "user", "introduce", g.getIntroduce());
		SharedPreferencesUtil.save(ctx, "user", "balance", g.getBalance());
		SharedPreferencesUtil.save(ctx, "user", "chaoBean", g.getChaoBean().floatValue());
		SharedPreferencesUtil.save(ctx, "user", "moneypsw", g.getMoneyPwd());
		SharedPreferencesUtil.save(ctx, "user", "uintroduce", g.getIntroduce());
		SharedPreferencesUtil.save(ctx, "user", "ulikes", g.getLikeCount().intValue());
		SharedPreferencesUtil.save(ctx, "user", "ufeels", g.getFeelCount().intValue());
		SharedPreferencesUtil.save(ctx, "user", "ugrade", g.getnGrade().shortValue());
		SharedPreferencesUtil.save(ctx, "userCount", "userCount", g.getId());
		SharedPreferencesUtil.save(ctx, "loginFirst", "flage", "true");
		return g;
	}
}

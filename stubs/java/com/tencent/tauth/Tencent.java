// Stand-in for Tencent's QQ sign-in: answers cancelled unless a test has set the account it returns.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import com.tencent.connect.auth.QQAuth;
import org.json.JSONObject;

public class Tencent {
	private static String openId;
	private static JSONObject userInfo;
	private final QQAuth auth;

	private Tencent(QQAuth auth) {
		this.auth = auth;
	}

	/** For tests: ends the QQ session; the next logins return this account (null: cancelled), UserInfo answers userInfo. */
	public static void setAccount(String id, JSONObject info) {
		openId = id;
		userInfo = info;
		QQAuth.createInstance(null, null).logout(null);
	}

	public static String getAccountOpenId() {
		return openId;
	}

	public static JSONObject getAccountInfo() {
		return userInfo;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(QQAuth.createInstance(appId, context));
	}

	/** A login while the device's QQ session is valid does nothing. */
	public int login(Activity activity, String scope, IUiListener listener) {
		return auth.isSessionValid() ? 0 : auth.login(activity, scope, listener);
	}
}

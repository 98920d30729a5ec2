// Stand-in for WeChat sign-in (the WeChat app's authorisation and WeChat's OAuth web API): answers cancelled unless a test has set the account it returns; no network.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class WeChatApi {
	private static JSONObject account;

	public interface AuthCallback {
		/** code is null when the user cancels. */
		void onResp(String code);
	}

	/** For tests: the user info (openid, nickname, sex, headimgurl) the next sign-ins return (null: they are cancelled). */
	public static void setAccount(JSONObject userInfo) {
		account = userInfo;
	}

	public static WeChatApi createApi(Context context, String appId) {
		return new WeChatApi();
	}

	public boolean registerApp(String appId) {
		return true;
	}

	/** Asks the WeChat app to authorise; it answers on the main looper. */
	public void sendAuth(String scope, String state, final AuthCallback callback) {
		final JSONObject a = account;
		new Handler(Looper.getMainLooper()).post(() -> callback.onResp(a == null ? null : "code-" + a.optString("openid")));
	}

	/** The web API's answer to a code: {access_token, openid} or {errcode}. */
	public static String accessToken(String appId, String secret, String code) {
		JSONObject a = account;
		if (a == null || !("code-" + a.optString("openid")).equals(code)) return "{\"errcode\":40029}";
		return "{\"access_token\":\"token-" + a.optString("openid") + "\",\"openid\":\"" + a.optString("openid") + "\"}";
	}

	/** The web API's user info of a token: the account's JSON or {errcode}. */
	public static String userInfo(String accessToken, String openId) {
		JSONObject a = account;
		if (a == null || !("token-" + a.optString("openid")).equals(accessToken)) return "{\"errcode\":40001}";
		return a.toString();
	}
}

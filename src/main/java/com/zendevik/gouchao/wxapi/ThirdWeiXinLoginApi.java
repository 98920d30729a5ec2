/*
 * Runs a two-stage WeChat login through one shared, lazily created SDK object. login asks for
 * authorization and hands the returned code on. getOauthAcces later turns that code into an
 * AuthToken, fetches the matching WeiXinUserInfo and reports to an OauthLoginListener.
 */
package com.zendevik.gouchao.wxapi;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.sdk.openapi.WeChatApi;

import org.json.JSONException;
import org.json.JSONObject;

/** 微信登录：授权得到 code 后以本地广播 ACTION_WX_LOGIN_SUCEESS 交给登录页，再用 code 换取 token 与用户信息 */
public class ThirdWeiXinLoginApi {
	private static final String APP_ID = "YOUR_WX_APP_ID";
	private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
	private static WeChatApi api;

	public static WeChatApi getWXAPI(Context context) {
		// Created and registered only on the first call; later calls reuse the static instance
		// whatever context they pass.
		if (api == null) {
			api = WeChatApi.createApi(context, APP_ID);
			api.registerApp(APP_ID);
		}
		return api;
	}

	public static void login(final Context context) {
		getWXAPI(context).sendAuth("snsapi_userinfo", "login", new WeChatApi.AuthCallback() {
			@Override
			public void onResp(String code) {
				// A null code means no code came back, so no broadcast is sent.
				if (code != null) {
					LocalBroadcastManager.getInstance(context).sendBroadcast(
							new Intent("ACTION_WX_LOGIN_SUCEESS").putExtra("code", code));
				}
			}
		});
	}

	/** 用 code 换取 token 和用户信息（在子线程调用） */
	public static void getOauthAcces(String code, OauthLoginListener listener) {
		try {
			JSONObject json = new JSONObject(WeChatApi.accessToken(APP_ID, APP_SECRET, code));
			// An answer without access_token counts as an error answer and fails before openid is
			// read.
			if (!json.has("access_token")) {
				listener.OauthLoginFail();
				return;
			}
			AuthToken token = new AuthToken(4, json.getString("access_token"), json.getString("openid"));
			WeiXinUserInfo user = WeiXinUserInfo.parse(WeChatApi.userInfo(token.accessToken, token.openid));
			// parse gives null for an answer without openid.
			if (user == null) {
				listener.OauthLoginFail();
			} else {
				listener.OauthLoginSuccess(token, user);
			}
		} catch (JSONException e) {
			// Malformed JSON in either answer, or a token answer lacking openid (getString
			// throws), ends here as a failure.
			listener.OauthLoginFail();
		}
	}
}

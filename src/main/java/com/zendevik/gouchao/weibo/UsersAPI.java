/*
 * Fetches a Weibo user's profile by uid with an asynchronous GET through the SDK's
 * AsyncWeiboRunner. The reply goes to the listener the caller passes in.
 */
package com.zendevik.gouchao.weibo;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;

/** 微博用户接口：按 uid 获取用户信息 */
public class UsersAPI {
	private static final String URL_SHOW = "https://api.weibo.com/2/users/show.json";
	private Context mContext;
	private String mAppKey;
	private Oauth2AccessToken mAccessToken;

	public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
		mContext = context;
		mAppKey = appKey;
		mAccessToken = accessToken;
	}

	/**
	 * The token is read from the stored token object on each call and sent with the app key, which
	 * goes as source.
	 */
	public void show(long uid, RequestListener listener) {
		Bundle params = new Bundle();
		params.putString("source", mAppKey);
		params.putString("access_token", mAccessToken.getToken());
		params.putLong("uid", uid);
		new AsyncWeiboRunner(mContext).requestAsync(URL_SHOW, params, "GET", listener);
	}
}

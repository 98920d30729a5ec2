// Stand-in for Sina Weibo's open API client: answers with the JSON a test has set (the signed-in user's profile), else a Weibo error; no network.
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {
	private static String answer;

	/** For tests: the JSON the next API requests answer (null: they fail). */
	public static void setAnswer(String json) {
		answer = json;
	}

	public AsyncWeiboRunner(Context context) {
	}

	public void requestAsync(final String url, Bundle params, String httpMethod, final RequestListener listener) {
		final String a = answer;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (a != null) listener.onComplete(a);
			else listener.onWeiboException(new WeiboException("{\"error\":\"auth failed\",\"error_code\":21301,\"request\":\"" + url + "\"}"));
		});
	}
}

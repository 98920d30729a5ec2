// Stand-in for Sina Weibo's sign-in: answers cancelled unless a test has set the account (uid, access_token, expires_in) it returns.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	private static Bundle account;

	/** For tests: the values the next Weibo sign-ins return (null: they are cancelled). */
	public static void setAccount(Bundle values) {
		account = values;
	}

	public SsoHandler(Activity activity, AuthInfo info) {
	}

	public void authorize(final WeiboAuthListener listener) {
		final Bundle values = account == null ? null : new Bundle(account);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (values == null) listener.onCancel();
			else listener.onComplete(values);
		});
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}

// Stand-in for the Alibaba (Taobao) login service: answers cancelled unless a test has set the session it returns.
package com.alibaba.sdk.android.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.model.Session;

public class LoginService {
	private static Session account;
	private SessionListener listener;

	/** For tests: the session the next logins return (null: they are cancelled). */
	public static void setAccount(Session session) {
		account = session;
	}

	public void setSessionListener(SessionListener l) {
		listener = l;
	}

	public void showLogin(Activity activity, final LoginCallback callback) {
		final Session s = account;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (s == null) {
				callback.onFailure(ResultCode.USER_CANCEL.code, "cancelled");
				return;
			}
			if (listener != null) listener.onStateChanged(s);
			callback.onSuccess(s);
		});
	}
}

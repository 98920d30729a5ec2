// Stand-in for Tencent's QQAuth: the device's QQ session; login answers cancelled unless a test has set the account (Tencent.setAccount).
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import java.util.Collections;
import org.json.JSONObject;

public class QQAuth {
	private static QQToken session;

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth();
	}

	public boolean isSessionValid() {
		return session != null;
	}

	public QQToken getQQToken() {
		return session;
	}

	public void logout(Context context) {
		session = null;
	}

	/**
	 * No QQ screen opens, unlike the real SDK; the test account's session is set at once.
	 */
	public int login(Activity activity, String scope, final IUiListener listener) {
		final String id = Tencent.getAccountOpenId();
		if (id != null) session = new QQToken(id);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (id == null) listener.onCancel();
			else listener.onComplete(new JSONObject(Collections.singletonMap("openid", id)));
		});
		return 0;
	}
}

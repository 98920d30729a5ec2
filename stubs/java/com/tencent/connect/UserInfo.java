// Stand-in for Tencent's QQ UserInfo: answers the test-set account's profile (Tencent.setAccount), else cancelled.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import org.json.JSONObject;

public class UserInfo {
	public UserInfo(Context context, QQToken token) {
	}

	public void getUserInfo(final IUiListener listener) {
		final JSONObject info = Tencent.getAccountInfo();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (info == null) listener.onCancel();
			else listener.onComplete(info);
		});
	}
}

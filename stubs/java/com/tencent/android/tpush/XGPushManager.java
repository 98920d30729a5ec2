// Stand-in for Tencent XG push's manager: registration succeeds with a token made on the device.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
	public static void registerPush(Context context, String account, final XGIOperateCallback callback) {
		final String token = XGPushConfig.makeToken(context);
		if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
	}

	public static void onActivityStoped(Activity activity) {
	}
}

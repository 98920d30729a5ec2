// Stand-in for Tencent XG push's config: keeps the device token that registerPush makes.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class XGPushConfig {
	public static void enableDebug(Context context, boolean debug) {
	}

	public static void setInstallChannel(Context context, String channel) {
	}

	public static String getToken(Context context) {
		return prefs(context).getString("token", null);
	}

	/**
	 * The real SDK's token comes from XG's servers; this is a random UUID.
	 */
	static String makeToken(Context context) {
		String t = getToken(context);
		if (t == null) prefs(context).edit().putString("token", t = UUID.randomUUID().toString().replace("-", "")).commit();
		return t;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("xg_push_stand_in", Context.MODE_PRIVATE);
	}
}

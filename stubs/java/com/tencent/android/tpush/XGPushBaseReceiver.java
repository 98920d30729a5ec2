// Stand-in for Tencent XG push's receiver: turns the pushed broadcasts (message, notification clicked) into its callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
	public static final int SUCCESS = 0;

	/**
	 * Only message and notification-click broadcasts are handled; the real receiver also reports
	 * registration and tag results to their callbacks.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String custom = intent.getStringExtra("custom_content");
		if ("com.tencent.android.tpush.action.PUSH_MESSAGE".equals(intent.getAction()))
			onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("title"), intent.getStringExtra("content"), custom));
		else if ("com.tencent.android.tpush.action.FEEDBACK".equals(intent.getAction()))
			onNotifactionClickedResult(context, new XGPushClickedResult(intent.getLongExtra("action_type", 0), intent.getStringExtra("activity"), custom));
	}

	public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

	public abstract void onUnregisterResult(Context context, int errorCode);

	public abstract void onSetTagResult(Context context, int errorCode, String tagName);

	public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

	public abstract void onTextMessage(Context context, XGPushTextMessage message);

	public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

	public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}

// Stand-in for the Alibaba (Taobao) trade service: every trade answers unpaid (onFailure).
package com.alibaba.sdk.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import java.util.Map;

public class TradeService {
	/**
	 * Opens no trade screen, unlike the real one; only the callback is used.
	 */
	public void show(ItemDetailPage page, TaokeParams taoke, Activity activity, Map<String, String> params, TradeProcessCallback callback) {
		answer(callback);
	}

	static void answer(final TradeProcessCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(ResultCode.USER_CANCEL.code, "unpaid"));
	}
}

// Stand-in for the Alibaba (Taobao) trade service: answers unpaid unless a test has set a paid result.
package com.alibaba.sdk.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import java.util.Map;

public class TradeService {
	private static TradeResult paid;

	/** For tests: the paid result the next trades report (null: they end unpaid). */
	public static void setPaidResult(TradeResult result) {
		paid = result;
	}

	public void show(ItemDetailPage page, TaokeParams taoke, Activity activity, Map<String, String> params, TradeProcessCallback callback) {
		answer(callback);
	}

	static void answer(final TradeProcessCallback callback) {
		final TradeResult r = paid;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (r != null) callback.onPaySuccess(r);
			else callback.onFailure(ResultCode.USER_CANCEL.code, "unpaid");
		});
	}
}

// Stand-in for the Alibaba (Taobao) item service: pages and item details answer unpaid, as TradeService does.
package com.alibaba.sdk.android.trade;

import android.app.Activity;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import java.util.Map;

public class ItemService {
	public void showPage(Activity activity, TradeProcessCallback callback, TaeWebViewUiSettings settings, String url) {
		TradeService.answer(callback);
	}

	public void showTaokeItemDetailByItemId(Activity activity, TradeProcessCallback callback, TaeWebViewUiSettings settings,
			long itemId, int itemType, Map<String, String> params, TaokeParams taoke) {
		TradeService.answer(callback);
	}
}

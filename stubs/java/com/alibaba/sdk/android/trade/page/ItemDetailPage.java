// Stand-in for the Alibaba SDK's item detail page.
package com.alibaba.sdk.android.trade.page;

import java.util.Map;

public class ItemDetailPage {
	public ItemDetailPage(String itemId, Map<String, String> params) {
	}
}

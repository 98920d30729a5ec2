// Stand-in for the Alibaba SDK's trade result: the ids of the paid orders.
package com.alibaba.sdk.android.trade.model;

import java.util.List;

public class TradeResult {
	public List<Long> paySuccessOrders;
}

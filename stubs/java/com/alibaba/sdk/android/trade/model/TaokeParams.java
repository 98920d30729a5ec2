// Stand-in for the Alibaba SDK's Taoke (affiliate) parameters.
package com.alibaba.sdk.android.trade.model;

public class TaokeParams {
	public String pid, unionId;
}

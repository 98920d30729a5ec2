// Stand-in for Tencent XG push's registration result; the stand-in reports registration through XGIOperateCallback instead.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
	private String token;

	public String getToken() {
		return token;
	}
}

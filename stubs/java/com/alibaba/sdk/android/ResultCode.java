// Stand-in for the Alibaba SDK's result codes that its callbacks report.
package com.alibaba.sdk.android;

public class ResultCode {
	public static final ResultCode USER_CANCEL = new ResultCode(10003);
	public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = new ResultCode(10011);
	public final int code;

	private ResultCode(int code) {
		this.code = code;
	}
}

// Stand-in for Tencent's QQ SDK error; the stand-in never reports one.
package com.tencent.tauth;

public class UiError {
	public String errorDetail;
}

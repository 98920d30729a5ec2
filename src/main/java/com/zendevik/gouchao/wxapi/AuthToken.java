/*
 * Carries the result of a third-party authorization, an auth type plus access token and openid,
 * built by ThirdWeiXinLoginApi.
 */
package com.zendevik.gouchao.wxapi;

/** 第三方授权得到的 token；authtype 4 为微信 */
public class AuthToken {
	public int authtype;
	public String accessToken;
	public String openid;

	public AuthToken(int authtype, String accessToken, String openid) {
		this.authtype = authtype;
		this.accessToken = accessToken;
		this.openid = openid;
	}
}

/*
 * Ends a third-party login: success passes token and user, failure passes nothing.
 */
package com.zendevik.gouchao.wxapi;

/** 第三方授权登录结果 */
public interface OauthLoginListener {
	void OauthLoginSuccess(AuthToken token, AuthUser user);

	void OauthLoginFail();
}

/*
 * Turns the JSON user-info answer into an AuthUser holding openid, nickname, sex and head-image
 * URL; only openid is required.
 */
package com.zendevik.gouchao.wxapi;

import org.json.JSONException;
import org.json.JSONObject;

/** 微信用户信息 */
public class WeiXinUserInfo extends AuthUser {
	private String openid;
	private String nickname;
	private String sex;
	private String headimgurl;

	/** null when the answer carries no openid (an error answer). */
	public static WeiXinUserInfo parse(String jsonString) throws JSONException {
		// Text that is not a JSON object throws JSONException to the caller rather than giving
		// null.
		JSONObject json = new JSONObject(jsonString);
		if (!json.has("openid")) {
			return null;
		}
		WeiXinUserInfo user = new WeiXinUserInfo();
		user.openid = json.getString("openid");
		// optString lets missing optional fields through without failing the parse.
		user.nickname = json.optString("nickname");
		user.sex = json.optString("sex");
		user.headimgurl = json.optString("headimgurl");
		return user;
	}

	public String getOpenid() {
		return openid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSex() {
		return sex;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}
}

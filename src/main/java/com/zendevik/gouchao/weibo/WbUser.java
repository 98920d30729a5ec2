/*
 * Parses a Weibo user reply into an id, a screen name, a gender and an HD avatar path.
 */
package com.zendevik.gouchao.weibo;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** 微博用户信息 */
public class WbUser {
	public String idstr;
	public String screen_name;
	public String gender;
	public String avatar_hd;

	public static WbUser parse(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(jsonString);
			WbUser user = new WbUser();
			user.idstr = json.optString("idstr", "");
			user.screen_name = json.optString("screen_name", "");
			user.gender = json.optString("gender", "");
			user.avatar_hd = json.optString("avatar_hd", "");
			// Null comes back for empty input, bad JSON or a missing idstr, so a returned user
			// always has an id. Other missing keys become empty strings.
			return TextUtils.isEmpty(user.idstr) ? null : user;
		} catch (JSONException e) {
			return null;
		}
	}
}

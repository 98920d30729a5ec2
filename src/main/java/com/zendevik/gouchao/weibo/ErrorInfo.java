/*
 * Parses a Weibo error reply into three strings, and falls back to the raw text when parsing
 * fails.
 */
package com.zendevik.gouchao.weibo;

import org.json.JSONException;
import org.json.JSONObject;

/** 微博接口返回的错误信息 */
public class ErrorInfo {
	public String error;
	public String error_code;
	public String request;

	public static ErrorInfo parse(String jsonString) {
		ErrorInfo info = new ErrorInfo();
		try {
			JSONObject json = new JSONObject(jsonString);
			info.error = json.optString("error");
			info.error_code = json.optString("error_code");
			info.request = json.optString("request");
		} catch (JSONException | NullPointerException e) {
			// When parsing throws, as for text that is not JSON, the raw text goes into error and
			// the other two fields stay null. Keys missing from valid JSON become empty strings.
			info.error = jsonString;
		}
		return info;
	}

	@Override
	public String toString() {
		return "error: " + error + ", error_code: " + error_code + ", request: " + request;
	}
}

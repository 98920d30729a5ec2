/*
 * Describes a paged call to the style list endpoint and keeps the raw reply text. The constructor
 * reads the device id and derives the sign, and getRequePara sends them with the page and page
 * size. parseInterfaceResult saves the reply string before converting it to ReturnData of GCStyle,
 * so callers can fetch it later through get_jsonString.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCStyle;

import java.util.Map;

public class SquareStyleRequest extends
		JPageRequest<GCStyle> {
	private String request = "square/getStyleList";

	private String _ver;
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult; 

	private String _jsonString = null;
	private Context _context;

	public SquareStyleRequest(Context con, int page, int maxresult) {
		super(con);
		_context = con;
		this._deviceID = Util.getLocaldeviceId(con);
		this._sign = SignUtil.getSignStr(0L, _deviceID);
		this._page = page;
		this._maxresult = maxresult;
	}

	public String get_jsonString() {
		return _jsonString;
	}

	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCStyle> parseInterfaceResult(Gson gson, String result) {
		// The raw text is saved before parsing, so it stays available even if Gson throws on it.
		this._jsonString = result;
		ReturnData<GCStyle> rd = null;
		// A null reply skips Gson and returns null.
		if (result != null) {
			rd = gson.fromJson(result,
					new TypeToken<ReturnData<GCStyle>>() {
					}.getType());
		}
		return rd;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}
}

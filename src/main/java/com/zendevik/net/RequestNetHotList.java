/*
 * Requests one page of netred/getHotList without a user id, signing with 0 and the device id. When
 * parsing, the raw reply is kept in _jsonString only if it contains "0000". get_jsonString then
 * returns the last body that was kept, or null if none was.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCNetRedHot;

import java.util.Map;

//网红热门列表
public class RequestNetHotList extends JPageRequest<GCNetRedHot> {

	private String request = "netred/getHotList";
	private String _ver = "1.0";
	private String _jsonString = null;

	private String _deviceID;
	private String _sign;
	private Context _ctx;
	private int _page, _maxresult = 0;

	public RequestNetHotList(Context con, int page, int maxresult) {
		super(con);
		_ctx = con;
		_deviceID = Util.getLocaldeviceId(con);
		// A uid of 0 keeps the sign independent of any logged-in user.
		_sign = SignUtil.getSignStr(0, _deviceID);

		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCNetRedHot> parseInterfaceResult(Gson gson,
			String result) {
		// add a cache ..
		if (result != null && result.contains("0000")) {
			_jsonString = result;
		}
		// Gson parses every body, whether or not it passed the check above.
		return gson.fromJson(result,
				new TypeToken<ReturnData<GCNetRedHot>>() {
				}.getType());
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

	public String get_jsonString() {
		return _jsonString;
	}

	/**
	 * A value set here lasts only until the next reply that contains "0000".
	 */
	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}
}

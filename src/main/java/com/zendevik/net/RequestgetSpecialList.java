/*
 * Signed, paged request for home/getSpecialList, decoded into ReturnData of MtkGoods, with the raw
 * body of a reply containing 0000 cached for get_jsonString. It is built like the popular-list
 * request. The constructor sets the paging values, the device id and a page-based signature, and
 * getRequePara writes them into the inherited parameter map.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.MtkGoods;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetSpecialList extends JPageRequest<MtkGoods> {

	private Context _context;

	private int _ntype;

	private String request = "home/getSpecialList";
	private String _ver = "1.0";

	private String _jsonString = null;

	public RequestgetSpecialList(Context con, int page, int maxresult) {
		super(con);
		this._page = page;
		this._maxresult = maxresult;
		this._deviceID = Util.getLocaldeviceId(con);
		// The page number, not a user id, signs the request, so page 3 is signed as getSignStr(3,
		// deviceID).
		this._sign = SignUtil.getSignStr(page, _deviceID);
	}

	private int _page;
	private int _maxresult;
	private String _deviceID;
	private String _sign;

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<MtkGoods> parseInterfaceResult(Gson gson, String result) {
		// Keep the raw response only when it carries the success code
		if (result != null && result.contains("0000")) {
			this.set_jsonString(result);
		}
		Type type = new TypeToken<ReturnData<MtkGoods>>() {
		}.getType();
		return gson.fromJson(result, type);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("ntype", this._ntype);
		this.put("ver", this._ver);
		this.put("page", this._page);
		this.put("maxresult", this._maxresult);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		return this.parrams;
	}

	/**
	 * Returns null until a reply containing 0000 has been parsed, and after that the most recent
	 * such reply.
	 */
	public String get_jsonString() {
		return _jsonString;
	}

	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}

}

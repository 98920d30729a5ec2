/*
 * Signed, paged request for home/getTagGoodList, keyed by an id and a tag id, decoded into
 * ReturnData of GoodSet. The constructor signs with the id and the device id. getRequePara sends
 * both ids, the version, the device id, the signature and the paging values. parseInterfaceResult
 * caches the raw body only when it contains 0000; it is read through get_jsonString and can be
 * overwritten through set_jsonString.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GoodSet;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetTagGoodList extends JPageRequest<GoodSet> {

	private String _jsonString;

	private String request = "home/getTagGoodList";
	private String _ver = "1.0";
	private Context _ctx;
	private long _id;
	private long _tagId;
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	public RequestgetTagGoodList(Context con, long id, long tagId, int page, int maxresult) {
		super(con);
		this._ctx = con;
		this._id = id;
		this._tagId = tagId;
		this._page = page;
		this._maxresult = maxresult;
		this._deviceID = Util.getLocaldeviceId(con);
		// The signature uses id and the device id, and tagId takes no part in it.
		this._sign = SignUtil.getSignStr(id, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GoodSet> parseInterfaceResult(Gson gson, String result) {
		// A null or non-matching body skips the cache, so a body stored earlier survives a reply
		// without 0000.
		if (result != null && result.contains("0000")) {
			this._jsonString = result;
		}
		Type type = new TypeToken<ReturnData<GoodSet>>() {
		}.getType();
		return gson.fromJson(result, type);
	}

	public String get_jsonString() {
		return _jsonString;
	}

	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("id", this._id);
		this.put("tagId", this._tagId);
		this.put("ver", this._ver);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		this.put("page", this._page);
		this.put("maxresult", this._maxresult);
		return this.parrams;
	}

}

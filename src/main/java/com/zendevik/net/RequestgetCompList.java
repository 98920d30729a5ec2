/*
 * Signed, paged request for system/getCompList, filtered by nType, whose JSON reply is decoded
 * into ReturnData of GCCompaign. Values are fixed at construction. getRequePara writes them into
 * the inherited parameter map, together with the constant platform 0 and the version.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCCompaign;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetCompList extends JPageRequest<GCCompaign> {
	private String request = "system/getCompList";
	private int _platform = 0;
	private String _ver = "1.0";
	private Context _ctx;
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;
	private int _nType;
	private Integer _nOpenWay;

	public RequestgetCompList(Context con,  int nType, int page, int maxresult)
	{
		super(con);
		this._ctx = con;
		this._deviceID = Util.getLocaldeviceId(con);
		// No user is involved, so the signature uses 0 with the device id, and nType takes no part
		// in it.
		this._sign = SignUtil.getSignStr(0L, _deviceID);
		this._nType=nType;
		this._page = page;
		this._maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCCompaign> parseInterfaceResult(Gson gson, String result) {
		Type type = new TypeToken<ReturnData<GCCompaign>>() {
		}.getType();
		// Gson returns null for a null body and throws on malformed JSON, so callers must handle
		// both.
		return gson.fromJson(result, type);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("nType", this._nType);
		this.put("platform", this._platform);
		this.put("ver", this._ver);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		this.put("page", this._page);
		this.put("maxresult", this._maxresult);
		return this.parrams;
	}

}

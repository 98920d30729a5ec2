/*
 * Signed, paged request for home/getCommentList, keyed by an item id, whose reply is decoded into
 * ReturnData of GCCollComment. All values are fixed in the constructor and copied into the
 * inherited parameter map on each getRequePara call.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCCollComment;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetCommentList extends JPageRequest<GCCollComment> {
	private long _id = 0;
	private Context _ctx;
	private String request = "home/getCommentList";
	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	public RequestgetCommentList(Context con, long id, int page, int maxresult) {
		super(con);
		this._ctx = con;
		this._id = id;
		this._deviceID = Util.getLocaldeviceId(con);
		// The signature is computed from the item id and the device id; the same id is sent as the
		// id parameter.
		this._sign = SignUtil.getSignStr(id, _deviceID);
		this._page = page;
		this._maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCCollComment> parseInterfaceResult(Gson gson, String result) {
		// The anonymous TypeToken subclass keeps the full generic type ReturnData<GCCollComment>,
		// which Gson needs in order to build the nested object.
		Type type = new TypeToken<ReturnData<GCCollComment>>() {
		}.getType();
		return gson.fromJson(result, type);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("id", this._id);
		this.put("ver", this._ver);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		this.put("page", this._page);
		this.put("maxresult", this._maxresult);
		return this.parrams;
	}
}

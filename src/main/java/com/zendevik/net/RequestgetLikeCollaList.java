/*
 * Signed, paged request for home/getLikeCollaList for one user, with the reply decoded into
 * ReturnData of CollectCommSet, the same result type as the followed-collection request.
 * getRequePara moves the values set at construction into the inherited parameter map, and nothing
 * from the reply is kept.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollectCommSet;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetLikeCollaList extends JPageRequest<CollectCommSet> {

	private String request = "home/getLikeCollaList";
	private String _ver = "1.0";
	private Context _ctx;
	private long _uid;
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	public RequestgetLikeCollaList(Context con, long uid, int page, int maxresult) {
		super(con);
		this._ctx = con;
		this._uid = uid;
		this._deviceID = Util.getLocaldeviceId(con);
		// Signed with the uid and the device id, so the uid parameter sent below matches the value
		// the signature was made from.
		this._sign = SignUtil.getSignStr(uid, _deviceID);
		this._page = page;
		this._maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson, String result) {
		// Gson needs the TypeToken to keep the CollectCommSet type argument, which erasure would
		// otherwise lose.
		Type type = new TypeToken<ReturnData<CollectCommSet>>() {
		}.getType();
		return gson.fromJson(result, type);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("uid", this._uid);
		this.put("ver", this._ver);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		this.put("page", this._page);
		this.put("maxresult", this._maxresult);
		return this.parrams;
	}
}

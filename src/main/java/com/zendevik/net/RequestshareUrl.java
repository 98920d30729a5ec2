/*
 * Requests the share data for user uid from the activity share endpoint and decodes it as
 * ReturnData<PointSet>. It also keeps the raw reply text, which get_jsonString exposes after
 * parseInterfaceResult has run. Only uid, version, device ID and sign are sent, and the sign uses
 * uid with the device ID.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.PointSet;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestshareUrl extends JPageRequest<PointSet> {
	private String request = "activity/shareUrl";
	private String _ver = "1.0";
	/**
	 * Null until parseInterfaceResult runs; it then holds the reply as received, including when
	 * Gson fails to parse it.
	 */
	private String _jsonString=null;

	private Context _ctx;

	private long _uid;

	private String _deviceID;
	private String _sign;

	public RequestshareUrl(Context con, long _uid) {
		super(con);
		_ctx = con;
		this._uid = _uid;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(_uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<PointSet> parseInterfaceResult(Gson gson, String result) {
		_jsonString=result;
		Type resultType = new TypeToken<ReturnData<PointSet>>() {
		}.getType();
		ReturnData<PointSet> t = gson.fromJson(result, resultType);
		return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);

		return parrams;
	}

	public String get_jsonString() {
		return _jsonString;
	}



}

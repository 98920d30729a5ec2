/*
 * Describes the home/concerStatus request. The uid, ntype and connId are fixed at construction,
 * and a sign is derived from the uid and device id. getRequePara copies all of them plus the
 * version into the inherited map, and the reply is parsed as a ReturnData of Boolean.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;

import java.util.Map;

/**
 * 关注状态请求接口
 */
public class RequestConcerStatus extends JPageRequest<Boolean> {

	private String request = "home/concerStatus";
	private Context _context = null;
	private long _uid;
	private String _ver = "1.0";
	private int _ntype;
	private long _connId;

	private String _deviceID;
	private String _sign;

	public RequestConcerStatus(Context con, long uid, int ntype, long connId) {
		super(con);
		_context = con;
		_uid = uid;
		_ntype = ntype;
		_connId = connId;

		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<Boolean> parseInterfaceResult(Gson gson, String result) {
		return gson.fromJson(result, new TypeToken<ReturnData<Boolean>>() {
		}.getType());
	}

	/**
	 * No page, maxresult or platform values are added, since this override does not call the base
	 * method.
	 */
	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("ver", _ver);
		put("ntype", _ntype);
		put("connId", _connId);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

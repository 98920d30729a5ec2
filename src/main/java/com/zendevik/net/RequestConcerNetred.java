/*
 * Describes the netred/concerNet request. The constructor takes the target netId and the user id,
 * and derives the device id and a sign from the uid. getRequePara sends those five values, and the
 * reply is read as a ReturnData of Boolean.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;

import java.util.Map;

/**
 * 关注网红请求类
 *
 */

public class RequestConcerNetred extends JPageRequest<Boolean> {

	private String request = "netred/concerNet";
	private long _netId;
	private long _uid;
	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;

	public RequestConcerNetred(Context con, long netId, long uid) {
		super(con);
		_netId = netId;
		_uid = uid;

		_deviceID = Util.getLocaldeviceId(con);
		// Only uid, not netId, is passed to the sign.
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

	@Override
	public Map<String, Object> getRequePara() {
		put("netId", _netId);
		put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

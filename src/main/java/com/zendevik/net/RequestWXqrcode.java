/*
 * Requests a ticket from home/getWxTicket for uid. It sends uid, the version, the device ID and a
 * uid-based signature, and parses the reply into ReturnData of wxTokenSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.wxTokenSet;

import java.util.Map;

public class RequestWXqrcode extends JPageRequest<wxTokenSet>{
	private String request="home/getWxTicket";
	private long _uid;
	private String _ver = "1.0";
	private String  _deviceID;
	private String  _sign;

	public RequestWXqrcode(Context con,long uid) {
		// The Context goes only to super and to the device ID lookup; unlike the sibling requests,
		// no field keeps it.
		super(con);
		_uid = uid;
		
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<wxTokenSet> parseInterfaceResult(Gson gson, String result) {
		return (ReturnData<wxTokenSet>)gson.fromJson(result, new TypeToken<ReturnData<wxTokenSet>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

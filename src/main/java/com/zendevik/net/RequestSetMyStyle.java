/*
 * Saves the user's style choices through home/setMyStyle. The constructor stores uid and the
 * typeArray string, and signs with uid and the device ID. getRequePara sends these with the
 * version, and replies become ReturnData of GCMyStyle.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCMyStyle;

import java.util.Map;

public class RequestSetMyStyle extends JPageRequest<GCMyStyle>{
	private Context _ctx;
	private String request="home/setMyStyle";
	private long _uid;
	private String _ver = "1.0";
	private String  _deviceID;
	private String  _sign;
	private String  _typeArray = null;

	public RequestSetMyStyle(Context con,Long uid ,String typeArray) 
	{
		super(con);
		_ctx = con;
		// The Long uid is unboxed into a long here, so a null uid throws NullPointerException
		// during construction.
		_uid = uid;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
		_typeArray = typeArray;

	}
	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCMyStyle> parseInterfaceResult(Gson gson, String result) {
		return (ReturnData<GCMyStyle>)gson.fromJson(result, new TypeToken<ReturnData<GCMyStyle>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("uid", _uid);
		put("typeArray", _typeArray);
		return parrams;
	}

}

/*
 * Sends a sign-in to activity/signActivity with a token and a platform. The constructor stores
 * these with uid and signs with uid and the device ID. getRequePara sends them, and replies become
 * ReturnData of PointSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.PointSet;

import java.util.Map;

public class RequestSignForGold extends JPageRequest<PointSet>{
	private String request="activity/signActivity";
	private Context _ctx;
	private long _uid;
	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;
	/**
	 * The default 0 is replaced by the platform argument of the only constructor.
	 */
	private int _platform = 0;
	private String _token = null;
	private String _access;
	
	public RequestSignForGold(Context con,String token, String access,long uid,int platform)
	{
		super(con);
		_ctx = con;
		_token = token;
		_access = access;
		_platform = platform;
		_uid = uid;
		_deviceID = Util.getLocaldeviceId(con);
		// Shares its endpoint with RequestSigndayGolds, which sends only uid and the common
		// fields.
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}
	@Override
	public String getRequeURI() 
	{
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<PointSet> parseInterfaceResult(Gson gson, String result)
	{
		return (ReturnData<PointSet>)gson.fromJson(result, new TypeToken<ReturnData<PointSet>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara()
	{
		put("ver", _ver);
		put("uid", _uid);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("token", _token);
		put("platform", _platform);
		return parrams;
	}
}

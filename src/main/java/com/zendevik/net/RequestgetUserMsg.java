/*
 * Fetches one user's profile as a GcUser. The constructor reads the device ID and derives a sign
 * from the uid and that ID. getRequeURI resolves the relative path through AppUrl, getRequePara
 * supplies the form values, and parseInterfaceResult turns the reply JSON into ReturnData<GcUser>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GcUser;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 用户信息
 */
public class RequestgetUserMsg extends JPageRequest<GcUser> {
	private String request = "gcuser/getUser";
	/**
	 * Sent as checkSelf on each parameter build; no constructor or setter changes it, so every
	 * instance sends true.
	 */
	private boolean _checkSelf = true;
	private String _ver = "1.0";
	private Context _ctx;
    private long _uid;
    private String _deviceID;
    private String _sign;
		
	public RequestgetUserMsg(Context con,long uid){
		super(con);
		_ctx=con;
		_uid=uid;
        _deviceID= Util.getLocaldeviceId(con);
        _sign= SignUtil.getSignStr(uid,_deviceID);
	}
	
	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GcUser> parseInterfaceResult(Gson gson, String result) {
		Type resultType = new TypeToken<ReturnData<GcUser>>() {
        }.getType();
        ReturnData<GcUser> t = gson.fromJson(result,
                resultType);
        return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid",_uid);
		put("checkSelf",_checkSelf);
		put("ver",_ver);
		put("deviceID",_deviceID);
		put("sign",_sign);
		return parrams;
	}

}

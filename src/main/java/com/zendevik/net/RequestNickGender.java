/*
 * Sends a user's new nickname and gender to gcuser/updateUser, with a sign built from the uid and
 * device id at construction, and parses the reply into ReturnData<GcUser>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GcUser;

import java.util.Map;

public class RequestNickGender extends JPageRequest<GcUser>{
	
	private String request = "gcuser/updateUser";
	private Context _ctx = null;
	private String _ver = "1.0";
	private long _uid;
	private String _nickName;
	/**
	 * Declared as Integer, not int, so a caller may pass null. The value goes to put as it is,
	 * with no check here.
	 */
	private Integer _gender;
	private String _deviceID;
	private String _sign;

	public RequestNickGender(final Context con ,long uid,String nickName,Integer gender) {
		super(con);
		_ctx =con;
		_uid=uid;
		_nickName=nickName;
		_gender=gender;
		_deviceID=Util.getLocaldeviceId(con);
		// Only the uid and device id go into the sign; the nickname and gender are not part of it.
		_sign=SignUtil.getSignStr(uid, _deviceID);
		
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GcUser> parseInterfaceResult(Gson gson, String result) {
		// The TypeToken subclass keeps ReturnData's type argument, so Gson fills in a GcUser
		// payload.
		return gson.fromJson(result, new TypeToken<ReturnData<GcUser>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("nickName", _nickName);
		put("gender", _gender);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

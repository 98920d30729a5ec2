/*
 * Builds the registration request for gcuser/register. A constructor captures the profile fields,
 * the device ID and a signature. The inherited request flow then asks getRequeURI for the address,
 * getRequePara for the form fields and parseInterfaceResult to turn the reply into a ReturnData of
 * GcUser. Only the seven-argument constructor stores a password, as an MD5 hash, and whether that
 * hash is present decides if a password field is sent.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.ScoreMD5;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GcUser;

import java.util.Map;

public class RequestRegisterUser extends JPageRequest<GcUser> {
	private String request="gcuser/register";
	private Context _context;
	private int _nType;
	private String _usrName;
	private String _nickName;
	private Integer _gender;
	private String _picPath;
	private String _ver = "1.0";
	private int _platform = 0;
	private String _deviceID;
	private String _sign;
	private String _password;

	public RequestRegisterUser(Context con,int nType,String usrName,String nickName,Integer gender, String picPath) {
		super(con);
		_context=con;
		_nType=nType;
		_usrName=usrName;
		_nickName=nickName;
		_gender=gender;
		_picPath=picPath;
		
		// The device ID and signature are fixed at construction, with 0 passed as the user id;
		// both constructors do the same.
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(0, _deviceID);
	}
	
	public RequestRegisterUser(Context con,int nType,String usrName,String nickName,Integer gender, String picPath,String PWD) {
		super(con);
		_context=con;
		_nType=nType;
		_usrName=usrName;
		_nickName=nickName;
		_gender=gender;
		_picPath=picPath;

		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(0, _deviceID);
		// Only the hash is kept in a field; the plain PWD argument is not stored.
		_password=ScoreMD5.md5(PWD);
	}
	
	@Override
	public String getRequeURI() {
		if (_password!=null&&!"".equals(_password))
		{
			return AppUrl.getAppUrl(request);
		}
		else
		{
			return AppUrl.getAppUrl(request);
		}
	}

	@Override
	public ReturnData<GcUser> parseInterfaceResult(Gson gson, String result) {
		// The anonymous TypeToken subclass keeps the full ReturnData<GcUser> type, which a plain
		// class literal would lose to erasure, so Gson can build the nested GcUser.
		return (ReturnData<GcUser>) gson.fromJson(result, new TypeToken<ReturnData<GcUser>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		// A non-null, non-empty hash adds password after the nine shared fields; otherwise only
		// those nine are put.
		if (_password!=null&&!"".equals(_password))
		{
			put("nType", _nType);
			put("usrName", _usrName);
			put("nickName", _nickName);
			put("gender", _gender);
			put("picPath", _picPath);
			put("ver", _ver);
			put("platform", _platform);
			put("deviceID", _deviceID);
			put("sign", _sign);
			put("password", _password);
		}
		else
		{
			put("nType", _nType);
			put("usrName", _usrName);
			put("nickName", _nickName);
			put("gender", _gender);
			put("picPath", _picPath);
			put("ver", _ver);
			put("platform", _platform);
			put("deviceID", _deviceID);
			put("sign", _sign);
		}
		return parrams;
	}

}

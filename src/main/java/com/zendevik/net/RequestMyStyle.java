/*
 * Requests a user's home/getMyStyleList style list, with no paging, signed with the uid and device
 * id. Each parse first stores the raw reply in _jsonString. A null reply then returns null without
 * calling Gson.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCStyle;

import java.util.Map;

//用户风格列表
public class RequestMyStyle extends JPageRequest<GCStyle> {
	
	private String request = "home/getMyStyleList";
	private String _ver = "1.0";
	private String _jsonString=null;
	
	private long     _uid;
	private String  _deviceID;
	private String  _sign;
	private Context _ctx;

	/**
	 * uid is a Long that is auto-unboxed into a long field, so passing null throws
	 * NullPointerException here.
	 */
	public RequestMyStyle( Context con,Long uid) {
		super(con);
		_ctx = con;
		_uid  = uid;
		_deviceID  = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid,_deviceID );
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCStyle> parseInterfaceResult(Gson gson, String result) {
         
		 // The body is stored before the null check, so a null reply also clears any earlier body.
		 _jsonString=result;
		 if(result==null)
			 return null;
		 
		return  gson.fromJson(result,new TypeToken<ReturnData<GCStyle>>() {}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		// No page or maxresult is sent, unlike the paged requests.
		put("uid",_uid);
		
		return parrams;
	}

	public String get_jsonString() {
		return _jsonString;
	}

	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}	
}

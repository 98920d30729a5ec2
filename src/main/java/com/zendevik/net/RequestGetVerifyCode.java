/*
 * Builds the signed request that asks the gcuser/getVerifyCode endpoint for a verification code
 * for one phone number. The constructor reads the device id and computes the sign once. The
 * JPageRequest base then uses getRequeURI, getRequePara and parseInterfaceResult to send the call
 * and turn the JSON reply into ReturnData<verifyCode>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.verifyCode;

import java.util.Map;

public class RequestGetVerifyCode extends JPageRequest<verifyCode> {

	private String request = "gcuser/getVerifyCode";
	private String _ver = "1.0";
	private Context _context;
	private String _phone;
	private String _deviceID;
	private String _sign;
	
	public RequestGetVerifyCode(final Context con, String phone) {
		super(con);
		_context = con;
		_phone = phone;
		_deviceID = Util.getLocaldeviceId(con);
		// The sign is built from 0, the device id and the phone. It is fixed at construction, so
		// it only matches the phone passed in here.
		_sign = SignUtil.getSignStr_phone(0, _deviceID, phone);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<verifyCode> parseInterfaceResult(Gson gson, String result) {
		// The anonymous TypeToken subclass keeps the full generic type ReturnData<verifyCode>, so
		// Gson can build the nested payload without losing the type argument.
		return  gson.fromJson(result,new TypeToken<ReturnData<verifyCode>>() {}.getType());	
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("phone", _phone);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

/*
 * Signed request for activity/getSignStatus for a user holding a token, whose reply is decoded
 * into ReturnData of Boolean. The constructor stores the uid and the token strings and signs with
 * the uid and the device id. getRequePara adds the token and the constant platform 0 to the usual
 * version, uid, device id and signature.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetSignStatus extends JPageRequest<Boolean> {
	private String request = "activity/getSignStatus";
	private String _ver = "1.0";
	private int _platform=0;
	private Context _ctx;
	private long _uid;
	private String _token;
	private String _access;
	private String _deviceID;
	private String _sign;

	public RequestgetSignStatus(Context con, long uid, String _token,
			String _access) {
		super(con);
		this._ctx = con;
		this._uid = uid;
		this._token = _token;
		this._access = _access;
		this._deviceID = Util.getLocaldeviceId(con);
		this._sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<Boolean> parseInterfaceResult(Gson gson, String result) {
		Type type = new TypeToken<ReturnData<Boolean>>() {
		}.getType();
		// The data is decoded as a Boolean wrapper, so a JSON null value comes back as null rather
		// than false, and unboxing it would throw.
		return gson.fromJson(result, type);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("ver", this._ver);
		this.put("uid", this._uid);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		this.put("token", this._token);
		this.put("platform", this._platform);
		return this.parrams;
	}

}

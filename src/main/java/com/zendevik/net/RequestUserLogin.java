/*
 * Logs in through gcuser/login. The constructor keeps the user name, an MD5 hash of the password
 * and a signature made with user id 0 and the device ID. getRequePara sends these with version
 * 1.0, and the reply parses into ReturnData of GcUser.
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

public class RequestUserLogin extends JPageRequest<GcUser> {
	private String request="gcuser/login";
	private Context _context;
	private String _usrName;
	private String _password;
	private String _ver = "1.0";
	private String  _deviceID;
	private String  _sign;

	public RequestUserLogin(Context con,String usrName,String psw) {
		super(con);
		_context=con;
		_usrName=usrName;
		// The server receives this hash, just as the hashes from RequestRegisterUser and
		// RequestResetPwd.
		_password=ScoreMD5.md5(psw);
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(0, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GcUser> parseInterfaceResult(Gson gson, String result) {
		return (ReturnData<GcUser>)gson.fromJson(result, new TypeToken<ReturnData<GcUser>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("usrName", _usrName);
		put("password", _password);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

	

}

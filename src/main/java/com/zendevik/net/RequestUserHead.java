/*
 * Targets gcuser/upUsrImage with uid, the version, the device ID and a signature built from uid
 * and the device ID, and parses the reply into ReturnData of GcUser. These four are the only
 * fields this class puts in the parameter map; it adds no image data.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GcUser;

import java.util.Map;

public class RequestUserHead extends JPageRequest<GcUser> {
	private String request="gcuser/upUsrImage";
	private Context _context;
	private long _uid;
	private String _ver = "1.0";
	private String  _deviceID;
	private String  _sign;

	public RequestUserHead(Context con,long uid) {
		super(con);
		_context=con;
		_uid=uid;
		
		_deviceID = Util.getLocaldeviceId(con);
		// Computed once here, so a later change of device ID is not reflected in this request.
		_sign = SignUtil.getSignStr(uid, _deviceID);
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
		put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

	

}

/*
 * Request for the "home/concer" endpoint, whose reply payload is a Boolean. The constructor
 * captures the user id, type and connId and signs the user id with the local device ID.
 * getRequePara puts these into the inherited parameter map, which AbstraRequest then sends. The
 * empty "ver" entry is replaced with "1.0" when AbstraRequest adds its base parameters.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;

import java.util.Map;

public class ConcerRequest  extends JPageRequest<Boolean> {
	// 请求方法后面的链接地址
	private String request = "home/concer";
	// 应用版本
	private String _ver = "";
	private long _uid;
	private int _ntype;
	private Long _connId;
	private Context _context;
	private String _deviceID;
	private String _sign;

	public ConcerRequest(Context con, long uid, int ntype, Long connId) {
		super(con);
		this._uid = uid;
		this._ntype = ntype;
		this._connId = connId;
		_context = con;
		_deviceID =  Util.getLocaldeviceId(_context);
		// The signature depends only on uid and the device ID, so it is fixed for the lifetime of
		// this request object.
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<Boolean> parseInterfaceResult(Gson gson, String result) {
		ReturnData<Boolean> returnData = gson.fromJson(result,
				new TypeToken<ReturnData<Boolean>>() {
				}.getType());
		return returnData;
	}

	// 添加参数
	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("ntype", _ntype);
		put("connId", _connId);
		put("ver", _ver);
		put("deviceID",_deviceID);
		put("sign", _sign);
		return parrams;
	}
}

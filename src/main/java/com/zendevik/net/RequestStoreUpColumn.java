/*
 * Stores a column for a user through column/storeUpColumn. The constructor keeps uid, the column
 * id and ntype, and signs with uid and the device ID. getRequePara sends them, and the reply is
 * parsed into ReturnData of Boolean.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;

import java.util.Map;

public class RequestStoreUpColumn extends JPageRequest<Boolean>{
	private String request="column/storeUpColumn";
	private Context _ctx;
	private long uid;
	/**
	 * Boxed Long, passed to put with no null check.
	 */
	private Long coluId;
	private int ntype;
	private String _ver = "1.0";
	private String  _deviceID;
	private String  _sign;
	
	public RequestStoreUpColumn(Context con, long uid, Long coluId, int ntype) {
		super(con);
		_ctx = con;
		this.uid = uid;
		this.coluId = coluId;
		this.ntype = ntype;
		
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<Boolean> parseInterfaceResult(Gson gson, String result) {
		// The payload is a bare Boolean, still wrapped in ReturnData by the TypeToken.
		return (ReturnData<Boolean>)gson.fromJson(result, new TypeToken<ReturnData<Boolean>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", uid);
		put("coluId", coluId);
		put("ntype", ntype);
		
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

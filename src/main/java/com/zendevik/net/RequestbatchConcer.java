/*
 * Sends one user's follow of several other users to home/batchConcer. The constructor takes the
 * user id and the connArray string of targets, then signs with that user id and the device ID.
 * getRequePara sends uid, connArray, version, device ID and signature, and the reply is parsed as
 * a ReturnData of Boolean.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;

import java.util.Map;

public class RequestbatchConcer extends JPageRequest<Boolean> {
	private String request = "home/batchConcer";// 文件名字
	private long _uid;// 用户id
	private String _connArray;// 被关注用户串
	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _ctx;

	public RequestbatchConcer(Context con, long uid, String connArray) {
		super(con);
		_uid = uid;
		_connArray = connArray;
		_deviceID = Util.getLocaldeviceId(con);
		// Unlike the requests signed with 0, this signature is tied to the caller's uid, so the
		// same uid must be the one sent in getRequePara.
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<Boolean> parseInterfaceResult(Gson gson, String result) {
		return gson.fromJson(result, new TypeToken<ReturnData<Boolean>>() {
		}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		// Parameters are written through put and the inherited parrams map is then returned as the
		// request body.
		put("uid", _uid);
		put("connArray", _connArray);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}
}

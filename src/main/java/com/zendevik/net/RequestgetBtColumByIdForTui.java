/*
 * Same request shape as the plain column lookup, but aimed at column/getBtColumByIdForTui. It
 * takes a column id and an optional uid, signs with the column id and device ID, keeps the raw
 * reply, and parses it as a ReturnData of BtColumnSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.BtColumnSet;

import java.util.Map;

public class RequestgetBtColumByIdForTui extends JPageRequest<BtColumnSet> {
	private String request = "column/getBtColumByIdForTui";// 文件名字

	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _ctx;
	private String _jsonString = null;
	private long id;
	private Long _uid;

	public RequestgetBtColumByIdForTui(Context con, long id, Long _uid) {
		super(con);
		_ctx = con;
		this.id = id;
		this._uid = _uid;
		_deviceID = Util.getLocaldeviceId(con);
		// Because the sign is derived from id, the id sent in getRequePara must match the one
		// given to the constructor.
		_sign = SignUtil.getSignStr(id, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<BtColumnSet> parseInterfaceResult(Gson gson,
			String result) {
		_jsonString = result;
		return gson.fromJson(result,
				new TypeToken<ReturnData<BtColumnSet>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("id", id);
		// Skipping the key when _uid is null lets the same request serve callers with no user.
		if (_uid != null)
			put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

	public String get_jsonString() {
		return _jsonString;
	}

}

/*
 * Loads one column by id from column/getBtColumById and parses it as a ReturnData of BtColumnSet.
 * The uid is optional. The signature is built from the column id, not the user. The raw reply is
 * kept for get_jsonString.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.BtColumnSet;

import java.util.Map;

public class RequestgetBtColumById extends JPageRequest<BtColumnSet> {
	private String request = "column/getBtColumById";// 文件名字

	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _ctx;
	private String _jsonString = null;
	private long id;
	private Long _uid;

	public RequestgetBtColumById(Context con, long id, Long _uid) {
		super(con);
		_ctx = con;
		this.id = id;
		this._uid = _uid;
		_deviceID = Util.getLocaldeviceId(con);
		// The column id, not _uid, feeds the signature. For example, id 42 is signed as
		// getSignStr(42, deviceID) whatever the uid is.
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
		// uid is only sent when given. A null _uid yields just id, ver, deviceID and sign.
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

/*
 * Sends a like for one item, identified by btId, on behalf of uid, and keeps the raw reply text
 * beside the parsed ReturnData<BtMutiSet>. The sign comes from uid and the device ID only; btId
 * goes into the parameters but not into the sign.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.BtMutiSet;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 设置商品评论点赞
 */
public class RequestlikeBtColumn extends JPageRequest<BtMutiSet> {

	private String request = "column/likeBtColumn";
	private String _ver = "1.0";
	private String _jsonString=null;

	private Context _ctx;

	private long _uid;
	private long btId;

	private String _deviceID;
	private String _sign;

	public RequestlikeBtColumn(Context con, long _uid, long btId) {
		super(con);
		_ctx = con;
		this._uid = _uid;
		this.btId = btId;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(_uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<BtMutiSet> parseInterfaceResult(Gson gson, String result) {
		// Stored before parsing, so get_jsonString returns the raw reply even when gson.fromJson
		// then throws; it stays null until this method runs.
		_jsonString=result;
		Type resultType = new TypeToken<ReturnData<BtMutiSet>>() {
		}.getType();
		ReturnData<BtMutiSet> t = gson.fromJson(result, resultType);
		return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("btId", btId);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);

		return parrams;
	}

	public String get_jsonString() {
		return _jsonString;
	}


}

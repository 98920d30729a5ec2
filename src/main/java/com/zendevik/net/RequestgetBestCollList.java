/*
 * Fetches one page of home/getBestCollList for a user and parses it as a ReturnData of
 * CollectCommSet. The constructor signs with the uid and the device ID. parseInterfaceResult also
 * keeps the raw reply text, which get_jsonString returns after a response has been parsed.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

public class RequestgetBestCollList extends JPageRequest<CollectCommSet> {
	private String request = "home/getBestCollList";// 文件名字
	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _ctx;
	private long _uid;// 用户id
	private int _page, _maxresult;
	private String _jsonString = null;

	public RequestgetBestCollList(Context con, long uid, int page,
			int maxresult) {
		super(con);
		_ctx = con;
		_uid = uid;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson,
			String result) {
		// The raw JSON is stored before parsing, so it stays available even if the Gson call
		// throws on a malformed reply.
		_jsonString = result;
		return gson.fromJson(result,
				new TypeToken<ReturnData<CollectCommSet>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

	/**
	 * Returns null until parseInterfaceResult has run on this instance.
	 */
	public String get_jsonString() {
		return _jsonString;
	}
}

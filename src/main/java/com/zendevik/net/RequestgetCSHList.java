/*
 * Fetches a page of column/getCSHList and parses it as a ReturnData of BannerSet. The uid is
 * optional and sent only when non-null. The signature is fixed from 0 and the device ID. The raw
 * reply is kept in _jsonString, which callers can read back or overwrite.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.BannerSet;

import java.util.Map;

public class RequestgetCSHList extends JPageRequest<BannerSet> {
	private String request = "column/getCSHList";// 文件名字
	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _context;
	private Long uid;
	private int _page;
	private int _maxresult;
	private String _jsonString = null;

	public RequestgetCSHList(Context con, Long uid,int page,int maxresult) {
		super(con);
		_context = con;
		this.uid = uid;
		_page = page;
		_maxresult = maxresult;
		_deviceID = Util.getLocaldeviceId(con);
		// The sign ignores uid, so the same device gets the same signature with or without a user.
		_sign = SignUtil.getSignStr((long)0, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<BannerSet> parseInterfaceResult(Gson gson,
			String result) {
		// Storing the reply before Gson runs keeps the text even when parsing fails.
		_jsonString=result;
		return gson.fromJson(result, new TypeToken<ReturnData<BannerSet>>() {
		}.getType());
	}

	public String get_jsonString() {
		return _jsonString;
	}
	
	/**
	 * Replaces the stored reply text, which a later parseInterfaceResult call will overwrite
	 * again.
	 */
	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}

	@Override
	public Map<String, Object> getRequePara() {
		if (uid!=null)
			put("uid",uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}
}

/*
 * Describes the system/filterKeyList request, which needs no user or paging input. The constructor
 * reads the device id and builds a sign from 0L, getRequePara sends only version, device id and
 * sign, and the reply is parsed as a ReturnData of FilterKey.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.FilterKey;

import java.util.Map;

/**
 * 拉取过滤关键词列表请求接口
 */
public class RequestFilterKeyList extends JPageRequest<FilterKey> {

	private String request = "system/filterKeyList";
	private Context _ctx;
	private String _deviceID;
	private String _sign;
	private String _ver = "1.0";

	public RequestFilterKeyList(Context con) {
		super(con);
		_ctx = con;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(0L, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<FilterKey> parseInterfaceResult(Gson gson, String result) {
		return gson.fromJson(result, new TypeToken<ReturnData<FilterKey>>() {
		}.getType());
	}

	/**
	 * Because the base method is not called, no page or maxresult is sent for this list.
	 */
	@Override
	public Map<String, Object> getRequePara() {
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}
}

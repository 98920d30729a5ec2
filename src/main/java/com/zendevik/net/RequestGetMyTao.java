/*
 * Describes the system/getMyTao request, which has no user or paging input. The constructor reads
 * the device id and builds a sign from 0L, getRequePara sends version, device id and sign, and the
 * reply is parsed as a ReturnData of TaUrlData.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.TaUrlData;

import java.util.Map;

/**
 * 获取跳转到淘宝的数据请求接口
 */
public class RequestGetMyTao extends JPageRequest<TaUrlData> {

	private String request = "system/getMyTao";
	private Context _ctx;
	private String _deviceID;
	private String _sign;
	private String _ver = "1.0";

	public RequestGetMyTao(Context con) {
		super(con);
		_ctx = con;
		_deviceID = Util.getLocaldeviceId(con);
		// The device id has to be read first because it feeds into the sign.
		_sign = SignUtil.getSignStr(0L, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<TaUrlData> parseInterfaceResult(Gson gson, String result) {
		return gson.fromJson(result, new TypeToken<ReturnData<TaUrlData>>() {
		}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}
}

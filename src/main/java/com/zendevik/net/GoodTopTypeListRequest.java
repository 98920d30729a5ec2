/*
 * Describes the paged goods/getTopList request. Parameters are fixed at construction and copied
 * into the inherited map by getRequePara. The reply is parsed into a ReturnData of GCGoodTopType,
 * and the raw JSON text is kept for later reading through get_jsonString.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCGoodTopType;

import java.util.Map;

/**
 * 总热度值排名列表请求接口
 */
public class GoodTopTypeListRequest extends JPageRequest<GCGoodTopType> {

	private String request = "goods/getTopList";
	private String _ver = "1.0";
	private String _jsonString = null;
	private Context _ctx;
	private int _nType;
	private int _page;
	private int _maxresult;
	private String _deviceID;
	private String _sign;

	public GoodTopTypeListRequest(Context con,int nType, int page,
			int maxresult) {
		super(con);
		_ctx = con;
		_nType = nType;
		_page = page;
		_maxresult = maxresult;

		_deviceID = Util.getLocaldeviceId(con);
		// No user id is involved, so the sign is made from 0L and the device id.
		_sign = SignUtil.getSignStr(0L, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCGoodTopType> parseInterfaceResult(Gson gson,
			String result) {
		// Kept before parsing so callers can reuse the raw reply; it stays null until a response
		// has been parsed.
		_jsonString = result;
		return gson.fromJson(result,
				new TypeToken<ReturnData<GCGoodTopType>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ntype", _nType);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

	public String get_jsonString() {
		return _jsonString;
	}
}

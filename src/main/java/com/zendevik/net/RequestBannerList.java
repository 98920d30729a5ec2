/*
 * Describes the paged home/getBanList request. No user is involved, so the sign uses 0L with the
 * device id. getRequePara fills the inherited map, and parseInterfaceResult keeps the raw JSON
 * reply and also returns it parsed as a ReturnData of MTKBann.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.MTKBann;

import java.util.Map;

/**
 * 轮播图列表请求接口
 */
public class RequestBannerList extends JPageRequest<MTKBann> {

	private String request = "home/getBanList";
	private Context _ctx;
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;
	private String _ver = "1.0";

	private String _jsonString = null;

	public RequestBannerList(Context con, int page, int maxresult) {
		super(con);
		_ctx = con;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(0L, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<MTKBann> parseInterfaceResult(Gson gson, String result) {
		_jsonString = result;
		return gson.fromJson(result,
				new TypeToken<ReturnData<MTKBann>>() {
				}.getType());
	}


	public String get_jsonString() {
		return _jsonString;
	}

	/**
	 * Lets a caller replace the stored raw reply; the next parseInterfaceResult call overwrites it
	 * again.
	 */
	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		// Put here directly because this override does not call the base method that would
		// otherwise add platform 0.
		put("platform", 0);
		return parrams;
	}

}

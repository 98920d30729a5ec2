/*
 * Describes the paged gcworth/activiList request. The constructor fixes type, page and page size,
 * and derives the device id and a sign built with 0L. getRequePara copies them into the inherited
 * map, and the reply is parsed into a ReturnData of GCGoods.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCGoods;

import java.util.Map;

/**
 * 礼品专区分页数据请求
 *
 */
public class RequestActiviList extends JPageRequest<GCGoods> {

	private String request = "gcworth/activiList";
	private Context _ctx;
	private int _ntype;
	private int _page;
	private int _maxresult;
	private String _deviceID;
	private String _sign;
	private String _ver = "1.0";

	public RequestActiviList(Context con, int ntype, int page, int maxresult) {
		super(con);
		_ctx = con;
		_ntype = ntype;
		_page = page;
		_maxresult = maxresult;

		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(0L, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCGoods> parseInterfaceResult(Gson gson, String result) {
		return gson.fromJson(result,
				new TypeToken<ReturnData<GCGoods>>() {
				}.getType());
	}

	/**
	 * Replaces the base version without calling it, so page and maxresult come from the
	 * constructor arguments and no platform entry is added.
	 */
	@Override
	public Map<String, Object> getRequePara() {
		put("ntype", _ntype);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

}

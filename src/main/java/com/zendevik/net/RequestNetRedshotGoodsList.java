/*
 * Requests one page of the netred/hotGoodsList goods list with only version, device id, sign and
 * paging as parameters; the sign uses 0 in place of a uid. The reply is parsed into
 * ReturnData<GCGoods>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCGoods;

import java.util.Map;

//网红的最佳搭配 --- 热门商品列表  （所有置为热门的商品列表）  
//不需登录
public class RequestNetRedshotGoodsList extends JPageRequest<GCGoods> {

	private String request = "netred/hotGoodsList";
	private String _ver = "1.0";
	private Context _ctx;
	/**
	 * The "= 0" initializer covers only _maxresult; the constructor sets both fields.
	 */
	private int _page, _maxresult = 0;
	private String _deviceID;
	private String _sign;

	public RequestNetRedshotGoodsList(Context con, int page, int maxresult) {
		super(con);
		_ctx = con;
		_page = page;
		_maxresult = maxresult;
		_deviceID = Util.getLocaldeviceId(con);
		// Signing with 0 means no user id is needed to build this request.
		_sign = SignUtil.getSignStr(0, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCGoods> parseInterfaceResult(Gson gson, String result) {
		return gson.fromJson(result, new TypeToken<ReturnData<GCGoods>>() {
		}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		// Paging values are forwarded unchanged; for example page 2 and maxresult 15 go out as
		// page=2 and maxresult=15.
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

}

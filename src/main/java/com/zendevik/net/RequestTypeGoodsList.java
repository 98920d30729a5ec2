/*
 * Lists goods of one type page by page from gcworth/typeGoodsList. The constructor stores the type
 * id, the parent flag, stype and the paging values, and signs with user id 0 and the device ID.
 * getRequePara sends these, and replies become ReturnData of GCGoods.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCGoods;

import java.util.Map;

public class RequestTypeGoodsList extends JPageRequest<GCGoods> {
	private String request="gcworth/typeGoodsList";
	private Context _ctx;
	private long _gId;
	/**
	 * Boxed Boolean and put as given, so isParent may be null.
	 */
	private Boolean _isParent;
	private int _stype;
	private String _ver = "1.0";
	private String  _deviceID;
	private String  _sign;
	private int _page;
	private int _maxresult;
	
	public RequestTypeGoodsList(Context con,long gId,Boolean isParent,int stype,int page,int maxresult) {
		super(con);
		_ctx = con;
		_gId = gId;
		_isParent = isParent;
		_stype = stype;
		_page = page;
		_maxresult = maxresult;
		_deviceID = Util.getLocaldeviceId(con);
		// The signature takes 0 as user id; gId is not part of it.
		_sign = SignUtil.getSignStr(0, _deviceID);
		
	}
	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCGoods> parseInterfaceResult(Gson gson, String result) {
		return (ReturnData<GCGoods>)gson.fromJson(result, new TypeToken<ReturnData<GCGoods>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("gId", _gId);
		put("isParent", _isParent);
		put("stype", _stype);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

}

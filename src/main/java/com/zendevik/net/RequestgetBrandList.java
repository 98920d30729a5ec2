/*
 * Fetches a page of brands from square/getBrandList, filtered by the hot and order flags, and
 * parses it as a ReturnData of StarTypelistData. The signature uses 0 and the device ID.
 * getRequePara sends both flags, version, paging and the device credentials.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.StarTypelistData;

import java.util.Map;

public class RequestgetBrandList extends JPageRequest<StarTypelistData> {
	private String request = "square/getBrandList";// 文件名字
	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _context;
	/**
	 * These are boxed Booleans, so a caller may pass null, and they are passed to put as given.
	 */
	private Boolean _bHot, _bOrder;// 是否热门、是否顺序
	private int _page;
	private int _maxresult;

	public RequestgetBrandList(Context con, Boolean bHot, Boolean bOrder,
			int page, int maxresult) {
		super(con);
		_context = con;
		_bHot = bHot;
		_bOrder = bOrder;
		_page = page;
		_maxresult = maxresult;
		_deviceID = Util.getLocaldeviceId(con);
		// No user is involved in this request, so 0 stands as the signed id.
		_sign = SignUtil.getSignStr((long) 0, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<StarTypelistData> parseInterfaceResult(Gson gson,
			String result) {
		return gson.fromJson(result,
				new TypeToken<ReturnData<StarTypelistData>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("bHot", _bHot);
		put("bOrder", _bOrder);
		put("ver", _ver);
		put("page", _page);
		put("maxresult", _maxresult);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}
}

/*
 * Builds the paged request for the gcworth/actiGoodsList endpoint. The constructor stores the
 * activity id and paging values and works out the device ID and signature. getRequeURI resolves
 * the path through AppUrl, getRequePara writes six parameters into the inherited parrams map, and
 * parseInterfaceResult turns the JSON reply into a ReturnData of GCGoods.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCGoods;

import java.util.Map;

public class RequestactiGoodsList extends JPageRequest<GCGoods> {
	private String request = "gcworth/actiGoodsList";// 文件名字
	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _ctx;
	private int _activiId,_page,_maxresult;

	public RequestactiGoodsList(Context con,int activiId,int page,int maxresult) {
		super(con);
		_ctx = con;
		_activiId = activiId;
		_page = page;
		_maxresult = maxresult;
		_deviceID = Util.getLocaldeviceId(con);
		// The signature is computed once per instance from a fixed value of 0 and the device ID,
		// so it does not change with the activity id or page.
		_sign = SignUtil.getSignStr((long) 0, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCGoods> parseInterfaceResult(Gson gson, String result) {
		// The anonymous TypeToken subclass keeps the full generic type ReturnData<GCGoods>, which
		// Gson needs because the type argument is erased at runtime.
		return gson.fromJson(result,
				new TypeToken<ReturnData<GCGoods>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("activiId",_activiId);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page",_page);
		put("maxresult",_maxresult);
		return parrams;
	}
}

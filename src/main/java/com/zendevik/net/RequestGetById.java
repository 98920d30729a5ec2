/*
 * Describes the home/getGoodsById request for one goods item. The id given to the constructor is
 * both passed to the sign and sent under the key gid. parseInterfaceResult keeps the raw JSON
 * reply for get_jsonString before returning it parsed as a ReturnData of MtkGoods.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.MtkGoods;

import java.util.Map;

/**
 * 获取单个商品详情请求
 *
 */
public class RequestGetById extends JPageRequest<MtkGoods> {

	private String request = "home/getGoodsById";
	private Context _ctx;
	private long _netId;
	private String _deviceID;
	private String _sign;
	private String _ver = "1.0";

	private String _jsonString = null;

	public RequestGetById(Context con, long netId) {
		super(con);
		_ctx = con;
		_netId = netId;

		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(netId, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<MtkGoods> parseInterfaceResult(Gson gson, String result) {
		_jsonString = result;
		return gson.fromJson(result,
				new TypeToken<ReturnData<MtkGoods>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("gid", _netId);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

	/**
	 * Returns null until a reply has been parsed.
	 */
	public String get_jsonString() {
		return _jsonString;
	}
}

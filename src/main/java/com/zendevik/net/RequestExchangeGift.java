/*
 * Describes the activity/exchange request. The user id, the exchange item id and the address id
 * are fixed at construction, and a sign is made from the uid and device id. getRequePara copies
 * them into the inherited map, and the reply is parsed as a ReturnData of GcUser.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GcUser;

import java.util.Map;

/**
 * 兑换礼品请求接口
 */
public class RequestExchangeGift extends JPageRequest<GcUser> {

	private String request = "activity/exchange";
	private Context _ctx;
	private long _uid;
	private long _exchId;
	private long _adressId;
	private String _deviceID;
	private String _sign;
	private String _ver = "1.0";

	public RequestExchangeGift(Context con, long uid, long exchId, long adressId) {
		super(con);
		_ctx = con;
		_uid = uid;
		_exchId = exchId;
		_adressId = adressId;

		_deviceID = Util.getLocaldeviceId(con);
		// exchId and adressId are sent but not passed to the sign.
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GcUser> parseInterfaceResult(Gson gson, String result) {
		return gson.fromJson(result, new TypeToken<ReturnData<GcUser>>() {
		}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("exchId", _exchId);
		put("adressId", _adressId);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}
}

/*
 * Sends a user's like for one collocation to home/likeCollact, with a sign built from the uid and
 * device id at construction. The collocation id is sent along with uid, version, device id and
 * sign, and the reply is parsed into ReturnData<CollectCommSet>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

public class RequestLikeCollact extends JPageRequest<CollectCommSet> {

	private String request = "home/likeCollact";
	private String _ver = "1.0";
	
	private Context _ctx;
	/**
	 * Both ids are longs fixed at construction. collocatId is sent but is not part of the sign.
	 */
	private  long  _uid,_collocatId;
	private String _deviceID;
	private String _sign;
	
	public RequestLikeCollact(Context con,long uid,long collocatId) {
		super(con);
		_ctx = con;
		_uid = uid;
		_collocatId=collocatId;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson,
			String result) {
		// The TypeToken subclass keeps the generic argument of ReturnData, so Gson builds a
		// CollectCommSet payload rather than a raw map.
		return gson.fromJson(result,
				new TypeToken<ReturnData<CollectCommSet>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("collocatId", _collocatId);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

/*
 * Requests share data for one collocation entry and parses it as ReturnData<ShareUrl>. The id
 * given to the constructor is sent as collId and is also used with the device ID to compute the
 * sign, which stays fixed once the object is built.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.ShareUrl;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetcollactShare extends JPageRequest<ShareUrl> {
	private String request = "home/collactShare";
	private String _ver = "1.0";
	private Context _ctx;
	private long _collId;
	private String _deviceID;
    private String _sign;
	public RequestgetcollactShare(Context con, long collid) {
		super(con);
		_ctx=con;
		_collId=collid;
        _deviceID= Util.getLocaldeviceId(con);
        _sign= SignUtil.getSignStr(collid,_deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<ShareUrl> parseInterfaceResult(Gson gson, String result) {
		// An anonymous TypeToken subclass keeps the generic argument ShareUrl, which a plain class
		// literal would lose to erasure, so Gson builds the nested payload with its real type.
		Type resultType = new TypeToken<ReturnData<ShareUrl>>() {
        }.getType();
        ReturnData<ShareUrl> t = gson.fromJson(result,
                resultType);
        return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("collId",_collId);
		put("ver",_ver);
		put("deviceID",_deviceID);
        put("sign",_sign);
		return parrams;
	}

}

/*
 * Calls activity/signActivity with only the user id and the common version, device ID and
 * signature fields. The signature comes from apiUsrId and the device ID at construction, and the
 * reply is parsed into ReturnData of PointSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.PointSet;

import java.util.Map;

public class RequestSigndayGolds extends JPageRequest<PointSet> {
	private Context _context;
	private String _ver = "1.0";
	/**
	 * Same path as RequestSignForGold, which adds token and platform to the parameters.
	 */
	private String request="activity/signActivity";
	private long _uid;
	private String _deviceID;
	private String _sign;

	public RequestSigndayGolds(Context con,long apiUsrId) {
		super(con);
		_context=con;
		_uid=apiUsrId;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(apiUsrId, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<PointSet> parseInterfaceResult(Gson gson, String result) {
		return (ReturnData<PointSet>)gson.fromJson(result, new TypeToken<ReturnData<PointSet>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

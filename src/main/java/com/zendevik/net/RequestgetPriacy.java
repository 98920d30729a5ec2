/*
 * Signed request for gcuser/getPriacy for one user, without paging, decoded into ReturnData of
 * UserPrivacyDatas. The constructor signs with the uid and the device id. getRequePara sends uid,
 * version, device id and signature through the inherited parameter map.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.UserPrivacyDatas;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetPriacy extends JPageRequest<UserPrivacyDatas> {
	private String request = "gcuser/getPriacy";
	private String _ver = "1.0";
	private Context _ctx;
	private long _uid;
	private String _deviceID;
	private String _sign;

	public RequestgetPriacy(Context con, long uid) {
		super(con);
		this._ctx = con;
		this._uid = uid;
		this._deviceID = Util.getLocaldeviceId(con);
		this._sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<UserPrivacyDatas> parseInterfaceResult(Gson gson, String result) {
		Type type = new TypeToken<ReturnData<UserPrivacyDatas>>() {
		}.getType();
		return gson.fromJson(result, type);
	}

	/**
	 * Unlike the list requests, no page or maxresult keys are put, even though the class extends
	 * JPageRequest.
	 */
	@Override
	public Map<String, Object> getRequePara() {
		this.put("uid", this._uid);
		this.put("ver", this._ver);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		return this.parrams;
	}

}

/*
 * Updates a user's two privacy switches and reads back ReturnData<UserPrivacyDatas>. The
 * constructor takes the switches as boxed Booleans and signs with uid and the device ID.
 * getRequePara sends both switches next to uid, version, device ID and sign.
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

// 私密设置
public class RequestsetPriacy extends JPageRequest<UserPrivacyDatas> {
	private String request = "gcuser/setPriacy";
	private String _ver = "1.0";
	private Context _ctx;
	private long _uid;
	/**
	 * Boxed Boolean, so null can be passed; getRequePara hands it to put without a null check,
	 * unlike the requests here that skip null values.
	 */
	private Boolean _bCollocat;
	private Boolean _bTuan;
	private String _deviceID;
	private String _sign;

	public RequestsetPriacy(Context con, long uid,Boolean bCollocat,Boolean bTuan) {
		super(con);
		_ctx = con;
		_uid = uid;
		_bCollocat=bCollocat;
		_bTuan=bTuan;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<UserPrivacyDatas> parseInterfaceResult(Gson gson, String result) {

		Type resultType = new TypeToken<ReturnData<UserPrivacyDatas>>() {
		}.getType();
		ReturnData<UserPrivacyDatas> t = gson.fromJson(result, resultType);
		return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		
		put("uid", _uid);
		put("ver", _ver);
		put("bCollocat", _bCollocat);
		put("bTuan", _bTuan);
		put("deviceID", _deviceID);
		put("sign", _sign);

		return parrams;
	}

}

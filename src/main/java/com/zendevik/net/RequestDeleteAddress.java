/*
 * Describes the gcuser/deleAdress request for one address of one user. Unlike the other requests
 * here, its sign comes from SignUtil.isSignOKEx, which also receives the address id as a named
 * extra value. The reply is parsed as a ReturnData of AddressDatas.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.AddressDatas;

import java.util.Map;

public class RequestDeleteAddress extends JPageRequest<AddressDatas> {

	private String request = "gcuser/deleAdress";
	private Context _ctx;
	private long _uid;
	private long _id;
	private String _deviceID;
	private String _sign;
	private String _ver = "1.0";

	/**
	 * The id passed to the sign as decimal text (for example 42 as "42") is the same value
	 * getRequePara later sends under the key id.
	 */
	public RequestDeleteAddress(Context con, long uid, long id) {
		super(con);
		_ctx = con;
		_uid = uid;
		_id = id;

		_deviceID = Util.getLocaldeviceId(con);
		// 签名里同时带上要删除的地址id
		_sign = SignUtil.isSignOKEx(uid, _deviceID, "id", (id + ""));
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<AddressDatas> parseInterfaceResult(Gson gson,
			String result) {
		return gson.fromJson(result, new TypeToken<ReturnData<AddressDatas>>() {
		}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("id", _id);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

/*
 * Describes the gcuser/addAdress request. All address fields are captured at construction,
 * together with the device id and a sign made from the user id. getRequePara copies them into the
 * inherited map under the same names, and the reply is parsed into a ReturnData of AddressDatas.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.AddressDatas;

import java.util.Map;

/**
 * 添加新地址请求接口
 */
public class RequestAddnewAddress extends JPageRequest<AddressDatas> {

	private String request = "gcuser/addAdress";
	private Context _ctx;
	private long _uid;
	private boolean _bMoren;
	private String _usrName;
	private String _phone;
	private String _addressB;
	private String _addressS;
	private String _deviceID;
	private String _sign;
	private String _ver = "1.0";

	public RequestAddnewAddress(Context con, long uid, boolean bMoren,
			String usrName, String phone, String addressB, String addressS) {
		super(con);
		_ctx = con;
		_uid = uid;
		_bMoren = bMoren;
		_usrName = usrName;
		_phone = phone;
		_addressB = addressB;
		_addressS = addressS;

		_deviceID = Util.getLocaldeviceId(con);
		// Only _uid and the device id are passed to the sign; the name, phone and address values
		// are sent but not passed in.
		_sign = SignUtil.getSignStr(_uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<AddressDatas> parseInterfaceResult(Gson gson,
			String result) {
		return gson.fromJson(result,
				new TypeToken<ReturnData<AddressDatas>>() {
				}.getType());
	}

	/**
	 * No page or maxresult is put, and the base defaults are not applied because this override
	 * does not call the base method.
	 */
	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("bMoren", _bMoren);
		put("usrName", _usrName);
		put("phone", _phone);
		put("addressB", _addressB);
		put("addressS", _addressS);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

/*
 * Sends an edit of one saved address to gcuser/modiAdress. The constructor captures the address
 * id, uid, default flag, recipient name, phone and two address strings, plus a sign built from the
 * uid and device id. getRequePara sends all of them, and the reply is parsed into
 * ReturnData<AddressDatas>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.AddressDatas;

import java.util.Map;

public class RequestModifyAddress extends JPageRequest<AddressDatas> {

	private String request = "gcuser/modiAdress";
	private String _ver = "1.0";
	private Context _ctx;
	private long _uid;
	private long _adrId;
	private boolean _bMoren;
	private String _usrName;
	private String _phone;
	private String _addressB;
	private String _addressS;
	private String _deviceID;
	private String _sign;

	public RequestModifyAddress(Context con, long uid, long adrid,
			boolean bMoren, String usrName, String phone, String addressB,
			String addressS) {
		super(con);
		_ctx = con;
		_uid = uid;
		_adrId = adrid;
		_bMoren = bMoren;
		_usrName = usrName;
		_phone = phone;
		_addressB = addressB;
		_addressS = addressS;
		_deviceID = Util.getLocaldeviceId(con);
		// Only the uid and device id go into the sign; the name, phone and address strings are
		// sent without being signed.
		_sign = SignUtil.getSignStr(uid, _deviceID);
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

	@Override
	public Map<String, Object> getRequePara() {
		// Values go in exactly as passed. Nothing here checks for null strings before they are
		// handed to put.
		put("adrId", _adrId);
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

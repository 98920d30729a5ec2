/*
 * Describes the paged gcuser/getAdressList request for one user. The uid, page and page size are
 * stored at construction, along with a sign made from the uid and device id. getRequePara copies
 * them into the inherited map, and parseInterfaceResult reads the reply as a ReturnData of
 * AddressDatas.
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
 * 地址列表数据请求
 *
 */
public class RequestAddressList extends JPageRequest<AddressDatas> {

	private String request = "gcuser/getAdressList";
	private Context _context = null;
	private long _uid;
	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	public RequestAddressList(Context con, long uid, int page, int maxresult) {
		super(con);
		_context = con;
		_uid = uid;

		_deviceID = Util.getLocaldeviceId(con);
		// The device id must be read first because the sign is built from it and the uid.
		_sign = SignUtil.getSignStr(uid, _deviceID);
		_page = page;
		_maxresult = maxresult;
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
		put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

}

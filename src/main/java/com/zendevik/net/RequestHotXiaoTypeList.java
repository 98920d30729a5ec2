/*
 * Fetches one page of the gcworth/hotXiaoTypeList type list for an ntype without a user id; the
 * sign uses 0 and the device id. The constructor fixes all values, getRequePara sends them, and
 * the reply is parsed into ReturnData<HotXiaoTypes>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.HotXiaoTypes;

import java.util.Map;

public class RequestHotXiaoTypeList extends JPageRequest<HotXiaoTypes> {

	private Context _ctx;
	private String request = "gcworth/hotXiaoTypeList";
	private String _ver = "1.0";
	private int _ntype;
	/**
	 * The "= 0" initializer applies only to _maxresult; the constructor assigns both fields
	 * anyway.
	 */
	private int _page, _maxresult = 0;
	private String _deviceID;
	private String _sign;

	public RequestHotXiaoTypeList(final Context con,int ntype, int page, int maxresult) {
		super(con);
		_ntype=ntype;
		_page = page;
		_maxresult = maxresult;
		_deviceID = Util.getLocaldeviceId(con);
		// A uid of 0 keeps the sign independent of any user.
		_sign = SignUtil.getSignStr(0, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<HotXiaoTypes> parseInterfaceResult(Gson gson,
			String result) {
		return gson.fromJson(result,
				new TypeToken<ReturnData<HotXiaoTypes>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		// ntype is not part of the sign, so requests with different ntype values from the same
		// device carry the same sign.
		put("ntype", _ntype);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}
}

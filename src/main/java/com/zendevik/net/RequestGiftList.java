/*
 * Fetches one page of the activity/getExchList list without a user id. The sign uses 0 in place of
 * a uid, and only version, device id, sign and paging go into the parameters. The reply is parsed
 * into ReturnData<GiftListDatas>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GiftListDatas;

import java.util.Map;

public class RequestGiftList extends JPageRequest<GiftListDatas> {

	private String request = "activity/getExchList";
	private String _ver = "1.0";
	private Context _ctx;
	/**
	 * The "= 0" initializer binds only to _maxresult; the constructor sets both fields from its
	 * arguments anyway.
	 */
	private int _page, _maxresult = 0;
	private String _deviceID;
	private String _sign;

	public RequestGiftList(Context con, int page, int maxresult) {
		super(con);
		_ctx = con;
		_page = page;
		_maxresult = maxresult;
		_deviceID = Util.getLocaldeviceId(con);
		// Passing 0 as the uid keeps the sign independent of any logged-in user.
		_sign = SignUtil.getSignStr(0, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GiftListDatas> parseInterfaceResult(Gson gson,
			String result) {
		return gson.fromJson(result,
				new TypeToken<ReturnData<GiftListDatas>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

}

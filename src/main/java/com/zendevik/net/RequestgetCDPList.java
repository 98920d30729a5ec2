/*
 * Fetches a page of column/getCDPList, optionally for a user, and parses it as a ReturnData of
 * CollBanSet. The signature is built from 0 and the device ID, so it does not depend on uid. The
 * raw reply is stored and can be read or replaced through the _jsonString accessors.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollBanSet;

import java.util.Map;

public class RequestgetCDPList extends JPageRequest<CollBanSet> {
	private String request = "column/getCDPList";// 文件名字
	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _context;
	private Long uid;
	private int _page;
	private int _maxresult;
	private String _jsonString = null;

	public RequestgetCDPList(Context con, Long uid, int page, int maxresult) {
		super(con);
		_context = con;
		this.uid = uid;
		_page = page;
		_maxresult = maxresult;
		_deviceID = Util.getLocaldeviceId(con);
		// uid may be null here, so the sign uses 0 to stay independent of it.
		_sign = SignUtil.getSignStr((long) 0, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollBanSet> parseInterfaceResult(Gson gson, String result) {
		// The raw text is saved before parsing, so callers can fetch it afterwards through
		// get_jsonString.
		_jsonString = result;
		return gson.fromJson(result, new TypeToken<ReturnData<CollBanSet>>() {
		}.getType());
	}

	public String get_jsonString() {
		return _jsonString;
	}

	/**
	 * Lets a caller overwrite the stored reply text, for example setting null to discard it.
	 */
	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}

	@Override
	public Map<String, Object> getRequePara() {
		if (uid != null)
			put("uid", uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}
}

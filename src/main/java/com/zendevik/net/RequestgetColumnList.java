/*
 * Builds the signed, paged request for home/getColumnListEx and decodes its JSON reply into
 * ReturnData of CollBanSet. The constructor fixes the device id, the signature and the paging
 * values once. getRequePara copies them into the inherited parameter map. parseInterfaceResult
 * keeps the raw body so it can be read later through get_jsonString.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollBanSet;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetColumnList extends JPageRequest<CollBanSet> {
	private String request = "home/getColumnListEx";
	private String _ver = "1.0";
	private Context _ctx;
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;
	private Long uid;
	private String _jsonString = null;

	public RequestgetColumnList(Context con, Long uid, int page, int maxresult) {
		super(con);
		this._ctx = con;
		this.uid = uid;
		this._deviceID = Util.getLocaldeviceId(con);
		// Without a user id the request is signed with uid 0
		if (uid == null) {
			this._sign = SignUtil.getSignStr(0L, _deviceID);
		} else {
			this._sign = SignUtil.getSignStr(uid, _deviceID);
		}

		this._page = page;
		this._maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollBanSet> parseInterfaceResult(Gson gson, String result) {
		// The body is stored before parsing, so get_jsonString returns it even when decoding
		// throws; it stays null until a reply has been parsed.
		this._jsonString = result;
		Type type = new TypeToken<ReturnData<CollBanSet>>() {
		}.getType();
		return gson.fromJson(result, type);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("ver", this._ver);
		// A null uid is sent with no uid key at all, although the signature was still made with 0.
		if (uid != null) {
			this.put("uid", this.uid);
		}
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		this.put("page", this._page);
		this.put("maxresult", this._maxresult);
		return this.parrams;
	}

	public String get_jsonString() {
		return _jsonString;
	}
}

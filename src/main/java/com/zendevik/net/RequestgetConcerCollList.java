/*
 * Signed, paged request for home/getConcerCollList for one user, decoding the reply into
 * ReturnData of CollectCommSet. The constructor derives the device id and a signature from that
 * uid. getRequePara sends uid, version, device id, signature and paging through the inherited
 * parameter map.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollectCommSet;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetConcerCollList extends JPageRequest<CollectCommSet> {
	private String request = "home/getConcerCollList";
	private String _ver = "1.0";
	private Context _ctx;
	private long _uid;
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	public RequestgetConcerCollList(Context con, long uid, int page, int maxresult) {
		super(con);
		this._ctx = con;
		this._uid = uid;
		this._deviceID = Util.getLocaldeviceId(con);
		// The signature depends on uid and has no setter, so a request must be rebuilt, not
		// reused, when the user changes.
		this._sign = SignUtil.getSignStr(uid, _deviceID);
		this._page = page;
		this._maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson, String result) {
		Type type = new TypeToken<ReturnData<CollectCommSet>>() {
		}.getType();
		return gson.fromJson(result, type);
	}

	@Override
	public Map<String, Object> getRequePara() {
		// uid is a primitive long here, so it is always present, unlike the nullable uid of the
		// column-list request.
		this.put("uid", this._uid);
		this.put("ver", this._ver);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		this.put("page", this._page);
		this.put("maxresult", this._maxresult);
		return this.parrams;
	}
}

/*
 * Requests one page of a user's gcuser/getConcerList list, with a showNetRed flag forwarded to the
 * server. The sign comes from the uid and device id at construction. getRequePara sends uid,
 * version, the flag, device id, sign and paging, and the reply is parsed into
 * ReturnData<ConcerSet>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.ConcerSet;

import java.util.Map;

public class RequestMyConcerlist extends JPageRequest<ConcerSet> {

	private String request = "gcuser/getConcerList";
	private String _ver = "1.0";
	private Context _ctx;
	private long _uid;
	private int _page, _maxresult = 0;
	private String _deviceID;
	private String _sign;
	/**
	 * The flag is sent as a boolean under "showNetRed" and changes neither the sign nor the URI.
	 */
	private boolean _showNetRed;

	public RequestMyConcerlist(Context con, long uid, int page, int maxresult,
			boolean showNetRed) {
		super(con);
		_ctx = con;
		_uid = uid;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
		_page = page;
		_maxresult = maxresult;
		_showNetRed = showNetRed;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<ConcerSet> parseInterfaceResult(Gson gson, String result) {
		// The TypeToken subclass keeps ReturnData's type argument, so the payload becomes a
		// ConcerSet.
		return gson.fromJson(result, new TypeToken<ReturnData<ConcerSet>>() {
		}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("ver", _ver);
		put("showNetRed", _showNetRed);
		put("deviceID", _deviceID);
		put("sign", _sign);
		// Paging is sent exactly as given; for example page 1 with maxresult 10 goes out as page=1
		// and maxresult=10.
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

}

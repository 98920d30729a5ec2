/*
 * Signed, paged request for home/getTuiConnList filtered by ntype, decoding the reply into
 * ReturnData of TuiStarSet. The constructor fixes the type, the paging values, the device id and
 * the signature, and getRequePara copies them into the inherited parameter map.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.TuiStarSet;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetTuiConnList extends JPageRequest<TuiStarSet> {
	private String request = "home/getTuiConnList";
	private String _ver = "1.0";
	private Context _ctx;
	private int _ntype;
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	public RequestgetTuiConnList(Context con, int ntype, int page, int maxresult) {
		super(con);
		this._ctx = con;
		this._ntype = ntype;
		this._page = page;
		this._maxresult = maxresult;
		this._deviceID = Util.getLocaldeviceId(con);
		// The signature is made from 0 and the device id, so it does not change with ntype or
		// page.
		this._sign = SignUtil.getSignStr(0L, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<TuiStarSet> parseInterfaceResult(Gson gson, String result) {
		Type type = new TypeToken<ReturnData<TuiStarSet>>() {
		}.getType();
		return gson.fromJson(result, type);
	}

	@Override
	public Map<String, Object> getRequePara() {
		// The key ntype is lowercase here, while the campaign request sends nType.
		this.put("ntype", this._ntype);
		this.put("ver", this._ver);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		this.put("page", this._page);
		this.put("maxresult", this._maxresult);
		return this.parrams;
	}

}

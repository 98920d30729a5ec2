/*
 * Describes a paged call to the star list endpoint, optionally filtered by ntype. Both
 * constructors read the device id and compute the sign from it. getRequePara sends those with the
 * page and page size, and parseInterfaceResult reads the reply into ReturnData of GCStar.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCStar;

import java.util.Map;

public class SquareStarRequest extends

		JPageRequest<GCStar> {
	private String request = "square/getStarList";

	/**
	 * Boxed so that null can mean no filter; the three-argument constructor leaves it null.
	 */
	private Integer _ntype;
	private String _ver;
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	private Context _context;

	public SquareStarRequest(Context con, int page, int maxresult) {
		super(con);
		_context = con;
		this._deviceID = Util.getLocaldeviceId(con);
		this._sign = SignUtil.getSignStr(0L, _deviceID);
		this._page = page;
		this._maxresult = maxresult;
	}

	public SquareStarRequest(Context con,Integer ntype, int page, int maxresult) {
		super(con);
		_context = con;
		this._ntype = ntype;
		this._deviceID = Util.getLocaldeviceId(con);
		this._sign = SignUtil.getSignStr(0L, _deviceID);
		this._page = page;
		this._maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCStar> parseInterfaceResult(Gson gson, String result) {
		ReturnData<GCStar> rd = gson.fromJson(result,
				new TypeToken<ReturnData<GCStar>>() {
				}.getType());
		return rd;
	}

	@Override
	public Map<String, Object> getRequePara() {
		// The ntype key is sent only when a type was given, so requests built without one carry no
		// ntype entry at all.
		if(_ntype != null){
			put("ntype", _ntype);
		}
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}
}

/*
 * Describes one paged call to the film list endpoint. The constructor reads the device id and
 * derives the sign from it once. getRequeURI resolves the endpoint path through AppUrl, and
 * getRequePara fills the inherited parameter map with version, device id, sign, page and page
 * size. parseInterfaceResult maps the reply JSON to ReturnData of GCFilmTv.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCFilmTv;

import java.util.Map;

public class SquareFilmRequest extends

		JPageRequest<GCFilmTv> {
	private String request = "square/getFilmList";

	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	private Context _context;

	public SquareFilmRequest(Context con, int page, int maxresult) {
		super(con);
		_context = con;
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
	public ReturnData<GCFilmTv> parseInterfaceResult(Gson gson, String result) {
		// The anonymous TypeToken subclass keeps the generic type, so Gson yields GCFilmTv items
		// instead of untyped maps.
		ReturnData<GCFilmTv> rd = gson.fromJson(result,
				new TypeToken<ReturnData<GCFilmTv>>() {
				}.getType());
		return rd;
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

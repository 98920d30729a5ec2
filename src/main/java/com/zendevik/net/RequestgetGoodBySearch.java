/*
 * Signed, paged keyword search against home/serchByKeywords, decoding the reply into ReturnData of
 * MtkGoods. The constructor captures the keywords, the paging values, the device id and the
 * signature. getRequePara writes them into the inherited parameter map, with the keywords under
 * keyWords.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.MtkGoods;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetGoodBySearch extends JPageRequest<MtkGoods> {

	private Context _context;

	private String _keys;
	private String request = "home/serchByKeywords";
	private String _ver = "1.0";
	private int _page;
	private int _maxresult;
	private String _deviceID;
	private String _sign;

	public RequestgetGoodBySearch(Context con, String keys, int page, int maxresult) {
		super(con);
		this._context = con;
		this._keys = keys;
		this._page = page;
		this._maxresult = maxresult;
		this._deviceID = Util.getLocaldeviceId(_context);
		// The signature is computed from the page number and the device id, not from the keywords,
		// so two searches for the same page on one device share a signature.
		this._sign = SignUtil.getSignStr(page, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<MtkGoods> parseInterfaceResult(Gson gson, String result) {
		Type type = new TypeToken<ReturnData<MtkGoods>>() {
		}.getType();
		return gson.fromJson(result, type);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("keyWords", this._keys);
		this.put("ver", this._ver);
		this.put("page", this._page);
		this.put("maxresult", this._maxresult);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		return this.parrams;
	}

}

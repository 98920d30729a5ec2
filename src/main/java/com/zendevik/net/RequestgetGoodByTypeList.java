/*
 * Signed, paged request for home/getClassGoodList that lists the goods of one category, decoded
 * into ReturnData of MtkGoods. The constructor stores the category and the paging values and signs
 * with the category number. getRequePara sends the category under the key Cid.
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

public class RequestgetGoodByTypeList extends JPageRequest<MtkGoods> {

	private Context _context;

	private Integer _ntype;
	private String request = "home/getClassGoodList";
	private String _ver = "1.0";
	private int _page;
	private int _maxresult;
	private String _deviceID;
	private String _sign;

	public RequestgetGoodByTypeList(Context con, Integer ntype, int page, int maxresult) {
		super(con);
		this._context = con;
		this._ntype = ntype;
		this._page = page;
		this._maxresult = maxresult;
		this._deviceID = Util.getLocaldeviceId(_context);
		// ntype must not be null, because intValue() would throw a NullPointerException before the
		// request is built.
		this._sign = SignUtil.getSignStr(ntype.intValue(), _deviceID);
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
		// The category is sent as Cid, so the field name and the parameter key differ.
		this.put("Cid", this._ntype);
		this.put("ver", this._ver);
		this.put("page", this._page);
		this.put("maxresult", this._maxresult);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		return this.parrams;
	}

}

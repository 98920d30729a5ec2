/*
 * Signed, paged request for goods/getTypeList under a parent type id, decoded into ReturnData of
 * GCGoodsType. Each parsed body, whether it reports success or not, is stored and can be read
 * through get_jsonString. The parameters come from values set at construction, which getRequePara
 * writes into the inherited parameter map.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCGoodsType;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestgetTypeList extends JPageRequest<GCGoodsType> {
	private String _jsonString;

	private String request = "goods/getTypeList";
	private String _ver = "1.0";
	private Context _ctx;
	private Long _parentID;
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	public RequestgetTypeList(Context con, Long parentID, int page, int maxresult) {
		super(con);
		this._ctx = con;
		this._parentID = parentID;
		this._page = page;
		this._maxresult = maxresult;
		this._deviceID = Util.getLocaldeviceId(con);
		// Signed with 0 and the device id, so the signature does not depend on parentID.
		this._sign = SignUtil.getSignStr(0L, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCGoodsType> parseInterfaceResult(Gson gson, String result) {
		this._jsonString = result;
		Type type = new TypeToken<ReturnData<GCGoodsType>>() {
		}.getType();
		return gson.fromJson(result, type);
	}

	public String get_jsonString() {
		return _jsonString;
	}

	@Override
	public Map<String, Object> getRequePara() {
		// parentID is a boxed Long and is passed to put even when null, unlike the column-list
		// request, which leaves out a null uid.
		this.put("parentID", this._parentID);
		this.put("ver", this._ver);
		this.put("deviceID", this._deviceID);
		this.put("sign", this._sign);
		this.put("page", this._page);
		this.put("maxresult", this._maxresult);
		return this.parrams;
	}

}

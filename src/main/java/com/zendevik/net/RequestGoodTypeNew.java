/*
 * Requests the goods/getAllTypeList type list for a given ntype and page, signed with the device
 * id and 0 for the uid. When parsing, it keeps the raw reply text in _jsonString only if the text
 * contains "0000". get_jsonString therefore returns the last body that passed that check, or null
 * if none did.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GoodsTypeSet;

import java.util.Map;

public class RequestGoodTypeNew extends JPageRequest<GoodsTypeSet> {

	private String request = "goods/getAllTypeList";
	private String _ver = "1.0";
	private String _jsonString = null;
	
	private int _ntype = 0;
	private String  _deviceID;
	private String  _sign;
	private Context _ctx;
	private int _page,_maxresult = 0;	
	
	public RequestGoodTypeNew( Context con,int ntype, int page,int maxresult) {
		super(con);
		_ctx = con;
		_ntype  = ntype;
		_deviceID  = Util.getLocaldeviceId(con);
		// No user id is used; the sign takes 0, so the request is the same whoever is logged in.
		_sign = SignUtil.getSignStr(0,_deviceID );
		
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GoodsTypeSet> parseInterfaceResult(Gson gson, String result) {
		//add a cache ..
		if(result!=null&&result.contains("0000")){
			// The check is a plain substring test on the whole body, not on a parsed field. A null
			// result skips it and leaves the previously stored body in place.
			set_jsonString(result);
		}
		// Gson still parses bodies that failed the check; only the stored copy depends on it.
		return  gson.fromJson(result,new TypeToken<ReturnData<GoodsTypeSet>>() {}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ntype",_ntype);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		
		put("page", _page);
		put("maxresult", _maxresult);		
		
		return parrams;
	}

	public String get_jsonString() {
		return _jsonString;
	}

	/**
	 * parseInterfaceResult also calls this setter, so a value set here is replaced by the next
	 * body that contains "0000".
	 */
	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}	
}

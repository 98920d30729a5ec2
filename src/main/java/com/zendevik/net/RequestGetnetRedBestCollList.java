/*
 * Requests one page of a user's best-collocation list from netred/getBestCollList, with a sign
 * built from the user id and the device id at construction. After each parse the raw reply text
 * stays available through get_jsonString, so a caller can reuse the body without sending another
 * request.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

/**
 *  获取网红的最佳搭配列表
 *
 */
public class RequestGetnetRedBestCollList extends JPageRequest<CollectCommSet> {

	private String request = "netred/getBestCollList";
	private String _ver = "1.0";
	private String _jsonString = null;
	
	private long     _uid;
	private String  _deviceID;
	private String  _sign;
	private Context _ctx;
	private int _page,_maxresult = 0;	
	
	public RequestGetnetRedBestCollList( Context con,long uid, int page,int maxresult) {
		super(con);
		_ctx = con;
		_uid  = uid;
		_deviceID  = Util.getLocaldeviceId(con);
		// The sign depends on uid and the device id, and both are fixed here. Each request object
		// is therefore tied to one user.
		_sign = SignUtil.getSignStr(uid,_deviceID );
		
		_page = page;
		_maxresult = maxresult;	

	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson, String result) {
	
		// The body is stored on every parse, before Gson runs. A null or unparsable reply still
		// replaces any earlier value.
		_jsonString = result;		
		
		return  gson.fromJson(result,new TypeToken<ReturnData<CollectCommSet>>() {}.getType());
	}

	public String get_jsonString() {
		return _jsonString;
	}

	/**
	 * Lets a caller preset or clear the stored body, but the next call to parseInterfaceResult
	 * overwrites it.
	 */
	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid",_uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		
		// Paging is sent exactly as given, with no range check here; for example page 3 and
		// maxresult 20 go out as page=3 and maxresult=20.
		put("page", _page);
		put("maxresult", _maxresult);		
		
		return parrams;
	}

}

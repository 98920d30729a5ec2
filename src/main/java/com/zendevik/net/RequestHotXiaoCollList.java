/*
 * Requests one page of collections from gcworth/hotXiaoCollList for a uid and a hotType, with a
 * sign built from the uid and device id at construction. The parameter map carries uid, hotType,
 * version, device id, sign and paging. The reply is parsed into ReturnData<CollectCommSet>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

public class RequestHotXiaoCollList extends JPageRequest<CollectCommSet> {

	private String request = "gcworth/hotXiaoCollList";
	private String _ver = "1.0";
	
	private long  _uid;
	private int _hotType;
	private String  _deviceID;
	private String  _sign;
	private Context _ctx;
	private int _page,_maxresult = 0;	
	

	public RequestHotXiaoCollList( Context con,long uid, int hotType, int page,int maxresult) {
		super(con);
		_ctx = con;
		_uid  = uid;
		// hotType is stored and sent unchanged, and it is not part of the sign.
		this._hotType = hotType;
		_deviceID  = Util.getLocaldeviceId(con);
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
		// No copy of the raw body is kept here; callers only get the parsed ReturnData.
		return  gson.fromJson(result,new TypeToken<ReturnData<CollectCommSet>>() {}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid",_uid);
		put("hotType", _hotType);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		
		put("page", _page);
		put("maxresult", _maxresult);		
		
		return parrams;
	}

	
	
}

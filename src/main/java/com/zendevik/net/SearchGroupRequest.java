/*
 * Searches the list behind goods/searchTuanList by keyword, ntype and uid, a page at a time,
 * decoding ConcerSet results. Each of the three filters is optional and is sent only when given,
 * while version, device ID, sign, page and maxresult are always sent. The sign uses 0L, not the
 * uid.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.ConcerSet;

import java.lang.reflect.Type;
import java.util.Map;

public class SearchGroupRequest extends JPageRequest<ConcerSet> {
	private String request = "goods/searchTuanList";
	private String _ver = "1.0";
	private Context _context;
	private String _search;
	private Integer _ntype;
	private Long uid;
	private String _deviceID;
    private String _sign;
	private int _page;
	private int _maxresult;

	public SearchGroupRequest(Context con, String search, Integer ntype, Long uid,  int page, int maxresult) {
		super(con);
		_context=con;
		_search=search;
		this._ntype=ntype;
		this.uid=uid;
		_deviceID = Util.getLocaldeviceId(con);
        _sign= SignUtil.getSignStr(0L,_deviceID);
        _page=page;
        _maxresult=maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<ConcerSet> parseInterfaceResult(Gson gson, String result) {
		Type resultType = new TypeToken<ReturnData<ConcerSet>>() {
        }.getType();
        ReturnData<ConcerSet> t = gson.fromJson(result, resultType);		
		return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		if(_search!=null&&!"".equals(_search)){
			put("search", _search);
		}
		// ntype and uid are boxed so that null means no filter: with ntype null and uid 42, the
		// map gets uid but no ntype key.
		if(_ntype!=null){
			put("ntype", _ntype);
		}
		if(uid!=null){
			put("uid", uid);
		}
		put("ver", _ver);
		put("deviceID", _deviceID);
        put("sign",_sign);
		put("page", _page);
        put("maxresult",_maxresult);
		return parrams;
	}

}

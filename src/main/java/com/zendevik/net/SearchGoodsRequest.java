/*
 * Searches goods by keyword and stype, one page at a time, returning ReturnData<GCGoods>. The sign
 * is made from 0L and the device ID in the constructor, and getRequePara sends the keyword only
 * when there is one.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCGoods;

import java.lang.reflect.Type;
import java.util.Map;

public class SearchGoodsRequest extends JPageRequest<GCGoods> {
	private String request = "goods/searchList";
	private String _ver = "1.0";
	private Context _context;
	private String _search;
	private int _stype;
	private String _deviceID;
    private String _sign;
	private int _page;
	private int _maxresult;

	public SearchGoodsRequest(Context con, String search, int stype,  int page, int maxresult) {
		super(con);
		_context=con;
		_search=search;
		_stype=stype;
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
	public ReturnData<GCGoods> parseInterfaceResult(Gson gson, String result) {
		Type resultType = new TypeToken<ReturnData<GCGoods>>() {
        }.getType();
        ReturnData<GCGoods> t = gson.fromJson(result, resultType);		
		return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		// A null or empty search leaves the search key out. For example, search "" with stype 1
		// sends only stype, ver, deviceID, sign, page and maxresult, whereas whitespace such as "
		// " is still sent.
		if(_search!=null&&!"".equals(_search)){
			put("search", _search);
		}
		put("stype", _stype);
		put("ver", _ver);
		put("deviceID", _deviceID);
        put("sign",_sign);
		put("page", _page);
        put("maxresult",_maxresult);
		return parrams;
	}

}

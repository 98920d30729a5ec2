/*
 * Fetches one page of brand types as ReturnData<GCBrandType>, with no filter besides paging. The
 * constructor reads the device ID and builds the sign from 0L and that ID. getRequePara sends only
 * version, device ID, sign, page and maxresult.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCBrandType;

import java.lang.reflect.Type;
import java.util.Map;

public class SquareBrandListRequest extends JPageRequest<GCBrandType> {
	private String request = "square/getBrandList";
	private String _ver = "1.0";
	private Context _context;
	private String _deviceID;
    private String _sign;
	private int _page;
	private int _maxresult;

	public SquareBrandListRequest(Context con, int page, int maxresult) {
		super(con);
		_context=con;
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
	public ReturnData<GCBrandType> parseInterfaceResult(Gson gson, String result) {
		// The TypeToken is created on every parse call; its anonymous subclass preserves the
		// GCBrandType argument so Gson can build typed items instead of generic maps.
		Type resultType = new TypeToken<ReturnData<GCBrandType>>() {
        }.getType();
        ReturnData<GCBrandType> t = gson.fromJson(result, resultType);		
		return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ver", _ver);
		put("deviceID", _deviceID);
        put("sign",_sign);
		put("page", _page);
        put("maxresult",_maxresult);
		return parrams;
	}

}

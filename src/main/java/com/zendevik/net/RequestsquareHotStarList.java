/*
 * Fetches one page of a hot star list as ReturnData<StarTypelistData>, filtered by ntype. The page
 * number and page size come straight from the constructor. The sign is built from 0L and the
 * device ID, as no user id is passed.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.StarTypelistData;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestsquareHotStarList extends JPageRequest<StarTypelistData>{
	private String request="square/squareHotStarList";
	private String _ver="1.0";
	private Context _context;	
	/**
	 * Boxed Integer, so a caller may pass null; unlike SearchGroupRequest, getRequePara does not
	 * skip the ntype key when it is null.
	 */
	private Integer _ntype;
	private int _page;
	private int _maxresult;
	private String _deviceID;
    private String _sign;

	public RequestsquareHotStarList(Context con,Integer ntype,int page,int maxresult){
		super(con);
		_context = con;
		_ntype=ntype;
		_page=page;
		_maxresult=maxresult;
		_deviceID= Util.getLocaldeviceId(con);
	    _sign= SignUtil.getSignStr(0L,_deviceID);
	}
	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<StarTypelistData> parseInterfaceResult(Gson gson, String result) {
		Type resultType = new TypeToken<ReturnData<StarTypelistData>>(){}.getType();
		ReturnData<StarTypelistData> t = gson.fromJson(result, resultType);
		return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ntype",_ntype);
		put("ver", _ver);
		put("page", _page);
		put("maxresult", _maxresult);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}
}

/*
 * Pages through collocation entries for a goods type id gId and decodes them as
 * ReturnData<CollectCommSet>. isParent is sent next to gId as given. The sign uses 0L with the
 * device ID, so neither gId, page nor maxresult affects it.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollectCommSet;

import java.lang.reflect.Type;
import java.util.Map;

public class RquestTypeGoodsCollList extends JPageRequest<CollectCommSet> {
	private String request="gcworth/typeGoodsCollList";
	private String _ver="1.0";
	private Context _ctx;
	private long _gId;
	private Boolean _isParent;
	private String _deviceID;
    private String _sign;
    private int _page;
	private int _maxresult;
	public RquestTypeGoodsCollList(Context con,long gId,Boolean isParent,int page,int maxresult) {
		super(con);
		_ctx=con;
		_gId=gId;
		_isParent=isParent;
        _deviceID= Util.getLocaldeviceId(con);
        _sign= SignUtil.getSignStr(0L,_deviceID);
        // page and maxresult are stored after the sign is built, which does not matter because the
        // sign does not use them; they go out as page and maxresult on each parameter build.
        _page=page;
        _maxresult=maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson, String result) {
		Type resultType=new TypeToken<ReturnData<CollectCommSet>>(){}.getType();
		ReturnData<CollectCommSet> t = gson.fromJson(result, resultType);
		return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("gId",_gId);
		put("isParent",_isParent);
		put("ver",_ver);
		put("deviceID",_deviceID);
		put("sign",_sign);
		put("page", _page);
        put("maxresult",_maxresult);
		return parrams;
	}

}

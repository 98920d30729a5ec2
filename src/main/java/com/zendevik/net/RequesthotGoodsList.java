/*
 * Pages through a list of GCGoods filtered by an ntype value. The constructor keeps ntype, page
 * and maxresult, and getRequePara sends them with the version, device ID and sign.
 * parseInterfaceResult decodes the reply into ReturnData<GCGoods>.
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

public class RequesthotGoodsList extends JPageRequest<GCGoods> {
	private String request = "gcworth/hotGoodsList";
	private String _ver = "1.0";
	private Context _ctx;
	private int _ntype;
	private String _deviceID;
    private String _sign;
	private int _page;
	private int _maxresult;
	public RequesthotGoodsList(Context con, int ntype,int page,int maxresult) {
		super(con);
		_ctx=con;
		_ntype=ntype;
		_page=page;
		_maxresult=maxresult;
        _deviceID= Util.getLocaldeviceId(con);
        // The sign takes 0L in place of a user id, and page, ntype and maxresult do not enter it.
        _sign= SignUtil.getSignStr(0L,_deviceID);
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
		put("ntype", _ntype);
		put("ver", _ver);
		put("deviceID", _deviceID);
        put("sign",_sign);
		put("page", _page);
        put("maxresult",_maxresult);
		return parrams;
	}

}

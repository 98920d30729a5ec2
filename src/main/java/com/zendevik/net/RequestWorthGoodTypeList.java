/*
 * Pages through good types from gcworth/worthGoodTypeList. The constructor stores ntype, page and
 * maxresult, and signs with user id 0 and the device ID. getRequePara sends these with the
 * version, and replies become ReturnData of WorthGoodTypeDatas.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.WorthGoodTypeDatas;

import java.util.Map;

public class RequestWorthGoodTypeList extends JPageRequest<WorthGoodTypeDatas>{
	private String request="gcworth/worthGoodTypeList";
	private Context _ctx;
	private int _ntype;
	private String _ver = "1.0";
	private String  _deviceID;
	private String  _sign;
	private int _page;
	private int _maxresult;
	public RequestWorthGoodTypeList(Context con,int ntype,int page,int maxresult) {
		super(con);
		_ctx = con;
		_ntype = ntype;
		_page = page;
		_maxresult = maxresult;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(0, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<WorthGoodTypeDatas> parseInterfaceResult(Gson gson,String result) {
		// The TypeToken keeps the WorthGoodTypeDatas argument that erasure would drop. Malformed
		// JSON makes Gson throw JsonSyntaxException rather than return a value.
		return (ReturnData<WorthGoodTypeDatas>)gson.fromJson(result, new TypeToken<ReturnData<WorthGoodTypeDatas>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ntype", _ntype);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

}

/*
 * Searches home/searchCollLike page by page. The constructor stores the optional user id, the
 * search text and the paging values, and signs with user id 0. getRequePara sends these, and
 * replies become ReturnData of CollectCommSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

public class RequestSearchCollLike extends JPageRequest<CollectCommSet> {
	private String request="home/searchCollLike";
	private Context _context;
	private String _ver = "1.0";
	private String  _deviceID;
	private String  _sign;
	/**
	 * A null uid is allowed; getRequePara then leaves the uid field out.
	 */
	private Long uid;
	private String search;
	private int page;
	private int maxresult;
	

	public RequestSearchCollLike(Context con, Long uid,String search, int page,
			int maxresult) {
		super(con);
		_context=con;
		this.uid = uid;
		this.search = search;
		this.page = page;
		this.maxresult = maxresult;
		_deviceID = Util.getLocaldeviceId(con);
		// The signature uses 0 as user id even when a uid is given.
		_sign = SignUtil.getSignStr(0, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson,
			String result) {
		return (ReturnData<CollectCommSet>)gson.fromJson(result, new TypeToken<ReturnData<CollectCommSet>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		// Only a non-null uid is sent; the search, paging and signing fields go out either way.
		if(uid!=null)
		{
			put("uid", uid);
		}
		put("search", search);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", page);
		put("maxresult", maxresult);
		return parrams;
	}

}

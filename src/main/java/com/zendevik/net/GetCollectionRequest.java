/*
 * Requests a paged list from "home/getCommCollList" and parses it into ReturnData<CollectCommSet>,
 * keeping the raw JSON text for get_jsonString. Both constructors sign the id, not the uid, with
 * the local device ID.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

// 获取专栏列表数据
public class GetCollectionRequest  extends JPageRequest<CollectCommSet> {
	// 请求方法后面的链接地址
	private String request = "home/getCommCollList";
	// 应用版本
	private String _ver = "1.0";
	
	private long _id;
	/**
	 * Left at 0 by the five-argument constructor, and still sent as "uid".
	 */
	private long _uid;
	private int _nType;
	private Context _context;
	private String _sign;
	private String _deviceID;
	private int _page;
	private int _maxresult;
	/**
	 * Null until the first response is parsed. It is set before Gson runs, so it holds the last
	 * body even if parsing throws.
	 */
	private String _jsonString = null;

	public GetCollectionRequest(Context con, long id, int nType,int page,int maxresult) {
		super(con);
		_context = con;
		this._id = id;
		this._nType = nType;
		_deviceID = Util.getLocaldeviceId(_context);
		_sign = SignUtil.getSignStr(id, _deviceID);	
		_page=page;
		_maxresult=maxresult;
	}
	
	public GetCollectionRequest(Context con, long id, long uid,int nType, int page,
			int maxresult) {
		super(con);
		_context = con;
		this._id = id;
		this._uid = uid;
		this._nType = nType;
		_deviceID = Util.getLocaldeviceId(_context);
		_sign = SignUtil.getSignStr(id, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	public String get_jsonString() {
		return _jsonString;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson,
			String result) {
		_jsonString = result;
		ReturnData<CollectCommSet> returnData = gson.fromJson(result,
				new TypeToken<ReturnData<CollectCommSet>>() {
				}.getType());
		return returnData;
	}

	// 添加参数
	@Override
	public Map<String, Object> getRequePara() {
		put("id", _id);
		put("uid", _uid);
		put("ntype", _nType);
		// The base class replaces "ver" with "1.0" either way.
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);

		return parrams;
	}
}

/*
 * Fetches a page of column/getColumBtList, optionally for a user, and parses it as a ReturnData of
 * GCColuSingle. The constructor chooses the signed id: the uid when present, or 0 otherwise. The
 * same null check decides whether uid is sent.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCColuSingle;

import java.util.Map;

public class RequestgetColumBtList extends JPageRequest<GCColuSingle> {
	private String request="column/getColumBtList";//文件名字
	private String _deviceID;  //设备标识
	private String _sign;//签名
	private String _ver="1.0";//版本
	private Context _ctx;
	private int _page,_maxresult;
	private Long _uid;
	private String _jsonString=null;

	public RequestgetColumBtList(Context con,Long _uid,int page,int maxresult){
		super(con);
		_ctx=con;
		this._uid=_uid;
		_deviceID=Util.getLocaldeviceId(con);
		// The branch avoids unboxing a null Long. With _uid 15 the sign is getSignStr(15,
		// deviceID), and with _uid null it is getSignStr(0, deviceID).
		if (_uid!=null)
			_sign=SignUtil.getSignStr(_uid, _deviceID);
        else
        	_sign=SignUtil.getSignStr((long) 0, _deviceID);
		_page=page;
        _maxresult=maxresult;
	}
	
	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCColuSingle> parseInterfaceResult(Gson gson,
			String result) {
		// The raw reply is kept before parsing and stays null until this runs.
		_jsonString=result;
		return gson.fromJson(result, new TypeToken<ReturnData<GCColuSingle>>() {
		}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		// Mirrors the constructor's check, so a signed 0 always goes with an absent uid key.
		if (_uid!=null)
			put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
    }
	public String get_jsonString() {
		return _jsonString;
	}
}

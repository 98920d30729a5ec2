/*
 * Despite the class name, this requests the home/getNewList endpoint. It sends a page of the given
 * user's data with a signature over uid and device ID, and parses the reply as a ReturnData of
 * MtkGoods. The raw reply is saved for get_jsonString.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.MtkGoods;

import java.util.Map;

public class RequestgetCollList extends JPageRequest<MtkGoods> {
	private String request = "home/getNewList";// 文件名字
	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _ctx;
	private long _uid;// 用户id
	private int _page, _maxresult;
	private String _jsonString=null;

	public RequestgetCollList(Context con, long uid, int page, int maxresult) {
		super(con);
		_ctx = con;
		_uid = uid;
		_deviceID = Util.getLocaldeviceId(con);
		// Signed with the uid, so the uid sent in the parameters must be the one passed here.
		_sign = SignUtil.getSignStr(uid, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<MtkGoods> parseInterfaceResult(Gson gson, String result) {
		// Raw text kept for get_jsonString, which returns null until this has run.
		_jsonString = result ;
		return gson.fromJson(result, new TypeToken<ReturnData<MtkGoods>>() {
		}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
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

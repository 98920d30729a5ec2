/*
 * Fetches one page of column/getLikeBtList for a user and parses it as a ReturnData of
 * ColumStoreSet. The constructor signs with the uid and device ID. getRequePara sends uid,
 * version, device credentials and the page and maxresult values.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.ColumStoreSet;

import java.util.Map;

public class RequestgetColumnLikeBtList extends JPageRequest<ColumStoreSet> {
	private String request = "column/getLikeBtList";// 文件名字
	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _ctx;
	private long _uid;// 用户id
	private int _page, _maxresult;

	public RequestgetColumnLikeBtList(Context con, long uid, int page,
			int maxresult) {
		super(con);
		_ctx = con;
		_uid = uid;
		_deviceID = Util.getLocaldeviceId(con);
		// The uid is a primitive long here, so it is always sent and always signed, unlike the
		// optional Long uids of the other column lists.
		_sign = SignUtil.getSignStr(uid, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<ColumStoreSet> parseInterfaceResult(Gson gson,
			String result) {
		return gson.fromJson(result,
				new TypeToken<ReturnData<ColumStoreSet>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		// The six parameters go into the inherited parrams map, which is returned as the request
		// body.
		put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}
}

/*
 * Fetches one page of comments for an item id from column/getBtCommList and parses it as a
 * ReturnData of GCBtComment. The item id, not the user, is signed together with the device ID. uid
 * is sent only when present, next to the paging values.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCBtComment;

import java.util.Map;

public class RequestgetBtCommList extends JPageRequest<GCBtComment> {
	private String request = "column/getBtCommList";// 文件名字
	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private long _id;
	private Long uid;
	private Context _ctx;
	private int _page;
	private int _maxresult;

	public RequestgetBtCommList(Context con, long id,Long uid,int page,int maxresult) {
		super(con);
		_ctx = con;
		_id = id;
		this.uid = uid;
		_deviceID = Util.getLocaldeviceId(con);
		// Signing uses the item id. With id 7 the sign is getSignStr(7, deviceID), even when a uid
		// is also supplied.
		_sign = SignUtil.getSignStr(id, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCBtComment> parseInterfaceResult(Gson gson,
			String result) {
		return gson.fromJson(result,
				new TypeToken<ReturnData<GCBtComment>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("id", _id);
		// A null uid leaves the key out entirely, so the parameters then carry id, ver, deviceID,
		// sign, page and maxresult.
		if (uid!=null)
			put("uid",uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}
}

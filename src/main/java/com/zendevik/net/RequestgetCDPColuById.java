/*
 * Looks up one column by id at column/getCDPColuById and parses the reply as a ReturnData of
 * CollBanSet. The constructor signs with the column id and device ID. getRequePara writes the
 * parameters and returns the base class's getRequePara result.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollBanSet;

import java.util.Map;

public class RequestgetCDPColuById extends JPageRequest<CollBanSet> {
	private String request = "column/getCDPColuById";// 文件名字
	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _ctx;
	private long _id;
	private Long _uid;

	public RequestgetCDPColuById(Context con, long id, Long _uid) {
		super(con);
		_ctx = con;
		_id = id;
		this._uid = _uid;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(id, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollBanSet> parseInterfaceResult(Gson gson,
			String result) {
		return gson.fromJson(result, new TypeToken<ReturnData<CollBanSet>>() {
		}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		// The key here is spelled Id with a capital I, unlike the id key used by the other column
		// lookups.
		put("Id", _id);
		// Unlike the sibling requests, _uid is put here without a null check.
		put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		// Returns whatever the base class's getRequePara yields, instead of the parrams field
		// directly.
		return super.getRequePara();
	}
}

/*
 * Describes the gcuser/bindMiaoMi request, which works with or without a user. The uid is a
 * nullable Long; when it is null, the sign is built from 0L and no uid parameter is sent. Type,
 * platform and alias are always sent, along with version, device id and sign.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCXiaomiTui;

import java.util.Map;

/**
 * 秒米绑定请求，未登录时不带uid
 *
 */
public class RequestBindMiaoMi extends JPageRequest<GCXiaomiTui> {

	private String request = "gcuser/bindMiaoMi";
	private Context _context;
	private Long _uid;
	private int _platform;
	private String _deviceID;
	private String _sign;
	private String _ver = "1.0";

	private int ntype;
	private String alias;

	public RequestBindMiaoMi(Context con, int ntype, Long uid, int platform, String alias) {
		super(con);
		_context = con;
		this.ntype = ntype;
		_uid = uid;
		_platform = platform;
		this.alias = alias;

		_deviceID = Util.getLocaldeviceId(con);
		if (uid != null) {
			_sign = SignUtil.getSignStr(uid, _deviceID);
		} else {
			_sign = SignUtil.getSignStr(0L, _deviceID);
		}
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCXiaomiTui> parseInterfaceResult(Gson gson, String result) {
		// A null reply yields null instead of being handed to Gson.
		return result == null ? null : gson.fromJson(
				result, new TypeToken<ReturnData<GCXiaomiTui>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ntype", ntype);
		// Skipping the key, rather than putting null, keeps uid out of the map for callers without
		// a user.
		if(_uid!=null)
		put("uid", _uid);

		put("platform", _platform);
		put("alias", alias);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

/*
 * Sends a like for the column given by coluId as user uid and decodes the reply into
 * ReturnData<NetMutiSet>. The device ID and sign are read once in the constructor, so a reused
 * instance sends the same values each time. Only uid and the device ID enter the sign, never
 * coluId.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.NetMutiSet;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestlikeNetColumn extends JPageRequest<NetMutiSet> {
	private String request = "netred/likeNetColumn";
	private String _ver = "1.0";
	private Context _con;
	private long _uid;
	private long _coluId;
	private String _deviceID;
	private String _sign;

	/**
	 * 点赞
	 * 
	 * @param context
	 * @param uid
	 * @param coluId
	 */
	public RequestlikeNetColumn(Context context, long uid, long coluId) {
		super(context);
		_con = context;
		_uid = uid;
		_coluId = coluId;
		_deviceID = Util.getLocaldeviceId(context);
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<NetMutiSet> parseInterfaceResult(Gson gson, String result) {
		Type resultType = new TypeToken<ReturnData<NetMutiSet>>() {
		}.getType();
		ReturnData<NetMutiSet> t = gson.fromJson(result, resultType);
		return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		// ver is the fixed string "1.0" held in _ver; no constructor changes it.
		put("uid", _uid);
		put("coluId", _coluId);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

}

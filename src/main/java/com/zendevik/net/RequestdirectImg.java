/*
 * Requests image data from system/directImgTest for a given nType and parses the reply as a
 * ReturnData of GCFrontCover. The device ID and signature are fixed in the constructor, and
 * getRequePara sends platform, nType, version, device ID and signature.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCFrontCover;

import java.util.Map;

public class RequestdirectImg extends JPageRequest<GCFrontCover> {
	private String request = "system/directImgTest";// 文件名字
	private String _deviceID;// 设备标识
	private String _sign;// 签名
	private String _ver = "1.0";// 版本
	private Context _ctx;
	private int _nType;
	/**
	 * Always sent as 0, because no constructor argument or setter changes it.
	 */
	private int _platform = 0;

	public RequestdirectImg(Context con, int ntype) {
		super(con);
		_ctx = con;
		_nType = ntype;
		_deviceID = Util.getLocaldeviceId(con);
		// Signed with 0 rather than any user id, so the signature depends only on the device ID.
		_sign = SignUtil.getSignStr((long) 0, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCFrontCover> parseInterfaceResult(Gson gson,
			String result) {
		return gson.fromJson(result,
				new TypeToken<ReturnData<GCFrontCover>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("platform", _platform);
		put("nType", _nType);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}
}

/*
 * Describes the call for the square's hot list, which takes no paging. Only the version, the
 * device id and the sign derived from that id in the constructor are sent, and the reply is read
 * into ReturnData of SquareHot.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.SquareHot;

import java.util.Map;

public class SquareHotRequest extends JPageRequest<SquareHot> {
	private String request = "square/squareHot";

	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;

	private Context _context;

	public SquareHotRequest(Context con) {
		super(con);
		_context = con;
		this._deviceID = Util.getLocaldeviceId(con);
		this._sign = SignUtil.getSignStr(0L, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<SquareHot> parseInterfaceResult(Gson gson,
			String result) {
		// TypeToken carries the SquareHot argument to Gson, which generic erasure would otherwise
		// lose.
		ReturnData<SquareHot> rd = gson.fromJson(result,
				new TypeToken<ReturnData<SquareHot>>() {
				}.getType());
		return rd;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}
}

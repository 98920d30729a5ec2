/*
 * Fetches recommendations from home/getTuijianList for the id Cid, signed with that id and the
 * device ID, and parses the reply into ReturnData of MtkGoods. parseInterfaceResult also keeps the
 * raw response text when it contains "0000", so callers can read it back through get_jsonString
 * after parsing.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.MtkGoods;

import java.util.Map;

public class RequestTuiJian extends JPageRequest<MtkGoods> {
	private String request="home/getTuijianList";
	private Context _context=null;
	private long _id;
	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;
	private String _jsonString=null;
	public RequestTuiJian(Context con,long Cid) {
		super(con);
		_context=con;
		_id=Cid;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(Cid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<MtkGoods> parseInterfaceResult(Gson gson, String result) 
	{
		// A null result skips the check. A response without the substring leaves any earlier value
		// in place, including one from set_jsonString.
		if(result!=null&&result.contains("0000"))
		{
			_jsonString=result;
		}
		return (ReturnData<MtkGoods>)gson.fromJson(result, new TypeToken<ReturnData<MtkGoods>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("Cid", _id);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}
	public String get_jsonString() {
		return _jsonString;
	}

	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}
}

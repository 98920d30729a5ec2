/*
 * Requests "home/getCollById" for one id and parses the reply into ReturnData<CollectCommSet>. The
 * constructor signs the id together with the local device ID once. getRequePara puts id, ver,
 * deviceID and sign into the inherited map for AbstraRequest to send.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

/**
 * 获取专栏信息
 *
 */
public class GetCollByIdRequest  extends JPageRequest<CollectCommSet>
{
	// 请求方法后面的链接地址
	private String request = "home/getCollById";
	//应用版本
	private String _ver = "";
	private long _id;
	private Context _context;
	private String _sign;
	private String _deviceID;
	
	public GetCollByIdRequest(Context con, long id)
	{
		super(con);
		_context=con;
		this._id = id;
		_deviceID = Util.getLocaldeviceId(_context);
		_sign = SignUtil.getSignStr(id, _deviceID);
	}

	@Override
	public String getRequeURI()
	{
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson, String result)
	{
		// The anonymous TypeToken subclass keeps the generic type, so Gson can build a
		// CollectCommSet inside ReturnData.
		ReturnData<CollectCommSet> returnData = gson.fromJson(result,
	               new TypeToken<ReturnData<CollectCommSet>>(){}.getType());
		return returnData;		
	}

	
	@Override
	public  Map<String, Object>  getRequePara()
	{
		put("id", _id);
		put("ver", _ver);
		put("deviceID",_deviceID);
		put("sign", _sign);
		return parrams;
	}
}

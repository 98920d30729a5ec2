/*
 * Requests one page of a user's records from activity/getBeanList, filtered by a flage value that
 * is forwarded unchanged. The constructor fixes uid, flage, paging and a sign built from the uid
 * and device id. getRequePara copies these values into the parameter map, and the reply is parsed
 * into ReturnData<GoldRecordDatas>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GoldRecordDatas;

import java.util.Map;

public class RequestGoldsRecord extends JPageRequest<GoldRecordDatas> {

	private String request = "activity/getBeanList";
	private String _ver = "1.0";
	private Context _ctx;
	private long  _uid;
	private int  _flage,_page, _maxresult = 0;
	private String _deviceID;
	private String _sign;

	public RequestGoldsRecord(Context con,long uid,int flage, int page, int maxresult) {
		super(con);
		_ctx = con;
		_uid=uid;
		_flage=flage;
		_deviceID = Util.getLocaldeviceId(con);
		// The sign uses the same uid that getRequePara sends, so for this object the two always
		// match.
		_sign = SignUtil.getSignStr(uid, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GoldRecordDatas> parseInterfaceResult(Gson gson,
			String result) {
		return gson.fromJson(result,
				new TypeToken<ReturnData<GoldRecordDatas>>() {
				}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		// flage goes out as the raw int passed in, and its values are not checked here.
		put("flage", _flage);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

}

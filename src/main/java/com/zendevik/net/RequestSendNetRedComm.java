/*
 * Posts a comment to netred/sendNetRedComm. The six-argument constructor makes a top-level comment
 * with _nType 0, and the seven-argument one makes a reply with _nType 1 that also carries the
 * replied-to id. Both compute the device ID and a signature from uid. getRequePara sends the
 * shared fields and adds replyId only for a reply, and the response is parsed into ReturnData of
 * GCNetRedColu.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCNetRedColu;

import java.util.Map;

public class RequestSendNetRedComm extends JPageRequest<GCNetRedColu>{
	private String request="netred/sendNetRedComm";
	private Context _ctx;
	private long _uid;
	private long _collId;
	/**
	 * Set only by the constructors, to 0 or 1. It picks which parameter set getRequePara builds
	 * and is also sent as nType.
	 */
	private int _nType;
	private String _nickName;
	private String _usrPic;
	private String _content;
	private long _replyId;
	private String _ver = "1.0";
	private String  _deviceID;
	private String  _sign;
	
	public RequestSendNetRedComm(Context con, long uid,long collId,
			String nickName, String usrPic, String content) {
		super(con);
		_ctx = con;
		_uid = uid;
		_collId = collId;
		_nType = 0;
		_nickName  = nickName;
		_usrPic = usrPic;
		_content = content;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}
	public RequestSendNetRedComm(Context con,long uid, long collId,
			String nickName, String usrPic, String content, long replyID) {
		super(con);
		_ctx = con;
		_uid = uid;
		_collId = collId;
		_nType = 1;
		_nickName  = nickName;
		_usrPic = usrPic;
		_content = content;
		_replyId  = replyID;
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCNetRedColu> parseInterfaceResult(Gson gson, String result) {
		return (ReturnData<GCNetRedColu>)gson.fromJson(result, new TypeToken<ReturnData<GCNetRedColu>>(){}.getType());
	}

	@Override
	public Map<String, Object> getRequePara() {
		// The two branches differ only in replyId. An _nType other than 0 or 1 would put nothing,
		// but neither constructor produces one.
		if(_nType == 0)
		{
			put("uid", _uid);
			put("collId", _collId);
			put("nType", _nType);
			put("nickName", _nickName);
			put("usrPic", _usrPic);
			put("content", _content);
			put("ver",_ver);
			put("deviceID", _deviceID);
			put("sign", _sign);
		}else if(_nType == 1)
		{
			put("uid", _uid);
			put("collId", _collId);
			put("nType", _nType);
			put("nickName", _nickName);
			put("usrPic", _usrPic);
			put("content", _content);
			put("replyId", _replyId);
			put("ver",_ver);
			put("deviceID", _deviceID);
			put("sign", _sign);
		}
		
		return parrams;
	}

}

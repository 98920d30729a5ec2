/*
 * Posts a comment on a collocation entry and decodes the reply as ReturnData<GCCollComment>. One
 * constructor takes a replyId for answering another comment; the other leaves it unset.
 * getRequePara picks the fields to send from nType, and the sign, built from uid and the device
 * ID, is fixed when the object is made.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCCollComment;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestsendComment extends JPageRequest<GCCollComment> {
	private String request = "home/sendComment";
	private String _ver = "1.0";
	private Context _ctx;
	private long _uid;
	private long _collactId;
	private int _nType;
	private String _nickName;
	private String _usrPic;
	private String _content;
	/**
	 * Boxed so that it stays null when the seven-argument constructor is used; the eight-argument
	 * one autoboxes its long argument.
	 */
	private Long _replyId;

	private String _deviceID;
	private String _sign;
	
	/**
	 * 回复别人的评论
	 * @param con
	 * @param uid
	 * @param collactId
	 * @param nType
	 * @param nickName
	 * @param usrPic
	 * @param content
	 * @param replyId
	 */
	public RequestsendComment(Context con, long uid, long collactId,
			int nType, String nickName, String usrPic,
			String content, long replyId) {
		super(con);
		_ctx = con;
		_uid = uid;
		_collactId = collactId;
		_nType = nType;
		_nickName = nickName;
		_usrPic = usrPic;
		_content = content;
		_replyId = replyId;

		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	/**
	 * 对晒照进行评论
	 * @param con
	 * @param uid
	 * @param collactId
	 * @param nType
	 * @param nickName
	 * @param usrPic
	 * @param content
	 */
	public RequestsendComment(Context con, long uid, long collactId,
			int nType, String nickName, String usrPic,
			String content) {
		super(con);
		_ctx = con;
		_uid = uid;
		_collactId = collactId;
		_nType = nType;
		_nickName = nickName;
		_usrPic = usrPic;
		_content = content;
		
		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCCollComment> parseInterfaceResult(Gson gson, String result) {

		Type resultType = new TypeToken<ReturnData<GCCollComment>>() {
		}.getType();
		ReturnData<GCCollComment> t = gson.fromJson(result, resultType);
		return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		// nType 0 sends the comment fields without replyId, and nType 1 adds replyId. A reply
		// therefore needs nType 1 together with the eight-argument constructor; with the
		// seven-argument one, nType 1 passes a null replyId to put.
		if (_nType==0){
			put("uid", _uid);
			put("collactId", _collactId);
			put("nType", _nType);
			put("nickName", _nickName);
			put("usrPic", _usrPic);
			put("content", _content);
			put("ver", _ver);
			put("deviceID", _deviceID);
			put("sign", _sign);
		}else if(_nType==1){
			put("uid", _uid);
			put("collactId", _collactId);
			put("nType", _nType);
			put("nickName", _nickName);
			put("usrPic", _usrPic);
			put("content", _content);
			put("replyId", _replyId);
			put("ver", _ver);
			put("deviceID", _deviceID);
			put("sign", _sign);
		}
		// Any nType other than 0 or 1 adds no keys here before the map is returned.
		return parrams;
	}

}

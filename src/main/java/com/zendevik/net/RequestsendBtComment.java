/*
 * Posts a comment on the item btId, or a reply when replyId is given, and decodes the result as
 * ReturnData<GCColumnMuti>. The constructor stores the author's uid, nickname, picture and text,
 * and derives the sign from uid and the device ID. getRequePara then builds the form, leaving out
 * the two optional values when they are null.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.SignUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GCColumnMuti;

import java.lang.reflect.Type;
import java.util.Map;

public class RequestsendBtComment extends JPageRequest<GCColumnMuti> {
	private String request = "column/sendBtComment";
	private String _ver = "1.0";
	private Context _ctx;
	private long _uid;
	private long _btId;
	private int _nType;
	private String nickName;
	private String userPic;
	private String _content;
	/**
	 * Boxed Long so a caller can pass null to mean no reply target; getRequePara then sends no
	 * replyId key.
	 */
	private Long replyId;

	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	/**
	 * 回复别人的评论
	 * @param con
	 * @param uid
	 * @param _btId
	 * @param nType
	 * @param nickName
	 * @param usrPic
	 * @param content
	 * @param replyId
	 */
	public RequestsendBtComment(Context con, long uid, long _btId,
								int nType, String nickName, String usrPic,
								String content, Long replyId) {
		super(con);
		_ctx = con;
		this._uid = uid;
		this._btId = _btId;
		this._nType = nType;
		this.nickName = nickName;
		this.userPic = usrPic;
		this._content = content;
		this.replyId = replyId;

		_deviceID = Util.getLocaldeviceId(con);
		_sign = SignUtil.getSignStr(uid, _deviceID);
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCColumnMuti> parseInterfaceResult(Gson gson, String result) {

		Type resultType = new TypeToken<ReturnData<GCColumnMuti>>() {
		}.getType();
		ReturnData<GCColumnMuti> t = gson.fromJson(result, resultType);
		return t;
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("btId", _btId);
		put("nType", _nType);
		put("nickName", nickName);
		// usrPic is only sent when a picture was given, so a null picture leaves the key out.
		// nickName and content, by contrast, are passed to put even when null.
		if(userPic!=null)
			put("usrPic", userPic);
		put("content", _content);
		if(replyId!=null)
			put("replyId", replyId);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);

		return parrams;
	}

}

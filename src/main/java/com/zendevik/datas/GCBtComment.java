/*
 * Serializable comment record built on IdEntity: reply target id, author uid, target btId, a Short
 * type, author name and picture, content, a visibility flag and creation time. The no-argument
 * constructor keeps the defaults nType 0 and bShow true. The nine-argument constructor overwrites
 * both, so nulls passed there stay null.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

/*
 * 专栏的网友评论
 */
public class GCBtComment extends IdEntity implements Serializable{
	
	/**
	 * Fixed serial id for serialized compatibility.
	 */
	private static final long serialVersionUID = 8448507715405924413L;
	private Long replyId;/*评论的id*/
	private Long uid;		// 用户
	private Long btId;		// 收藏id
	/**
	 * The literal 0 is boxed to a Short, and getnType returns it as a Short, not a primitive.
	 */
	private Short nType = 0;	// 顺序1,0;
	private String nickName;/*上线后定*/
	private String usrPic;/*用户头像*/
	private String content;	// 内容
	private Boolean bShow = true;
	private Date createTime;

	
	public GCBtComment() {
	}
	
	/**
	 * Unlike GCBtBanner's constructor, this one does not call super() explicitly, but Java still
	 * runs IdEntity's no-argument constructor first.
	 */
	public GCBtComment(Long replyId, Long uid, Long btId, Short nType,
			String nickName, String usrPic, String content, Boolean bShow,
			Date createTime) {
		this.replyId = replyId;
		this.uid = uid;
		this.btId = btId;
		this.nType = nType;
		this.nickName = nickName;
		this.usrPic = usrPic;
		this.content = content;
		this.bShow = bShow;
		this.createTime = createTime;
	}
	public Long getReplyId() {
		return replyId;
	}
	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}
	public Long getUid() {
		return uid;
	}
	public void setUid(Long uid) {
		this.uid = uid;
	}
	public Short getnType() {
		return nType;
	}
	public void setnType(Short nType) {
		this.nType = nType;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getUsrPic() {
		return usrPic;
	}
	public void setUsrPic(String usrPic) {
		this.usrPic = usrPic;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Boolean getbShow() {
		return bShow;
	}
	public void setbShow(Boolean bShow) {
		this.bShow = bShow;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Long getBtId() {
		return btId;
	}

	public void setBtId(Long btId) {
		this.btId = btId;
	}
	
	
}

/*
 * Holds one serializable record of thirteen fields. They are set either all at once through the
 * positional constructor or later through setters, and read back through matching getters, with no
 * checks or derived values. The counts and flags are boxed, so each may be null rather than zero
 * or false.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class NetRedColuSet implements Serializable{
	
	/**
	 * Kept fixed so instances serialized earlier still deserialize; changing it makes those
	 * streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -4873276296612090812L;

	private Long id;
	
	private Long netId;
	
	private String usrPicPath;
	
	private String nickName;
	
	private String title;//专栏title
	
	private Short ntype;
	
	private Long collId;//专栏id
	
	private String webURL;//网页跳转页面
	
	private Integer commCount;//观点数
	
	private Integer likeCount;//点赞数
	
	private Boolean bhot;//是否热门
	
	private Boolean bPublish;//是否发布
	
	/**
	 * The Date instance given here is the one kept, so later changes to that Date show through
	 * getUpdateDate.
	 */
	private Date updateDate;

	/**
	 * Leaves every field null, so the object gets its values only through setters.
	 */
	public NetRedColuSet(){
		
	}
	
	/**
	 * Arguments follow field order. The neighbouring Long values id and netId, and the Integer
	 * pair commCount and likeCount, can be swapped without a compile error.
	 */
	public NetRedColuSet(Long id, Long netId, String usrPicPath, String nickName, String title,
			Short ntype, Long collId, String webURL, Integer commCount, Integer likeCount,
			Boolean bhot, Boolean bPublish, Date updateDate) {
		super();
		this.id = id;
		this.netId = netId;
		this.usrPicPath = usrPicPath;
		this.nickName = nickName;
		this.title = title;
		this.ntype = ntype;
		this.collId = collId;
		this.webURL = webURL;
		this.commCount = commCount;
		this.likeCount = likeCount;
		this.bhot = bhot;
		this.bPublish = bPublish;
		this.updateDate = updateDate;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getNetId() {
		return netId;
	}

	public void setNetId(Long netId) {
		this.netId = netId;
	}

	public String getUsrPicPath() {
		return usrPicPath;
	}

	public void setUsrPicPath(String usrPicPath) {
		this.usrPicPath = usrPicPath;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Short getNtype() {
		return ntype;
	}

	public void setNtype(Short ntype) {
		this.ntype = ntype;
	}

	public Long getCollId() {
		return collId;
	}

	public void setCollId(Long collId) {
		this.collId = collId;
	}

	public Integer getCommCount() {
		return commCount;
	}

	public void setCommCount(Integer commCount) {
		this.commCount = commCount;
	}

	public Integer getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}

	public Boolean getBhot() {
		return bhot;
	}

	public void setBhot(Boolean bhot) {
		this.bhot = bhot;
	}

	/**
	 * The accessors are named getbPublish and setbPublish, keeping the field's lowercase b, so any
	 * code that looks them up by name must use that exact spelling.
	 */
	public Boolean getbPublish() {
		return bPublish;
	}

	public void setbPublish(Boolean bPublish) {
		this.bPublish = bPublish;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public String getWebURL() {
		return webURL;
	}

	public void setWebURL(String webURL) {
		this.webURL = webURL;
	}
	
}

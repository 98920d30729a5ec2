/*
 * Serializable banner record built on IdEntity: title, description, picture path, publish and
 * group flags, column ids held as one string, a position and an update time. It stores data only.
 * The eight-argument constructor fills every field it declares, and the no-argument one leaves
 * bgroup false and its other fields null.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

/*
 * 专栏推荐
 */
public class GCBtBanner extends IdEntity implements Serializable{
	
	private static final long serialVersionUID = -5403540310013543041L;
	private String title;		// 标题
	private String introduce;	// 描述
	private String picPath;		// 路径
	private Boolean bPublish;	// 是否公布
	private Boolean bgroup = false;//是否是集合墙
	/**
	 * A single String rather than a list; the class does not parse or split it.
	 */
	private String coluArray;	//栏目的集合id, 
	private Integer npos;//位置，id起到的作用
	private Date updateTime; //发布时间
	
	public GCBtBanner() {
	}
	
	public GCBtBanner(String title, String introduce, String picPath,
			Boolean bPublish, Boolean bgroup, String coluArray,Integer npos,Date updateTime) {
		// Runs IdEntity's no-argument constructor before the fields are assigned.
		super();
		this.title = title;
		this.introduce = introduce;
		this.picPath = picPath;
		this.bPublish = bPublish;
		// A null argument here replaces the false default.
		this.bgroup = bgroup;
		this.coluArray = coluArray;
		this.npos = npos;
		this.updateTime = updateTime;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public String getPicPath() {
		return picPath;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public Boolean getbPublish() {
		return bPublish;
	}
	public void setbPublish(Boolean bPublish) {
		this.bPublish = bPublish;
	}
	public Boolean getBgroup() {
		return bgroup;
	}
	public void setBgroup(Boolean bgroup) {
		this.bgroup = bgroup;
	}
	public String getColuArray() {
		return coluArray;
	}
	public void setColuArray(String coluArray) {
		this.coluArray = coluArray;
	}

	public Integer getNpos() {
		return npos;
	}

	public void setNpos(Integer npos) {
		this.npos = npos;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	
	
}

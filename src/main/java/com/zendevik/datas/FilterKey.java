/*
 * Serializable keyword filter entry with an id, an int type, the keyword text and an open flag,
 * all set through the only constructor.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class FilterKey implements Serializable{
	/**
	 * Fixed serial id for serialized compatibility.
	 */
	private static final long serialVersionUID = 9999998881L;
	private long id;//与网站唯一id
	private int nType;//例如只有电影的集合，有电视剧的集合，有实时动画的集合
	private String keywords;//关键字
	private boolean bOpen;//是否开放,屏蔽显示
	
	public FilterKey(long id,int nType,String keywords,boolean bOpen)
	{
		this.id = id;
		this.nType = nType;
		this.keywords = keywords;
		this.bOpen = bOpen;
	}
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public int getnType() {
		return nType;
	}
	public void setnType(int nType) {
		this.nType = nType;
	}
	public String getKeywords() {
		return keywords;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	/**
	 * The boolean getter uses the name isbOpen, while nType is read through getnType.
	 */
	public boolean isbOpen() {
		return bOpen;
	}
	public void setbOpen(boolean bOpen) {
		this.bOpen = bOpen;
	}
}

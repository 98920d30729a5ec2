/*
 * Holds one celebrity's data and counters as a plain serializable bean. Callers either build it
 * empty and fill it through the setters, or fill it in one step through the eleven-argument
 * constructor, then read it back through the getters. No method computes anything or checks its
 * input, so any value passed in is stored as given, null included for the boxed fields.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCStar implements Serializable {
	
	/**
	 * 名人编号
	 */
	private long id; 
	
	/**
	 * 名人名称
	 */
	private String starName = "";
	
	/**
	 * 名人图片地址
	 */
	private String picPath;
	
	/**
	 * 关注的量
	 */
	private Integer concern = 0;
	
	/**
	 * 属性
	 */
	private Short ntype = 0;
	
	/**
	 * 关注的量,需要配合不同的属性看
	 */
	private Integer count;
	
	/**
	 * 更新日期
	 */
	private Date updateTime;
	
	/**
	 * 最近一个月新增关注数
	 */
	private int commConcern;

	/**
	 * 最近一个月新增评论数
	 */
	private int commCount;

	/**
	 * 最近一个月闪图新增热度
	 */
	private int popular;

	/**
	 * 排序位置
	 */
	private int orderPos;
	
	
	/**
	 * Keeps the field defaults: starName is the empty string and concern and ntype are 0, while
	 * picPath, count and updateTime stay null and id and the int counters are 0.
	 */
	public GCStar(){
		
	}
	
	
	/**
	 * Assigns every field and so replaces each default; passing null for starName, concern or
	 * ntype leaves null there instead of the empty string or 0.
	 */
	public GCStar(long id, String starName, String picPath, Integer concern,
			Short ntype, Integer count, Date updateTime, int commConcern,
			int commCount, int popular, int orderPos) {
		super();
		this.id = id;
		this.starName = starName;
		this.picPath = picPath;
		this.concern = concern;
		this.ntype = ntype;
		this.count = count;
		this.updateTime = updateTime;
		this.commConcern = commConcern;
		this.commCount = commCount;
		this.popular = popular;
		this.orderPos = orderPos;
	}


	public long getId() {
		return id;
	}


	public void setId(long id) {
		this.id = id;
	}


	public int getCommConcern() {
		return commConcern;
	}


	public void setCommConcern(int commConcern) {
		this.commConcern = commConcern;
	}


	public int getCommCount() {
		return commCount;
	}


	public void setCommCount(int commCount) {
		this.commCount = commCount;
	}


	public int getPopular() {
		return popular;
	}


	public void setPopular(int popular) {
		this.popular = popular;
	}


	public int getOrderPos() {
		return orderPos;
	}


	public void setOrderPos(int orderPos) {
		this.orderPos = orderPos;
	}


	public String getStarName() {
		return starName;
	}

	public void setStarName(String starName) {
		this.starName = starName;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public Integer getConcern() {
		return concern;
	}

	public void setConcern(Integer concern) {
		this.concern = concern;
	}

	public Short getNtype() {
		return ntype;
	}

	public void setNtype(Short ntype) {
		this.ntype = ntype;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * count has no initializer, so it is null until set, and unboxing it into an int then throws
	 * NullPointerException.
	 */
	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * Fixed serialization identifier; changing it makes streams written with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -2082783328104649754L;

}

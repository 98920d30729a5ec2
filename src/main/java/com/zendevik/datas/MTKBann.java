/*
 * Holds one display entry: title, ntype, goodsId, picPath, npos priority, publish flag and update
 * time, stored and returned without checks or derived values.
 */
package com.zendevik.datas;

import java.util.Date;

public class MTKBann {
	/**
	 * 标题
	 */
	private String title;
	
	/**
	 * 属性
	 */
	private Short ntype;
	
	/**
	 * 商品编号
	 */
	private Long goodsId;
	
	/**
	 * 图片地址
	 */
	private String picPath;
	
	/**
	 * 客户端显示优先级
	 */
	private Integer npos;
	
	/**
	 * 是否是发布的数据
	 */
	private Boolean bPublish;

	/**
	 * 更新时间
	 */
	private Date updateTime;
	
	/**
	 * Leaves every field null, since none has an initializer; callers then fill it through the
	 * setters or use the seven-argument constructor instead.
	 */
	public MTKBann() {}
	public String getTitle() {
		return title;
	}

	public MTKBann(String title, Short ntype, Long goodsId, String picPath,
			Integer npos, Boolean bPublish, Date updateTime) {
		super();
		this.title = title;
		this.ntype = ntype;
		this.goodsId = goodsId;
		this.picPath = picPath;
		this.npos = npos;
		this.bPublish = bPublish;
		this.updateTime = updateTime;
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

	public Long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	/**
	 * npos is a boxed Integer, so any sort by priority must handle null for entries built with the
	 * no-argument constructor and never given a value.
	 */
	public Integer getNpos() {
		return npos;
	}

	public void setNpos(Integer npos) {
		this.npos = npos;
	}

	public Boolean getbPublish() {
		return bPublish;
	}

	public void setbPublish(Boolean bPublish) {
		this.bPublish = bPublish;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

}

/*
 * Holds one product entry linked to a match through matchId and to a star through mingId. It
 * carries names, both prices, picture, source type, display and stop flags, the openId fallback
 * and hot-item markers. The single sixteen-argument constructor sets every field and the setters
 * then change any field on its own; no price, flag or id is checked or derived.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class GoodSet  implements Serializable {
	/**
	 * 设置的宝贝ID
	 */
	private Long id;
	
	/**
	 * 明星搭配ID
	 */
	private Long matchId;
	
	/**
	 * true 相同，false 相似
	 */
	private Boolean bSame;
	
	/**
	 * g_id
	 */
	private Integer gId;
	
	/**
	 * 品牌的类别
	 */
	private Integer brandId;
	
	/**
	 * 宝贝名
	 */
	private String goodName;
	
	/**
	 * 原价
	 */
	private Float origPrice;
	
	/**
	 * 现价
	 */
	private Float currPrice;
	
	/**
	 * 图片
	 */
	private String picUrl;
	
	/**
	 * 来自天猫还是淘宝
	 */
	private Integer fromType;
	
	/**
	 * 是显示还是隐藏
	 */
	private Boolean bPublish;
	
	/**
	 * 是否已经不再售卖
	 */
	private Boolean bStop;

	/**
	 * 明星Id
	 */
	private Long mingId;
	
	/**
	 * 已经不再售卖的商品请使用openId跳转至相关商家的店铺展示相关的商品
	 */
	private String openId;
	
	/**
	 * The false initializer runs before the constructor body, and the only constructor always
	 * assigns bHot from its argument. The default therefore never survives, and a null argument
	 * leaves bHot null.
	 */
	private Boolean bHot = false;
	
	/**
	 * 爆款类型
	 */
	private Integer hotType;
	

	/**
	 * Arguments follow the field order. origPrice and currPrice are separate boxed values, so a
	 * discount such as 99.0 against 79.0 must be worked out by the caller, and either price may be
	 * null.
	 */
	public GoodSet(Long id, Long matchId, Boolean bSame, Integer gId,
			Integer brandId, String goodName, Float origPrice, Float currPrice,
			String picUrl, Integer fromType, Boolean bPublish, Boolean bStop,
			Long mingId, String openId,Boolean bHot,Integer hotType) {
		super();
		this.id = id;
		this.matchId = matchId;
		this.bSame = bSame;
		this.gId = gId;
		this.brandId = brandId;
		this.goodName = goodName;
		this.origPrice = origPrice;
		this.currPrice = currPrice;
		this.picUrl = picUrl;
		this.fromType = fromType;
		this.bPublish = bPublish;
		this.bStop = bStop;
		this.mingId = mingId;
		this.openId = openId;
		this.bHot = bHot;
		this.hotType = hotType;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMatchId() {
		return matchId;
	}

	public void setMatchId(Long matchId) {
		this.matchId = matchId;
	}

	public Boolean getbSame() {
		return bSame;
	}

	public void setbSame(Boolean bSame) {
		this.bSame = bSame;
	}

	public Integer getgId() {
		return gId;
	}

	public void setgId(Integer gId) {
		this.gId = gId;
	}

	public Integer getBrandId() {
		return brandId;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public Float getOrigPrice() {
		return origPrice;
	}

	public void setOrigPrice(Float origPrice) {
		this.origPrice = origPrice;
	}

	public Float getCurrPrice() {
		return currPrice;
	}

	public void setCurrPrice(Float currPrice) {
		this.currPrice = currPrice;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public Integer getFromType() {
		return fromType;
	}

	public void setFromType(Integer fromType) {
		this.fromType = fromType;
	}

	public Boolean getbPublish() {
		return bPublish;
	}

	public void setbPublish(Boolean bPublish) {
		this.bPublish = bPublish;
	}

	/**
	 * When this returns true, the field comments direct callers to jump to the seller's shop
	 * through getOpenId instead of to the item. A null result means the state was never supplied.
	 */
	public Boolean getbStop() {
		return bStop;
	}

	public void setbStop(Boolean bStop) {
		this.bStop = bStop;
	}

	public Long getMingId() {
		return mingId;
	}

	public void setMingId(Long mingId) {
		this.mingId = mingId;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public Boolean getbHot() {
		return bHot;
	}

	public void setbHot(Boolean bHot) {
		this.bHot = bHot;
	}

	public Integer getHotType() {
		return hotType;
	}

	public void setHotType(Integer hotType) {
		this.hotType = hotType;
	}

	/**
	 * Fixed serialization identifier; keep it unchanged so that earlier serialized data still
	 * loads.
	 */
	private static final long serialVersionUID = 7595357432156655754L;

}

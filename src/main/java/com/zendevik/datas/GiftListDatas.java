/*
 * Describes one exchangeable item as a serializable bean: its chaoBean price, stock and exchange
 * count, display position and two flags. The only constructor takes all thirteen values, so every
 * instance starts fully populated by its caller. Afterwards the setters replace single fields with
 * no link between them; for example, inventory is not lowered when exchCount rises.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GiftListDatas implements Serializable {
	/**
	 * 兑换物品编号
	 */
	private long id;
	
	/**
	 * 需要超豆
	 */
	private float chaoBean;
	
	/**
	 * 物品名称
	 */
	private String exchName;
	
	/**
	 * 物品介绍
	 */
	private String exchDesc;
	
	/**
	 * 物品图片路径
	 */
	private String picPath;

	private Boolean bPost;

	/**
	 * 兑换总数
	 */
	private Integer exchCount;
	
	/**
	 * 库存
	 */
	private Integer inventory;
	
	/**
	 * 现实价目
	 */
	private Float taoPrice;
	
	/**
	 * 淘宝URL
	 */
	private String taoUrl;
	
	/**
	 * 兑换位置
	 */
	private Integer pos;
	private Boolean bPublic;
	private Date updateTime;
	

	public GiftListDatas(long id, float chaoBean, String exchName,
			String exchDesc, String picPath, Boolean bPost, Integer exchCount,
			Integer inventory, Float taoPrice, String taoUrl, Integer pos,
			Boolean bPublic, Date updateTime) {
		super();
		this.id = id;
		this.chaoBean = chaoBean;
		this.exchName = exchName;
		this.exchDesc = exchDesc;
		this.picPath = picPath;
		this.bPost = bPost;
		this.exchCount = exchCount;
		this.inventory = inventory;
		this.taoPrice = taoPrice;
		this.taoUrl = taoUrl;
		this.pos = pos;
		this.bPublic = bPublic;
		this.updateTime = updateTime;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * chaoBean is a primitive float, so an item's cost is never null, unlike taoPrice, a boxed
	 * Float that may be null.
	 */
	public float getChaoBean() {
		return chaoBean;
	}

	public void setChaoBean(float chaoBean) {
		this.chaoBean = chaoBean;
	}

	public String getExchName() {
		return exchName;
	}

	public void setExchName(String exchName) {
		this.exchName = exchName;
	}

	public String getExchDesc() {
		return exchDesc;
	}

	public void setExchDesc(String exchDesc) {
		this.exchDesc = exchDesc;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public Boolean getbPost() {
		return bPost;
	}

	public void setbPost(Boolean bPost) {
		this.bPost = bPost;
	}

	public Integer getExchCount() {
		return exchCount;
	}

	public void setExchCount(Integer exchCount) {
		this.exchCount = exchCount;
	}

	public Integer getInventory() {
		return inventory;
	}

	public void setInventory(Integer inventory) {
		this.inventory = inventory;
	}

	public Float getTaoPrice() {
		return taoPrice;
	}

	public void setTaoPrice(Float taoPrice) {
		this.taoPrice = taoPrice;
	}

	public String getTaoUrl() {
		return taoUrl;
	}

	public void setTaoUrl(String taoUrl) {
		this.taoUrl = taoUrl;
	}

	/**
	 * pos is set only by the caller and is not checked for uniqueness, so two items may share a
	 * position or have none (null). Ordering by it needs a rule for both cases.
	 */
	public Integer getPos() {
		return pos;
	}

	public void setPos(Integer pos) {
		this.pos = pos;
	}

	public Boolean getbPublic() {
		return bPublic;
	}

	public void setbPublic(Boolean bPublic) {
		this.bPublic = bPublic;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Fixed serialization identifier; changing it makes streams written with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 99812324345435461L;

}

/*
 * Records one chaoBean entry for a user: entry type, activity name, direction flag, related id and
 * time. It is built only through the eight-argument constructor and changed field by field through
 * the setters, with no checks.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GoldRecordDatas implements Serializable {
	/**
	 * id
	 */
	private Long id;
	
	/**
	 * user的id
	 */
	private Long uid;
	
	/**
	 * 记录的类型
	 */
	private Integer ntype;
	
	/**
	 * 活动名
	 */
	private String activtyName;
	
	/**
	 * 加减，true为+
	 */
	private Boolean bAdd;
	
	private Long relaId;
	
	/**
	 * 超豆
	 */
	private Float chaoBean;
	
	/**
	 * 更新时间
	 */
	private Date updateTime;
	

	public GoldRecordDatas(Long id, Long uid, Integer ntype,
			String activtyName, Boolean bAdd, Long relaId, Float chaoBean,
			Date updateTime) {
		super();
		this.id = id;
		this.uid = uid;
		this.ntype = ntype;
		this.activtyName = activtyName;
		this.bAdd = bAdd;
		this.relaId = relaId;
		this.chaoBean = chaoBean;
		this.updateTime = updateTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public Integer getNtype() {
		return ntype;
	}

	public void setNtype(Integer ntype) {
		this.ntype = ntype;
	}

	public String getActivtyName() {
		return activtyName;
	}

	public void setActivtyName(String activtyName) {
		this.activtyName = activtyName;
	}

	/**
	 * Read together with chaoBean: per the field comment true marks an addition, so bAdd false
	 * with chaoBean 5.0 records a deduction of 5.0. A null bAdd gives no direction, and unboxing
	 * it throws NullPointerException.
	 */
	public Boolean getbAdd() {
		return bAdd;
	}

	public void setbAdd(Boolean bAdd) {
		this.bAdd = bAdd;
	}

	public Long getRelaId() {
		return relaId;
	}

	public void setRelaId(Long relaId) {
		this.relaId = relaId;
	}

	public Float getChaoBean() {
		return chaoBean;
	}

	public void setChaoBean(Float chaoBean) {
		this.chaoBean = chaoBean;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Fixed so that previously serialized records keep deserializing.
	 */
	private static final long serialVersionUID = 1786786782321329L;

}

/*
 * Records one entry with a user id, an Integer ntype, a bAdd flag, a relaId, a chaoBean amount and
 * an update time. The values are only stored and returned; nothing here applies the sign implied
 * by bAdd.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class SignGoldDatas extends IdEntity implements Serializable {

    private static final long serialVersionUID = 8888888771L;

    /**
     * The only constructor, so every instance is built with all six values at once, though any may
     * be null. super() runs IdEntity's no-argument constructor first.
     */
    public SignGoldDatas(Long uid, Integer ntype, Boolean bAdd, Long relaId,
	    Float chaoBean, Date updateTime) {
	super();
	this.uid = uid;
	this.ntype = ntype;
	this.bAdd = bAdd;
	this.relaId = relaId;
	this.chaoBean = chaoBean;
	this.updateTime = updateTime;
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

    public Boolean getbAdd() {// 是否为加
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

    private Long uid;// 用户ID
    private Integer ntype;
    /**
     * The amount keeps its given sign whatever this flag says: with bAdd false, a chaoBean of 5.0
     * is still held as 5.0, not -5.0.
     */
    private Boolean bAdd;// 是否为加 false 为减
    private Long relaId;
    private Float chaoBean;// 超币
    private Date updateTime;
}

/*
 * Serializable bean holding a gId, brand id, goodName, original and current prices, a picture URL,
 * a source type code, publish, stop and hot flags, a mingId, an openId and a hotType. It only
 * stores values, extends no other class and keeps its own id field.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class GCGoods implements Serializable {

    private static final long serialVersionUID = -647584671107782204L;
    /**
     * Primitive int that is 0 until setId. Neither constructor takes it, so a new instance always
     * has id 0 until set.
     */
    private int id;
    /**
     * Separate from id: the twelve-argument constructor sets gId but never id.
     */
    private Integer gId;
    private Integer brandId;
    private String goodName;
    /**
     * The boxed Float prices may be null, and unboxing a null for arithmetic throws
     * NullPointerException.
     */
    private Float origPrice;
    private Float currPrice;
    private String picUrl;
    private Integer fromType;
    private Boolean bPublish;
    private Boolean bStop;
    private Long mingId;
    private String openId;
    /**
     * False holds only after the no-arg constructor. The full constructor assigns its bHot
     * argument, which may be null.
     */
    private Boolean bHot = false;
    /**
     * Not a constructor argument, so it stays null until setHotType is called.
     */
    private Integer hotType;

    public GCGoods() {
    }

    /**
     * origPrice and currPrice are adjacent Floats and bPublish and bStop are adjacent Booleans, so
     * swapping either pair compiles unnoticed.
     */
    public GCGoods(Integer gId, Integer brandId, String goodName,
                   Float origPrice, Float currPrice, String picUrl,
                   Integer fromType, Boolean bPublish, Boolean bStop,
                   Long mingId, String openId, Boolean bHot) {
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
    }

    public Integer getHotType() {
        return hotType;
    }

    public void setHotType(Integer hotType) {
        this.hotType = hotType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * Boxed result: it is null when the value was never set, and unboxing that throws
     * NullPointerException.
     */
    public Boolean getbStop() {
        return bStop;
    }

    public void setbStop(Boolean bStop) {
        this.bStop = bStop;
    }

    public Boolean getbHot() {
        return bHot;
    }

    public void setbHot(Boolean bHot) {
        this.bHot = bHot;
    }

}

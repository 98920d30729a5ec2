/*
 * Serializable bean with its own primitive id, a starName, a picture path, commConcern, commCount
 * and popular counters, an orderPos, a weibo string and an update time. It only stores and returns
 * values, and the nine-argument constructor sets every field.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCNetRed implements Serializable {

    private static final long serialVersionUID = -7405225611310807441L;
    /**
     * Primitive long, so it is 0 until assigned rather than null.
     */
    private long id;
    /**
     * Starts as an empty string, not null, but only after the no-arg constructor. The full
     * constructor stores its argument, so the field can still become null.
     */
    private String starName = "";
    private String picPath;
    /**
     * These Integer counters have no default and stay null until set. Unboxing a null throws
     * NullPointerException.
     */
    private Integer commConcern;
    private Integer commCount;
    private Integer popular;
    /**
     * Primitive int, so it defaults to 0 and can never be null, unlike the counters above.
     */
    private int orderPos;
    private String weibo;

    private Date updateTime;

    public GCNetRed() {
    }

    public GCNetRed(long id, String starName, String picPath,
                    Integer commConcern, Integer commCount, Integer popular,
                    int orderPos, String weibo, Date updateTime) {
        this.id = id;
        this.starName = starName;
        this.picPath = picPath;
        this.commConcern = commConcern;
        this.commCount = commCount;
        this.popular = popular;
        this.orderPos = orderPos;
        this.weibo = weibo;

        this.updateTime = updateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public Integer getCommConcern() {
        return commConcern;
    }

    public void setCommConcern(Integer commConcern) {
        this.commConcern = commConcern;
    }

    public Integer getCommCount() {
        return commCount;
    }

    public void setCommCount(Integer commCount) {
        this.commCount = commCount;
    }

    public Integer getPopular() {
        return popular;
    }

    public void setPopular(Integer popular) {
        this.popular = popular;
    }

    public int getOrderPos() {
        return orderPos;
    }

    public void setOrderPos(int orderPos) {
        this.orderPos = orderPos;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

}

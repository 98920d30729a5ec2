/*
 * Serializable value object for one star entry in a list: ids, name, picture path, counters, a
 * type and classify code, a position and an update time. The only constructor takes every field,
 * so each instance starts fully set. After that, each field has a plain getter and setter that
 * does no checks.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

/**
 * 文件名称：com.zendevik.datas.StarTypelistData.java
 */

public class StarTypelistData implements Serializable {

    /**
     * A fixed serial version lets a serialized instance still read back after compatible edits;
     * change it only when old stored forms must be rejected.
     */
    private static final long serialVersionUID = 8895565431L;

    private long id;
    private long concern;

    private String starName;
    private String picPath;

    private int ntype;
    private int classify;
    private int count;
    private int commConcern;
    private int commCount;
    private int popular;
    private int orderPos;

    /**
     * The Date reference is stored and returned as is, so changing that object outside also
     * changes this entry's update time.
     */
    private Date updateTime;


    /**
     * The argument order differs from the field order: concern comes after picPath, and updateTime
     * sits between count and commConcern. Callers must follow this order, and because many
     * arguments are plain ints, swapped values still compile.
     */
    public StarTypelistData(long id, String starName, String picPath, long concern, int ntype, int classify, int count, Date updateTime,
    		int commConcern, int commCount, int popular, int orderPos) {
        this.id = id;
        this.starName = starName;
        this.picPath = picPath;
        this.concern = concern;
        this.ntype = ntype;
        this.classify = classify;
        this.count = count;
        this.updateTime = updateTime;
        this.commConcern = commConcern;
        this.commCount = commCount;
        this.popular = popular;
        this.orderPos = orderPos;

    }

    public long getId()
    {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }

    public String getStarName()
    {
        return starName;
    }

    public void setStarName(String starName)
    {
        this.starName = starName;
    }

    public String getPicPath()
    {
        return picPath;
    }

    public void setPicPath(String picPath)
    {
        this.picPath = picPath;
    }

    public long getConcern()
    {
        return concern;
    }

    public void setConcern(long concern)
    {
        this.concern = concern;
    }

    public int getNtype() {
        return ntype;
    }

    public void setNtype(int ntype) {
        this.ntype = ntype;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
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
    
   
}

/*
 * Holds one serializable ranking entry: its type, name, picture path, several counts, a timestamp
 * and an order position. All values are stored and returned as given, with no computation. The
 * no-argument constructor keeps the field defaults, while the ten-argument constructor overwrites
 * them and leaves id unset.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

/**
 * 热门榜单
 */
public class PopularSet implements Serializable {
    private static final long serialVersionUID = 8798464334458L;

    private long id;//明星 专题id

    /**
     * The defaults of 0, empty string and 0 hold only after the no-argument constructor. The other
     * constructor replaces them with whatever is passed, including null.
     */
    private Short ntype = 0;// 类型
    private String commName = "";// 专题名称名称
    private String picPath;// 图片路径
    private Integer concern = 0; //关注人数
    private Integer count; //日观看人数
    private Date updateTime;

    private Integer commConcern; // 关注数
    private Integer commCount;// 日评论数
    private Integer popular;//热度
    /**
     * orderPos is a primitive int that starts at 0, unlike count, commConcern, commCount and
     * popular, which start null until set.
     */
    private int orderPos;

    public PopularSet() {
    }

    /**
     * Sets every field except id, which stays 0 until setId is called.
     */
    public PopularSet(Short ntype, String commName, String picPath, Integer concern,
                      Integer count, Date updateTime, Integer commConcern, Integer commCount, Integer popular, int orderPos) {
        super();
        this.ntype = ntype;
        this.commName = commName;
        this.picPath = picPath;
        this.concern = concern;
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

    /**
     * Takes an int, which widens to the long field. Only ids within the int range can be set
     * through this method, while getId still returns a long.
     */
    public void setId(int id) {
        this.id = id;
    }

    public Short getNtype() {
        return ntype;
    }

    public void setNtype(Short ntype) {
        this.ntype = ntype;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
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

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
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

}

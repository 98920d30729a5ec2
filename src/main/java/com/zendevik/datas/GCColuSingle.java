/*
 * Serializable bean with an Integer type code, a title, introduce text, normal and hot picture
 * paths, a coluArray string, group, publish and hot flags, and an update time. It only stores
 * values, and the nine-argument constructor fills every field except bgroup.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCColuSingle extends IdEntity implements Serializable {

    /**
     * Fixed version id keeps serialized instances readable across recompiles while fields stay
     * compatible.
     */
    private static final long serialVersionUID = -5265641539416631150L;
    private Integer ntype;

    private String title;
    private String introduce;
    private String picPath;
    private String hotPicPath;
    private String coluArray;

    /**
     * Not set by the full constructor, so it stays false until setBgroup is called with another
     * value.
     */
    private Boolean bgroup = false;
    private Boolean bPublish;
    /**
     * False holds only after the no-arg constructor. The full constructor replaces it with its
     * argument, null included.
     */
    private Boolean bHot = false;
    private Date updateTime;

    public GCColuSingle() {
    }

    /**
     * picPath and hotPicPath are adjacent Strings and bPublish and bHot are adjacent Booleans, so
     * swapping either pair compiles unnoticed.
     */
    public GCColuSingle(Integer ntype, String title,
                        String introduce, String picPath, String hotPicPath, Boolean bPublish,
                        Boolean bHot, String coluArray, Date updateTime) {
        this.ntype = ntype;
        this.title = title;
        this.introduce = introduce;
        this.picPath = picPath;
        this.hotPicPath = hotPicPath;
        this.bPublish = bPublish;
        this.bHot = bHot;
        this.coluArray = coluArray;
        this.updateTime = updateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Boolean getbPublish() {
        return bPublish;
    }

    public void setbPublish(Boolean bPublish) {
        this.bPublish = bPublish;
    }

    /**
     * Boxed: unboxing a null stored by the constructor or setter throws NullPointerException.
     */
    public Boolean getbHot() {
        return bHot;
    }

    public void setbHot(Boolean bHot) {
        this.bHot = bHot;
    }

    public String getHotPicPath() {
        return hotPicPath;
    }

    public void setHotPicPath(String hotPicPath) {
        this.hotPicPath = hotPicPath;
    }

    public String getColuArray() {
        return coluArray;
    }

    public void setColuArray(String coluArray) {
        this.coluArray = coluArray;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public Integer getNtype() {
        return ntype;
    }

    public void setNtype(Integer ntype) {
        this.ntype = ntype;
    }

    public Boolean getBgroup() {
        return bgroup;
    }

    public void setBgroup(Boolean bgroup) {
        this.bgroup = bgroup;
    }
}

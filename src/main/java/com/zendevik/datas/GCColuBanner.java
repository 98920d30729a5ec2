/*
 * Serializable bean with a url, title, introduce text, picture path, a coluArray string, an npos
 * position, group and publish flags, the bstroe flag and an update time. Fields are only stored
 * and returned, and the nine-argument constructor fills every field except url.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCColuBanner extends IdEntity implements Serializable {

    /**
     * Fixed version id keeps serialized instances readable across recompiles while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5748240083721794169L;

    /**
     * Not a constructor argument, so it stays null until setUrl is called.
     */
    private String url;
    private String title;
    private String introduce;
    private String picPath;
    private String coluArray;

    private Integer npos;
    /**
     * False only after the no-arg constructor. The full constructor assigns its argument, which
     * may be null.
     */
    private Boolean bgroup = false;
    private Boolean bPublish;

    /**
     * Primitive, so it is never null and starts false. Its getter is isBstroe rather than a get
     * method.
     */
    private boolean bstroe;
    private Date updateTime;

    public GCColuBanner() {
    }

    /**
     * bPublish comes before bgroup here, unlike the field order. Both are Boolean, so swapped
     * arguments compile without error.
     */
    public GCColuBanner(String title,
                        String introduce, String picPath, Boolean bPublish, Boolean bgroup,
                        String coluArray, Integer npos, Date updateTime, boolean bstroe) {
        this.title = title;
        this.introduce = introduce;
        this.picPath = picPath;
        this.bPublish = bPublish;
        this.bgroup = bgroup;
        this.coluArray = coluArray;
        this.npos = npos;
        this.updateTime = updateTime;
        this.bstroe = bstroe;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public Boolean getbPublish() {
        return bPublish;
    }

    public void setbPublish(Boolean bPublish) {
        this.bPublish = bPublish;
    }

    public Boolean getBgroup() {
        return bgroup;
    }

    public void setBgroup(Boolean bgroup) {
        this.bgroup = bgroup;
    }

    public String getColuArray() {
        return coluArray;
    }

    public void setColuArray(String coluArray) {
        this.coluArray = coluArray;
    }

    public Integer getNpos() {
        return npos;
    }

    public void setNpos(Integer npos) {
        this.npos = npos;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isBstroe() {
        return bstroe;
    }

    public void setBstroe(boolean bstroe) {
        this.bstroe = bstroe;
    }
}

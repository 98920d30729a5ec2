/*
 * Serializable bean pairing a picture path with a netRedId, a bpublic flag and an update time. It
 * declares no id field itself and only stores values, set by the four-argument constructor or by
 * setters after the no-arg one.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCNetRedHot extends IdEntity implements Serializable {
    private static final long serialVersionUID = 5826138750240691998L;

    private String picPath;
    private Long netRedId;
    /**
     * Has no default, so it is null after the no-arg constructor, and unboxing that null throws
     * NullPointerException.
     */
    private Boolean bpublic;
    private Date updateTime;

    public GCNetRedHot() {
    }

    public GCNetRedHot(String picPath, Long netRedId, Boolean bpublic,
                       Date updateTime) {
        this.picPath = picPath;
        this.netRedId = netRedId;
        this.bpublic = bpublic;
        this.updateTime = updateTime;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public Long getNetRedId() {
        return netRedId;
    }

    public void setNetRedId(Long netRedId) {
        this.netRedId = netRedId;
    }

    public Boolean getBpublic() {
        return bpublic;
    }

    public void setBpublic(Boolean bpublic) {
        this.bpublic = bpublic;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

}

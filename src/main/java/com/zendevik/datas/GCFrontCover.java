/*
 * Serializable bean with its own primitive id, platform and type codes, weight and height values,
 * a picture path, an open-way code, a direct URL, a creation time and a publish flag. It extends
 * no other class. The ten-argument constructor sets every field, and the no-arg one leaves the
 * defaults.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCFrontCover implements Serializable {

    private static final long serialVersionUID = -8581251579817247478L;

    /**
     * Primitive long, so it is 0, not null, until set. An unset id therefore reads the same as a
     * real id of 0.
     */
    private long id;
    /**
     * The 0 defaults on platform, nType and nOpenWay apply only to the no-arg constructor. The
     * full constructor assigns its arguments, null included.
     */
    private Integer platform = 0;
    private Integer nType = 0;
    /**
     * weight, height and bpublish have no default and are null until assigned.
     */
    private Integer weight;
    private Integer height;
    private String picPath;

    private Integer nOpenWay = 0;
    private String directURL;
    private Date createTime;
    private Boolean bpublish;

    public GCFrontCover() {
    }

    /**
     * bpublish comes before createTime here, the reverse of the field order. Their differing types
     * make a swap a compile error.
     */
    public GCFrontCover(long id, Integer platform, Integer nType,
                        Integer weight, Integer height, String picPath,
                        Integer nOpenWay, String directURL, Boolean bpublish,
                        Date createTime) {
        this.id = id;
        this.platform = platform;
        this.nType = nType;
        this.weight = weight;
        this.height = height;
        this.picPath = picPath;
        this.nOpenWay = nOpenWay;
        this.directURL = directURL;
        this.bpublish = bpublish;
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getnType() {
        return nType;
    }

    public void setnType(Integer nType) {
        this.nType = nType;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getDirectURL() {
        return directURL;
    }

    public void setDirectURL(String directURL) {
        this.directURL = directURL;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getnOpenWay() {
        return nOpenWay;
    }

    public void setnOpenWay(Integer nOpenWay) {
        this.nOpenWay = nOpenWay;
    }

    public Boolean getBpublish() {
        return bpublish;
    }

    public void setBpublish(Boolean bpublish) {
        this.bpublish = bpublish;
    }

}

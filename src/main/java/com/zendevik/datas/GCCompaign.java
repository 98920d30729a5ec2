/*
 * Serializable bean with an Integer type code, a compaiPath, title, introduce text, url, platform
 * code, show flag, open-way code and creation time. Besides the no-arg constructor, a
 * three-argument one sets only the numeric codes, and a nine-argument one sets every field.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCCompaign extends IdEntity implements Serializable {

    private static final long serialVersionUID = -2241970821288467160L;
    /**
     * The 0 defaults here, on platform and on nOpenWay, survive only the no-arg constructor. Both
     * other constructors assign them from arguments, which may be null.
     */
    private Integer nType = 0;
    private String compaiPath;
    private String title;
    private String introduce;
    private String url;

    private Integer platform = 0;
    /**
     * Primitive, so never null. It starts false and stays false after the three-argument
     * constructor, which leaves it, the strings and createTime untouched.
     */
    private boolean bShow = false;
    private Integer nOpenWay = 0;

    private Date createTime;

    public GCCompaign() {
    }

    /**
     * Example: new GCCompaign(1, 2, 0) gives nType 1, platform 2, nOpenWay 0, bShow false, and
     * null compaiPath, title, introduce, url and createTime.
     */
    public GCCompaign(Integer nType, Integer platform, Integer nOpenWay) {
        this.nType = nType;
        this.platform = platform;
        this.nOpenWay = nOpenWay;
    }

    public GCCompaign(Integer nType, String compaiPath, String title,
                      String introduce, String url, Integer platform, boolean bShow,
                      Integer nOpenWay, Date createTime) {
        this.nType = nType;
        this.compaiPath = compaiPath;
        this.title = title;
        this.introduce = introduce;
        this.url = url;

        this.platform = platform;
        this.bShow = bShow;
        this.nOpenWay = nOpenWay;
        this.createTime = createTime;
    }

    public Integer getnType() {
        return nType;
    }

    public void setnType(Integer nType) {
        this.nType = nType;
    }

    public String getCompaiPath() {
        return compaiPath;
    }

    public void setCompaiPath(String compaiPath) {
        this.compaiPath = compaiPath;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * The accessor is isbShow because the field is a primitive boolean.
     */
    public boolean isbShow() {
        return bShow;
    }

    public void setbShow(boolean bShow) {
        this.bShow = bShow;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getnOpenWay() {
        return nOpenWay;
    }

    public void setnOpenWay(Integer nOpenWay) {
        this.nOpenWay = nOpenWay;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

}

/*
 * Serializable bean with a boxed Long id, a netId, a user picture path, a nick name, a title, a
 * Short type code, a collId, a web URL, commCount and likeCount, hot and publish flags, and an
 * update date. No field has a default, so every field is null after the no-arg constructor. The
 * thirteen-argument constructor sets all of them.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCNetRedColu implements Serializable {

    private static final long serialVersionUID = -305290953414309590L;
    /**
     * Boxed, unlike the primitive ids of GCNetRed and GCFrontCover, so an unset id is null rather
     * than 0.
     */
    private Long id;
    private Long netId;
    private String usrPicPath;
    private String nickName;
    private String title;
    private Short ntype;
    private Long collId;
    private String webURL;
    /**
     * These Integer counts may be null, and unboxing one for arithmetic throws
     * NullPointerException.
     */
    private Integer commCount;
    private Integer likeCount;
    private Boolean bhot;
    private Boolean bPublish;
    /**
     * The accessors for this field are getUpdateDate and setUpdateDate, not the updateTime names
     * the other beans here use.
     */
    private Date updateDate;

    public GCNetRedColu() {
    }

    public Long getNetId() {
        return netId;
    }

    /**
     * Parameters follow field order. usrPicPath, nickName and title are adjacent Strings,
     * commCount and likeCount adjacent Integers, and bhot and bPublish adjacent Booleans, so swaps
     * within those groups compile unnoticed.
     */
    public GCNetRedColu(Long id, Long netId, String usrPicPath, String nickName, String title, Short ntype, Long collId, String webURL, Integer commCount, Integer likeCount, Boolean bhot, Boolean bPublish, Date updateDate) {
        this.id = id;
        this.netId = netId;
        this.usrPicPath = usrPicPath;
        this.nickName = nickName;

        this.title = title;
        this.ntype = ntype;
        this.collId = collId;
        this.webURL = webURL;
        this.commCount = commCount;
        this.likeCount = likeCount;
        this.bhot = bhot;
        this.bPublish = bPublish;
        this.updateDate = updateDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNetId(Long netId) {
        this.netId = netId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Short getNtype() {
        return ntype;
    }

    public void setNtype(Short ntype) {
        this.ntype = ntype;
    }

    /**
     * Boxed flag that is null when never set.
     */
    public Boolean getBhot() {
        return bhot;
    }

    public void setBhot(Boolean bhot) {
        this.bhot = bhot;
    }

    public Long getCollId() {
        return collId;
    }

    public void setCollId(Long collId) {
        this.collId = collId;
    }

    public Integer getCommCount() {
        return commCount;
    }

    public void setCommCount(Integer commCount) {
        this.commCount = commCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Boolean getbPublish() {
        return bPublish;
    }

    public void setbPublish(Boolean bPublish) {
        this.bPublish = bPublish;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

    public String getUsrPicPath() {
        return usrPicPath;
    }

    public void setUsrPicPath(String usrPicPath) {
        this.usrPicPath = usrPicPath;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}

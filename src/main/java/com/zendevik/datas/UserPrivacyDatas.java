/*
 * Serializable record of two privacy flags, bCollocat and bTuan, for the user given by uid,
 * together with its own id.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 文件名称：com.zendevik.datas.UserPrivacyDatas.java
 */
public class UserPrivacyDatas implements Serializable{
    private static final long serialVersionUID = 44555221231L;

    /**
     * id and uid are primitive longs, so they can never be null and cannot mark a missing value.
     */
    private long id;
    private long uid;
    private boolean bCollocat;
    private boolean bTuan;

    /**
     * There is no no-arg constructor, so all four values must be supplied when an instance is
     * created.
     */
    public UserPrivacyDatas(long id, long uid,boolean bCollocat, boolean bTuan) {
        this.id = id;
        this.uid = uid;
        this.bCollocat = bCollocat;
        this.bTuan = bTuan;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean isbCollocat() {
        return bCollocat;
    }

    public void setbCollocat(boolean bCollocat) {
        this.bCollocat = bCollocat;
    }

    public boolean isbTuan() {
        return bTuan;
    }

    public void setbTuan(boolean bTuan) {
        this.bTuan = bTuan;
    }
}

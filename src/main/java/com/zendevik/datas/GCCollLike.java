/*
 * Serializable bean pairing a uid with a collocatId and an update time, with no behaviour beyond
 * field access. It declares no id field of its own. Values come from the three-argument
 * constructor or from setters after the no-arg one.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCCollLike extends IdEntity implements Serializable {
    private static final long serialVersionUID = -6057067559551217954L;
    private Long uid;
    private Long collocatId;
    /**
     * Has no default, so it is null after the no-arg constructor.
     */
    private Date updateTime;

    public GCCollLike() {
    }

    public GCCollLike(Long uid, Long collocatId, Date updateTime) {
        this.uid = uid;
        this.collocatId = collocatId;
        this.updateTime = updateTime;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Long getCollocatId() {
        return collocatId;
    }

    public void setCollocatId(Long collocatId) {
        this.collocatId = collocatId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}

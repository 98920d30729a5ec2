/*
 * Serializable bean tying a uid to a styleArray string, set through the two-argument constructor
 * or setters. It declares no id field itself and stores the string as given, without parsing it.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class GCMyStyle extends IdEntity implements Serializable {

    private static final long serialVersionUID = 1898868527962127775L;
    private Long uid;
    private String styleArray;

    public GCMyStyle() {
    }

    public GCMyStyle(Long uid, String styleArray) {
        this.uid = uid;
        this.styleArray = styleArray;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getStyleArray() {
        return styleArray;
    }

    public void setStyleArray(String styleArray) {
        this.styleArray = styleArray;
    }
}

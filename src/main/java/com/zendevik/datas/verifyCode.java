/*
 * Serializable holder for a code string and a boolean flag, bok, built on IdEntity.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 文件名称：com.zendevik.datas.verifyCode.java
 */
public class verifyCode extends IdEntity implements Serializable {
    private static final long serialVersionUID = -1704220078520973441L;

    /**
     * With these defaults, the no-arg constructor starts with a non-null empty code and bok set to
     * false; the two-argument constructor replaces both values, null included.
     */
    private String code = "";
    private boolean bok = false;

    public verifyCode() {
    }
    public verifyCode(String code, boolean bok) {

        this.code = code;
        this.bok = bok;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public boolean isBok()
    {
        return bok;
    }

    public void setBok(boolean bok)
    {
        this.bok = bok;
    }
}

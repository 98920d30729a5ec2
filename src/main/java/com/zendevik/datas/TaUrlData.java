/*
 * Serializable holder for three URL strings, one each for orders, address and cart, built on
 * IdEntity.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class TaUrlData extends IdEntity implements Serializable  {
    private static final long serialVersionUID = -291029301921L;

    private String orderUrl;
    private String addrssUrl;
    private String cartUrl;

    /**
     * Leaves all three URLs null until the setters fill them.
     */
    public TaUrlData()
    {
    }

    /**
     * Sets only the three URLs and does not touch anything inherited from IdEntity.
     */
    public TaUrlData(String orderUrl, String addrssUrl, String cartUrl) {
        this.orderUrl = orderUrl;
        this.addrssUrl = addrssUrl;
        this.cartUrl = cartUrl;
    }

    public String getOrderUrl()
    {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl)
    {
        this.orderUrl = orderUrl;
    }

    public String getAddrssUrl()
    {
        return addrssUrl;
    }

    public void setAddrssUrl(String addrssUrl)
    {
        this.addrssUrl = addrssUrl;
    }


    public String getCartUrl()
    {
        return cartUrl;
    }

    public void setCartUrl(String cartUrl)
    {
        this.cartUrl = cartUrl;
    }
}

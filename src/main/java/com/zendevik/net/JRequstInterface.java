package com.zendevik.net;

import java.util.Map;

/**
 * 请求接口，被具体实现必要的方法  ，用于描述请求的信息
 */
public interface JRequstInterface {
    /**
     * 请求的URI，也就是链接
     */
    public String getRequeURI();

    /**
     * 需要的请求参数
     */
    public Map<String, Object> getRequePara();

    /**
     * 断请求
     */
    public void cancelRequest();
}

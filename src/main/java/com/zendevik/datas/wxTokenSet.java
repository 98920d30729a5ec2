/*
 * Serializable pair of a token and a url_pre string, set through either constructor or the
 * setters; the no-arg constructor leaves both null.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 文件名称：com.zendevik.datas.wxTokenSet.java
 */
public class wxTokenSet implements Serializable{
	private static final long serialVersionUID = 1300138437708749472L;

    private String token;
    private String url_pre;

	public wxTokenSet()
	{
	}
	public wxTokenSet(String token,String url_pre)
	{
		this.token = token;
		this.url_pre = url_pre;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getUrl_pre() {
		return url_pre;
	}
	public void setUrl_pre(String url_pre) {
		this.url_pre = url_pre;
	}


}

/*
 * Outfit location with a title, a picture path and a follow count. concern is boxed and may be
 * null.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 搭配地点
 */
public class GCCollAdress extends IdEntity implements Serializable {

	private static final long serialVersionUID = 968196408185819179L;
	private String title;
	private String picPath;
	private Integer concern;

	public String getTitle() {
		return title;
	}

	public String getPicPath() {
		return picPath;
	}

	public Integer getConcern() {
		return concern;
	}
}

/*
 * Column entry with a title and a picture path, plus the id inherited from IdEntity.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 专栏
 */
public class ColumnSet extends IdEntity implements Serializable {

	private static final long serialVersionUID = 545363681616962640L;
	private String title;
	private String picPath;

	public String getTitle() {
		return title;
	}

	public String getPicPath() {
		return picPath;
	}
}

/*
 * Label placed on an outfit picture. npos, posX and posY are boxed, so each may be null and must
 * be checked before unboxing.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 搭配图片上的标签
 */
public class CollectSubItme implements Serializable {

	private static final long serialVersionUID = 3741603982383516983L;
	private long id;
	private String title;
	private Integer npos;
	private Float posX;
	private Float posY;

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public Integer getNpos() {
		return npos;
	}

	public Float getPosX() {
		return posX;
	}

	public Float getPosY() {
		return posY;
	}
}

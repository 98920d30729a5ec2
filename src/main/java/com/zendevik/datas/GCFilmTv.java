/*
 * Film or show with a name, a picture and a follow count. It is Serializable, so
 * CommunityColloActivity can receive it as an intent extra.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 影视
 */
public class GCFilmTv extends IdEntity implements Serializable {

	private static final long serialVersionUID = 2080241222855773941L;
	private String tvName;
	private String picPath;
	private Integer concern;

	public String getTvName() {
		return tvName;
	}

	public String getPicPath() {
		return picPath;
	}

	public Integer getConcern() {
		return concern;
	}
}

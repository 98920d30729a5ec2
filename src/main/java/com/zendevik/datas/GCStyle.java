/*
 * Style with a name, a picture and a follow count. BqStyleAdapter shows its name, and concern is
 * boxed, so it may be null.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 风格
 */
public class GCStyle extends IdEntity implements Serializable {

	private static final long serialVersionUID = 2319724388333390735L;
	private String styleName;
	private String picPath;
	private Integer concern;

	public String getStyleName() {
		return styleName;
	}

	public Integer getConcern() {
		return concern;
	}

	public String getPicPath() {
		return picPath;
	}
}

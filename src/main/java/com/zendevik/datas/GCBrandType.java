/*
 * Brand with a name, a logo path and a follow count, as shown by BrandListAdapter. concern is an
 * Integer and may be null.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 品牌
 */
public class GCBrandType extends IdEntity implements Serializable {

	private static final long serialVersionUID = 7674918311415852851L;
	private String brandName;
	private String brandPath;
	private Integer concern;

	public String getBrandName() {
		return brandName;
	}

	public String getBrandPath() {
		return brandPath;
	}

	public Integer getConcern() {
		return concern;
	}
}

/*
 * Goods subcategory with a name and a picture, linked to its top category through topId.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 商品小类
 */
public class GCGoodsType extends IdEntity implements Serializable {

	private static final long serialVersionUID = 3956957380441106266L;
	private Long topId;
	private String typeName;
	private String picPath;
}

/*
 * Category of the worth-buying list, holding a type name and the inherited id.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 值得买的分类
 */
public class WorthGoodTypeDatas extends IdEntity implements Serializable {

	private static final long serialVersionUID = 8838681121152269347L;
	private String typeName;
}

/*
 * Best-seller category holding only a type name beside the inherited id.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 热销分类
 */
public class HotXiaoTypes extends IdEntity implements Serializable {

	private static final long serialVersionUID = 5182513832886728665L;
	private String typeName;
}

/*
 * Top-level goods category holding a type name beside its inherited id.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 商品大类
 */
public class GCGoodTopType extends IdEntity implements Serializable {

	private static final long serialVersionUID = 892723338049442008L;
	private String typeName;
}

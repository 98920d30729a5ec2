/*
 * Pairs one GCGoodTopType with its list of GCGoodsType entries. The constructor and setters keep
 * the given references rather than copies, so later changes to the caller's list show here.
 */
package com.zendevik.datas;

import java.util.List;

public class GoodsTypeSet {
	private GCGoodTopType topType;

	private List<GCGoodsType> typeList;

	public GoodsTypeSet(GCGoodTopType topType, List<GCGoodsType> typeList) {
		super();
		this.topType = topType;
		this.typeList = typeList;
	}

	public GoodsTypeSet() {
		super();
	}

	public GCGoodTopType getTopType() {
		return topType;
	}

	public void setTopType(GCGoodTopType topType) {
		this.topType = topType;
	}

	public List<GCGoodsType> getTypeList() {
		return typeList;
	}

	public void setTypeList(List<GCGoodsType> typeList) {
		this.typeList = typeList;
	}

	
}

/*
 * Pairs one GCColumnMuti with a Boolean flag. Both must be given to the only constructor, and the
 * setters can replace them later.
 */
package com.zendevik.datas;

public class BtMutiSet {
	private GCColumnMuti colum;//数据集合
	private Boolean blike;//是否是editext 类型数据？
	
	public BtMutiSet(GCColumnMuti colum, Boolean blike) {
		this.colum = colum;
		this.blike = blike;
	}

	public GCColumnMuti getColum() {
		return colum;
	}

	public void setColum(GCColumnMuti colum) {
		this.colum = colum;
	}

	public Boolean getBlike() {
		return blike;
	}

	public void setBlike(Boolean blike) {
		this.blike = blike;
	}
	
	
}

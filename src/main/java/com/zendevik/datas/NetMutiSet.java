/*
 * Pairs a NetColuMuti with a Boolean blike flag. The only constructor takes both, though either
 * may be null.
 */
package com.zendevik.datas;

public class NetMutiSet{
	
	private NetColuMuti colum;
	
	private Boolean blike;
	
	public NetMutiSet(NetColuMuti colum, Boolean blike) {
		super();
		this.colum = colum;
		this.blike = blike;
	}

	public NetColuMuti getColum() {
		return colum;
	}

	public void setColum(NetColuMuti colum) {
		this.colum = colum;
	}

	public Boolean getBlike() {
		return blike;
	}

	public void setBlike(Boolean blike) {
		this.blike = blike;
	}
	
	
}

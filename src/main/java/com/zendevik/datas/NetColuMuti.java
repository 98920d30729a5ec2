/*
 * Bundles a GCNetRedColu, a NetColumnDetail and a NetColuDetaSmall into one value that travels as
 * a unit. The constructor and setters store the given references rather than copies, so the parts
 * stay shared with whoever created them, and any part may be null.
 */
package com.zendevik.datas;

public class NetColuMuti{
	
	private GCNetRedColu column;
	
	private NetColumnDetail coluDetail;
	
	private NetColuDetaSmall coluDetailSmall;
	
	public NetColuMuti(){
		
	}
	
	public NetColuMuti(GCNetRedColu column, NetColumnDetail coluDetail,
			NetColuDetaSmall coluDetailSmall) {
		super();
		this.column = column;
		this.coluDetail = coluDetail;
		this.coluDetailSmall = coluDetailSmall;
	}

	public GCNetRedColu getColumn() {
		return column;
	}

	public void setColumn(GCNetRedColu column) {
		this.column = column;
	}

	public NetColumnDetail getColuDetail() {
		return coluDetail;
	}

	public void setColuDetail(NetColumnDetail coluDetail) {
		this.coluDetail = coluDetail;
	}

	public NetColuDetaSmall getColuDetailSmall() {
		return coluDetailSmall;
	}

	public void setColuDetailSmall(NetColuDetaSmall coluDetailSmall) {
		this.coluDetailSmall = coluDetailSmall;
	}

}

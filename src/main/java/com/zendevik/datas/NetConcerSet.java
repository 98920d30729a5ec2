/*
 * Pairs two Boolean flags, bconcer and bsina. As boxed values each may be null, and unboxing a
 * null one into a boolean throws NullPointerException.
 */
package com.zendevik.datas;

public class NetConcerSet {
	
	private Boolean bconcer;
	
	private Boolean bsina;
	
	public NetConcerSet(){
		
	}
	
	public NetConcerSet(Boolean bconcer, Boolean bsina) {
		super();
		this.bconcer = bconcer;
		this.bsina = bsina;
	}

	public Boolean getBconcer() {
		return bconcer;
	}

	public void setBconcer(Boolean bconcer) {
		this.bconcer = bconcer;
	}

	public Boolean getBsina() {
		return bsina;
	}

	public void setBsina(Boolean bsina) {
		this.bsina = bsina;
	}
	
}

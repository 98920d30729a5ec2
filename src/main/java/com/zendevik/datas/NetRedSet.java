/*
 * Pairs a GCNetRed object with a city string. Both are stored as given, and either may be null, as
 * both are after the no-argument constructor.
 */
package com.zendevik.datas;

public class NetRedSet {
	
	private GCNetRed netred;
	
	private String city;
	
	public NetRedSet(){
		
	}

	public NetRedSet(GCNetRed netred, String city) {
		super();
		this.netred = netred;
		this.city = city;
	}

	public GCNetRed getNetred() {
		return netred;
	}

	public void setNetred(GCNetRed netred) {
		this.netred = netred;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}

/*
 * Carries up to nine small picture paths as nine separate String fields. They are set together
 * through the nine-argument constructor or one at a time through setters, and read back through
 * matching getters. Nothing checks the values, so any slot may be null. The slots are independent:
 * filling slot 5 does not require slots 1 to 4.
 */
package com.zendevik.datas;

public class NetColuDetaSmall {
	
	private String picPath1_s;//小图
	private String picPath2_s;//小图
	private String picPath3_s;//小图
	private String picPath4_s;//小图
	private String picPath5_s;//小图
	private String picPath6_s;//小图
	private String picPath7_s;//小图
	private String picPath8_s;//小图
	private String picPath9_s;//小图
	
	/**
	 * Leaves all nine paths null.
	 */
	public NetColuDetaSmall(){
		
	}
	
	/**
	 * Arguments map to slots by position, one to nine. Since all nine are Strings, a misordered
	 * argument still compiles and puts a path in the wrong slot.
	 */
	public NetColuDetaSmall(String picPath1_s, String picPath2_s,
			String picPath3_s, String picPath4_s, String picPath5_s,
			String picPath6_s, String picPath7_s, String picPath8_s,
			String picPath9_s) {
		super();
		this.picPath1_s = picPath1_s;
		this.picPath2_s = picPath2_s;
		this.picPath3_s = picPath3_s;
		this.picPath4_s = picPath4_s;
		this.picPath5_s = picPath5_s;
		this.picPath6_s = picPath6_s;
		this.picPath7_s = picPath7_s;
		this.picPath8_s = picPath8_s;
		this.picPath9_s = picPath9_s;
	}

	public String getPicPath1_s() {
		return picPath1_s;
	}

	public void setPicPath1_s(String picPath1_s) {
		this.picPath1_s = picPath1_s;
	}

	public String getPicPath2_s() {
		return picPath2_s;
	}

	public void setPicPath2_s(String picPath2_s) {
		this.picPath2_s = picPath2_s;
	}

	public String getPicPath3_s() {
		return picPath3_s;
	}

	public void setPicPath3_s(String picPath3_s) {
		this.picPath3_s = picPath3_s;
	}

	public String getPicPath4_s() {
		return picPath4_s;
	}

	public void setPicPath4_s(String picPath4_s) {
		this.picPath4_s = picPath4_s;
	}

	public String getPicPath5_s() {
		return picPath5_s;
	}

	public void setPicPath5_s(String picPath5_s) {
		this.picPath5_s = picPath5_s;
	}

	public String getPicPath6_s() {
		return picPath6_s;
	}

	public void setPicPath6_s(String picPath6_s) {
		this.picPath6_s = picPath6_s;
	}

	public String getPicPath7_s() {
		return picPath7_s;
	}

	public void setPicPath7_s(String picPath7_s) {
		this.picPath7_s = picPath7_s;
	}

	public String getPicPath8_s() {
		return picPath8_s;
	}

	public void setPicPath8_s(String picPath8_s) {
		this.picPath8_s = picPath8_s;
	}

	/**
	 * The count is fixed at nine: a tenth path would need its own field, getter, setter and
	 * constructor parameter.
	 */
	public String getPicPath9_s() {
		return picPath9_s;
	}

	public void setPicPath9_s(String picPath9_s) {
		this.picPath9_s = picPath9_s;
	}

}

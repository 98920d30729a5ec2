/*
 * Nine picture paths for one column, stored as separate fields picPath1 to picPath9 with one
 * getter each. A caller picks a picture by calling the matching getter, because there is no access
 * by index. Any of the paths may be null.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 网红专栏的九张图
 */
public class NetColumnDetail implements Serializable {

	private static final long serialVersionUID = 5477197318101497525L;
	private String picPath1;
	private String picPath2;
	private String picPath3;
	private String picPath4;
	private String picPath5;
	private String picPath6;
	private String picPath7;
	private String picPath8;
	private String picPath9;

	public String getPicPath1() {
		return picPath1;
	}

	public String getPicPath2() {
		return picPath2;
	}

	public String getPicPath3() {
		return picPath3;
	}

	public String getPicPath4() {
		return picPath4;
	}

	public String getPicPath5() {
		return picPath5;
	}

	public String getPicPath6() {
		return picPath6;
	}

	public String getPicPath7() {
		return picPath7;
	}

	public String getPicPath8() {
		return picPath8;
	}

	public String getPicPath9() {
		return picPath9;
	}
}

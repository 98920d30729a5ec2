/*
 * Person linked to an outfit, with a name and a picture path; only the name has a getter.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 搭配上的网红
 */
public class NetRedCoInfo extends IdEntity implements Serializable {

	private static final long serialVersionUID = 645198181100374566L;
	private String netName;
	private String picPath;

	public String getNetName() {
		return netName;
	}
}

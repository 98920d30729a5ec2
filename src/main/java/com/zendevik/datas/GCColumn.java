/*
 * Column with a title and a picture path; it exposes only the inherited id.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 生活专栏
 */
public class GCColumn extends IdEntity implements Serializable {

	private static final long serialVersionUID = 5475270654777870840L;
	private String title;
	private String picPath;
}

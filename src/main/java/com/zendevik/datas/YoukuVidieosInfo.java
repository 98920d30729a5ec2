/*
 * Youku video entry holding a title and a url string.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 优酷视频
 */
public class YoukuVidieosInfo implements Serializable {

	private static final long serialVersionUID = 5916497446257569881L;
	private String title;
	private String url;
}

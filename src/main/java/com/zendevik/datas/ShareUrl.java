/*
 * Holds a single share address string and nothing else.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 分享地址
 */
public class ShareUrl implements Serializable {

	private static final long serialVersionUID = 5315389816265151663L;
	private String shareUrl;
}

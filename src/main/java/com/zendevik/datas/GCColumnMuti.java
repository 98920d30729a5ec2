/*
 * Column content with a title, a like count and a comment count; only the like count has a getter.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 专栏内容，含点赞数
 */
public class GCColumnMuti extends IdEntity implements Serializable {

	private static final long serialVersionUID = 8490539026135319669L;
	private String title;
	private Integer likeCount;
	private Integer commCount;

	public Integer getLikeCount() {
		return likeCount;
	}
}

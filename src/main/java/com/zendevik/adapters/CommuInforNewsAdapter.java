/*
 * Same placeholder list as CommuInforBookAdapter, with 4 rows of commu_infor_news_item.
 */
package com.zendevik.adapters;

import android.content.Context;

import com.evnozo.mayiquan.R;

/**
 * 资讯列表：没有数据来源，显示固定数量的资讯占位行
 */
public class CommuInforNewsAdapter extends CommuInforBookAdapter {

	public CommuInforNewsAdapter(Context ctx) {
		super(ctx, 4, R.layout.commu_infor_news_item);
	}
}

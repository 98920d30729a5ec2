/*
 * Placeholder grid with a fixed number of cells, all showing the same inflated layout and bound to
 * no data. The public constructor gives 6 cells of single_imageview_item, and subclasses pick
 * their own count and layout.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evnozo.mayiquan.R;

/**
 * 杂志格子：没有数据来源，显示固定数量的封面占位
 */
public class CommuInforBookAdapter extends BaseAdapter {

	private Context ctx;
	private int count;
	private int layout;

	public CommuInforBookAdapter(Context ctx) {
		this(ctx, 6, R.layout.single_imageview_item);
	}

	protected CommuInforBookAdapter(Context ctx, int count, int layout) {
		this.ctx = ctx;
		this.count = count;
		this.layout = layout;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is returned unchanged, because every cell looks the same.
		return convertView != null ? convertView : LayoutInflater.from(ctx).inflate(layout, null);
	}
}

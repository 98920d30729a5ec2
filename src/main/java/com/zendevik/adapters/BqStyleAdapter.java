/*
 * Feeds style names from GCStyle into bq_style_item rows. The list starts empty and updateList
 * swaps the whole list at once.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.datas.GCStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭配的风格标签（横向列表）
 */
public class BqStyleAdapter extends BaseAdapter {

	private Context ctx;
	private List<GCStyle> styles = new ArrayList<GCStyle>();

	public BqStyleAdapter(Context ctx) {
		this.ctx = ctx;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to it appear after the
	 * next refresh. A null argument becomes an empty list, so getCount never meets null.
	 */
	public void updateList(List<GCStyle> list) {
		styles = list != null ? list : new ArrayList<GCStyle>();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return styles.size();
	}

	@Override
	public Object getItem(int position) {
		return styles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.bq_style_item, null);
		}
		((TextView) convertView.findViewById(R.id.bq_style_text)).setText(styles.get(position).getStyleName());
		return convertView;
	}
}

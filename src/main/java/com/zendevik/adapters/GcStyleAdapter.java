/*
 * Lists GCStyle names as single_textview_item rows, each rendered as a small red hashtag. The
 * Activity is kept only to inflate rows and to read the color resource.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.datas.GCStyle;

import java.util.List;

public class GcStyleAdapter extends BaseAdapter {
	private Activity ctx;
	private List<GCStyle> styledatas;

	public GcStyleAdapter(Activity ct, List<GCStyle> date) {
		ctx = ct;
		styledatas = date;
	}

	@Override
	public int getCount() {
		// Needs a non-null list even though getView checks for null, because getCount runs first.
		return styledatas.size();
	}

	@Override
	public Object getItem(int position) {
		return styledatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hd = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.single_textview_item, null);
			hd = new ViewHolder();
			hd.h_name = (TextView) convertView.findViewById(R.id.single_text_name);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}

		if (styledatas != null) {
			// Size and color are reapplied on every bind. A style named Summer shows as #Summer in
			// 12sp red text.
			hd.h_name.setTextSize(12);
			hd.h_name.setTextColor(ctx.getResources().getColor(R.color.menu_text_red));
			hd.h_name.setText("#" + styledatas.get(position).getStyleName());
		}

		return convertView;
	}

	static class ViewHolder {
		TextView h_name;
	}

}

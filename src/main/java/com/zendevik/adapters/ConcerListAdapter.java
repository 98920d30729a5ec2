/*
 * Shows ConcerSet entries as concerlist_item rows, each with a circular head image, a name and a
 * count. getView reuses the ViewHolder tagged on a recycled row, or inflates and tags a new one.
 * It then loads the head picture through the shared BitmapUtils, showing a default head while
 * loading, and writes the count with a unit suffix.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.ConcerSet;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;

public class ConcerListAdapter extends BaseAdapter {
	private Context ctx;
	private ArrayList<ConcerSet> lists;
	/**
	 * One loader for all rows, caching under LocalCache.IMAGE_PATH.
	 */
	private BitmapUtils buts;

	public ConcerListAdapter(Context ct, ArrayList<ConcerSet> gsets) {
		ctx = ct;
		lists = gsets;
		buts = new BitmapUtils(ctx, LocalCache.IMAGE_PATH);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inf = LayoutInflater.from(ctx);
		ViewHolder hd;
		if (convertView == null) {
			convertView = inf.inflate(R.layout.concerlist_item, null);
			hd = new ViewHolder();
			hd.h_hasmsg = (LinearLayout) convertView.findViewById(R.id.concer_hasmsg);
			hd.h_head = (CircleImageView) convertView.findViewById(R.id.concer_item_head);
			hd.h_name = (TextView) convertView.findViewById(R.id.concer_item_name);
			hd.h_numbs = (TextView) convertView.findViewById(R.id.concer_item_numbs);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}
		if(lists.size()>0){
			ConcerSet data = lists.get(position);
			// Configured on the shared loader on every bind, just before display, so the default
			// head covers the time the picture takes to load.
			buts.configDefaultLoadingImage(R.drawable.aliwx_head_default);
			buts.display(hd.h_head, data.getPicPath());
			hd.h_name.setText(data.getConName());
			// A count of 3 displays as 3张.
			hd.h_numbs.setText(data.getConCount()+"张");
		}

		return convertView;
	}

	static class ViewHolder {
		LinearLayout h_hasmsg;
		CircleImageView h_head;
		TextView h_name;
		TextView h_numbs;
	}

	@Override
	public int getCount() {
		// Assumes lists is non-null; a null list passed to the constructor fails here.
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}

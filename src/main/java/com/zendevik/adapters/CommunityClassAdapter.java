/*
 * Binds one of three record kinds into community_class_item rows, each showing an image, a title
 * and a concern count. The constructor's type picks the kind: 0 for StarTypelistData, 1 for
 * GCFilmTv, 2 for PopularSet. getView casts each element to that class, so every element in the
 * list must match the chosen type. Images load through a BitmapUtils that caches under
 * LocalCache.IMAGE_PATH.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.GCFilmTv;
import com.zendevik.datas.PopularSet;
import com.zendevik.datas.StarTypelistData;

import java.util.List;

@SuppressWarnings("rawtypes")
public class CommunityClassAdapter<T> extends BaseAdapter {
	private Context mctx;
	private List<T> datalist;
	private BitmapUtils buts;
	/**
	 * Fixed at construction. A value other than 0, 1 or 2 matches no branch in getView, so rows
	 * keep the layout defaults or whatever a recycled row last showed.
	 */
	private int dateType = 0;

	public CommunityClassAdapter(Context ctx, List<T> datas, int type) {
		mctx = ctx;
		buts = new BitmapUtils(ctx, LocalCache.IMAGE_PATH);
		datalist = datas;
		dateType = type;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hd;
		if (convertView == null) {
			convertView = LayoutInflater.from(mctx).inflate(R.layout.community_class_item, null);
			hd = new ViewHolder();
			hd.h_image = (ImageView) convertView.findViewById(R.id.community_item_image);
			hd.h_title = (TextView) convertView.findViewById(R.id.community_item_title);
			hd.h_concern = (TextView) convertView.findViewById(R.id.community_item_concern);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}

		if (datalist.size() > 0) {
			// These are separate ifs rather than else-if, but at most one runs because dateType
			// holds a single value.
			if (dateType == 0) {
				StarTypelistData stdata = (StarTypelistData) datalist.get(position);
				buts.display(hd.h_image, stdata.getPicPath());
				hd.h_title.setText(stdata.getStarName());
				// The concern value is appended to a fixed label; for example, a concern of 35
				// displays as 关注度:35.
				hd.h_concern.setText("关注度:" + stdata.getConcern());
			}

			if (dateType == 1) {
				GCFilmTv data = (GCFilmTv) datalist.get(position);
				buts.display(hd.h_image, data.getPicPath());
				hd.h_title.setText(data.getTvName());
				hd.h_concern.setText("关注度:" + data.getConcern());
			}

			if (dateType == 2) {
				PopularSet pudata = (PopularSet) datalist.get(position);
				buts.display(hd.h_image, pudata.getPicPath());
				hd.h_title.setText(pudata.getCommName());
				hd.h_concern.setText("关注度:" + pudata.getConcern());
			}
		}

		return convertView;
	}

	static class ViewHolder {
		ImageView h_image;
		TextView h_title;
		TextView h_concern;
	}

	@Override
	public int getCount() {
		// There is no null check here, so the list passed to the constructor must be non-null.
		return datalist.size();
	}

	@Override
	public Object getItem(int position) {
		return datalist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}

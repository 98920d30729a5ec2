/*
 * Binds GCCompaign items to star_enjoy_item rows. The list passed in is held as is and must not be
 * null, because getCount reads its size.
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
import com.zendevik.datas.GCCompaign;

import java.util.ArrayList;

/**
 * 成员享受列表：图片、标题与介绍
 */
public class StarEnjoyAdapter extends BaseAdapter {

	private Context ctx;
	private ArrayList<GCCompaign> datas;
	/**
	 * One xUtils image loader per adapter, caching images under LocalCache.IMAGE_PATH.
	 */
	private BitmapUtils mBitmapUtils;

	public StarEnjoyAdapter(Context ctx, ArrayList<GCCompaign> datas) {
		this.ctx = ctx;
		this.datas = datas;
		mBitmapUtils = new BitmapUtils(ctx, LocalCache.IMAGE_PATH);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is rebound in full, image included, so nothing from its previous item
		// stays on screen.
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.star_enjoy_item, null);
		}
		GCCompaign data = datas.get(position);
		mBitmapUtils.display((ImageView) convertView.findViewById(R.id.enjoy_item_image), data.getCompaiPath());
		((TextView) convertView.findViewById(R.id.enjoy_item_title)).setText(data.getTitle());
		((TextView) convertView.findViewById(R.id.enjoy_item_intro)).setText(data.getIntroduce());
		return convertView;
	}
}

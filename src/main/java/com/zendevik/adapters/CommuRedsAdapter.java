/*
 * Lays out a list of GCNetRed items two to a row, each slot showing its picture and its name. The
 * row count is the item count divided by two, rounded up. Row p shows items 2p and 2p+1, except a
 * last row from an odd count, which shows only item 2p. A header view is hidden on the first row
 * and shown on every other row.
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
import com.zendevik.datas.GCNetRed;
import com.zendevik.mathods.SystemMathods;

import java.util.ArrayList;

public class CommuRedsAdapter extends BaseAdapter {

	private Context ctx;
	private ArrayList<GCNetRed> redsData;
	private int screenHeight;
	private BitmapUtils _bitmapUtils = null;

	/**
	 * Keeps the caller's list itself, so later changes to it appear after a notifyDataSetChanged.
	 * A null list makes getCount throw.
	 */
	public CommuRedsAdapter(Context context, ArrayList<GCNetRed> redsdata) {
		this.ctx = context;
		this.redsData = redsdata;
		screenHeight = SystemMathods.getScreenHeight(context);
		_bitmapUtils = new BitmapUtils(ctx, LocalCache.IMAGE_PATH);
	}

	@Override
	public int getCount() {
		int totalsize = 0;
		// Rounds up: 4 items give 2 rows, 5 give 3, and 0 give none.
		if (redsData.size() % 2 == 0) {
			totalsize = redsData.size() / 2;
		} else {
			totalsize = redsData.size() / 2 + 1;
		}
		return totalsize;
	}

	@Override
	public Object getItem(int position) {
		// Rows hold two items each, so no single item is returned.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View items = null;
		ViewHolder holder = null;
		// New rows inflate the layout and cache their child views in a holder. Recycled rows fetch
		// that holder from their tag.
		if (convertView == null) {
			items = LayoutInflater.from(ctx).inflate(R.layout.commu_reds_adapter,
					null);
			holder = new ViewHolder();
			holder.h_heads = (View) items.findViewById(R.id.reds_item_head);
			holder.h_click1 = (View) items.findViewById(R.id.reds_item1_click);
			holder.h_click2 = (View) items.findViewById(R.id.reds_item2_click);
			holder.h_img1 = (ImageView) items
					.findViewById(R.id.reds_item1_image);
			holder.h_img2 = (ImageView) items
					.findViewById(R.id.reds_item2_image);
			holder.h_txt1 = (TextView) items.findViewById(R.id.reds_item1_text);
			holder.h_txt2 = (TextView) items.findViewById(R.id.reds_item2_text);

			items.setTag(holder);
		} else {
			items = convertView;
			holder = (ViewHolder) items.getTag();
		}

		GCNetRed redata1 = null;
		GCNetRed redata2 = null;
		// Visibility is set both ways because recycled rows may come from another position.
		if (position == 0) {
			holder.h_heads.setVisibility(View.GONE);
		} else {
			holder.h_heads.setVisibility(View.VISIBLE);
		}

		int totalsize = 0;
		if (redsData.size() % 2 == 0) {
			totalsize = redsData.size() / 2;
		} else {
			totalsize = redsData.size() / 2 + 1;
		}
		//判断是否是最后一个条目、和redsData数据是否为奇数
		if (position == totalsize - 1 && redsData.size() % 2 == 1) {
			// INVISIBLE keeps the slot's space, so the lone item holds its place in the row.
			holder.h_click2.setVisibility(View.INVISIBLE);
			redata1 = redsData.get(position * 2);
		} else {
			// Turns the second slot back on in case this recycled row last showed an odd last row.
			holder.h_click2.setVisibility(View.VISIBLE);
			redata1 = redsData.get(position * 2);
			redata2 = redsData.get(position * 2 + 1);
		}

		// Set on each bind, before any display call, so every load shows tag_bg while the picture
		// arrives.
		_bitmapUtils.configDefaultLoadingImage(R.drawable.tag_bg);
		if (redata1 != null) {
			_bitmapUtils.display(holder.h_img1, redata1.getPicPath());
			holder.h_txt1.setText(redata1.getStarName());
			holder.h_click1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
		// On an odd last row redata2 is null, so the hidden second slot keeps whatever a recycled
		// row left in it.
		if (redata2 != null) {
			_bitmapUtils.display(holder.h_img2, redata2.getPicPath());
			holder.h_txt2.setText(redata2.getStarName());
			holder.h_click2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}

		return items;
	}

	static class ViewHolder {
		View h_heads;
		View h_click1;
		View h_click2;
		ImageView h_img1;
		ImageView h_img2;
		TextView h_txt1;
		TextView h_txt2;
	}

}

/*
 * Lays out a list of PopularSet entries three to a row, each with its name and picture. The row
 * count is the entry count divided by three, rounded up. Row p shows entries 3p to 3p+2, and a
 * short last row hides its empty slots. Tapping a slot calls intentActivity, which starts
 * StarsCollocations with that entry's id, type, name, picture path and concern value.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.PopularSet;

import java.util.ArrayList;

public class CommuStarsAdapter extends BaseAdapter {

	private Context ctx;
	private ArrayList<PopularSet> starDatas;
	private BitmapUtils mbtus = null;

	/**
	 * Keeps the caller's list itself, so changes to it appear after a notifyDataSetChanged. A null
	 * list makes getCount throw.
	 */
	public CommuStarsAdapter(Context context, ArrayList<PopularSet> starData) {
		this.ctx = context;
		this.starDatas = starData;
		mbtus = new BitmapUtils(ctx, LocalCache.IMAGE_PATH);
	}

	@Override
	public int getCount() {
		int totalsize = 0;
		// Rounds up: 6 entries give 2 rows, 7 give 3, and 8 give 3.
		if (starDatas.size() % 3 == 0) {
			totalsize = starDatas.size() / 3;
		} else {
			totalsize = starDatas.size() / 3 + 1;
		}
		return totalsize;
	}

	@Override
	public Object getItem(int position) {
		// Each row holds up to three entries, so no single item is returned.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View items = null;
		ViewHolder holder = null;
		// New rows inflate the layout and cache their views in a holder. Recycled rows reuse the
		// holder from their tag.
		if (convertView == null) {
			items = LayoutInflater.from(ctx).inflate(R.layout.commu_stars_item,
					null);
			holder = new ViewHolder();
			holder.h_layout1 = (View) items.findViewById(R.id.cm_star_layout1);
			holder.h_layout2 = (View) items.findViewById(R.id.cm_star_layout2);
			holder.h_layout3 = (View) items.findViewById(R.id.cm_star_layout3);

			holder.h_image1 = (ImageView) items
					.findViewById(R.id.cm_star_image1);
			holder.h_image2 = (ImageView) items
					.findViewById(R.id.cm_star_image2);
			holder.h_image3 = (ImageView) items
					.findViewById(R.id.cm_star_image3);

			holder.h_text1 = (TextView) items.findViewById(R.id.cm_star_text1);
			holder.h_text2 = (TextView) items.findViewById(R.id.cm_star_text2);
			holder.h_text3 = (TextView) items.findViewById(R.id.cm_star_text3);

			items.setTag(holder);
		} else {
			items = convertView;
			holder = (ViewHolder) items.getTag();
		}

		PopularSet set1 = null;
		PopularSet set2 = null;
		PopularSet set3 = null;

		int totalsize = 0;
		if (starDatas.size() % 3 == 0) {
			totalsize = starDatas.size() / 3;
		} else {
			totalsize = starDatas.size() / 3 + 1;
		}
		//判断是否是最后一个条目、和starsdata数据是对3个数据取余
		if (position == totalsize - 1 && starDatas.size() % 3 == 2) {
			set1 = starDatas.get(position * 3);
			set2 = starDatas.get(position * 3 + 1);
		} else if (position == totalsize - 1 && starDatas.size() % 3 == 1) {
			set1 = starDatas.get(position * 3);
		} else {
			set1 = starDatas.get(position * 3);
			set2 = starDatas.get(position * 3 + 1);
			set3 = starDatas.get(position * 3 + 2);
		}

		// Set on each bind, so tag_bg shows while any picture below is loading.
		mbtus.configDefaultLoadingImage(R.drawable.tag_bg);

		if (set1 != null) {
			// Turns the slot back on in case a recycled row had it hidden.
			holder.h_layout1.setVisibility(View.VISIBLE);
			holder.h_text1.setText(set1.getCommName());
			// The image loads only for a non-empty path. Otherwise the default image is
			// shown.
			if (set1.getPicPath() != null && !"".equals(set1.getPicPath())) {
				mbtus.display(holder.h_image1, set1.getPicPath());
			} else {
				// The placeholder is set explicitly so a recycled view does not keep the previous
				// entry's picture.
				holder.h_image1.setImageResource(R.drawable.tag_bg);
			}

			// A final copy lets the listener capture this row's entry. The new listener replaces
			// the one from the view's earlier position.
			final PopularSet send = set1;

			holder.h_layout1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					intentActivity(ctx, send);
				}
			});

		} else {
			// INVISIBLE keeps the empty slot's width, so the entries before it stay in their
			// columns.
			holder.h_layout1.setVisibility(View.INVISIBLE);
		}

		if (set2 != null) {
			holder.h_layout2.setVisibility(View.VISIBLE);
			holder.h_text2.setText(set2.getCommName());
			if (set2.getPicPath() != null && !"".equals(set2.getPicPath())) {
				mbtus.display(holder.h_image2, set2.getPicPath());
			} else {
				holder.h_image2.setImageResource(R.drawable.tag_bg);
			}

			final PopularSet send = set2;

			holder.h_layout2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					intentActivity(ctx, send);
				}
			});
		} else {
			// Hidden for the last row when the count leaves remainder 1.
			holder.h_layout2.setVisibility(View.INVISIBLE);
		}

		if (set3 != null) {
			holder.h_layout3.setVisibility(View.VISIBLE);
			holder.h_text3.setText(set3.getCommName());
			if (set3.getPicPath() != null && !"".equals(set3.getPicPath())) {
				mbtus.display(holder.h_image3, set3.getPicPath());
			} else {
				holder.h_image3.setImageResource(R.drawable.tag_bg);
			}
			
			final PopularSet send = set3;

			holder.h_layout3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					intentActivity(ctx, send);
				}
			});

		} else {
			// Hidden for the last row whenever the count is not a multiple of 3.
			holder.h_layout3.setVisibility(View.INVISIBLE);
		}

		return items;
	}

	/**
	 * The type is narrowed through shortValue and sent as an int extra, and a null type throws
	 * here. ctx must be an Activity for the transition call after startActivity.
	 */
	private void intentActivity(Context ctx, PopularSet pset) {
		int ntype = pset.getNtype().shortValue();
		Intent books = new Intent(ctx, StarsCollocations.class);
		books.putExtra("type_id", pset.getId());
		books.putExtra("type_ntype", ntype);
		books.putExtra("type_name", pset.getCommName());
		books.putExtra("type_path", pset.getPicPath());
		books.putExtra("type_Concern", pset.getConcern());
		ctx.startActivity(books);
		((Activity) ctx).overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);

	}

	/**
	 * Holds the three slot containers with their images and names, found once per inflated row.
	 */
	static class ViewHolder {
		View h_layout1;
		View h_layout2;
		View h_layout3;

		ImageView h_image1;
		ImageView h_image2;
		ImageView h_image3;

		TextView h_text1;
		TextView h_text2;
		TextView h_text3;
	}

}

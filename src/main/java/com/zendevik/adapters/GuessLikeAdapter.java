/*
 * Shows goods as rows of a title and a picture, and opens MayiGoodDetail with the goods the user
 * taps. The list comes from the caller and is kept by reference, so getCount and getView read the
 * caller's later changes once the caller redraws the list. One configured BitmapUtils loads every
 * picture and uses the same drawable while loading and after a failed load.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.MayiGoodDetail;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.MtkGoods;
import com.zendevik.mathods.UbitmapUtility;

import java.util.List;

/**
 * 猜你喜欢的
 *
 */
public class GuessLikeAdapter extends BaseAdapter {
	private BitmapUtils mbmps;
	private Context context;
	private List<MtkGoods> mYunSet;

	public GuessLikeAdapter(Context context, List<MtkGoods> mYunSet) {
		this.context = context;
		this.mYunSet = mYunSet;
		mbmps = UbitmapUtility.getConfigBitmapUtility(context,LocalCache.IMAGE_PATH);
        mbmps.configDefaultLoadFailedImage(R.drawable.ssdk_recomm_def_ad_image);
        mbmps.configDefaultLoadingImage(R.drawable.ssdk_recomm_def_ad_image);
        // The connect timeout is 12000 ms, which is 12 seconds.
        mbmps.configDefaultConnectTimeout(12000);
	}

	@Override
	public int getCount() {
		// The list must not be null, because its size is read directly.
		return mYunSet.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_guess,null);
			holder.img_item_guess = (ImageView) convertView.findViewById(R.id.img_item_guess);
			holder.tv_item_guess = (TextView) convertView.findViewById(R.id.tv_item_guess);
			holder.ll_item_guess = (LinearLayout) convertView.findViewById(R.id.ll_item_guess);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each bind reads the item and sets a new click listener, so a recycled row opens the
		// goods it now shows.
		final MtkGoods MtkGoods1 = mYunSet.get(position);
		holder.tv_item_guess.setText(MtkGoods1.getTitle());
		mbmps.display(holder.img_item_guess,MtkGoods1.getPic());
		holder.ll_item_guess.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MayiGoodDetail.class);
				intent.putExtra("click_obj", MtkGoods1);
				// Only the tapped goods is sent here; unlike GoodTuiAdapter, this adapter does not
				// send the full list, a type or an ID extra.
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * This is a non-static inner class, so each holder keeps a reference to its adapter.
	 */
	class ViewHolder {
		ImageView img_item_guess;
		TextView tv_item_guess;
		LinearLayout ll_item_guess;
	}

}

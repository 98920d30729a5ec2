/*
 * Generic adapter that shows up to five circular images, with flag choosing the item type. With 1,
 * each item is treated as a GCBrandType and its brand image is shown. With 2, each item is treated
 * as a GCStar, its picture is shown and a tap opens StarsCollocations for that star. updateList
 * replaces the backing list only when given a non-empty list, and then always redraws.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.GCBrandType;
import com.zendevik.datas.GCStar;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义adapter
 */
public class HorBrandAdapter<T> extends BaseAdapter {
	private List<T> mAdresses = new ArrayList<T>();
	private Context mContext;
	private LayoutInflater mInflater;
	private BitmapUtils mBitmapUtils;
	/**
	 * Fixed at construction. Items must match it, because getView casts each item to the type the
	 * flag selects and a mismatch throws ClassCastException.
	 */
	private int flag;

	public HorBrandAdapter(Context context,int flag) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mBitmapUtils = new BitmapUtils(context,LocalCache.IMAGE_PATH);
		this.flag = flag;
	}

	public void updateList(List<T> list) {
		// Null or empty input keeps the previous list, so a list of 4 updated with an empty list
		// still shows 4.
		if (list != null && list.size() > 0) {
			 mAdresses = list;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Rows are capped at five, so 7 items give 5 rows.
		if (mAdresses.size() <= 5) {
			return (mAdresses.size() > 0 ? mAdresses.size() : 0);
		}
		return 5;
	}

	@Override
	public Object getItem(int position) {
		return mAdresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.address_hor_listview, null);
			holder.mTextView = (TextView) convertView.findViewById(R.id.address_hor_list);
			holder.mImag = (CircleImageView) convertView.findViewById(R.id.star_imag_05);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every row hides the text view and shows the image, whatever the flag is.
		holder.mTextView.setVisibility(View.GONE);
		holder.mImag.setVisibility(View.VISIBLE);

		if (flag == 1) { // 加载品牌
			final GCBrandType mAs = (GCBrandType) mAdresses.get(position);
			// The loading placeholder is configured on the shared BitmapUtils only for brand
			// items.
			mBitmapUtils.configDefaultLoadingImage(R.drawable.aliwx_head_default);
			mBitmapUtils.display(holder.mImag, mAs.getBrandPath());
		} else if (flag == 2) {
			final GCStar mSet = (GCStar) mAdresses.get(position);
			mBitmapUtils.display(holder.mImag, mSet.getPicPath());
			// Star rows send the star's ID, a type of 0, its name and its picture path to
			// StarsCollocations; brand rows get no click listener.
			holder.mImag.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent st = new Intent(mContext,StarsCollocations.class);
					st.putExtra("type_id", mSet.getId());
					st.putExtra("type_ntype", 0);
					st.putExtra("type_name", mSet.getStarName());
					st.putExtra("type_path", mSet.getPicPath());
					mContext.startActivity(st);
				}
			});
		}
		return convertView;
	}

	private static class ViewHolder {
		TextView mTextView;
		CircleImageView mImag;
	}

}

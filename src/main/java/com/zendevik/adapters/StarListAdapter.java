/*
 * Shows stars as rows with a round avatar and a name, and opens StarsCollocations for the tapped
 * star. updateList feeds the rows, either appending or replacing them. getView binds each row and
 * its click handler, which records the star id in shared preferences before starting the screen.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GCStar;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StarListAdapter extends BaseAdapter {
	private List<GCStar> mList = new ArrayList<GCStar>();
	private LayoutInflater mInflater;
	private BitmapUtils mBitmapUtils;
	private Context mContext;

	public StarListAdapter(Context mContext) {
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		mBitmapUtils = new BitmapUtils(mContext, LocalCache.IMAGE_PATH);
	}

	/**
	 * Replacement only happens when the new list has items: with reflush true and a null or empty
	 * list, the old rows stay, yet notifyDataSetChanged still runs.
	 */
	public void updateList(List<GCStar> mCollect, boolean reflush) {
		if (mCollect != null && mCollect.size() > 0) {
			if (reflush) {
				mList.clear();
			}
			mList.addAll(mCollect);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_search_group, null);
			mHolder.mImage = (CircleImageView) convertView.findViewById(R.id.search_head_img);
			mHolder.mGoodsPrice = (TextView) convertView.findViewById(R.id.search_head_text);
			mHolder.mGoodsDescrible = (TextView) convertView.findViewById(R.id.search_head_text1);
			mHolder.mRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.Item_relative);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// The count text below is still filled in, but this view stays hidden.
		mHolder.mGoodsDescrible.setVisibility(View.INVISIBLE);
		final GCStar mSet = mList.get(position);
		// Only paths containing an http or https scheme are passed to the loader; any other path
		// skips loading and shows the default image.
		if (mSet.getPicPath().contains("http://") || mSet.getPicPath().contains("https://")) {
			mBitmapUtils.display(mHolder.mImage, mSet.getPicPath());
		} else {
			mHolder.mImage.setImageResource(R.drawable.tag_bg);
		}
		mHolder.mGoodsPrice.setText(mSet.getStarName());
		// A null count shows as 0张; any other count is printed followed by 张, so 12 becomes 12张.
		if (mSet.getCount() == null) {
			mHolder.mGoodsDescrible.setText("0张");
		} else {
			mHolder.mGoodsDescrible.setText(mSet.getCount() + "张");
		}
		mHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The star id is saved under file starId, key mStarId, before launching;
				// type_ntype is always 0 from this adapter.
				SharedPreferencesUtil.save(mContext, "starId", "mStarId", mSet.getId());
				Intent st = new Intent(mContext, StarsCollocations.class);
				st.putExtra("type_id", mSet.getId());
				st.putExtra("type_ntype", 0);
				st.putExtra("type_name", mSet.getStarName());
				st.putExtra("type_path", mSet.getPicPath());
				mContext.startActivity(st);
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		CircleImageView mImage;
		TextView mGoodsPrice, mGoodsDescrible;
		RelativeLayout mRelativeLayout;
	}
}

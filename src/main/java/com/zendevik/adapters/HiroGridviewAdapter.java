/*
 * Shows at most five star avatars in a grid, and each avatar is loaded from the star's picture
 * path into a circular image view. updateData swaps in the caller's list but does not call
 * notifyDataSetChanged, so the caller must redraw. The list must not be null, because getCount
 * reads its size.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.GCStar;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hiro的适配器
 */
public class HiroGridviewAdapter extends BaseAdapter {

	private List<GCStar> mInfo = new ArrayList<GCStar>();
	private Context mContext;
	private LayoutInflater mInflater;
	private BitmapUtils mBitmapUtils;

	public HiroGridviewAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mBitmapUtils = new BitmapUtils(context, LocalCache.IMAGE_PATH);
	}

	public void updateData(List<GCStar> list) {
		mInfo = list;
	}

	/**
	 * Rows are capped at five, so 3 items give 3 rows and 8 items give 5; items after the fifth
	 * are never shown.
	 */
	@Override
	public int getCount() {
		// 最多显示5个
		if (mInfo.size() <= 5) {
			return mInfo.size();
		}
		return 5;
	}

	@Override
	public Object getItem(int position) {
		return mInfo.get(position);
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
			convertView = mInflater.inflate(R.layout.gridview_hiroze, null);
			holder.mView = (CircleImageView) convertView
					.findViewById(R.id.search_head_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		GCStar mStar = mInfo.get(position);
		// Binding only sets the image; these rows have no click handling.
		mBitmapUtils.display(holder.mView, mStar.getPicPath());

		return convertView;
	}

	private static class ViewHolder {
		CircleImageView mView;
	}

}

/*
 * Creates the goods image subfolder under LocalCache.IMAGE_PATH, then builds a BitmapUtils for
 * that folder through UbitmapUtility. The constructor passes its list through getData, which is
 * also how callers replace the list later and trigger a redraw. getView reads only the picture URL
 * and current price of each GoodSet.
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
import com.zendevik.datas.GoodSet;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter showing a goods image and its current price. Items come from the constructor and getData.
 */
public class GoodAdapter extends BaseAdapter {
	/**
	 * Starts empty rather than null, so getCount returns 0 until getData receives a non-empty
	 * list.
	 */
	private List<GoodSet> _goodSet = new ArrayList<GoodSet>();
	private BitmapUtils mBitmapUtils;
	private Context mContext;

	public GoodAdapter(Context context, List<GoodSet> mSet) {
		mContext = context;
		String _path = LocalCache.IMAGE_PATH + "goods/";
		// Called on the folder path before the loader is built for it.
		FileUtility.isFolderExistsMuti(_path);
		mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(mContext, _path);
		getData(mSet);
	}

	/**
	 * A null or empty argument keeps the previous list, but observers are still notified. After 10
	 * items, getData with an empty list still shows 10 cells. A non-empty list is stored by
	 * reference.
	 */
	public void getData(List<GoodSet> _goodSet) {
		if (_goodSet != null && _goodSet.size() > 0) {
			this._goodSet = _goodSet;
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return _goodSet.size();
	}

	@Override
	public Object getItem(int position) {
		return _goodSet.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View _view = convertView;
		ViewHolder mHolder;
		if (_view == null) {
			mHolder = new ViewHolder();
			_view = LayoutInflater.from(mContext).inflate(R.layout.detail_view_grid, null);
			mHolder.mImageView = (ImageView) _view.findViewById(R.id.class_grid_img);
			mHolder.mTextView = (TextView) _view.findViewById(R.id.class_grid_tv);
			mHolder.mColleact = (ImageView) _view.findViewById(R.id.class_grid_img_bottom);
			_view.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) _view.getTag();
		}

		GoodSet mSet = _goodSet.get(position);
		// Set on every bind before display so the placeholder shows while the image loads.
		mBitmapUtils.configDefaultLoadingImage(R.drawable.tag_bg);
		mBitmapUtils.display(mHolder.mImageView, mSet.getPicUrl());
		mHolder.mTextView.setText("￥" + mSet.getCurrPrice());
		return _view;
	}

	static class ViewHolder {
		ImageView mImageView;
		TextView mTextView;
		ImageView mColleact;
	}
}

/*
 * updateList either replaces or extends the adapter's own list of brands. getView then binds the
 * brand at each position into a new or recycled adapter_search_group row, with the logo drawn
 * through xUtils BitmapUtils.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.GCBrandType;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表：一行一个品牌，头像、名称与关注数
 */
public class BrandListAdapter extends BaseAdapter {

	private List<GCBrandType> mList = new ArrayList<GCBrandType>();
	private LayoutInflater mInflater;
	private BitmapUtils mBitmapUtils;

	public BrandListAdapter(Context mContext) {
		mInflater = LayoutInflater.from(mContext);
		// One image loader is created per adapter, with LocalCache.IMAGE_PATH as its cache folder.
		mBitmapUtils = new BitmapUtils(mContext, LocalCache.IMAGE_PATH);
	}

	/**
	 * With reflush true the list is cleared first, as for a fresh load; with false the new items
	 * are appended after the current ones. Items are copied in, so the caller may reuse its own
	 * list afterwards. The list must not be null.
	 */
	public void updateList(List<GCBrandType> list, boolean reflush) {
		if (reflush) {
			mList.clear();
		}
		mList.addAll(list);
		notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.adapter_search_group, null);
		}
		GCBrandType brand = mList.get(position);
		mBitmapUtils.display((CircleImageView) convertView.findViewById(R.id.search_head_img), brand.getBrandPath());
		((TextView) convertView.findViewById(R.id.search_head_text)).setText(brand.getBrandName());
		((TextView) convertView.findViewById(R.id.search_head_text1)).setText("关注度:" + brand.getConcern());
		return convertView;
	}
}

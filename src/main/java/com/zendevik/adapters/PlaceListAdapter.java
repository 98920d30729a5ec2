/*
 * Lists business-area search results, each row with a round image and a title. The second text in
 * the row is kept hidden. updateList swaps in the given list when it is non-empty, and every call
 * refreshes the view.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.GCCollAdress;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//搜索的商圈
public class PlaceListAdapter extends BaseAdapter {

	private List<GCCollAdress> mList = new ArrayList<GCCollAdress>();
	private Context mContext;
	private LayoutInflater mInflater;
	private BitmapUtils mBitmapUtils;

	public PlaceListAdapter(Context mContext) {
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		mBitmapUtils = new BitmapUtils(mContext, LocalCache.IMAGE_PATH);

	}

	/**
	 * A null or empty list leaves the current contents and only refreshes. Otherwise mList becomes
	 * the passed list object itself. With either value of reflush, the adapter ends up showing
	 * only the new items, and reflush just empties the previous list object first.
	 */
	public void updateList(List<GCCollAdress> mCollect, boolean reflush) {
		if (mCollect != null && mCollect.size() > 0) {
			if (reflush) {
				mList.clear();
			}
			mList = mCollect;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The count follows whatever list object was last assigned, so later changes to that list
		// show after a refresh.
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder mHolder;

		if (convertView == null) {
			mHolder = new ViewHolder();

			// The row is inflated with no parent, and its views are cached in a holder stored as
			// the view's tag.
			convertView = mInflater.inflate(R.layout.adapter_search_group, null);

			mHolder.mImage = (CircleImageView) convertView
					.findViewById(R.id.search_head_img);
			mHolder.mGoodsPrice = (TextView) convertView
					.findViewById(R.id.search_head_text);
			mHolder.mGoodsDescrible = (TextView) convertView
					.findViewById(R.id.search_head_text1);
			mHolder.mRelativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.Item_relative);

			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		GCCollAdress mSet = mList.get(position);
		// The image is loaded only for http or https paths; any other path shows the default
		// image. getPicPath must not return null here.
		if (mSet.getPicPath().contains("http://")
				|| mSet.getPicPath().contains("https://")) {
			mBitmapUtils.display(mHolder.mImage, mSet.getPicPath());
		} else {
			mHolder.mImage.setImageResource(R.drawable.tag_bg);
		}
		String title = mSet.getTitle();
		// A null or empty title clears the text.
		if (mSet.getTitle() != null && !"".equals(title)) {
			mHolder.mGoodsPrice.setText(title);
		} else {
			mHolder.mGoodsPrice.setText("");
		}

		// INVISIBLE hides the description but keeps its space, so row height and alignment stay
		// the same as when it held text.
		mHolder.mGoodsDescrible.setVisibility(View.INVISIBLE);

		mHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

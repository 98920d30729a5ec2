/*
 * Lists collection entries, each row showing a picture, a name and an item count. Tapping a row
 * opens StarsCollocations for that entry. The list starts empty; getDataFromSearch swaps in search
 * results and refreshes the view, after which getCount, getItem and getView all read that list.
 * Row views are recycled through a ViewHolder kept in the view's tag.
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
import com.zendevik.datas.ConcerSet;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchAllAdapter extends BaseAdapter {

	private Context mContext;
	
	/**
	 * Starts as an empty list so getCount returns 0 before any results arrive.
	 */
	private List<ConcerSet> mList = new ArrayList<ConcerSet>();
	
	private BitmapUtils mBitmapUtils;
	
	private LayoutInflater mInflater;
	
	
	
	public SearchAllAdapter(Context mContext) {
		this.mContext = mContext;
		mBitmapUtils = new BitmapUtils(mContext, LocalCache.IMAGE_PATH);
		mInflater = LayoutInflater.from(mContext);
	}
	
	
	/**
	 * Replaces the whole list with the caller's list, without copying it. A null or empty result
	 * keeps the previous rows, so an empty search leaves the last results on screen. The view is
	 * refreshed either way.
	 */
	public void getDataFromSearch(List<ConcerSet> mList){
		if (mList!=null&&mList.size()>0) {
			this.mList = mList;
		}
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
		ViewHolder mHolder = null;
		if(convertView == null){
			mHolder = new ViewHolder();
			// Uses the same row layout as the collection rows in SearchAdapter.
			convertView = mInflater.inflate(R.layout.adapter_search_group, null);
			//图片
			mHolder.mCirclemage = (CircleImageView)convertView.findViewById(R.id.search_head_img);
			//总件数
			mHolder.mTextView2 = (TextView)convertView.findViewById(R.id.search_head_text1);
			//昵称/品牌名
			mHolder.mTextView = (TextView)convertView.findViewById(R.id.search_adapter_name);
			mHolder.mLayout = (RelativeLayout)convertView.findViewById(R.id.Item_relative);
			convertView.setTag(mHolder);
		}else{
			mHolder = (ViewHolder)convertView.getTag();
		}
		
		final ConcerSet mConcerSet = mList.get(position);
		// The picture path is handed to BitmapUtils as is, which loads it into the round image
		// view.
		mBitmapUtils.display(mHolder.mCirclemage, mConcerSet.getPicPath());//头像
		mHolder.mTextView.setText(mConcerSet.getConName());//昵称
		mHolder.mTextView2.setText(mConcerSet.getConCount()+"张");//收藏数量
		
		// The listener is reset on every bind so a recycled row opens the entry at its current
		// position.
		mHolder.mLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Types 0 to 3 all start StarsCollocations with the same four extras: the entry's
				// id, type, name and picture path. Any other type ignores the tap.
				if (mConcerSet.getNtype()==0) {
					Intent intent = new Intent(mContext, StarsCollocations.class);
					intent.putExtra("type_id", mConcerSet.getConId());
					intent.putExtra("type_ntype", mConcerSet.getNtype());
					intent.putExtra("type_name", mConcerSet.getConName());
					intent.putExtra("type_path", mConcerSet.getPicPath());
					mContext.startActivity(intent);
					
				}else if (mConcerSet.getNtype()==1) {
					Intent intent = new Intent(mContext, StarsCollocations.class);
					intent.putExtra("type_id", mConcerSet.getConId());
					intent.putExtra("type_ntype", mConcerSet.getNtype());
					intent.putExtra("type_name", mConcerSet.getConName());
					intent.putExtra("type_path", mConcerSet.getPicPath());
					mContext.startActivity(intent);
					
				}else if (mConcerSet.getNtype()==2) {
					Intent intent = new Intent(mContext, StarsCollocations.class);
					intent.putExtra("type_id", mConcerSet.getConId());
					intent.putExtra("type_ntype", mConcerSet.getNtype());
					intent.putExtra("type_name", mConcerSet.getConName());
					intent.putExtra("type_path", mConcerSet.getPicPath());
					mContext.startActivity(intent);
					
				}else if (mConcerSet.getNtype()==3) {
					Intent intent = new Intent(mContext, StarsCollocations.class);
					intent.putExtra("type_id", mConcerSet.getConId());
					intent.putExtra("type_ntype", mConcerSet.getNtype());
					intent.putExtra("type_name", mConcerSet.getConName());
					intent.putExtra("type_path", mConcerSet.getPicPath());
					mContext.startActivity(intent);
					
				}
				
			}
		});
		return convertView;
	}
	
	/**
	 * Caches the four views found on first inflate so recycled rows skip findViewById.
	 */
	public static class ViewHolder{
		CircleImageView mCirclemage;
		TextView mTextView;
		TextView mTextView2;
		RelativeLayout mLayout;
	}

}

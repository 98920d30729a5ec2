/*
 * Lists square entries in one of two modes chosen by flag: 1 draws CollBanSet items from
 * mCollBanSet, and any other value draws ColumnSet items from columnDatas. Both modes share one
 * row layout, whose two images are sized from the screen width and loaded through a BitmapUtils
 * tied to a "square/" folder under LocalCache.IMAGE_PATH. The constructor with data fills the
 * column list, while getDataFromSquare fills the CollBanSet list and sets the mode. Only
 * CollBanSet rows whose getBgroup is true open SquareChildActivity.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.SquareChildActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.CollBanSet;
import com.zendevik.datas.ColumnSet;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

public class SquareAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<ColumnSet> columnDatas = new ArrayList<ColumnSet>();
	private List<CollBanSet> mCollBanSet = new ArrayList<CollBanSet>();
	private int flag = 0;
	private BitmapUtils mBitmapUtils;
	/**
	 * 专栏栏目adapter
	 * @param context
	 * @param data
	 * @param flag
	 */
	public SquareAdapter(Context context, List<ColumnSet> data, int flag) {
		mContext = context;
		mCollBanSet.clear();
		columnDatas.clear();
		this.flag = flag;
		mInflater = LayoutInflater.from(mContext);
		// The folder is created before BitmapUtils is configured with that path.
		String path = LocalCache.IMAGE_PATH + "square/";
		FileUtility.isFolderExistsMuti(path);
		mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(mContext, path);
		// Null or empty data keeps the empty list, so no column rows are shown.
		if(data != null && data.size() > 0){
			columnDatas = data;
		}
	}
	/**
	 * 加载专栏数据，b为true时先清空原有数据
	 * @param data
	 * @param b
	 * @param flag
	 */
	public void getDataFromSquare(List<CollBanSet> data, boolean b, int flag){
		// Always empties the column list, and data must be non-null because its size is read. b
		// true replaces mCollBanSet and false appends to it. Empty data leaves mCollBanSet
		// untouched but still sets the mode and redraws.
		columnDatas.clear();
		if(data.size() > 0){
			if(b){
				mCollBanSet.clear();
			}
			mCollBanSet.addAll(data);
		}
		this.flag = flag;
		notifyDataSetChanged();
	}

	/**
	 * Leaves both lists empty and flag at 0, so getCount returns 0 until data arrives.
	 */
	public SquareAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		String path = LocalCache.IMAGE_PATH + "square/";
		FileUtility.isFolderExistsMuti(path);
		mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(mContext, path);
	}

	@Override
	public int getCount() {
		// Mode 1 counts CollBanSet items; every other flag value counts ColumnSet items.
		return flag == 1 ? mCollBanSet.size() : columnDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return flag == 1 ? mCollBanSet.get(position) : columnDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_square, null);
			mHolder.mImageView = (ImageView) convertView.findViewById(R.id.column_image);
			mHolder.mTitle = (TextView) convertView.findViewById(R.id.square_title);
			mHolder.mLayout = (LinearLayout) convertView.findViewById(R.id.square_adapter);
			mHolder.mImageView1 = (ImageView) convertView.findViewById(R.id.column1_image);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		if(flag == 1){
			final CollBanSet mColumn = mCollBanSet.get(position);
			if (mColumn != null) {
				int w = SystemMathods.getScreenWidth(mContext);
				// Each image is two fifths of the screen width minus 20 px tall: a 1080 px screen
				// gives 1060*2/5 = 424.
				int s = (w-20)*2/5;
				ViewGroup.LayoutParams params = mHolder.mImageView.getLayoutParams();
				params.height = s;
				mHolder.mImageView.setLayoutParams(params);
				ViewGroup.LayoutParams params1 = mHolder.mImageView1.getLayoutParams();
				params1.height = s;
				mHolder.mImageView1.setLayoutParams(params1);
				// The loading image is set before display so the placeholder shows while the
				// picture loads.
				mBitmapUtils.configDefaultLoadingImage(R.drawable.home_coll_list_bj1);
				mBitmapUtils.display(mHolder.mImageView, mColumn.getCoBan().getPicPath());
				mHolder.mTitle.setText(mColumn.getCoBan().getTitle());
				mHolder.mLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only group entries navigate, and the whole CollBanSet is passed as the
						// "CollBanSet" extra.
						if(mColumn.getBgroup()){
							Intent mintent = new Intent(mContext,SquareChildActivity.class);
							mintent.putExtra("CollBanSet", mColumn);
							mContext.startActivity(mintent);
						}
					}
				});
			}
		}else{
			final ColumnSet mColumn = columnDatas.get(position);
			if (mColumn != null) {
				int w = SystemMathods.getScreenWidth(mContext);
				int s = (w-20)*2/5;
				ViewGroup.LayoutParams params = mHolder.mImageView.getLayoutParams();
				params.height = s;
				mHolder.mImageView.setLayoutParams(params);
				ViewGroup.LayoutParams params1 = mHolder.mImageView1.getLayoutParams();
				params1.height = s;
				mHolder.mImageView1.setLayoutParams(params1);
				mBitmapUtils.configDefaultLoadingImage(R.drawable.home_coll_list_bj1);
				mBitmapUtils.display(mHolder.mImageView, mColumn.getPicPath());
				mHolder.mTitle.setText(mColumn.getTitle());
				// An empty listener replaces any listener a recycled mode-1 row may still hold, so
				// column rows do nothing when tapped.
				mHolder.mLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
		}
		return convertView;
	}

	static class ViewHolder {
		private ImageView mImageView; //图片
		private ImageView mImageView1;
		private TextView mTitle; //标题
		private LinearLayout mLayout;
	}
}

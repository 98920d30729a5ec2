/*
 * Backs a list of square column rows: each row shows a column's image and title, with two image
 * views sized from the screen width, and a tap opens SquareLifeListActivity for columns flagged as
 * groups. Rows come either from the list passed to the second constructor or from later calls to
 * getDataFromSquare, which append and refresh. Images load through a BitmapUtils instance whose
 * cache folder under LocalCache.IMAGE_PATH is created first.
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
import com.zendevik.activitys.SquareLifeListActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.GCColuSingle;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子
 */
public class SquareListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<GCColuSingle> columnDatas = new ArrayList<GCColuSingle>();
	private Context mContext;
	private BitmapUtils mBitmapUtils;
	/**
	 * Holds the bgroup flag of the most recently tapped column; it is written in the click
	 * listener and only read there.
	 */
	private boolean bgroup = false;

	public SquareListAdapter(Context mContext) {
		this.mContext = mContext;
		this.columnDatas.clear();
		mInflater = LayoutInflater.from(mContext);
		// Both constructors create the square/ image folder before building the bitmap loader on
		// it.
		String path = LocalCache.IMAGE_PATH + "square/";
		FileUtility.isFolderExistsMuti(path);
		mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(mContext, path);
	}

	public SquareListAdapter(Context mContext, List<GCColuSingle> columnDatas) {
		this.mContext = mContext;
		this.columnDatas.clear();
		mInflater = LayoutInflater.from(mContext);
		String path = LocalCache.IMAGE_PATH + "square/";
		FileUtility.isFolderExistsMuti(path);
		mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(mContext, path);
		// A non-null, non-empty list replaces the internal one by reference, so later appends in
		// getDataFromSquare also land in the caller's list; otherwise the adapter keeps its own
		// empty list.
		if (columnDatas != null && columnDatas.size() > 0) {
			this.columnDatas = columnDatas;
			this.columnDatas = columnDatas;
		}

	}

	public void getDataFromSquare(List<GCColuSingle> columnDatas) {
		// Null or empty input is ignored and no refresh is requested; otherwise the items go after
		// the existing rows.
		if (columnDatas != null && columnDatas.size() > 0) {
			this.columnDatas.addAll(columnDatas);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return columnDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return columnDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_square, null);
			mHolder.mImageView = (ImageView) convertView
					.findViewById(R.id.column_image);
			mHolder.mTitle = (TextView) convertView
					.findViewById(R.id.square_title);

			mHolder.mLayout = (LinearLayout) convertView
					.findViewById(R.id.square_adapter);

			mHolder.mImageView1 = (ImageView) convertView
					.findViewById(R.id.column1_image);

			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		if (columnDatas.get(position) == null) {
			return null;
		} else {
			final GCColuSingle mColumn = columnDatas.get(position);
			if (mColumn != null) {
				int w = SystemMathods.getScreenWidth(mContext);
				// Image height is two fifths of the screen width less 20 px, using integer
				// division: a 1080 px screen gives (1080 - 20) * 2 / 5 = 424.
				final int s = (w - 20) * 2 / 5;
				ViewGroup.LayoutParams params = mHolder.mImageView
						.getLayoutParams();
				params.height = s;
				mHolder.mImageView.setLayoutParams(params);
				ViewGroup.LayoutParams params1 = mHolder.mImageView1
						.getLayoutParams();
				params1.height = s;
				mHolder.mImageView1.setLayoutParams(params1);
				// The placeholder is set on the shared loader before each display call, so it
				// applies to this load and to later ones.
				mBitmapUtils.configDefaultLoadingImage(R.drawable.home_coll_list_bj1);
				mBitmapUtils.display(mHolder.mImageView, mColumn.getPicPath());
				mHolder.mTitle.setText(mColumn.getTitle());
				mHolder.mLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The flag is read from the column at tap time, not when the row was
						// bound; only true opens the list screen, passing the column id and the
						// flag.
						bgroup = mColumn.getBgroup();
						if (bgroup) {
							Intent intent = new Intent(mContext,
									SquareLifeListActivity.class);
							intent.putExtra("columId", mColumn.getId());
							intent.putExtra("bgroup", mColumn.getBgroup());
							mContext.startActivity(intent);
						}
					}
				});
			}
		}
		return convertView;
	}

	static class ViewHolder {
		private TextView mTitle;
		private ImageView mImageView;
		private ImageView mImageView1;
		private LinearLayout mLayout;
	}
}

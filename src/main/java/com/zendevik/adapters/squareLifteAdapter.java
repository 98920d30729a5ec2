/*
 * Feeds a list view with square-column entries. getData appends to or replaces the backing list
 * and then refreshes the view. getView binds each entry's picture and title into a recycled row.
 * Images load through a BitmapUtils built for a folder under the square image path, and the
 * constructor creates that folder before the utility is built. Tapping a row opens
 * SquareLifeListActivity with the entry's id, but only for entries whose bgroup flag is true.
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

public class squareLifteAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	private BitmapUtils mBitmapUtils;

	private boolean bgroup = false;
	private String time;

	public squareLifteAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		String path = LocalCache.IMAGE_PATH + "square/";
		// Creates the folder before it is handed to the image utility.
		FileUtility.isFolderExistsMuti(path);
		mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(mContext, path);
		map1.clear();
	}

	/**
	 * Backing rows read by getCount, getItem and getView; only getData adds to it, and the
	 * constructor empties it.
	 */
	private List<GCColuSingle> map1 = new ArrayList<GCColuSingle>();

	public void getData(List<GCColuSingle> map, boolean reflush) {
		// A null or empty list returns without any change, so passing an empty list with reflush
		// true does not clear the rows.
		if (map != null && map.size() > 0) {
			if (reflush) {
				map1.clear();
			}
			map1.addAll(map);
			notifyDataSetChanged();
		}

	}

	@Override
	public int getCount() {
		return map1.size();
	}

	@Override
	public Object getItem(int position) {
		return map1.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids shift when getData replaces the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// Views are inflated and looked up only for new rows; recycled rows reuse the holder
		// stored in their tag.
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
		final GCColuSingle map = map1.get(position);
		int w = SystemMathods.getScreenWidth(mContext);
		// Both images get a height of two fifths of the screen width less 20; for a width of 1080
		// that is (1080 - 20) * 2 / 5 = 424.
		int s = (w - 20) * 2 / 5;
		
		ViewGroup.LayoutParams params = mHolder.mImageView
				.getLayoutParams();
		params.height = s;
		mHolder.mImageView.setLayoutParams(params);
		
		ViewGroup.LayoutParams params1 = mHolder.mImageView1
				.getLayoutParams();
		params1.height = s;
		mHolder.mImageView1.setLayoutParams(params1);
		

		if (map != null) {
			// The placeholder is set before each display call so the row shows it while the
			// picture loads.
			mBitmapUtils.configDefaultLoadingImage(R.drawable.home_coll_list_bj1);
			mBitmapUtils.display(mHolder.mImageView, map.getPicPath());
			mHolder.mTitle.setText(map.getTitle());
		}

		// A new listener is set on each bind, so a click uses the entry for this position,
		// captured as the final map.
		mHolder.mLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each click writes the shared bgroup field; a null entry counts as false and
				// opens nothing.
				bgroup = map != null && map.getBgroup();
				if (bgroup) {
					Intent intent = new Intent(mContext,
							SquareLifeListActivity.class);
					intent.putExtra("columId", map.getId());
					intent.putExtra("bgroup", map.getBgroup());
					mContext.startActivity(intent);
				}

			}

		});

		return convertView;
	}

	static class ViewHolder {
		private ImageView mImageView, mImageView1;
		private TextView mTitle;
		private LinearLayout mLayout;
	}
}

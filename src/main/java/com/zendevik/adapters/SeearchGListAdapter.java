/*
 * Binds up to six search results (ConcerSet) into rows with a name, an avatar and a follow toggle;
 * the sixth row becomes a "see all" link that opens SearchRPDetailActivity. Follow state is read
 * from the isConcer map first and falls back to the item's own isBconner flag. Each toggle hands
 * the change to the RedPersonConcerLisener along with the row's icon and label, then flips the
 * map. getData swaps in a new list, title and type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.SearchRPDetailActivity;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.datas.ConcerSet;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeearchGListAdapter extends BaseAdapter {
	private List<ConcerSet> mSets = new ArrayList<ConcerSet>();
	private BitmapUtils mBitmapUtils;
	private LayoutInflater mInflater;
	private Context mContext;
	private int ntype;
	private String mTitle;
	private boolean concerFlag = false;
	/**
	 * Follow state per key, built from conId plus the adapter's ntype. It outlives row recycling,
	 * so a toggled state survives scrolling and overrides isBconner on later binds.
	 */
	private HashMap<String, Boolean> isConcer = new HashMap<String, Boolean>();
	private RedPersonConcerLisener mConcerLisener;

	/**
	 * Host callback that carries out follow and unfollow. The adapter passes it the row's icon and
	 * label to redraw, because the adapter only flips its own map.
	 */
	public interface RedPersonConcerLisener {
		public void setConcer(int position, long conId, int ntype, ImageView con, TextView concerText); // 设置关注

		public void canselConcer(int position, long conId, int ntype, ImageView con, TextView concerText); // 取消关注
	}

	private Integer isPsiton;

	private int flag = 0;

	public SeearchGListAdapter(Context context) {
		mContext = context;
		mBitmapUtils = new BitmapUtils(mContext);
		mInflater = LayoutInflater.from(mContext);

	}
    
	public SeearchGListAdapter(Context context, List<ConcerSet> data, String title, int type) {
		mContext = context;
		mSets = data;
		mTitle = title;
		ntype = type;
		mBitmapUtils = new BitmapUtils(mContext);
		mInflater = LayoutInflater.from(mContext);
		flag = 1;
	}

	/**
	 * Null or empty input keeps the previous list, title and type, but the list is still redrawn.
	 */
	public void getData(List<ConcerSet> data, String title, int type) {
		if (data != null && data.size() > 0) {
			mSets = data;
			mTitle = title;
			ntype = type;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Caps the rows at six: 8 items give 6 rows and 3 items give 3 rows. Row index 5 is the
		// "see all" link.
		return mSets.size() > 5 ? 6 : mSets.size();
	}

	@Override
	public Object getItem(int position) {
		return mSets.get(position);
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
			convertView = mInflater.inflate(R.layout.adapter_search_group_concer,null);
			mHolder.mTextView = (TextView) convertView.findViewById(R.id.search_head_text);
			mHolder.mImageView = (CircleImageView) convertView.findViewById(R.id.search_group_img1);
			mHolder.mTextView2 = (ImageView) convertView.findViewById(R.id.search_head_text1);
			mHolder.mLayout = (RelativeLayout) convertView.findViewById(R.id.Item_relative);
			mHolder.mLayout1 = (RelativeLayout) convertView.findViewById(R.id.Item_relative1);
			mHolder.mTextView3 = (TextView) convertView.findViewById(R.id.search_all);
			mHolder.mConcer = (TextView) convertView.findViewById(R.id.add_concer);
			mHolder.mConerLayout = (LinearLayout)convertView.findViewById(R.id.concer_layout);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		final ConcerSet mSet = mSets.get(position);
		isPsiton = position;
		mHolder.mTextView.setText(mSet.getConName());

		// The numeric sum is turned into text, so conId 100 with ntype 2 gives the key "102".
		final String key = (mSet.getConId() + ntype) + "";

		if (isConcer.get(key) != null) {
			concerFlag = isConcer.get(key);
		} else {
			concerFlag = mSet.isBconner();
		}

		// Row 5 exists only when more than five items are present, and its link carries the
		// adapter's ntype and title. Other rows must undo the visibility that a recycled link row
		// left behind.
		if (position == 5) {
			mHolder.mTextView3.setVisibility(View.VISIBLE);
			mHolder.mLayout1.setVisibility(View.GONE);
			mHolder.mTextView3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mContext, SearchRPDetailActivity.class);
					intent.putExtra("ntype", ntype);
					intent.putExtra("titile", mTitle);
					mContext.startActivity(intent);
				}
			});
		} else {
			mHolder.mTextView3.setVisibility(View.GONE);
			mHolder.mLayout1.setVisibility(View.VISIBLE);
		}
		// Writing the resolved state back seeds the map for new keys, so the click listener below
		// always finds an entry.
		if (concerFlag) {
			mHolder.mTextView2.setImageResource(R.drawable.search_attention_yes_icon);
			mHolder.mConcer.setText("已关注");
			mHolder.mConcer.setTextColor(mContext.getResources().getColor(R.color.gray1));
			isConcer.remove(key);
			isConcer.put(key, true);
		} else {
			mHolder.mTextView2.setImageResource(R.drawable.search_attention_no_icon);
			mHolder.mConcer.setText("加关注");
			mHolder.mConcer.setTextColor(mContext.getResources().getColor(R.color.black));
			isConcer.remove(key);
			isConcer.put(key, false);
		}
        final ImageView concerImag = mHolder.mTextView2;
        final TextView concerText = mHolder.mConcer;
        mHolder.mConerLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Reads the map at click time because earlier taps may have flipped it. The
				// listener receives the item's own ntype, while the key used the adapter's ntype.
				concerFlag = isConcer.get(key);
				if (concerFlag) {
					mConcerLisener.canselConcer(position, mSet.getConId(), mSet.getNtype(), concerImag, concerText);
					isConcer.remove(key);
					isConcer.put(key, false);
				} else {
					mConcerLisener.setConcer(position, mSet.getConId(), mSet.getNtype(), concerImag, concerText);
					isConcer.remove(key);
					isConcer.put(key, true);
				}
			}
		});

		if (mSet.getPicPath() != null && (mSet.getPicPath().contains("http://") || mSet.getPicPath().contains("https://"))) {
			if ("".equals(mSet.getPicPath())) {

			} else {
				if (mHolder.mImageView != null) {
					mBitmapUtils.display(mHolder.mImageView, mSet.getPicPath());
				}else{
					return null;
				}
			}
		} else if (mHolder.mImageView != null) {
			mHolder.mImageView.setImageResource(R.drawable.tag_bg);
		}

		int count = mSet.getConCount();

		// Opens StarsCollocations with the item's id, type, name, picture and follow count. Items
		// of type 4 or 6 do nothing when tapped.
		mHolder.mLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				int ntype = mSet.getNtype();
				if (ntype != 6) {
					if (ntype != 4) {
						Intent books = new Intent(mContext, StarsCollocations.class);
						books.putExtra("type_id", mSet.getConId());
						books.putExtra("type_ntype", ntype);
						books.putExtra("type_name", mSet.getConName());
						books.putExtra("type_path", mSet.getPicPath());
						books.putExtra("type_Concern", mSet.getConCount());
						mContext.startActivity(books);
					}
				}

			}
		});
		return convertView;
	}

	static class ViewHolder {
		CircleImageView mImageView;
		TextView mTextView;
		ImageView mTextView2;
		TextView mTextView3;
		TextView mConcer;
		RelativeLayout mLayout;
		RelativeLayout mLayout1;
		LinearLayout mConerLayout;
	}

	/**
	 * Must be set before any follow toggle is tapped, because the toggle handler calls it
	 * directly.
	 */
	public void setConcerLisener(RedPersonConcerLisener mConcerLisener) {
		this.mConcerLisener = mConcerLisener;
	}
}

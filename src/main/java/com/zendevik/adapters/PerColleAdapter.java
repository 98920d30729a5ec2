/*
 * Shows a growing list of collected items. Each row has a picture, a title, a comment count, an
 * address title, a horizontal tag strip and a like button. Items are appended through
 * getUpdateData, and getView casts every element to CollectCommSet whatever T is. Like state and
 * count are cached per position in two lists filled lazily during getView. A like tap sends
 * RequestLikeCollact and writes the returned state and count back into those lists. Tapping the
 * comment area opens UserCommentsList for the item's id.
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
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.UserCommentsList;
import com.zendevik.activitys.User_Login;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestLikeCollact;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class PerColleAdapter<T> extends BaseAdapter {
	private long uid;
	private boolean bLike;
	private boolean bFlag;
	private int likeCount;
	private Context mContext;
	private List<T> mCollect = new ArrayList<T>();
	/**
	 * zanStateList and zanNumbList grow together and are indexed by position in mCollect. They
	 * match the items only while items are appended, because nothing here removes or reorders
	 * them.
	 */
	private ArrayList<Boolean> zanStateList = new ArrayList<Boolean>();
	private ArrayList<Integer> zanNumbList = new ArrayList<Integer>();
	private LayoutInflater mInflater;
	private BitmapUtils mBitmapUtils;

	/**
	 * uid is read here and read again on a like click while it is 0; 0 means no user is logged in.
	 */
	public PerColleAdapter(Context mContext) {
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		mBitmapUtils = new BitmapUtils(mContext, LocalCache.IMAGE_PATH);
		mCollect.clear();
		uid = SharedPreferencesUtil.getLong(mContext, "user",
				"uid");
	}

	/**
	 * New items are appended, never replaced. An empty list only triggers a refresh. The parameter
	 * shadows the field, so the field is reached through this.
	 */
	public void getUpdateData(List<T> mCollect) {
		if (mCollect.size() > 0) {
			this.mCollect.addAll(mCollect);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mCollect.size();
	}

	@Override
	public Object getItem(int position) {

		return mCollect.get(position);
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
			convertView = mInflater.inflate(
					R.layout.adapter_collecation_fragment, null);
			mHolder.imgPic = (ImageView) convertView
					.findViewById(R.id.collec_pic);
			mHolder.mZan = (TextView) convertView.findViewById(R.id.zanNum);
			mHolder.mWhereGo = (TextView) convertView.findViewById(R.id.whereGo);
			mHolder.mDescrible = (TextView) convertView
					.findViewById(R.id.coll_describle);
			mHolder.mComNum = (TextView) convertView
					.findViewById(R.id.coll_comment);
			mHolder.imagZan = (ImageView) convertView
					.findViewById(R.id.adapterCollecationZan);
			mHolder.imgShare = (ImageView) convertView
					.findViewById(R.id.coll_share);
			mHolder.mLinearCom = (LinearLayout) convertView
					.findViewById(R.id.linear_coll_comment);
			mHolder.mTopic = (HorizontalListView) convertView
					.findViewById(R.id.topic);
			// Each holder owns its own BqStyleAdapter, which is reused whenever the row view is
			// recycled.
			mHolder.mAdapter = new BqStyleAdapter(mContext);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		final CollectCommSet mColl = (CollectCommSet) mCollect.get(position);
		mHolder.mTopic.setAdapter(mHolder.mAdapter);
		mHolder.mAdapter.updateList(mColl.getStyleArray());
		mHolder.mDescrible.setText(mColl.getTitle());
		// Example: a count of 0 shows "评论", and a count of 3 shows "评论3".
		if (mColl.getCommCount() == 0) {
			mHolder.mComNum.setText("评论");
		} else {
			mHolder.mComNum.setText("评论" + mColl.getCommCount());
		}

		mBitmapUtils.display(mHolder.imgPic, mColl.getPicPath());
		// The address text is cleared when there is no address or title. Otherwise a recycled row
		// would keep the previous item's address.
		if ((mColl != null) && (mColl.getCollAddress() != null)
				&& (mColl.getCollAddress().getTitle() != null)) {
			mHolder.mWhereGo.setText(mColl.getCollAddress().getTitle());
			mHolder.mWhereGo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		} else {
			mHolder.mWhereGo.setText("");
		}
		// Like state and count are filled once per item up to this row; the entry read back at
		// index position is the one the click callback replaces.
		for (int i = zanStateList.size(); i <= position; i++) {
			CollectCommSet item = (CollectCommSet) mCollect.get(i);
			zanStateList.add(item.getbLike());
			zanNumbList.add(item.getLikeCount());
		}
		// Example: a cached count of 12 shows "12人赞过".
		mHolder.mZan.setText(String.valueOf(zanNumbList.get(position))
				+ "人赞过");
		if (zanStateList.get(position)) {
			mHolder.imagZan.setImageResource(R.drawable.icon_sy_dz_xz);
		} else {
			mHolder.imagZan.setImageResource(R.drawable.icon_sy_dz);
		}
		// Final copies let the request callback update the views of the row that was tapped.
		final ImageView imagZan = mHolder.imagZan;
		final TextView mZan=mHolder.mZan;
		imagZan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The id is read again here, so a login made after the adapter was built takes
				// effect without rebuilding it.
				if (uid == 0) {
					uid = SharedPreferencesUtil.getLong(mContext, "user",
							"uid");
				}
				if (uid == 0) {
					Intent intent = new Intent(mContext, User_Login.class);
					mContext.startActivity(intent);
				} else {
					RequestLikeCollact request = new RequestLikeCollact(
							mContext, uid, mColl.getId());
					request.sendRequst(new JRequestListener<CollectCommSet>() {

						@Override
						public void onRequSuccess(ReturnData<CollectCommSet> result) {
							if (result != null && result.getAddDatas() != null
									&& result.getAddDatas().getSingleResult() != null) {
								CollectCommSet comset = result.getAddDatas().getSingleResult();

								// Removing and then adding at the same index replaces the entry
								// for the tapped position with the server's value. The entry is
								// found by the captured position, not by the current row view.
								zanStateList.remove(position);
								zanStateList.add(position, comset.getbLike());
								if (zanStateList.get(position)) {
									imagZan
											.setImageResource(R.drawable.icon_sy_dz_xz);
								} else {
									imagZan.setImageResource(R.drawable.icon_sy_dz);
								}

								zanNumbList.remove(position);
								zanNumbList.add(position, comset.getLikeCount());
								mZan.setText(String.valueOf(zanNumbList.get(position))
										+ "人赞过");
								// The refresh rebinds the visible rows from the updated lists.
								notifyDataSetChanged();
							}
						}

						@Override
						public void onRequFail(boolean isNetworkError, Exception e,
								ReturnData<CollectCommSet> result) {
							// On any failure only a toast is shown, and the cached state and count
							// stay as they were.
							Toast.makeText(mContext, "点赞失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});

		mHolder.mLinearCom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, UserCommentsList.class);
				// The item id is passed to the comment list under the key "goods_id".
				intent.putExtra("goods_id", mColl.getId());
				mContext.startActivity(intent);
			}
		});

		mHolder.imgShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		HorizontalListView mTopic;
		ImageView imgPic, imagZan, imgShare;
		TextView mDescrible, mZan, mComNum, mWhereGo;
		LinearLayout mLinearCom;
		BqStyleAdapter mAdapter;

	}
}

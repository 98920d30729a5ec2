/*
 * Lists collection entries, binding each row's picture, address, title, comment count, style tags
 * and like state, and lets the user like an entry or open its comments. mInterFlag picks the mode:
 * 1 shows one row per entry, and any other value reports a single row, which flag 2 fills from a
 * fixed layout. Like flags and counts live in two lists parallel to mCollect. Rows fill them
 * lazily as they bind, and the server reply to a like request updates them, so a changed like
 * survives row recycling. Entries arrive through getUpdateData.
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
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestLikeCollact;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.HorizontalListView;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

public class CollecationAdapter<T> extends BaseAdapter {

	/**
	 * getView casts items to CollectCommSet, so in list mode T must be that type.
	 */
	private List<T> mCollect = new ArrayList<T>();
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Configured to cache under the collact folder of the local image path.
	 */
	private BitmapUtils mBitmapUtils;
	private long uid;
	/**
	 * Indexed by row position; entry k holds the like flag of mCollect item k, and zanNumbList
	 * holds its count the same way.
	 */
	private ArrayList<Boolean> zanStateList = new ArrayList<Boolean>();// 标志
	private ArrayList<Integer> zanNumbList = new ArrayList<Integer>();// 点赞数
	private int mInterFlag = 1;// 1 显示收藏列表, 2 显示 areyoubuy 布局

	public CollecationAdapter(Context mContext, int mInterFlag) {
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		String path = LocalCache.IMAGE_PATH + "collact/";
		// Makes sure the cache folder exists before BitmapUtils is pointed at it.
		FileUtility.isFolderExistsMuti(path);
		mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(mContext, path);
		this.mInterFlag = mInterFlag;
		mCollect.clear();
		// uid is read here and again on each like tap. A value of 0 means not logged in, and the
		// like button then opens the login screen.
		uid = SharedPreferencesUtil.getLong(mContext, "user", "uid");
	}
	/**
	 * Appends and never replaces. An empty list adds nothing but still refreshes, and the argument
	 * must not be null because size() is called on it.
	 */
	public void getUpdateData(List<T> mCollect){
		if(mCollect.size()>0){
			this.mCollect.addAll(mCollect);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// In mode 2 the count is 1 whatever the list holds, so that single row appears even with
		// no data.
		if (mInterFlag == 1) {
			return mCollect.size();
		} else {
			return 1;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the stored item directly with no bounds check.
		return mCollect.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		if (mInterFlag == 1) {
			ViewHolder mViewHolder;

			// A new row looks up its views once and gets its own BqStyleAdapter, all kept in the
			// tag for reuse by recycled rows.
			if (convertView == null) {
				mViewHolder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.adapter_collecation_fragment, null);
				mViewHolder.imgPic = (ImageView) convertView
						.findViewById(R.id.collec_pic);
				mViewHolder.mZan = (TextView) convertView
						.findViewById(R.id.zanNum);
				mViewHolder.mTopic = (HorizontalListView) convertView
						.findViewById(R.id.topic);
				mViewHolder.mWhereGo = (TextView) convertView
						.findViewById(R.id.whereGo);
				mViewHolder.mDescrible = (TextView) convertView
						.findViewById(R.id.coll_describle);
				mViewHolder.mComNum = (TextView) convertView
						.findViewById(R.id.coll_comment);
				mViewHolder.imagZan = (ImageView) convertView
						.findViewById(R.id.adapterCollecationZan);
				mViewHolder.imgShare = (ImageView) convertView
						.findViewById(R.id.coll_share);
				mViewHolder.mLinearCom = (LinearLayout) convertView
						.findViewById(R.id.linear_coll_comment);
				mViewHolder.mAdapter = new BqStyleAdapter(mContext);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			final CollectCommSet mColl = (CollectCommSet) mCollect
					.get(position);

			// The style adapter is reattached and refilled on every bind because a recycled row
			// may have shown another entry.
			mViewHolder.mTopic.setAdapter(mViewHolder.mAdapter);
			mViewHolder.mAdapter.updateList(mColl.getStyleArray());
			// The default loading image is set before display, so the placeholder shows while the
			// picture loads.
			mBitmapUtils.configDefaultLoadingImage(R.drawable.tag_bg);
			mBitmapUtils.display(mViewHolder.imgPic, mColl.getPicPath());
			if (mColl != null && mColl.getCollAddress() != null) {
				// A null or empty address title shows "无". When the address itself is null, the
				// text also shows "无".
				if (mColl.getCollAddress().getTitle() == null
						|| "".equals(mColl.getCollAddress().getTitle())) {
					mViewHolder.mWhereGo.setText("无");
				} else {
					mViewHolder.mWhereGo.setText(mColl.getCollAddress()
							.getTitle());
					mViewHolder.mWhereGo
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
								}
							});
				}
			} else {
				mViewHolder.mWhereGo.setText("无");
			}
			mViewHolder.mDescrible.setText(mColl.getTitle());
			// With 0 comments only the label shows; with 3 the text is "评论3".
			if (mColl.getCommCount() == 0) {
				mViewHolder.mComNum.setText("评论");
			} else {
				mViewHolder.mComNum.setText("评论" + mColl.getCommCount());
			}
			// Each row's entry is taken from its item once, the first time a row up to it binds.
			for (int k = zanStateList.size(); k <= position; k++) {
				// Example: the first bind of row 2 fills entries 0, 1 and 2, and a later bind of
				// row 1 adds nothing and reuses entry 1.
				CollectCommSet c = (CollectCommSet) mCollect.get(k);
				zanStateList.add(c.getbLike());
				zanNumbList.add(c.getLikeCount());
			}
			// The shown count and icon come from the parallel lists, not from the item, so they
			// reflect the latest like reply.
			mViewHolder.mZan.setText(zanNumbList.get(position) + "人赞过");
			if (zanStateList.get(position)) {
				mViewHolder.imagZan
						.setImageResource(R.drawable.icon_sy_dz_xz);
			} else {
				mViewHolder.imagZan.setImageResource(R.drawable.icon_sy_dz);
			}
			// 点赞
			final ImageView imagZan = mViewHolder.imagZan;
			// Final copies of this row's views let the reply callback update the icon and count
			// text directly.
			final TextView mZan = mViewHolder.mZan;
			imagZan.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// 获取uid,如果是0也跳转到登录去
					uid = SharedPreferencesUtil.getLong(mContext, "user", "uid");
					if (uid == 0) {
						Intent login = new Intent(mContext, User_Login.class);
						mContext.startActivity(login);
					} else {
						// Sends the user id and entry id; the reply's entry carries the new like
						// flag and count.
						RequestLikeCollact request = new RequestLikeCollact(
								mContext, uid, mColl.getId());
						request.sendRequst(new JRequestListener<CollectCommSet>() {

							@Override
							public void onRequSuccess(
									ReturnData<CollectCommSet> result) {
								if (result != null && result.getAddDatas() != null) {
									if (result.getAddDatas().getSingleResult() != null) {
										CollectCommSet comset = result
												.getAddDatas()
												.getSingleResult();
										// Replacing at the same index, by remove then insert,
										// keeps both lists aligned with mCollect.
										zanStateList.remove(position);
										zanStateList.add(position,
												comset.getbLike());
										if (zanStateList.get(position)) {
											imagZan.setImageResource(R.drawable.icon_sy_dz_xz);
										} else {
											imagZan.setImageResource(R.drawable.icon_sy_dz);
										}
										zanNumbList.remove(position);
										zanNumbList.add(position,
												comset.getLikeCount());
										mZan.setText(zanNumbList.get(position)
												+ "人赞过");
										// The refresh rebinds visible rows from the updated lists.
										notifyDataSetChanged();
									}
								}
							}

							@Override
							public void onRequFail(boolean isNetworkError,
									Exception e,
									ReturnData<CollectCommSet> result) {
								// On failure the lists and the icon keep their previous state.
								Toast.makeText(mContext, "点赞失败",
										Toast.LENGTH_SHORT).show();
							}
						});
					}

				}
			});
			// 评论
			mViewHolder.mLinearCom.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the comment list with the entry id under "goods_id".
					Intent intent = new Intent(mContext,UserCommentsList.class);
					intent.putExtra("goods_id", mColl.getId());
					mContext.startActivity(intent);
				}
			});
			// 分享
			mViewHolder.imgShare.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			view = convertView;

		} else if (mInterFlag == 2) {
			// Mode 2 inflates a fixed layout and binds no data, so its holder stays empty.
			ViewHolder mViewHolder;

			if (convertView == null) {
				mViewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.adapter_areyoubuy,
						null);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			view = convertView;
		}
		return view;
	}

	/**
	 * Caches a row's view lookups; mAdapter is created once per row and refilled on each bind.
	 */
	private static class ViewHolder {
		TextView mWhereGo, mDescrible, mComNum, mZan;
		ImageView imgPic, imagZan, imgShare;
		HorizontalListView mTopic;
		BqStyleAdapter mAdapter;
		LinearLayout mLinearCom;
	}

}

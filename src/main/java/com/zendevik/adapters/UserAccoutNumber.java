/*
 * Lists the user's saved accounts and switches the active one on tap. Each row shows an avatar and
 * a nickname, with a check mark when the row's uid matches the long stored under userCount. A tap
 * copies that account's profile fields into the user preferences file, records its uid as the
 * current account, and refreshes the list so the check mark moves to the tapped row.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.UserAccountNumber;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserAccoutNumber extends BaseAdapter {
	private List<UserAccountNumber> mAccoutList = new ArrayList<UserAccountNumber>();
	private LayoutInflater mInflater;
	private BitmapUtils mBitmapUtils;
	private Activity mActivity;
	private Context mContext;
	private int mPostion;

	/**
	 * The list is kept by reference, not copied. The context must be an Activity, because the
	 * constructor casts it and throws ClassCastException otherwise.
	 */
	public UserAccoutNumber(Context mContext,
			List<UserAccountNumber> mAccoutList) {
		super();
		this.mContext = mContext;
		this.mAccoutList = mAccoutList;
		mBitmapUtils = new BitmapUtils(mContext);
		mActivity = (Activity) mContext;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so no row is ever requested from it.
		return mAccoutList != null && mAccoutList.size() > 0 ? mAccoutList
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mAccoutList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.adapter_user_account_number, null);
			mHolder.mCircleImageView = (CircleImageView) convertView
					.findViewById(R.id.user_pic);
			mHolder.mTextView = (TextView) convertView
					.findViewById(R.id.nicName);
			mHolder.mImageView = (ImageView) convertView
					.findViewById(R.id.choicse);
			mHolder.mLayout = (RelativeLayout) convertView
					.findViewById(R.id.user_account_number);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		final UserAccountNumber mAccoutNumber = mAccoutList.get(position);
		mBitmapUtils.display(mHolder.mCircleImageView,
				mAccoutNumber.getPicPath());
		mHolder.mTextView.setText(mAccoutNumber.getNickName());
		// 判断账号是否一致，一致的话显示打勾，否则不显示打勾
		if (SharedPreferencesUtil.getLong(mContext, "userCount", "userCount") == mAccoutNumber
				.getUid()) {
			mHolder.mImageView.setVisibility(View.VISIBLE);
		} else {
			mHolder.mImageView.setVisibility(View.GONE);
		}
		mHolder.mLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The boxed getters nType, gender, chaoBean and nGrade are unboxed below, so each
				// must be non-null or the tap throws NullPointerException; introduce is stored
				// twice, under introduce and uintroduce.
				SharedPreferencesUtil.save(mContext, "user", "uid",
						mAccoutNumber.getUid());
				SharedPreferencesUtil.save(mContext, "user", "nType",
						mAccoutNumber.getnType().intValue());
				SharedPreferencesUtil.save(mContext, "user", "usrName",
						mAccoutNumber.getUsrName());
				SharedPreferencesUtil.save(mContext, "user", "nickName",
						mAccoutNumber.getNickName());
				SharedPreferencesUtil.save(mContext, "user", "gender",
						mAccoutNumber.getGender().intValue());
				SharedPreferencesUtil.save(mContext, "user", "picPath",
						mAccoutNumber.getPicPath());
				SharedPreferencesUtil.save(mContext, "user", "introduce",
						mAccoutNumber.getIntroduce());
				SharedPreferencesUtil.save(mContext, "user", "balance",
						mAccoutNumber.getBalance());
				SharedPreferencesUtil.save(mContext, "user", "chaoBean",
						mAccoutNumber.getChaoBean().floatValue());
				SharedPreferencesUtil.save(mContext, "user", "uintroduce",
						mAccoutNumber.getIntroduce());
				SharedPreferencesUtil.save(mContext, "user", "ugrade",
						mAccoutNumber.getnGrade().shortValue());
				// 记录当前选中的账号
				SharedPreferencesUtil.save(mContext, "userCount", "userCount",
						mAccoutNumber.getUid());

				mPostion = position;
				// Refreshing rebinds every visible row, so each one re-reads userCount and only
				// the tapped account keeps its check mark.
				UserAccoutNumber.this.notifyDataSetChanged();
				Toast.makeText(mContext,
						"账号切换为：" + mAccoutNumber.getNickName(),
						Toast.LENGTH_SHORT).show();
			}
		});

		mHolder.mLayout.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(mContext, "长按点击，我也是醉了哦", Toast.LENGTH_SHORT)
						.show();
				// Returning false leaves the long press unconsumed, so releasing the finger can
				// still trigger the click listener.
				return false;
			}
		});
		return convertView;
	}

	static class ViewHolder {
		CircleImageView mCircleImageView;
		TextView mTextView;
		ImageView mImageView;
		RelativeLayout mLayout;
	}
}

/*
 * Shows a post's comments, each with avatar, nickname, formatted time, text and a reply button.
 * When the list is empty it shows a single "no comments" row instead. getData appends pages of
 * GCBtComment and stores the viewer's uid. The reply button uses that uid to choose between a
 * login prompt, a refusal to reply to oneself, or opening SquareCommentActivity with the comment's
 * details.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.SquareCommentActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GCBtComment;
import com.zendevik.mathods.LoginDialogShow;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

public class SquareCommDataiAdapter extends BaseAdapter {
	private Context mContext;
	private BitmapUtils mBitmapUtils;
	private LayoutInflater mInflater;
	private List<GCBtComment> mBtComments = new ArrayList<GCBtComment>();
	private String reNicName;
	/**
	 * The viewer's id from getData; 0 leads to the login prompt on reply.
	 */
	private long uid;

	public SquareCommDataiAdapter(Context context) {
		mContext = context;
		String path = LocalCache.IMAGE_PATH + "square/";
		FileUtility.isFolderExistsMuti(path);
		mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(mContext, path);
		mInflater = LayoutInflater.from(mContext);
		reNicName = SharedPreferencesUtil.getString(context, "user", "nickName");

	}

	/**
	 * A null or empty page changes nothing, including uid, and skips the redraw. b true replaces
	 * the list and false appends to it.
	 */
	public void getData(List<GCBtComment> mDatas, boolean b, long uid) {
		if (mDatas != null && mDatas.size() > 0) {
			if (b) {
				mBtComments.clear();
			}
			this.uid = uid;
			mBtComments.addAll(mDatas);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Reports one row when the list is empty so the "none" placeholder can be drawn.
		return mBtComments != null && mBtComments.size() > 0 ? mBtComments.size() : 1;
	}

	@Override
	public Object getItem(int position) {
		return mBtComments.get(position);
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
			convertView = mInflater.inflate(R.layout.adapter_comment_detail, null);
			mHolder.userHead = (CircleImageView) convertView.findViewById(R.id.user_pic);
			mHolder.nicName = (TextView) convertView.findViewById(R.id.nicName);
			mHolder.mTime = (TextView) convertView.findViewById(R.id.how_time_ago);
			mHolder.mContent = (TextView) convertView.findViewById(R.id.content);
			mHolder.mReply = (TextView) convertView.findViewById(R.id.reply);
			mHolder.mHave = (LinearLayout) convertView.findViewById(R.id.have_comment);
			mHolder.mNone = (TextView) convertView.findViewById(R.id.none_comment);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// Both branches set mHave and mNone, because a recycled view may come from either state.
		if (mBtComments != null && mBtComments.size() > 0) {
			mHolder.mHave.setVisibility(View.VISIBLE);
			mHolder.mNone.setVisibility(View.GONE);
			final GCBtComment mBtComment = mBtComments.get(position);

			if (mBtComments != null) {
				// Default images are set before each display call because mBitmapUtils is shared
				// by all rows. A missing avatar shows that default drawable directly.
				if (mBtComment.getUsrPic() != null && !("").equals(mBtComment.getUsrPic())) {
					mBitmapUtils.configDefaultLoadFailedImage(mContext.getResources().getDrawable(R.drawable.hard_image_dj));
					mBitmapUtils.configDefaultLoadingImage(mContext.getResources().getDrawable(R.drawable.hard_image_dj));
					mBitmapUtils.display(mHolder.userHead, mBtComment.getUsrPic());
				} else {
					mBitmapUtils.configDefaultLoadFailedImage(mContext.getResources().getDrawable(R.drawable.hard_image_dj));
					mBitmapUtils.configDefaultLoadingImage(mContext.getResources().getDrawable(R.drawable.hard_image_dj));
					mHolder.userHead.setImageResource(R.drawable.hard_image_dj);
				}
				mHolder.nicName.setText(mBtComment.getNickName());
				mHolder.mContent.setText(mBtComment.getContent());
				mHolder.mTime.setText(SystemMathods.TimeFormatMoth(mBtComment.getCreateTime()));
				mHolder.mReply.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// mContext is cast to Activity here, so the adapter must be built with an
						// Activity context.
						if (uid == 0) {
							LoginDialogShow.showLogin_dialog((Activity)mContext,"只有先登录才能点赞哦");
						} else {
							long suid = mBtComment.getUid();
							if (suid == uid) {
								Toast.makeText(mContext, "你不能回复自己", Toast.LENGTH_SHORT).show();
							} else {
								// Passes the comment's id as replyId, its author's nickname and
								// its BtId, with flag 2, to the comment screen.
								Intent intent = new Intent(mContext, SquareCommentActivity.class);
								intent.putExtra("replyId", mBtComment.getId());
								intent.putExtra("reNicname", mBtComment.getNickName());
								intent.putExtra("BtMutiSet", mBtComment.getBtId());
								intent.putExtra("flag", 2);
								mContext.startActivity(intent);
							}
						}
					}
				});
			}
		} else {
			mHolder.mHave.setVisibility(View.GONE);
			mHolder.mNone.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	static class ViewHolder {
		CircleImageView userHead;
		TextView nicName;
		TextView mTime;
		TextView mContent;
		TextView mReply;
		LinearLayout mHave;
		TextView mNone;
	}
}

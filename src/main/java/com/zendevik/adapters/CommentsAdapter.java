/*
 * Lists comments, showing each one's avatar, nickname, time and text, and for replies fetches the
 * nickname of the user being replied to. With no comments it reports one row that shows an
 * empty-state view instead. Each nickname lookup tags its text view with the comment, so a reply
 * arriving after the row was reused for another comment is dropped.
 */
package com.zendevik.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.GCCollComment;
import com.zendevik.datas.GcUser;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetUserMsg;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class CommentsAdapter extends BaseAdapter {

	private ArrayList<GCCollComment> gcdatas;
	private Context ctx;
	private BitmapUtils mBitmapUtils;

	public CommentsAdapter(Context ctx, ArrayList<GCCollComment> gcdatas) {
		this.ctx = ctx;
		this.gcdatas = gcdatas;
		mBitmapUtils = new BitmapUtils(ctx, LocalCache.IMAGE_PATH);
	}

	public int getCount() {
		// An empty list still gives one row, so the empty-state view appears. getItem(0) is not
		// valid in that case.
		return gcdatas.size()>0?gcdatas.size():1;
	}

	public Object getItem(int position) {
		return gcdatas.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View item;
		ViewHolder holder;
		if (convertView == null) {
			item = LayoutInflater.from(ctx).inflate(R.layout.comments_item,
					null);
			holder = new ViewHolder();
			holder.h_head = (CircleImageView) item
					.findViewById(R.id.comment_head);
			holder.h_nick = (TextView) item.findViewById(R.id.comment_nick);
			holder.h_time = (TextView) item.findViewById(R.id.comment_time);
			holder.h_words = (TextView) item.findViewById(R.id.comment_words);
			holder.h_zan = (ImageView) item.findViewById(R.id.comment_zan);
			holder.h_reply_type = (LinearLayout) item
					.findViewById(R.id.comment_reply_type);
			holder.h_reply_nick = (TextView) item
					.findViewById(R.id.comment_reply_nick);
			holder.h_hasmsg = (LinearLayout) item
					.findViewById(R.id.comm_hasmsg);
			holder.h_hasnone = (FrameLayout) item
					.findViewById(R.id.comm_hasnone);
			item.setTag(holder);
		} else {
			item = convertView;
			holder = (ViewHolder) item.getTag();
		}
		// Each branch sets both views' visibility because a recycled row may come from the other
		// state.
		if(gcdatas.size()>0){
			holder.h_hasmsg.setVisibility(View.VISIBLE);
			holder.h_hasnone.setVisibility(View.GONE);
			final GCCollComment data = gcdatas.get(position);
			mBitmapUtils.display(holder.h_head, data.getUsrPic());
			holder.h_nick.setText(data.getNickName());
			Date times = data.getCreateTime();
			// HH is the 24-hour field, so 15:05 on 7 March shows as
			// "03/07 15:05".
			SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
			String curtime = format.format(times);
			holder.h_time.setText(curtime);
			holder.h_words.setText(data.getContent());
			// Type 0 hides the reply line but keeps its space (INVISIBLE); type 1 shows it and
			// looks up the nickname. Other values leave the visibility the row already had.
			int types = data.getnType();
			if(types==0){
				holder.h_reply_type.setVisibility(View.INVISIBLE);
			}else if(types==1){
				holder.h_reply_type.setVisibility(View.VISIBLE);
				long replyId = data.getReplyId();
				RequestgetUserMsg request = new RequestgetUserMsg(ctx,replyId);
				final TextView curRlyNick = holder.h_reply_nick;
				// Cleared first so a reused row does not show an earlier nickname while the
				// request runs. The tag records which comment this view now belongs to.
				curRlyNick.setText("");
				curRlyNick.setTag(data);
				request.postRequst(new JRequestListener<GcUser>() {
					
					// The tag is compared by identity with this comment. Example: a row reused
					// from comment A for comment B is retagged with B, so A's late reply fails the
					// check and is ignored.
					@Override
					public void onRequSuccess(ReturnData<GcUser> result) {
						// On failure or a missing user, the reply nick stays empty.
						if(curRlyNick.getTag()==data&&result!=null&&result.getAddDatas()!=null&&result.getAddDatas().getSingleResult()!=null){
							String replyNick = result.getAddDatas().getSingleResult().getNickName();
							curRlyNick.setText(replyNick);
						}
					}
					
					@Override
					public void onRequFail(boolean isNetworkError, Exception e,
							ReturnData<GcUser> result) {
						
					}
				});
			}
			holder.h_head.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}else{
			holder.h_hasmsg.setVisibility(View.GONE);
			holder.h_hasnone.setVisibility(View.VISIBLE);
		}


		return item;
	}

	/**
	 * Caches a row's view lookups; h_hasmsg and h_hasnone switch between the comment content and
	 * the empty state.
	 */
	static class ViewHolder {
		CircleImageView h_head;
		TextView h_nick, h_time, h_words;
		ImageView h_zan;
		LinearLayout h_reply_type;
		TextView h_reply_nick;
		LinearLayout h_hasmsg;
		FrameLayout h_hasnone;
	}

}

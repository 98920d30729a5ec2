/*
 * Shows recommended accounts to follow, each with an avatar, a nickname and a follow button.
 * Follow state per position is kept in stateDatas and filled with false as rows are first bound. A
 * tap on a row not yet followed reads the stored uid and asks for login when it is 0. Otherwise it
 * sends RequestbatchConcer with "ntype:starId" and stores the returned state. The state view's tag
 * holds its position, so a late reply repaints the row only if it still shows the same item.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.TuiStarSet;
import com.zendevik.mathods.LoginDialogShow;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestbatchConcer;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;

/**
 * 推荐关注列表适配器
 * 
 */
public class RecomFocusAdapter extends BaseAdapter {

	private Context ctx;
	private ArrayList<TuiStarSet> tsDatas;
	private BitmapUtils mbmps;
	/**
	 * The list is indexed by position in tsDatas and starts empty. Each position therefore begins
	 * as not followed, whatever the account's actual state is.
	 */
	private ArrayList<Boolean> stateDatas = new ArrayList<Boolean>();

	public RecomFocusAdapter(ArrayList<TuiStarSet> tsDatas, Context ctx) {
		super();
		this.tsDatas = tsDatas;
		this.ctx = ctx;
		this.mbmps = new BitmapUtils(ctx, LocalCache.IMAGE_PATH);
	}

	@Override
	public int getCount() {
		// The row count comes from the list passed to the constructor, held by reference.
		return tsDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder viewHolder;
		if (view == null) {
			view = LayoutInflater.from(ctx).inflate(R.layout.recom_focus_item,
					null);
			viewHolder = new ViewHolder();

			viewHolder.h_fclick = (View) view
					.findViewById(R.id.recf_focus_click);
			viewHolder.h_fwords = (TextView) view
					.findViewById(R.id.recf_focus_words);
			viewHolder.h_head = (CircleImageView) view
					.findViewById(R.id.recf_head);
			viewHolder.h_intro = (TextView) view
					.findViewById(R.id.recf_intro);
			viewHolder.h_nick = (TextView) view.findViewById(R.id.recf_nick);
			viewHolder.h_state = (ImageView) view
					.findViewById(R.id.recf_focus_state);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// The default loading image is set before display is called, so it applies to this row's
		// avatar load.
		mbmps.configDefaultLoadingImage(R.drawable.tag_bg);
		final TuiStarSet tset = tsDatas.get(position);
		// The tag is compared in the callback to tell whether this view has since been rebound to
		// another position.
		viewHolder.h_state.setTag(position);
		// Uses a stored state when present. Otherwise positions not bound yet are filled with
		// false up to this one, so add(position, …) always has position <= size().
		if (stateDatas != null && stateDatas.size() > position) {
			Boolean bstate = stateDatas.get(position);
			if (bstate != null) {
				if (bstate) {
					viewHolder.h_state.setImageResource(R.drawable.btn_yiguanzhu);
					viewHolder.h_fwords.setText(R.string.focus_has);
				} else {
					viewHolder.h_state.setImageResource(R.drawable.btn_jiaguanzhu);
					viewHolder.h_fwords.setText(R.string.focus_add);
				}
			} else {
				stateDatas.add(position, false);
				viewHolder.h_fwords.setText(R.string.focus_add);
				viewHolder.h_state.setImageResource(R.drawable.btn_jiaguanzhu);
			}
		} else {
			// Example: with 2 stored states and position 5, indices 2 to 4 get false, and the add
			// below puts index 5.
			while (stateDatas.size() < position) {
				stateDatas.add(false);
			}
			stateDatas.add(position, false);
			viewHolder.h_fwords.setText(R.string.focus_add);
			viewHolder.h_state.setImageResource(R.drawable.btn_jiaguanzhu);
		}

		if (tset != null) {
			mbmps.display(viewHolder.h_head, tset.getPicPath());
			viewHolder.h_nick.setText(tset.getStarName());

			final ImageView h_state = viewHolder.h_state;
			final TextView h_fwords = viewHolder.h_fwords;

			final int curposition = position;

			viewHolder.h_fclick.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap on an account already followed does nothing; there is no unfollow path
					// here.
					if (!stateDatas.get(curposition)) {
						long uid = SharedPreferencesUtil.getLong(ctx,
								"user", "uid");
						if (uid == 0) {
							// The adapter must be built with an Activity context, or this cast
							// fails when a logged-out user taps.
							LoginDialogShow.showLogin_dialog((Activity) ctx,
									"登录之后才能关注TA哦");
						} else {
							int ntype = tset.getNtype();
							long stid = tset.getStarId();

							StringBuffer sb = new StringBuffer();
							// Example: an ntype of 1 and a star id of 42 give the string "1:42".
							sb.append(ntype + ":" + stid);

							RequestbatchConcer request = new RequestbatchConcer(
									ctx, uid, sb.toString());

							request.sendRequst(new JRequestListener<Boolean>() {
								@Override
								public void onRequSuccess(ReturnData<Boolean> result) {
									if (result != null) {
										boolean bl = result
												.getAddDatas()
												.getSingleResult();

										// The tag was stored as an autoboxed Integer, so equals
										// compares the values.
										if (!Integer.valueOf(curposition).equals(h_state.getTag())) {
											// The row view now shows another star; only the stored state is updated.
										} else if (bl) {
											h_state.setImageResource(R.drawable.btn_yiguanzhu);
											h_fwords.setText(R.string.focus_has);

										} else {
											h_state.setImageResource(R.drawable.btn_jiaguanzhu);
											h_fwords.setText(R.string.focus_add);
										}
										// The returned state is stored whether or not the view was
										// repainted, so the next bind shows it.
										stateDatas.set(curposition, bl);
									}
								}

								// On failure both the view and the stored state are left
								// unchanged.
								@Override
								public void onRequFail(boolean isNetworkError, Exception e,
										ReturnData<Boolean> result) {
								}
							});
						}
					}
				}
			});
		}

		return view;
	}

	static class ViewHolder {
		private CircleImageView h_head;
		View h_fclick;
		TextView h_nick, h_intro, h_fwords;
		ImageView h_state;
	}
}

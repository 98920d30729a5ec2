/*
 * Lists the groups of one type that match the last search word, with follow and unfollow buttons
 * on each row. The word comes from the "searchRedMan" preference written by SearchHomeActivity,
 * and the type and screen title come from the intent extras; getSearchGroup fetches up to 500
 * groups and installs a fresh adapter that reports button taps back through the
 * RedPersonConcerLisener methods. Both follow directions go through getConcer, which sends one
 * ConcerRequest and redraws the tapped button from the server's answer.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.SeearchGDetailListAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.ConcerSet;
import com.zendevik.mathods.LoginDialogShow;
import com.zendevik.net.ConcerRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.net.SearchGroupRequest;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchRPDetailActivity extends BaseActivity implements
		SeearchGDetailListAdapter.RedPersonConcerLisener {

	private PullToRefreshListView mListView;

	private ImageView searchImg;
	private SeearchGDetailListAdapter mAdapter;
	// 关注
	private boolean mConcer;

	private List<ConcerSet> mSets = new ArrayList<ConcerSet>();
	private String mStr;
	private long uid;
	private int mPage = 1;
	private int maxGResult = 500;
	private String search = null;
	private int ntype;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uid = SharedPreferencesUtil.getLong(SearchRPDetailActivity.this,
				"user", "uid");
		mStr = getIntent().getStringExtra("titile");
		// Defaults to -1 when the extra is absent.
		ntype = getIntent().getIntExtra("ntype", -1);
		search = SharedPreferencesUtil.getString(SearchRPDetailActivity.this,
				"searchRedMan", "searchContent");
		setContentViewWithTitle(R.layout.fragment_square_coll, mStr);
		initView();
	}

	private void initView() {
		mListView = (PullToRefreshListView) findViewById(R.id.gc_column_listview);
		searchImg = (ImageView) findViewById(R.id.homeChildFragment_gotoTop1);
		searchImg.setVisibility(View.GONE);
		// Pulling is disabled; the list reloads only from onCreate and onResume.
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		getSearchGroup(search, ntype);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs right after onCreate as well, so the group request is sent on every start and on
		// each return to this screen, with the uid read again in case the user logged in
		// meanwhile.
		uid = SharedPreferencesUtil.getLong(SearchRPDetailActivity.this,
				"user", "uid");
		getSearchGroup(search, ntype);
	}

	public void getSearchGroup(String search, int ntype) {
		SearchGroupRequest request = new SearchGroupRequest(this, search, ntype,
				uid, mPage, maxGResult);
		request.sendRequst(new JRequestListener<ConcerSet>() {

			@Override
			public void onRequSuccess(ReturnData<ConcerSet> result) {

				if (result != null && result.getAddDatas() != null
						&& result.getAddDatas().getResultlist() != null) {
					mSets = result.getAddDatas().getResultlist();
					// An empty result leaves the previous adapter in place; a non-empty one
					// replaces it, so row state comes from the new data.
					if (mSets != null && mSets.size() > 0) {
						mAdapter = new SeearchGDetailListAdapter(
								SearchRPDetailActivity.this, mSets);
						mAdapter.setConcerLisener(SearchRPDetailActivity.this);
						mListView.setAdapter(mAdapter);
					}
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<ConcerSet> result) {

			}

		});
	}

	@Override
	public void canselConcer(final int position, long id, int ntype,
			final ImageView mView, final TextView concerText) {
		// Goes through getUnConcer for the login check.
		getUnConcer(ntype, id, mView, concerText);
	}

	@Override
	public void setConcer(final int position, final long id, final int ntype,
			final ImageView mView, final TextView concerText) {
		getConcer(ntype, id, mView, concerText);
	}

	/**
	 * 取消关注，未登录时提示登录
	 */
	public void getUnConcer(int ntype, long mId, ImageView mView,
			TextView concerText) {
		// A uid of 0 counts as logged out. home/concer toggles, so unfollowing sends the same request.
		if (uid == 0) {
			LoginDialogShow.showLogin_dialog(this, "只有先登录才能点赞哦");
		} else {
			getConcer(ntype, mId, mView, concerText);
		}
	}

	/**
	 * 关注的接口的监听
	 */
	public void getConcer(final int ntype, long mId, final ImageView mView,
			final TextView concerText) {

		// Checked here too because setConcer calls this method directly.
		if (uid == 0) {
			LoginDialogShow.showLogin_dialog(this, "只有先登录才能点赞哦");
		} else {
			ConcerRequest request = new ConcerRequest(this, uid, ntype, mId);
			request.sendRequst(new JRequestListener<Boolean>() {

				@Override
				public void onRequSuccess(ReturnData<Boolean> result) {
					if (result != null && result.getAddDatas() != null
							&& result.getAddDatas().getSingleResult() != null) {
						// The reply is the new state: true draws the followed icon with 已关注 in
						// gray, false the add icon with 加关注 in black; a failure leaves the button
						// as it was.
						mConcer = result.getAddDatas().getSingleResult();
						if (mConcer) {
							mView.setImageResource(R.drawable.search_attention_yes_icon);
							concerText.setText("已关注");
							concerText.setTextColor(getResources().getColor(
									R.color.gray1));
						} else {
							mView.setImageResource(R.drawable.search_attention_no_icon);
							concerText.setText("加关注");
							concerText.setTextColor(getResources().getColor(
									R.color.black));
						}
					}
				}

				@Override
				public void onRequFail(boolean isNetworkError, Exception e,
						ReturnData<Boolean> result) {

				}
			});
		}
	}

}

/*
 * Lists brands page by page in a pull-to-refresh list. initView reads a stored star id, wires both
 * pull gestures and loads the first page. Each pull calls getCommInfo, which requests one page of
 * maxresult items for that id, and a successful reply flows through updateInfo to the adapter. The
 * page counter and refrush flag are shared between the gesture handlers and the reply handler, and
 * the reported count decides whether pulling up for more stays enabled.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.BrandListAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GCBrandType;
import com.zendevik.datas.commInfoSet;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: BrandListActivity.java
 * @Description:我的品牌
 */
public class BrandListActivity<T> extends BaseActivity {
	private BrandListAdapter mAdapter;
	private PullToRefreshListView mListView;
	private List<GCBrandType> mCollect = new ArrayList<GCBrandType>();
	private commInfoSet mInfoList;
	/**
	 * True for a pull-down reload and false for a pull-up load; it is set before each request and
	 * read when that request's reply arrives.
	 */
	private boolean refrush;
	/**
	 * Page number sent with the next request, starting at 1; reset to 1 on pull-down and advanced
	 * only by updateInfo after a full page.
	 */
	private int page = 1;
	private int maxresult = 12;
	/**
	 * Count from the last successful reply, compared with maxresult to decide whether another page
	 * may exist.
	 */
	private int count;
	private long starId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_placelist, R.string.brand);
		initView();
	}

	@Override
	public void onLeftBtnPress() {
		super.onLeftBtnPress();
		finish();
	}

	// 初始化View
	public void initView() {
		// Id read from shared preferences once; it is sent with every request made by getCommInfo.
		starId = SharedPreferencesUtil.getLong(this, "starId", "mStarId");
		mListView = (PullToRefreshListView) findViewById(R.id.placelist_listview);
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						page = 1;
						refrush = true;
						getCommInfo();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// page is left unchanged, since updateInfo already advanced it after the
						// previous full page.
						refrush = false;
						getCommInfo();
					}
				});
		mAdapter = new BrandListAdapter(this);
		mListView.setAdapter(mAdapter);
		getCommInfo();
	}

	public void getCommInfo() {
		GetCommIfoRequest request = new GetCommIfoRequest(this, starId, 0, page,
				maxresult);
		request.sendRequst(new JRequestListener<commInfoSet>() {
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<commInfoSet> result) {
				// Ending the indicator lets the list be pulled again; page and refrush keep their
				// values, so a retry asks for the same page.
				mListView.onRefreshComplete();
				Toast.makeText(BrandListActivity.this, "加载失败",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onRequSuccess(ReturnData<commInfoSet> result) {
				// Only a reply carrying a payload with a single result reaches updateInfo; any
				// other reply changes nothing here.
				if (result != null && result.getAddDatas() != null
						&& result.getAddDatas().getSingleResult() != null) {
					count = result.getAddDatas().getCount();
					mInfoList = (commInfoSet) (result.getAddDatas()
							.getSingleResult());
					if (mInfoList != null) {
						updateInfo(mInfoList);
					}
				}
			}
		});
	}

	public void updateInfo(commInfoSet mInfo) {
		if (mInfo != null) {
			// mCollect is replaced by this batch, not accumulated; the adapter receives the batch
			// together with refrush.
			mCollect = mInfo.getBrandArray();
			if (mCollect != null && mCollect.size() > 0) {
				mAdapter.updateList(mCollect, refrush);
			}
			// The refresh indicator is ended whether or not the list is empty.
			mListView.onRefreshComplete();
			// Example: with maxresult 12, a count of 7 leaves only pull-down enabled and keeps
			// page as is; a count of 12 keeps both directions and moves page from 1 to 2 for the
			// next pull-up.
			if (count < maxresult) {
				mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				mListView.setMode(PullToRefreshBase.Mode.BOTH);
				page++;
			}
		}
	}
}

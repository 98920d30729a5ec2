/*
 * Shows a paged list of places for the id passed as the "starId" extra, with pull-down to reload
 * and pull-up to load the next page. initView configures the pull labels and adapter and loads the
 * first page; getCommInfo requests page and maxresult, and updateInfo hands the batch to the
 * adapter and decides whether another page may be pulled.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.widget.ListView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.PlaceListAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCCollAdress;
import com.zendevik.datas.commInfoSet;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PlaceListActivity<T> extends BaseActivity {

	private PullToRefreshListView mListView;
	private PlaceListAdapter mAdapter;
	private commInfoSet mInfoList;
	private List<GCCollAdress> mCollect = new ArrayList<GCCollAdress>();
	/**
	 * Next page to request; starts at 1 and is advanced only by updateInfo after a full batch.
	 */
	private int page = 1;
	private int maxresult = 12;
	/**
	 * Count reported by the last response, compared with maxresult to tell whether more pages may
	 * exist.
	 */
	private int count;
	/**
	 * true for a pull-down reload, false for a pull-up append; passed to the adapter with the next
	 * batch.
	 */
	private boolean refrush;
	private long starId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_placelist, R.string.place);
		// Without the extra, 0 is sent as the id.
		starId = getIntent().getLongExtra("starId", 0L);
		initView();
	}

	/*
	 * 创建 listview 适配器给listview 设置适配器
	 */
	public void initView() {
		mListView = (PullToRefreshListView) this
				.findViewById(R.id.placelist_listview);
		// 顶部刷新启用
		ILoadingLayout startLabels = mListView.getLoadingLayoutProxy(true,
				false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示

		// 底部加载更多启用
		ILoadingLayout endLabels = mListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示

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
						// page is left as updateInfo advanced it, so a pull-up fetches the
						// following page.
						refrush = false;
						getCommInfo();
					}
				});

		mAdapter = new PlaceListAdapter(this);
		mListView.setAdapter(mAdapter);
		getCommInfo();
	}

	/*
	 * 传入 数值 显示商铺列表信息
	 */
	public void getCommInfo() {
		GetCommIfoRequest request = new GetCommIfoRequest(this, starId, 0,
				page, maxresult);
		request.sendRequst(new JRequestListener<commInfoSet>() {

			@Override
			public void onRequSuccess(ReturnData<commInfoSet> result) {
				if (result != null && result.getAddDatas() != null
						&& result.getAddDatas().getSingleResult() != null) {
					count = result.getAddDatas().getCount();
					mInfoList = result.getAddDatas().getSingleResult();
					if (mInfoList != null)
						updateInfo(mInfoList);
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<commInfoSet> result) {
				// Only completes the indicator; page and mode keep their values so the same pull
				// can be tried again.
				mListView.onRefreshComplete();
			}

		});
	}

	/*
	 * 传值给 Adapter实体类
	 */
	public void updateInfo(commInfoSet mInfo) {
		if (mInfo != null) {
			mCollect = mInfo.getCollArray();
			if (mCollect != null && mCollect.size() > 0) {
				// The list is handed over only when the batch is non-empty; the refresh
				// indicator is completed either way.
				mAdapter.updateList(mCollect, refrush);
			}
			mListView.onRefreshComplete();
			// A count below 12 means the last page was reached, so pull-up is turned off;
			// otherwise the page advances, e.g. a count of 12 on page 1 makes the next pull-up ask
			// for page 2.
			if (count < maxresult) {
				mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				mListView.setMode(PullToRefreshBase.Mode.BOTH);
				page++;
			}
		}
	}

}

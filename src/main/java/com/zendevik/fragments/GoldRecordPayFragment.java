/*
 * Shows the user's gold records of the kind requested with type 0 in a pull-to-refresh list,
 * loading maxresult rows per page. Pull-down resets to page 1 and marks the old rows for clearing,
 * while pull-up requests the current page and appends to it. A successful response goes through
 * updateRecordList, which refreshes the adapter and either advances page or leaves only pull-down
 * on. The list starts in pull-down-only mode, so paging upward becomes possible only after the
 * first pull-down.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.RecordAdapter;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GoldRecordDatas;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestGoldsRecord;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import java.util.ArrayList;

public class GoldRecordPayFragment extends Fragment
{
	private PullToRefreshListView payListview;
	private RecordAdapter rAdapter;
	/**
	 * This single list is given to RecordAdapter and filled in place. New rows appear through
	 * addAll followed by notifyDataSetChanged.
	 */
	private ArrayList<GoldRecordDatas> recordDatas = new ArrayList<GoldRecordDatas>();
	private long uid;
	private int count, page = 1, maxresult = 10;
	/**
	 * Set by pull-down and consumed by the next non-null response, which clears the old rows
	 * before appending.
	 */
	private boolean mRefresh;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View item = inflater.inflate(R.layout.single_pulltorefresh_listview, null);
		// uid is read first because every request built in initRecordListDatas sends it.
		uid = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
		initListview(item);
		rAdapter = new RecordAdapter(getActivity(), recordDatas);
		// The first page is requested while the list is still limited to pull-down by
		// initListview.
		initRecordListDatas();
		payListview.setAdapter(rAdapter);
		payListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// Resets to the first page, marks old rows for clearing, and re-enables both
				// directions after the last page was reached.
				page = 1;
				mRefresh = true;
				payListview.setMode(PullToRefreshBase.Mode.BOTH);
				initRecordListDatas();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				initRecordListDatas();
			}

		});
		return item;
	}

	private void initRecordListDatas()
	{
		// Type 0 is passed where the get-record fragment passes 1; page and maxresult select the
		// slice.
		RequestGoldsRecord request = new RequestGoldsRecord(getActivity(), uid, 0, page, maxresult);

		request.postRequst(new JRequestListener<GoldRecordDatas>()
		{

			@Override
			public void onRequSuccess(ReturnData<GoldRecordDatas> result)
			{
				if (result != null)
				{
					// The clear runs only after a non-null response. On failure the old rows stay
					// visible and mRefresh stays set until a later success.
					if (recordDatas != null && mRefresh)
					{
						mRefresh = false;
						recordDatas.clear();
					}
					if (result.getAddDatas() != null)
					{
						if (result.getAddDatas().getResultlist() != null)
						{
							count = result.getAddDatas().getCount();
							recordDatas.addAll(result.getAddDatas().getResultlist());
							if (recordDatas != null)
							{
								updateRecordList();
							}
						} else
						{
							payListview.onRefreshComplete();
						}
					} else
					{
						payListview.onRefreshComplete();
					}
				} else
				{
					payListview.onRefreshComplete();
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GoldRecordDatas> result)
			{
				// A failure only stops the animation. page is not changed, so the next pull asks
				// for the same page again.
				payListview.onRefreshComplete();
			}

		});
	}

	private void updateRecordList()
	{
		rAdapter.notifyDataSetChanged();
		payListview.onRefreshComplete();
		// count is the size of this page. With count 10 the next pull-up asks for page 2; with
		// count 8 only pull-down stays available.
		if (count < maxresult)
		{
			payListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else
		{
			page++;
		}
	}

	private void initListview(View item)
	{
		payListview = (PullToRefreshListView) item.findViewById(R.id.single_pull_listview);
		// Starts with pull-down only, so pull-up paging becomes available after the first
		// pull-down switches the mode to BOTH.
		payListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		ILoadingLayout startLabels = payListview.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 松开刷新
		ILoadingLayout endLabels = payListview.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 松开刷新
	}
}

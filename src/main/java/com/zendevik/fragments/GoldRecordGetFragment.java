/*
 * Shows the user's gold records of the kind requested with type 1 in a pull-to-refresh list,
 * loading maxresult rows per page. Pull-down resets to page 1 and marks the old rows for clearing,
 * while pull-up requests the current page and appends to it. Each successful response goes through
 * updateRecordList, which refreshes the adapter and either advances page or, after a short page,
 * leaves only pull-down on.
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

public class GoldRecordGetFragment extends Fragment
{

	private PullToRefreshListView getListview;
	private int page = 1, maxresult = 10, count;
	private RecordAdapter rAdapter;
	/**
	 * This single list is given to RecordAdapter and filled in place. Rows are added with addAll
	 * and shown by notifyDataSetChanged rather than by swapping in a new list.
	 */
	private ArrayList<GoldRecordDatas> recordDatas = new ArrayList<GoldRecordDatas>();
	private long uid;
	/**
	 * Set by pull-down and read by the next successful response, which clears the old rows before
	 * adding the new ones.
	 */
	private boolean mRefresh;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View item = inflater.inflate(R.layout.single_pulltorefresh_listview, null);
		// uid is read before any request is built, because initRecordListDatas sends it.
		uid = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
		initListview(item);
		rAdapter = new RecordAdapter(getActivity(), recordDatas);
		// The first page is requested as soon as the view is built; initListview has already set
		// the mode to BOTH.
		initRecordListDatas();
		getListview.setAdapter(rAdapter);
		getListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// Pull-down starts over. page goes back to 1, the old rows are cleared on success,
				// and pull-up is turned back on in case a short page had left only pull-down.
				page = 1;
				mRefresh = true;
				getListview.setMode(PullToRefreshBase.Mode.BOTH);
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
		RequestGoldsRecord request = new RequestGoldsRecord(getActivity(), uid, 1, page, maxresult);

		request.postRequst(new JRequestListener<GoldRecordDatas>()
		{

			@Override
			public void onRequSuccess(ReturnData<GoldRecordDatas> result)
			{
				if (result != null)
				{
					// The clear happens only after a non-null response. A failed refresh therefore
					// keeps the old rows on screen and leaves mRefresh set for the next success.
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
							getListview.onRefreshComplete();
						}
					} else
					{
						getListview.onRefreshComplete();
					}
				} else
				{
					getListview.onRefreshComplete();
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GoldRecordDatas> result)
			{
				// A failure only ends the animation. page is unchanged, so the next pull retries
				// the same page.
				getListview.onRefreshComplete();
			}

		});
	}

	private void updateRecordList()
	{
		rAdapter.notifyDataSetChanged();
		getListview.onRefreshComplete();
		// count is the size of this page. With count 10, page goes from 1 to 2 after the first
		// load. With count 8, only pull-down stays on.
		if (count < maxresult)
		{
			getListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else
		{
			page++;
		}
	}

	private void initListview(View item)
	{
		getListview = (PullToRefreshListView) item.findViewById(R.id.single_pull_listview);
		getListview.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = getListview.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 松开刷新
		ILoadingLayout endLabels = getListview.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 松开刷新
	}
}

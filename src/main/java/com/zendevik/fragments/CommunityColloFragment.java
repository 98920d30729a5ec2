/*
 * Shows a profile screen for the item passed in the activity's "commu_data" extra: a header with
 * its picture, name and concern count above a pull-to-refresh list of collection rows loaded page
 * by page. onCreateView reads the extra and the stored uid, builds the list through initViews,
 * which sends the first getColleInfo request, and then adds the header. Each successful non-empty
 * page goes through upDate, which hands the rows to CollecationAdapter and either advances page or
 * turns pulling off after a short page. The fields page, count and mCollect are shared between the
 * request callback and upDate.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.adapters.CollecationAdapter;
import com.zendevik.adapters.HorBrandAdapter;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GCBrandType;
import com.zendevik.datas.GCFilmTv;
import com.zendevik.datas.commInfoSet;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class CommunityColloFragment extends Fragment implements View.OnClickListener, AbsListView.OnScrollListener
{
	private PullToRefreshListView colloListview;
	private LinearLayout mInclude;
	/**
	 * page starts at 1 and is the page the next request asks for. maxresult is both the page size
	 * sent with each request and the threshold upDate compares count with. firstVisibleItem and
	 * lvIndex are written by the scroll callbacks.
	 */
	private int firstVisibleItem, lvIndex, count, page = 1, maxresult = 12, flag;
	private CollecationAdapter<CollectCommSet> mAdapter;
	private HorBrandAdapter<GCBrandType> mBrandAdapter;
	private BitmapUtils mBitmapUtils;
	private commInfoSet mInfoList;
	private GCFilmTv gcfdata;
	private long uid;
	/**
	 * Holds only the rows of the latest response, because each successful request replaces the
	 * list instead of appending to it.
	 */
	private List<CollectCommSet> mCollect = new ArrayList<CollectCommSet>();
	private CircleImageView colloHead;
	private TextView colloName, colloFocus;
	private ImageView colloFocusImage;
	private HorizontalListView commuHasPlaces, commuHasGoods;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.community_collo_fragment, null);
		// Without this extra there is nothing to show, so a null view is returned and no view
		// setup or request runs.
		gcfdata = (GCFilmTv) getActivity().getIntent().getSerializableExtra("commu_data");
		if (gcfdata == null)
		{
			view = null;
		} else
		{
			// These are set before initViews because initViews already sends the first collection
			// request with uid, and initViewHead1 loads the picture through mBitmapUtils.
			mBitmapUtils = new BitmapUtils(getActivity(), LocalCache.IMAGE_PATH);
			uid = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
			initViews(view);
			initViewHead1();
			initViewHead2();
		}
		return view;
	}

	private void initViewHead2()
	{
		View head2 = LayoutInflater.from(getActivity()).inflate(R.layout.commu_collo_head2, null);
	}

	private void initViewHead1()
	{
		View head1 = LayoutInflater.from(getActivity()).inflate(R.layout.commu_collo_head1, null);
		colloHead = (CircleImageView) head1.findViewById(R.id.commu_collo_head);
		colloName = (TextView) head1.findViewById(R.id.commu_collo_name);
		colloFocus = (TextView) head1.findViewById(R.id.commu_collo_focus_numbs);
		colloFocusImage = (ImageView) head1.findViewById(R.id.commu_collo_focus_action);
		colloFocusImage.setOnClickListener(this);
		commuHasPlaces = (HorizontalListView) head1.findViewById(R.id.commu_ta_has_places);
		commuHasGoods = (HorizontalListView) head1.findViewById(R.id.commu_ta_has_goods);
		mBrandAdapter = new HorBrandAdapter<GCBrandType>(getActivity(), 1);
		commuHasGoods.setAdapter(mBrandAdapter);
		// The header is filled from the extra alone, with no request; the concern number is turned
		// into text before setText.
		mBitmapUtils.display(colloHead, gcfdata.getPicPath());
		colloName.setText(gcfdata.getTvName());
		colloFocus.setText("" + gcfdata.getConcern());
		ListView listv = colloListview.getRefreshableView();
		listv.addHeaderView(head1);
		// The adapter is set after the header, since older platforms reject a header added later.
		colloListview.setAdapter(mAdapter);
	}

	public void getCommInfo()
	{
		// Asks for the item's info with the fixed arguments 0, 1 and 100, and passes a non-null
		// single result on to updateInfo. A failure does nothing.
		GetCommIfoRequest request = new GetCommIfoRequest(getActivity(), gcfdata.getId(), 0, 1, 100);
		request.postRequst(new JRequestListener<commInfoSet>()
		{

			@Override
			public void onRequSuccess(ReturnData<commInfoSet> result)
			{
				if (result != null)
				{
					if (result.getAddDatas() != null)
					{
						if (result.getAddDatas().getSingleResult() != null)
						{
							mInfoList = result.getAddDatas().getSingleResult();
							if (mInfoList != null)
							{
								updateInfo(mInfoList);
							}
						}

					}
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<commInfoSet> result)
			{
			}

		});
	}

	public void updateInfo(commInfoSet mInfo)
	{

	}

	private void initViews(View view)
	{
		colloListview = (PullToRefreshListView) view.findViewById(R.id.commu_collo_listview);
		// The arguments (true, false) pick the pull-down header and (false, true) the pull-up
		// footer, so each end gets its own labels.
		ILoadingLayout startLabels = colloListview.getLoadingLayoutProxy(true, false); // 获取下拉刷新头
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 松开刷新
		ILoadingLayout endLabels = colloListview.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 松开刷新
		mInclude = (LinearLayout) view.findViewById(R.id.commu_collo_include);
		colloListview.setOnScrollListener(this);
		// A refresh from either end calls getColleInfo with the current page. There is no reset to
		// page 1.
		colloListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
		{
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView)
			{
				getColleInfo(mAdapter);
			}
		});
		// The adapter is created before the first request, so the success callback and
		// initViewHead1 both see a non-null mAdapter.
		mAdapter = new CollecationAdapter<CollectCommSet>(getActivity(), 1);
		getColleInfo(mAdapter);

	}

	public void getColleInfo(final CollecationAdapter<CollectCommSet> mAdapter)
	{
		// The request carries the item id, the stored uid, the fixed value 2 and the paging pair
		// page and maxresult. After upDate has advanced page, a second call fetches the next
		// slice.
		GetCollectionRequest request = new GetCollectionRequest(getActivity(), gcfdata.getId(), uid, 2, page, maxresult);
		request.sendRequst(new JRequestListener<CollectCommSet>()
		{

			@Override
			public void onRequSuccess(ReturnData<CollectCommSet> result)
			{
				if (result != null)
				{
					if (result.getAddDatas() != null)
					{
						if (result.getAddDatas().getResultlist() != null)
						{
							count = result.getAddDatas().getCount();
							mCollect = result.getAddDatas().getResultlist();
							// An empty page skips upDate, so page and the list mode stay
							// unchanged; the refresh is ended.
							if (mCollect.size() > 0)
							{
								upDate(mAdapter);
							} else
							{
								colloListview.onRefreshComplete();
							}
						} else
						{
							colloListview.onRefreshComplete();
						}
					}
				} else
				{
					colloListview.onRefreshComplete();
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<CollectCommSet> result)
			{
				// A failed request only stops the refresh animation. page and the shown rows stay
				// as they were, so the next pull asks for the same page again.
				colloListview.onRefreshComplete();
			}

		});
	}

	public void upDate(CollecationAdapter<CollectCommSet> mAdapter)
	{
		// When rows arrived, they go to the adapter through getUpdateData and the refresh
		// indicator is stopped.
		if (mAdapter != null && mCollect.size() > 0)
		{
			mAdapter.getUpdateData(mCollect);
			colloListview.onRefreshComplete();
		}
		// With maxresult 12, a count of 12 moves page from 1 to 2 for the next pull. A count of 5
		// turns pulling off at both ends, so the list can send no further requests.
		if (count < maxresult)
		{
			colloListview.setMode(PullToRefreshBase.Mode.DISABLED);
		} else
		{
			page++;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			
	}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Only the top visible row index is recorded; nothing else runs on each scroll frame.
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		switch (scrollState)
		{
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 开始滚动
			// The last visible position is stored when a touch scroll begins so that the idle case
			// can compare it with the position where scrolling stopped. A larger value there means
			// the list moved toward its end.
			lvIndex = view.getLastVisiblePosition();
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 停止滚动
			int sIndex = view.getLastVisiblePosition();
			if (sIndex > lvIndex)
			{
			}
			break;
		default:
			break;
		}
	}
}

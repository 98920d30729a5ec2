/*
 * Shows a pull-to-refresh list, filled by a CommuInforNewsAdapter, with a header view inflated
 * from commu_infor_fragment_head. onCreateView first finds the list and sets its pull labels, then
 * adds the header, then sets the adapter and an item click listener. A pull from either end ends
 * its indicator at once.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.CommuInforNewsAdapter;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;

public class CommuInforTalksFragment extends Fragment {
	private PullToRefreshListView newsListview;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View item = inflater.inflate(R.layout.single_pulltorefresh_listview,
				null);
		// The header is added before the adapter is set; older ListView versions throw if a header
		// is added after the adapter.
		initView(item);
		/*
		 * 动态生成headView
		 */
		initViewHead();
		/*
		 * 设置交流信息列表适配器
		 */
		requestcommuNews();
		return item;
	}

	/**
	 * Creates a new adapter on each call and binds it to the list together with the click
	 * listener.
	 */
	private void requestcommuNews() {
		CommuInforNewsAdapter ciAdapter = new CommuInforNewsAdapter(getActivity());
		newsListview.setAdapter(ciAdapter);
		newsListview.setOnItemClickListener(newscontentListener);
	}
	AdapterView.OnItemClickListener newscontentListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
	};
	/*
	 * 动态生成headview
	 * */
	private void initViewHead() {
		View head=getActivity().getLayoutInflater().inflate(R.layout.commu_infor_fragment_head, null);
		// Headers go on the ListView wrapped by the pull view, not on the wrapper itself.
		ListView lvs = newsListview.getRefreshableView();
		lvs.addHeaderView(head);
	}

	private void initView(View item) {
		newsListview = (PullToRefreshListView) item
				.findViewById(R.id.single_pull_listview);
		// One OnRefreshListener serves both pull directions, unlike the two-callback listener used
		// by the book and video fragments.
		newsListview.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = newsListview.getLoadingLayoutProxy(true,
				false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示

		ILoadingLayout endLabels = newsListview.getLoadingLayoutProxy(false,
				true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
		// Nothing is loaded on a pull, so either pull ends its indicator at once.
		newsListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				newsListview.onRefreshComplete();
			}
		});
	}
}

/*
 * Builds the same screen as CommuInforBooksFragment: it inflates the books layout, finds the same
 * views, fills the grid with a CommuInforBookAdapter and sets labels for pulls at both ends.
 * Unlike that fragment, it sets no listener on the grid cells. Either pull ends its indicator at
 * once, since no data is loaded.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.CommuInforBookAdapter;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.SquareGridView;

public class CommuInforVideosFragment extends Fragment implements View.OnClickListener {
	private PullToRefreshScrollView bookScroll;
	private SquareGridView bookGridview;
	private CircleImageView bookHead;
	
	private TextView bookTopnumbs;
	private TextView bookPeoplelikes;
	private TextView bookContribution;
	
	private ImageView bookConcern;
	private ImageView bookSign;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reuses the books layout, so the view ids match those in CommuInforBooksFragment.
		View item = inflater.inflate(R.layout.commuinfor_books_fragment, null);
		initView(item);
		return item;
	}
	private void initView(View item){
		bookScroll = (PullToRefreshScrollView) item.findViewById(R.id.commu_infor_books_scrollview);
		bookGridview = (SquareGridView) item.findViewById(R.id.books_gridview);
		bookHead = (CircleImageView) item.findViewById(R.id.commu_infor_head);
		bookTopnumbs = (TextView) item.findViewById(R.id.commu_infor_top_numbs);
		bookPeoplelikes = (TextView) item.findViewById(R.id.commu_infor_people_likes);
		bookContribution = (TextView) item.findViewById(R.id.commu_infor_contribution);
		bookConcern = (ImageView) item.findViewById(R.id.commu_infor_concern);
		bookSign = (ImageView) item.findViewById(R.id.commu_infor_sign);
		
		// Both image buttons report to this fragment's onClick.
		bookConcern.setOnClickListener(this);
		bookSign.setOnClickListener(this);
		bookGridview.setAdapter(new CommuInforBookAdapter(getActivity()));
		
		// BOTH enables pulling down at the top and up at the bottom.
		bookScroll.setMode(PullToRefreshBase.Mode.BOTH);
		// The proxy with (true, false) covers only the top pull's labels; the bottom's follow with
		// (false, true).
		ILoadingLayout startLabels = bookScroll.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示

		ILoadingLayout endLabels = bookScroll.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
		
		bookScroll.setOnRefreshListener(listener);
	}
	/**
	 * Each pull ends its indicator right away, since no data is loaded.
	 */
	PullToRefreshBase.OnRefreshListener2<ScrollView> listener = new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ScrollView> refreshView) {
			bookScroll.onRefreshComplete();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			bookScroll.onRefreshComplete();
		}

	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
}

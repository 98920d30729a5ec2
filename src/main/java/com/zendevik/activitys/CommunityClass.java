/*
 * Shows one community category as a grid whose data source is picked from the "commu_name" extra:
 * star lists, variety shows or fashion brands, loaded page by page. onCreate reads the extras and
 * stored uid, builds the views, maps the name to ntype and calls requestTypeDatas, which picks the
 * adapter and request for that ntype. Each success handler clears the list when a pull-down set
 * mRefresh, appends the new page and calls updateListview. updateListview either advances page or
 * turns off pull-up. Pull-down restarts at page 1 and pull-up asks for the current page.
 */
package com.zendevik.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.CommunityClassAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GCFilmTv;
import com.zendevik.datas.StarTypelistData;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetBrandList;
import com.zendevik.net.RequestsquareHotStarList;
import com.zendevik.net.ReturnData;
import com.zendevik.net.SquareFilmRequest;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.weigets.CustomProgress;
import com.zendevik.weigets.SquareGridView;

import java.util.ArrayList;

public class CommunityClass extends BaseActivity{
	
	private String commuName;
	private int communtypeId;
	private PullToRefreshScrollView commuScroll;
	private long uid;
	private LinearLayout mineGroup;
	private SquareGridView commuGridviewMine,commuGridviewHot;
	private CommunityClassAdapter cmAdapter;
	private ArrayList<StarTypelistData> stypeDatas = new ArrayList<StarTypelistData>();
	private ArrayList<GCFilmTv> gfdatas = new ArrayList<GCFilmTv>();
	/**
	 * Data kind from initNtype: 0, 1 and 2 are star lists, 3 is variety shows, 4 is fashion
	 * brands; stays 0 when the name matches none of them.
	 */
	private int ntype = 0;
	/**
	 * Count taken from the latest response; updateListview compares it with maxresult to decide
	 * whether more pages exist.
	 */
	private int count = 0;
	/**
	 * One-based page number sent with each request; reset to 1 by pull-down and advanced only by
	 * updateListview.
	 */
	private int page = 1;
	private int maxresult = 10;
	private CustomProgress cprogress;
	/**
	 * Set by pull-down so the next successful response empties the list before appending, then
	 * cleared again inside that handler.
	 */
	private boolean mRefresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		communtypeId = getIntent().getIntExtra("commu_ntypeid", 0);
		commuName = getIntent().getStringExtra("commu_name");
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		setContentViewWithTitle_image_rightbtn(R.layout.community_class,
				commuName, R.drawable.square_seach_dj);
		// initUI must run before requestTypeDatas, which uses the grid and the scroll view;
		// initNtype must run before it too, since it picks the branch.
		initUI();
		initNtype();
		requestTypeDatas();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a progress dialog that a pending request may still be showing.
		if(cprogress != null)
			cprogress.dismiss();
	}
	/**
	 * 查询接口
	 */
	private void requestTypeDatas() {
		// Each call builds a fresh adapter over the same list, so items already loaded stay shown.
		if(ntype >= 0 && ntype <= 2){
			// ntype 0 to 2 share one star request that receives ntype itself; adapter mode 0 lays
			// out StarTypelistData and mode 1 lays out GCFilmTv.
			cmAdapter = new CommunityClassAdapter<StarTypelistData>(this, stypeDatas , 0);
			commuGridviewHot.setAdapter(cmAdapter);
			requestStarTypeDatas();
		}else if(ntype == 3){
			cmAdapter = new CommunityClassAdapter<GCFilmTv>(this, gfdatas , 1);
			commuGridviewHot.setAdapter(cmAdapter);
			requestCommunitydatas();
		}else if(ntype == 4){
			cmAdapter = new CommunityClassAdapter<StarTypelistData>(this, stypeDatas , 0);
			commuGridviewHot.setAdapter(cmAdapter);
			requestBrandList();
		}
		
	}

	/**
	 * 请求时尚品牌
	 */
	private void requestBrandList() {
		// Unlike the other two loaders this one shows no CustomProgress dialog and sends with
		// sendRequst instead of postRequst.
		RequestgetBrandList request = new RequestgetBrandList(this, true, true,page,maxresult);
		request.sendRequst(new JRequestListener<StarTypelistData>() {
			
			@Override
			public void onRequSuccess(ReturnData<StarTypelistData> result) {
				// Data is applied only when the result, its wrapper and its list are all present;
				// otherwise only the refresh animation is stopped.
				if (result != null && result.getAddDatas() != null && result.getAddDatas().getResultlist() != null) {
					// Clearing here rather than at pull time keeps the old items on screen until
					// new data arrives, and keeps them if the request fails.
					if (mRefresh) {
						mRefresh = false;
						stypeDatas.clear();
					}
					count = result.getAddDatas().getCount();
					stypeDatas.addAll(result.getAddDatas().getResultlist());
					updateListview();
				} else
					commuScroll.onRefreshComplete();
			}
			
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<StarTypelistData> result) {
				commuScroll.onRefreshComplete();
			}
		});
		
	}
	/**
	 * 请求明星类别
	 */
	private void requestStarTypeDatas() {
		// The dialog is cancellable; cancelling only hides it, and the later response calls
		// dismiss again.
		cprogress = CustomProgress.show(this, "正在获取网络数据，请稍后", true, new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				cprogress.dismiss();
			}
		});
		RequestsquareHotStarList request = new RequestsquareHotStarList(this, ntype, page, maxresult);
		request.postRequst(new JRequestListener<StarTypelistData>() {
			
			@Override
			public void onRequSuccess(ReturnData<StarTypelistData> result) {
				cprogress.dismiss();
				if(result != null){
					if(stypeDatas != null && mRefresh){
						mRefresh = false;
						stypeDatas.clear();
					}
					if(result.getAddDatas() != null)
						if(result.getAddDatas().getResultlist() != null){
							// Clearing runs before the list check, so a refresh whose response has
							// no list leaves the grid empty after the next notify.
							count = result.getAddDatas().getCount();
							stypeDatas.addAll(result.getAddDatas().getResultlist());
							if(stypeDatas != null)
								updateListview();
						}else
							commuScroll.onRefreshComplete();
				}
				
			}
			
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<StarTypelistData> result) {
				cprogress.dismiss();
				commuScroll.onRefreshComplete();
			}
		});
		
	}
	/**
	 * 《广场_综艺节目》 
	 */
	private void requestCommunitydatas() {
		cprogress = CustomProgress.show(this, "正在获取网络数据，请稍后", true, new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				cprogress.dismiss();
			}
		});
		SquareFilmRequest request = new SquareFilmRequest(this, page, maxresult);
		request.postRequst(new JRequestListener<GCFilmTv>() {
			
			@Override
			public void onRequSuccess(ReturnData<GCFilmTv> result) {
				cprogress.dismiss();
				if(result != null ){
					if(gfdatas != null && mRefresh){
						mRefresh = false;
						gfdatas.clear();
					}
					if(result.getAddDatas() != null)
						if(result.getAddDatas().getResultlist() != null){
							// Same flow as the star loader, but it fills gfdatas, the list the
							// adapter for ntype 3 was built on.
							count = result.getAddDatas().getCount();
							gfdatas.addAll(result.getAddDatas().getResultlist());
							if(gfdatas != null)
								updateListview();
						}else
							commuScroll.onRefreshComplete();
				}
			}
			
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<GCFilmTv> result) {
				cprogress.dismiss();
				commuScroll.onRefreshComplete();
			}
		});
		
	}
	
	/**
	 * 更新列表
	 */
	private void updateListview() {
		// With maxresult 10, a response count of 7 switches the scroll view to pull-down only,
		// while a count of 10 moves page from 1 to 2 for the next pull-up.
		cmAdapter.notifyDataSetChanged();
		commuScroll.onRefreshComplete();
		if (count < maxresult) {
			commuScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else
			page++;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// uid is read only in onCreate, so this shows the "mine" group for the value stored when
		// the activity was created.
		if (uid == 0) {
			mineGroup.setVisibility(View.GONE);
		} else {
			mineGroup.setVisibility(View.VISIBLE);
		}
	}

	private void initUI() {
		commuScroll = (PullToRefreshScrollView) findViewById(R.id.commu_scrollview);
		mineGroup = (LinearLayout) findViewById(R.id.commu_mine_group);
		commuGridviewMine = (SquareGridView) findViewById(R.id.community_gridview_mine);
		commuGridviewHot = (SquareGridView) findViewById(R.id.community_gridview_hot);
		commuGridviewHot.setOnItemClickListener(hotitemListener);
		// BOTH enables pull-down and pull-up; updateListview can narrow it to PULL_FROM_START and
		// pull-down widens it again.
		commuScroll.setMode(PullToRefreshBase.Mode.BOTH);
		// The flags pick the start (header) labels here and the end (footer) labels below.
		ILoadingLayout startLabels = commuScroll.getLoadingLayoutProxy(true,false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		ILoadingLayout endLabels = commuScroll.getLoadingLayoutProxy(false,true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
		commuScroll.setOnRefreshListener(listener);
	}

	PullToRefreshBase.OnRefreshListener2<ScrollView> listener = new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ScrollView> refreshView) {
			// Resets paging and restores pull-up, which an earlier short page may have disabled.
			page = 1;
			mRefresh = true;
			commuScroll.setMode(PullToRefreshBase.Mode.BOTH);
			requestTypeDatas();
		}

		@Override
		public void onPullUpToRefresh(
				PullToRefreshBase<ScrollView> refreshView) {
			// Requests the page that updateListview already advanced, and appends it because
			// mRefresh stays false.
			requestTypeDatas();
			
		}
	};

	AdapterView.OnItemClickListener hotitemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Only variety-show items open a detail screen; position indexes gfdatas, the list
			// bound to the grid when ntype is 3.
			if (ntype == 3) {
				startActivity(new Intent(CommunityClass.this, CommunityColloActivity.class).putExtra("commu_data", gfdatas.get(position)));
			}
		}
	};
	/**
	 * 获取数据的类型
	 */
	private void initNtype() {
		// Matches the exact title strings passed in the extra.
		if(commuName.equals("女星")){
			ntype = 0;
		}else if(commuName.equals("男星")){
			ntype = 1;
		}else if(commuName.equals("童星")){
			ntype = 2;
		}else if(commuName.equals("综艺节目")){
			ntype = 3;
		}else if(commuName.equals("时尚品牌")){
			ntype = 4;
		}
	}
}

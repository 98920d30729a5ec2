/*
 * Shows a paged grid of hot-selling goods with pull-to-refresh at both ends. requestHotsells
 * fetches page `page` of size maxresult. On success it replaces mGoodsList with that page, and
 * setDataToAdapter passes the list to the adapter along with reflush. Pull-down resets to page 1
 * with reflush true; pull-up requests the current page with reflush false. page advances, and
 * pull-up stays enabled, only when the reported count is at least maxresult. The go-top button's
 * visibility follows the grid's positions, and tapping it jumps back to the first item.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.zendevik.adapters.GoodsTypsAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCGoods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestNetRedshotGoodsList;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshGridView;
import com.zendevik.weigets.stagger.PLA_AbsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络热销单品 详细界面 包含一个GridView 以及对应的Adapater
 * 
 * 
 */
public class NetRedsHotSells extends BaseActivity implements View.OnClickListener,
		PLA_AbsListView.OnScrollListener {

	private PullToRefreshGridView mGridView;
	private GoodsTypsAdapter mATypsAdapter;
	private ImageView pull_gotop;
	// ************************************************************************
	// 页面加载的参数设置
	private int page = 1;
	/**
	 * Page size sent with every request and compared with count to decide whether more pages may
	 * follow.
	 */
	private int maxresult = 10;
	/**
	 * The count from the latest response, not a running total.
	 */
	private int count = 0;// 返回的总的数据 初始值为0
	/**
	 * Holds only the latest page; each response replaces the list.
	 */
	private List<GCGoods> mGoodsList = new ArrayList<GCGoods>();
	private boolean uploadNet = true;

	/**
	 * Passed to the adapter with every page: true for pull-down and resume reloads, false for
	 * pull-up.
	 */
	private boolean reflush;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_goods, "热销单品");
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// page only moves past 1 after a full page, so a resume after paging reloads from page 1.
		if (page > 1) {
			page = 1;
			reflush = true;
			requestHotsells();
		}

	}
	/**
	 * Every message, including the 1 that setDataToAdapter posts, reaches the default case and is
	 * ignored.
	 */
	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int num = msg.what;
			switch (num) {
			default:
				break;
			}
		}
	};

	private void requestHotsells() {

		/** 异步请求 **/

		RequestNetRedshotGoodsList request = new RequestNetRedshotGoodsList(
				this, page, maxresult);
		request.sendRequst(new JRequestListener<GCGoods>() {

			@Override
			public void onRequSuccess(ReturnData<GCGoods> result) {
				if (result != null && result.getAddDatas() != null) {
					// count drives setDataToAdapter's paging decision, so it is stored before any
					// branch.
					count = result.getAddDatas().getCount();
					if (count == 0) {
						// With count 0 the list is emptied; setDataToAdapter then skips the
						// adapter, and because 0 < maxresult it switches to pull-from-start only.
						mGoodsList = new ArrayList<GCGoods>();
						mGridView.onRefreshComplete();
						setDataToAdapter();
					} else {
						if (result.getAddDatas() != null) {
							if (result.getAddDatas().getResultlist() != null) {
								mGoodsList = result.getAddDatas().getResultlist();
								if (mGoodsList.size() > 0) {
									setDataToAdapter();
								} else {
									// An empty list only stops the refresh animation; page and
									// mode stay the same.
									mGridView.onRefreshComplete();
								}
							} else {
								mGridView.onRefreshComplete();
							}
						}
					}

				} else {
					mGridView.onRefreshComplete();
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
								   ReturnData<GCGoods> result) {
				// page is unchanged on failure, so the next pull-up retries the same page.
				mGridView.onRefreshComplete();
			}

		});
	}

	// 设置网格和对应的 Adapter
	private void initViews() {

		pull_gotop = (ImageView) this.findViewById(R.id.single_plist_gotop);
		// Hidden at first; setDataToAdapter and the scroll callback decide when it appears.
		pull_gotop.setVisibility(View.GONE);
		pull_gotop.setOnClickListener(this);

		// **********************************热销设置*********************************//

		mGridView = (PullToRefreshGridView) findViewById(R.id.show_Goods);
		// Uses xUtils' scroll listener to pause image loading during flings but not during normal
		// scrolling.
		mGridView.setOnScrollListener(new PauseOnScrollListener(
				new BitmapUtils(NetRedsHotSells.this), false, true));
		// Starts with both ends enabled; setDataToAdapter narrows this when a page comes back
		// short.
		mGridView.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = mGridView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示
		ILoadingLayout endLabels = mGridView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
		mATypsAdapter = new GoodsTypsAdapter(this);
		mGridView.setAdapter(mATypsAdapter);
		// The first load is requested before the refresh listener is attached.
		requestHotsells();
		mGridView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {// 下拉
						reflush = true;
						page = 1;
						uploadNet = true;
						requestHotsells();

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {// 上拉
						// page is left unchanged here; it already points at the next page because
						// setDataToAdapter increments it after each full page.
						reflush = false;
						uploadNet = false;
						requestHotsells();
					}

				});
	}

	public void setDataToAdapter() {
		// Only a non-empty list is handed to the adapter; the refresh animation is stopped here
		// for that case.
		if (mGoodsList != null && mGoodsList.size() > 0) {
			mATypsAdapter.getDataFromGoods(mGoodsList, reflush);
			mGridView.onRefreshComplete();
		}
		// Example with maxresult 10: count 7 turns off pull-up and keeps page as it is; count 25
		// keeps both ends and moves page from 1 to 2.
		if (count < maxresult) {
			mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			mGridView.setMode(PullToRefreshBase.Mode.BOTH);
			page++;
		}

		GridView gvs = mGridView.getRefreshableView();
		int lastposition = gvs.getLastVisiblePosition();
		int counts = gvs.getCount();
		// The button stays hidden while the last item is off screen and there are fewer than 20
		// items; otherwise it is shown, for example with 10 items and the last visible at 5 it is
		// hidden.
		if (lastposition != counts - 1 && counts < 20) {
			pull_gotop.setVisibility(View.GONE);
		} else {
			pull_gotop.setVisibility(View.VISIBLE);
		}
		if (mATypsAdapter.getCount() > 0) {
			mhandler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.single_plist_gotop:
			gotoTop();
			break;
		}
	}

	private void gotoTop() { // 移动到首项
		if (pull_gotop != null) {
			// Selects position 0 in the inner GridView and hides the button again.
			mGridView.getRefreshableView().setSelection(0);
			pull_gotop.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		GridView gvs = mGridView.getRefreshableView();
		int firstposition = gvs.getFirstVisiblePosition();
		int lastposition = gvs.getLastVisiblePosition();
		int counts = gvs.getCount();
		// If the first visible item is between 0 and 10 the button is hidden; at the end of the
		// list it is shown; elsewhere it is shown only with 20 or more items, and otherwise left
		// as it was.
		if (firstposition >= 0 && firstposition <= 10) {
			pull_gotop.setVisibility(View.GONE);
		} else if (lastposition == counts - 1) {
			pull_gotop.setVisibility(View.VISIBLE);
		} else {
			if (counts >= 20) {
				pull_gotop.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}

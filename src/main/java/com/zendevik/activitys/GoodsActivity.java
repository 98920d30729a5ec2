/*
 * Shows the goods of one parent category in a pull-to-refresh grid. The parent id and title come
 * from the intent, and getClassGoods then requests the current page with maxresult set to 100.
 * Pulling down sets page back to 1 and reflush to true; pulling up keeps the page and sets reflush
 * to false. setDataToAdapter passes each non-empty result, together with reflush, to the adapter,
 * and uses the returned count to decide between advancing the page and disabling pull-up.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.zendevik.adapters.GoodsTypsAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCGoods;
import com.zendevik.datas.GCGoodsType;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestTypeGoodsList;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

/***
 * 子类商品，单列表
 */
public class GoodsActivity extends BaseActivity{


	private PullToRefreshGridView mGridView;
	private int count,parentId;
	/**
	 * stype and flag keep their initial values in this class and are sent unchanged with every
	 * request.
	 */
	private int stype = 0;
	/**
	 * reflush is set by each pull before its request and handed to the adapter with the result.
	 */
	private boolean reflush,flag = false;
	private int page = 1,maxresult = 100;//页和每页显示的个数
	private GoodsTypsAdapter mATypsAdapter;
	private List<GCGoods> mGoodsList = new ArrayList<GCGoods>();//商品列表集合
	private List<GCGoodsType> mList = new ArrayList<GCGoodsType>();//集合显示
	private String goodsName;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		mList = (List<GCGoodsType>) intent.getSerializableExtra("goods");
		goodsName = intent.getStringExtra("goodName");//拿到商品名字，设置为title
		parentId = intent.getIntExtra("parentId", 0);
		// The title comes from the goodName extra; the layout must be set before initView looks up
		// the grid.
		this.setContentViewWithTitle(R.layout.activity_goods, goodsName);
		initView();
	}

	public void initView() {

		mGridView = (PullToRefreshGridView) findViewById(R.id.show_Goods);
		mATypsAdapter = new GoodsTypsAdapter(this);
		mGridView.setAdapter(mATypsAdapter);
		// The first load starts with reflush false, because the field starts false and no pull has
		// set it yet.
		this.getClassGoods();
		mGridView.setOnScrollListener(new PauseOnScrollListener(new BitmapUtils(this), false, true));
		mGridView.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = mGridView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		// 设置上拉刷新
		ILoadingLayout endLabels = mGridView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
		mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				reflush = true;

				page = 1;//将页面设置为1，重新开始
				// The mode goes back to BOTH because setDataToAdapter may have narrowed it to
				// pulling from the start only.
				mGridView.setMode(PullToRefreshBase.Mode.BOTH);
				getClassGoods();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// page is not changed here; setDataToAdapter already advanced it when the last
				// count was at least maxresult.
				reflush = false;
				getClassGoods();
			}

		});
	}
	/**
	 * 抓取父类商品下的子类商品
	 */
	public void getClassGoods(){
		RequestTypeGoodsList request = new RequestTypeGoodsList(this, parentId, flag, stype, page, maxresult);
		request.sendRequst(new JRequestListener<GCGoods>(){

			@Override
			public void onRequSuccess(ReturnData<GCGoods> result) {
				// Every path that does not reach setDataToAdapter calls onRefreshComplete, so the
				// pull indicator stops.
				if(result != null && result.getAddDatas() != null){
					if(result.getAddDatas().getResultlist() != null){
						count = result.getAddDatas().getCount();
						mGoodsList = result.getAddDatas().getResultlist();
						if(mGoodsList.size() > 0){
							setDataToAdapter();
						}else{
							mGridView.onRefreshComplete();
						}
					}else{
						mGridView.onRefreshComplete();
					}
				}else{
					mGridView.onRefreshComplete();
				}
			}
			// 数据请求失败后需要转变部分组件的状态
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<GCGoods> result) {
				mGridView.onRefreshComplete();
				
			}
			
		});
	}
	
	public void setDataToAdapter(){
		// 是否将商品放到商品集中
		if(mGoodsList != null && mGoodsList.size() > 0){
			mATypsAdapter.getDataFromGoods(mGoodsList, reflush);
			mGridView.onRefreshComplete();
		}
		// 状态的变化
		if(count < maxresult){
			mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}else{
			page++;
		}
	}

}

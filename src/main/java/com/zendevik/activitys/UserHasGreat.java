/*
 * Lists the collocations the current user has liked in a staggered XListView, loading pages of up
 * to 100 items. AddItemToContainer starts each load: _doing keeps to one request at a time, m_Type
 * records whether it is a refresh (1) or a load-more (2), and the request's success callback
 * passes the result through m_handler to changeData. changeData either rebuilds the adapter from
 * the new page or appends the page to it. Scroll state changes trigger load-more at the bottom of
 * the list and show or hide the go-to-top button.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.CollecationAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetLikeCollaList;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.stagger.PLA_AbsListView;
import com.zendevik.weigets.stagger.PLA_AbsListView.OnScrollListener;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.weigets.stagger.XListView.IXListViewListener;
import com.zendevik.widget.jordan.cache.ImageFetcher;

import java.util.ArrayList;
import java.util.List;

public class UserHasGreat extends BaseActivity implements IXListViewListener,
		OnScrollListener, OnClickListener {
	private XListView xcListview;

	private CollecationAdapter<CollectCommSet> mAdapter;
	private boolean concerFlag;
	private ImageFetcher mImageFetcher = null;
	private long uid ;
	private int page = 1;
	private int maxresult = 100;
	private int currentPage = 0;
	private int mConcerNum ;
	private List<CollectCommSet> _list = new ArrayList<CollectCommSet>();
	/**
	 * Holds every loaded item. It is created in changeData on the first non-empty response.
	 */
	private List<CollectCommSet> _listAll = null;
	/**
	 * Set in AddItemToContainer and cleared in both request callbacks.
	 */
	private boolean _doing; // 正在刷新数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.commu_collocations,
				R.string.title_user_collection);
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		initUI();
	}
	
	private void requestCommuCollactions(){
		
		RequestgetLikeCollaList requestlike = new RequestgetLikeCollaList(this, uid, page, maxresult);
		requestlike.postRequst(new JRequestListener<CollectCommSet>() {
			
			@Override
			public void onRequSuccess(ReturnData<CollectCommSet> result) {
				if (result != null && result.getAddDatas()!=null) {
					// The response list replaces _list and is read by changeData.
					_list = result.getAddDatas().getResultlist();
				}
				_doing = false;
				m_handler.sendEmptyMessage(1);
			}
			
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<CollectCommSet> result) {
				// A failed load-more steps page back, so page 2 failing returns it to 1 and the
				// next onLoadMore requests page 2 again.
				if (m_Type == 2) {
					page--;
				}
				m_handler.sendEmptyMessage(0);
				_doing = false;
			}
		});
	}
	private void changeUi() {
		mImageFetcher.setExitTasksEarly(false);
		xcListview.setAdapter(mAdapter);
		// The first load runs as type 2, so its items are appended to the adapter created in
		// initUI instead of replacing it.
		AddItemToContainer(currentPage, 2);
	}

	private int m_Type; // 0空 1 为刷新事件2为加载更多

	private void changeData() {
		// An empty or missing page leaves the list and adapter unchanged.
		if (_list == null || _list.size() < 1) {
			return;
		}
		if (_listAll == null) {
			_listAll = new ArrayList<CollectCommSet>();
		}
		// A refresh builds a new adapter holding only the new page. A load-more appends the page
		// to _listAll and passes just the new items to getUpdateData.
		if (m_Type == 1) {
			_listAll = _list;
			mAdapter = new CollecationAdapter<CollectCommSet>(this, 1);
			xcListview.setAdapter(mAdapter);
			mAdapter.getUpdateData(_listAll);
			xcListview.stopRefresh();
		} else if (m_Type == 2) {
			_listAll.addAll(_list);
			xcListview.stopLoadMore();
			mAdapter.getUpdateData(_list);
		}
	}

	/**
	 * Once the last visible position passes 20, the go-to-top button is shown.
	 */
	private final int MAX_VISUAL_COUNT = 20;

	private void AddItemToContainer(int pageindex, int type) {
		bclick = false;
		if (_doing) {
			return;
		}
		_doing = true;
		m_Type = type;
		// _list is emptied before each request; the success callback then replaces it with the
		// response list.
		if (_list == null) {
			_list = new ArrayList<CollectCommSet>();
		} else {
			_list.clear();
		}
		
		requestCommuCollactions();
	}

	private void initUI() {
		xcListview = (XListView) findViewById(R.id.commu_collo_listview);
		// Both pull gestures are off, so further pages load only through onScrollStateChanged
		// reaching the last item.
		xcListview.setPullLoadEnable(false);
		xcListview.setPullRefreshEnable(false);
		xcListview.setXListViewListener(this);
		xcListview.setOnScrollListener(this);
		mGoTo_top = (ImageView) findViewById(R.id.homeChildFragment_gotoTop);
		mGoTo_top.setOnClickListener(this);
		mAdapter = new CollecationAdapter<CollectCommSet>(this, 1);
		xcListview.setAdapter(mAdapter);
		mImageFetcher = new ImageFetcher(this, 240);
		mImageFetcher.setLoadingImage(R.drawable.dialog_bg);
		changeUi();
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		// Checked in order: at the top the button is hidden; at the last item more is loaded;
		// otherwise it is shown past position 20. With first visible 5 and last visible 23 of 40
		// items, the button appears.
		if (xcListview.getFirstVisiblePosition() == 0) {
			showToTop(false);
		} else if (xcListview.getLastVisiblePosition() == xcListview.getCount() - 1) {
			onLoadMore();
		} else if (xcListview.getLastVisiblePosition() > MAX_VISUAL_COUNT) {
			showToTop(true);
		}
	}

	Handler m_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				changeData();
				break;
			case 2:
				changeUi();
				break;
			}
		}
	};

	private ImageView mGoTo_top;

	private boolean bclick;

	private int flag;

	@Override
	public void onRefresh() {
		currentPage = 0;
		AddItemToContainer(currentPage, 1);
	}

	@Override
	public void onLoadMore() {
		// Checked before page++ so page is not advanced while a request is running.
		if (_doing) {
			return;
		}
		page++;
		AddItemToContainer(page, 2);
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	private int ntype;

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.homeChildFragment_gotoTop) {
			xcListview.smoothScrollToPosition(0);
			showToTop(false);
		}
	}

	private void showToTop(boolean bshow) {
		if (mGoTo_top != null) {
			if (bshow) {
				mGoTo_top.setVisibility(View.VISIBLE);
			} else {
				mGoTo_top.setVisibility(View.GONE);
			}
		}
	}
	
	
}

/*
 * Shows a user's collections in a paged, pull-to-refresh list loaded ten at a time from the
 * server. Pull-down and scrolling to the end both go through AddItemToContainer, which clears the
 * staging list and sends one request unless one is already in flight. The network callback fills
 * the staging list and posts to the handler, and changeData then either replaces the adapter
 * (refresh) or hands it the new page (load more). The _doing flag, page and m_Type are shared
 * between these steps, so a new request cannot start until the handler or the failure callback
 * clears the flag.
 */
package com.zendevik.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.CollecationAdapter;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetLikeCollaList;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.stagger.PLA_AbsListView;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.widget.jordan.cache.ImageFetcher;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class UserCollectionFragment extends Fragment implements View.OnClickListener, XListView.IXListViewListener {

	private ImageFetcher mImageFetcher = null;
	private View rootView;
	private ImageView goTop;
	private CollecationAdapter<CollectCommSet> mAdapter;

	private int page = 1;
	private int maxresult = 10;
	private int count = 0;
	private int resultAllCount = 0;
	private boolean _doing;
	/**
	 * Once the last visible position passes this index, scrolling shows the go-to-top button.
	 */
	private final int MAX_VISIBLE_COUNT = 20;
	/**
	 * Staging list for the page being requested; it is cleared before each request and replaced by
	 * the server's result list on success.
	 */
	private ArrayList<CollectCommSet> _list = new ArrayList<CollectCommSet>();
	private ArrayList<CollectCommSet> _listAll = null;

	private XListView xlistview;
	private boolean bclick;
	private int m_Type;
	private long uid;
	private boolean mRefresh;
	
	/**
	 * The handler runs on the looper of the thread that builds the fragment. Message 1 applies a
	 * loaded page and clears _doing, 2 reloads through changeUi, and 0 only stops the list's
	 * refresh and load-more indicators.
	 */
	private Handler m_handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				changeData();
				_doing = false;
				break;
			case 2:
				changeUi();
				break;
			case 0:
				xlistview.stopLoadMore();
				xlistview.stopRefresh();
				break;
			default:
				break;
			}
		};
	};

	private void changeData(){
		// An empty result, including a success with no data, which leaves the cleared staging list
		// in place, only stops the indicators.
		if (_list == null || _list.size() < 1) {
			xlistview.stopRefresh();
			xlistview.stopLoadMore();
		} else {
			//_liset就是data
			if(_listAll == null ){
				_listAll = new ArrayList<CollectCommSet>();
			}
			//滚动到底部type=2,下拉1
			if(m_Type == 1){
				_listAll = _list;
				xlistview.stopRefresh();
				// A refresh builds a fresh adapter so the earlier pages are dropped, rather than
				// adding page 1 after them.
				mAdapter = new CollecationAdapter<CollectCommSet>(getActivity(), 1);
				xlistview.setAdapter(mAdapter);
				mAdapter.getUpdateData(_listAll);
			}else if(m_Type == 2){
				_listAll.addAll(_list);
				xlistview.stopLoadMore();
				mAdapter.getUpdateData(_list);
				isBottom();
			}
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uid = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
		// A reused root view must be detached from its old parent before it is returned, because a
		// view can have only one parent.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.commu_collocations, null);
			initViews(rootView);
		}
		return rootView;
	}

	private void initViews(View view) {
		mImageFetcher = new ImageFetcher(getActivity(), 240);
		mImageFetcher.setLoadingImage(R.drawable.dialog_bg);
		goTop = (ImageView) view.findViewById(R.id.homeChildFragment_gotoTop);
		goTop.setOnClickListener(this);
		goTop.setVisibility(View.GONE);
		xlistview = (XListView) view.findViewById(R.id.commu_collo_listview);
		mAdapter = new CollecationAdapter<CollectCommSet>(getActivity(), 1);
		xlistview.setPullLoadEnable(true);
		xlistview.setXListViewListener(this);
		xlistview.setOnScrollListener(xScolListener);
		changeUi();
	}

	private void changeUi() {
		mImageFetcher.setExitTasksEarly(false);
		xlistview.setAdapter(mAdapter);
		// The first load uses type 2, so page 1 is added to the adapter built in initViews instead
		// of replacing it.
		AddItemToContainer(page, 2);
	}

	private void AddItemToContainer(int pageindex, int type) {
		bclick = false;
		// While a request is in flight, further calls do nothing, so repeated bottom-of-list
		// scroll events cannot send duplicate requests.
		if (!_doing) {
			_doing = true;
			m_Type = type;
			if(_list == null){
				_list = new ArrayList<CollectCommSet>();
			}else{
				_list.clear();
			}
			requestCollectionInfor();
		}
	}

	PLA_AbsListView.OnScrollListener xScolListener = new PLA_AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
			 // The checks are tried in order: at the top the button is hidden, at the last item
			 // the next page loads, and only otherwise can a position past MAX_VISIBLE_COUNT show
			 // the button.
			 if(xlistview.getFirstVisiblePosition()==0){
				 showToTop(false);
			 }else if(xlistview.getLastVisiblePosition()==xlistview.getCount()-1){
				 onLoadMore();
			 }else if(xlistview.getLastVisiblePosition()>MAX_VISIBLE_COUNT){
				 showToTop(true);
			 }
		}

		@Override
		public void onScroll(PLA_AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			

		}
	};

	private void showToTop(boolean bshow) {
		if (goTop != null) {
			if (bshow) {
				goTop.setVisibility(View.VISIBLE);
			} else {
				goTop.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		AddItemToContainer(page, 1);

	}

	@Override
	public void onLoadMore() {
		// The page is advanced only when a request can actually start, so a blocked call does not
		// skip a page.
		if (!_doing) {
			AddItemToContainer(++page, 2);
		}
	}

	private void requestCollectionInfor() {
		
		// The request reads the page field, not the pageindex argument.
		RequestgetLikeCollaList request = new RequestgetLikeCollaList(getActivity(), uid, page, maxresult);
		request.postRequst(new JRequestListener<CollectCommSet>() {

			@Override
			public void onRequSuccess(ReturnData<CollectCommSet> result) {
				if (result != null && result.getAddDatas() != null) {
					//服务器端返回的总数 数据总记录
					resultAllCount = (int) result.getAddDatas().getTotalrecord();
					_list = result.getAddDatas().getResultlist();
				}
				// The flag is cleared by the handler after changeData runs.
				m_handler.sendEmptyMessage(1);
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<CollectCommSet> result) {
				// A failed load-more rolls the page back. For example, if page 3 fails, page
				// returns to 2 and the next onLoadMore asks for page 3 again.
				if (m_Type == 2 && page > 1) {
					page--;
				}
				m_handler.sendEmptyMessage(0);
				_doing = false;
			}
		});
	}
	
	private void isBottom(){
		// With nothing loaded, the footer text is blanked and hidden.
		if(_listAll == null || _listAll.size() < 1){
			xlistview.setBoutomText("");
			xlistview.showBottom(false);
		}
		int ncount = (mAdapter == null) ? 0 : mAdapter.getCount();
		// A total of 0 never marks the end. For example, a total of 25 with 25 items loaded shows
		// the end text.
		if(resultAllCount <= ncount && resultAllCount > 0){
			xlistview.setBoutomText("亲,没有数据了");
			xlistview.showBottom(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.homeChildFragment_gotoTop:
			xlistview.smoothScrollToPosition(0);
			showToTop(false);
			break;
		}
	}

}

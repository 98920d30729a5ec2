/*
 * Shows a paged list of collection entries in an XListView with a header row, loading ten items
 * per page. A load starts in AddItemToContainer, which clears _list, records whether the page
 * replaces or extends the list, and sets _doing. getTypeCollact then picks a source by _ntype; for
 * type 11 the page comes from a one-minute ACache entry or from a network request. The fetched
 * page lands in _list, and message 1 to m_handler runs changeData, which merges it into _listAll
 * and the adapter and clears _doing. A pull-down refresh restarts at page 0, and reaching the last
 * row loads the next page.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.activitys.GCApplication;
import com.zendevik.adapters.CollecationAdapter;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.mathods.CacheUitlity;
import com.zendevik.mathods.CollactSet;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetBestCollList;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.BackImageView;
import com.zendevik.weigets.stagger.PLA_AbsListView;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.cache.ImageFetcher;
import com.zendevik.widget.jordan.system.backClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类别阅读
 * @ClassName: CollactFragment
 */
@SuppressLint("ValidFragment")
public class CollactFragment extends Fragment implements XListView.IXListViewListener, View.OnClickListener,PLA_AbsListView.OnScrollListener {
	private XListView mAdapterView = null;
	/**
	 * Zero-based page index; requests and cache keys use currentPage+1, so page 0 is asked for as
	 * page 1.
	 */
	private int currentPage = 0;
	private boolean bclick = false;
	private ImageFetcher mImageFetcher = null;
	private CollecationAdapter<CollectCommSet> mAdapter = null;
	/**
	 * Set when a load starts and cleared by the handler after changeData, or by a failed request;
	 * while it is set, new load calls are dropped.
	 */
	private boolean _doing = false;// 标记是否在访问
	/**
	 * Holds only the page just fetched: it is cleared before each load and then replaced by the
	 * fetched list.
	 */
	private List<CollectCommSet> _list = new ArrayList<CollectCommSet>();
	/**
	 * Every item shown so far; created on the first non-empty page.
	 */
	private List<CollectCommSet> _listAll = null;
	private long _uid = 0;
	/**
	 * Saved when a load starts so that changeData, run later from the handler, knows whether to
	 * replace the list or append to it.
	 */
	private int m_Type = 2;// 1.刷新，2.加载更多
    /**
     * Read by getTypeCollact: 0, 1 and 10 go to getTypeCollList, and 11 goes to getBestCollList.
     */
    private int _ntype = 0; //0,外界；1，社区
    private String _title = "";
    private View _rootView;
    private ImageView mGoTo_top;
    /**
     * Page size sent with each request and built into each cache key.
     */
    private final int _maxresult = 10;
    /**
     * Total record count from the last reply or cache entry, compared with the list's row count in
     * isBottom.
     */
    private int resultAllCount = 0;
    private boolean _bRequ = false;
    /**
     * Shown by onScroll once the list has scrolled past its first two positions.
     */
    private LinearLayout _typeLayout = null;
    private TextView _headTxt = null;
    
    private GCApplication _app = null;

    /**
     * A fragment rebuilt by the system goes through this constructor, so the title stays empty and
     * the type stays 0.
     */
    public CollactFragment(){

    }
    @SuppressLint("ValidFragment")
    public CollactFragment(String title,int ntype,GCApplication app){
        _title = title;
        _ntype = ntype;  
        _app = app;
    }
    
    /**
     * Created without a looper, so it runs on the thread that built the fragment. Request
     * callbacks post here so that list changes happen on that thread. Code 0 only stops the
     * indicators; codes other than 0, 1 and 2 are ignored.
     */
    private Handler m_handler = new Handler(){
    	@Override
    	public void handleMessage(android.os.Message msg){
    		super.handleMessage(msg);
    		switch(msg.what){
    			case 0:
    				stopRefresh();
    				break;
    			case 1:
    				changeData();
    				_doing = false;
    				break;
    			case 2:
    				changeUi();
    				break;
    		}
    	}    	
    };
    
	 @Override  
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
	            Bundle savedInstanceState) {  

	        // The root view is inflated and set up only once and kept across view recreations, so
	        // the list and its loaded rows survive.
	        if(_rootView == null){
		        _rootView = inflater.inflate(R.layout.activity_collact, null);
		        initView(_rootView);  
	        }
	        // A reused root may still sit in its old container; it is detached first because a
	        // view that has a parent cannot be added to another.
	        ViewGroup parent = (ViewGroup) _rootView.getParent();  
	        if (parent != null) {  
	            parent.removeView(_rootView);  
	        }  

	        SystemMathods.setStatusBarPadding(getActivity(), _rootView, R.id.fragment);
	        return _rootView;  
	    } 
	 
	private void initView(View view){
		// This header, with its back button and title, becomes the list's first row.
		View head = getActivity().getLayoutInflater().inflate(R.layout.activity_comm_header, null);
		BackImageView _back= (BackImageView) head.findViewById(R.id.return_back_img);
		_back.setOnClickListener(new backClickListener());
		TextView title = (TextView) head.findViewById(R.id.header_title);
		title.setText(_title);
		
		mGoTo_top = (ImageView)view.findViewById(R.id.home_collact_frag_gotoTop);
		mGoTo_top.setOnClickListener(this);
        _typeLayout = (LinearLayout) view.findViewById(R.id.activity_collact_layout);
        if(_typeLayout != null){
            _headTxt = (TextView)_typeLayout.findViewById(R.id.header_title);
            if(_headTxt != null && _title != null){
            	_headTxt.setText(_title);
            }
        }
		mAdapterView = (XListView)view.findViewById(R.id.home_coll_list);
		mAdapterView.addHeaderView(head);		
		mAdapterView.setPullLoadEnable(true);
		mAdapterView.setXListViewListener(this);
		mAdapterView.setOnScrollListener(this);
		
        mAdapter = new CollecationAdapter<CollectCommSet>(getActivity(), 1);
		mImageFetcher = new ImageFetcher(getActivity(),240);
		mImageFetcher.setLoadingImage(R.drawable.dialog_bg);		
		
		// Starts the first load.
		changeUi();
	}
	@Override
	public void onResume(){
		super.onResume();	
	}
	
	/**
	 * 根据参数发生改变更新ui
	 * @Title: changeUi
	 */
	private void changeUi() {
		mImageFetcher.setExitTasksEarly(false);
		
		mAdapterView.setAdapter(mAdapter);		
		// Loads currentPage in append mode; this runs from initView and from handler message 2.
		AddItemToContainer(currentPage, 2);
	}
	
	/**
	 * 添加数据到列表
	 * @param pageindex
	 * @param type
	 */
	private void AddItemToContainer(int pageindex,int type) {
		bclick = false;
		if(!_doing){
			_doing = true;
			m_Type = type;
			if(_list == null){
				_list = new ArrayList<CollectCommSet>();
			}else{
				// Clearing the previous page means a reply without data leaves _list empty, and
				// changeData then only stops the indicators.
				_list.clear();
			}
			getTypeCollact();
		}
	}
	
	/**
	 * 外界和社区走一个接口
	 */
	private void getTypeCollact(){
		switch(_ntype){
			case 0:
				getTypeCollList(_ntype);
				break;
			case 1:
				getTypeCollList(_ntype);
				break;
			case 10:// 订阅
				getTypeCollList(_ntype);
				break;
			case 11://推荐
				getBestCollList();
				break;
		}
	}
	private void getTypeCollList(int type){
		// Key example: uid 0, type 1 and currentPage 0 give getTypeCollList0_1_1_10.
		String strurl = "getTypeCollList"+String.valueOf(_uid)+"_"+String.valueOf(type)+"_"+String.valueOf(currentPage+1)+"_"+String.valueOf(_maxresult);
		ACache mycache = ACache.get(getActivity());
		if(mycache != null){
			mycache.getAsString(strurl);
		}
	}
	
	private void getBestCollList(){
		// Key example: uid 0 and currentPage 0 give getBestCollList0_1_10; the page number is part
		// of the key, so each page is cached separately.
		String strurl = "getBestCollList"+String.valueOf(_uid)+"_"+String.valueOf(currentPage+1)+"_"+String.valueOf(_maxresult);
		ACache mycache = ACache.get(getActivity());
		String scache = null;
		if(mycache != null){
			scache = mycache.getAsString(strurl);
		}
		// On a cache miss, page currentPage+1 with a size of 10 is requested.
		if(scache == null){
			RequestgetBestCollList work = new RequestgetBestCollList(getActivity(),_uid,currentPage+1,_maxresult);
			work.sendRequst(new JRequestListener<CollectCommSet>(){

				@Override
				public void onRequFail(boolean isNetworkError, Exception e,
						ReturnData<CollectCommSet> result) {
			        m_handler.sendEmptyMessage(0);		       
			        // No data change follows a failure, so the busy flag is cleared here rather
			        // than by the handler.
			        _doing = false;
				}

				@Override
				public void onRequSuccess(ReturnData<CollectCommSet> result) {
					// Without data, _list stays the empty list left by AddItemToContainer, and
					// message 1 is still sent.
					if(result != null && result.getAddDatas() != null){
						_list = result.getAddDatas().getResultlist();
				        String sc = work.get_jsonString();
				        mycache.put(strurl, sc, 60);//1分钟缓存
				        // The total record count is cast to int.
				        resultAllCount = (int)result.getAddDatas().getTotalrecord();
				        _bRequ = true;
				    }
				    // The busy flag is cleared by the handler after changeData runs.
			        m_handler.sendEmptyMessage(1);
				}
				
			});
		} else {
			// A page kept within its minute is read back and shown as a reply would be.
			CollactSet relist = CacheUitlity.getCollactCacheEx(scache);
			if(relist != null && relist.getList() != null){
				_list = relist.getList();
				resultAllCount = relist.getMaxCount();
				_bRequ = true;
			}
			m_handler.sendEmptyMessage(1);
		}
	}
	
	/**
	 * 接收到事件
	 * @Title: changeData
	 */ 
	private void changeData(){
		// An empty page changes nothing on screen; the handler still clears _doing after this
		// returns.
		if(_list == null || _list.size() < 1){
			stopRefresh();
			return;
		}
		if(_listAll == null){
			_listAll = new ArrayList<CollectCommSet>();
		}
		// Refresh: the new page becomes the whole list, and a fresh adapter drops the rows shown
		// before.
		if(m_Type == 1){
			_listAll = _list;
			mAdapter = new CollecationAdapter<CollectCommSet>(getActivity(), 1);
			mAdapterView.setAdapter(mAdapter);
			mAdapter.getUpdateData(_listAll);
		}else if(m_Type == 2){
			_listAll.addAll(_list);			 
			mAdapter.getUpdateData(_list);
		}
		stopRefresh();
	}
    private void stopRefresh() {
    	mAdapterView.stopRefresh();
    	mAdapterView.stopLoadMore();
	}
	@Override
	public void onRefresh() {
		// Refresh always resets to page 0, even when a load is running and the call is dropped.
		currentPage = 0;
		AddItemToContainer(currentPage, 1);
	}
	@Override
	public void onLoadMore() {
		// Checked before the increment so that a dropped call does not skip a page.
		if(!_doing){
			AddItemToContainer(++currentPage, 2);
		}
	}	
	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.home_collact_frag_gotoTop){
			// Scrolls to the first row and hides the button at once.
			mAdapterView.smoothScrollToPosition(0);
			showToTop(false);
		}
	}
	/**
	 * 置顶按钮显示与隐藏
	 * @param bshow
	 */
	private void showToTop(boolean bshow){
		if(mGoTo_top != null){
			if(bshow){
				mGoTo_top.setVisibility(View.VISIBLE);
			}else{
				mGoTo_top.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		// The checks run in order: at the top the button hides; otherwise, if the last row is
		// visible, the next page loads; otherwise the button shows once the list holds more than
		// 20 rows. Example: with 25 rows and rows 5 to 12 visible, the button shows.
		if(mAdapterView.getFirstVisiblePosition() == 0){//在首行
			showToTop(false);
		}else if(mAdapterView.getLastVisiblePosition() == mAdapterView.getCount()-1){
			onLoadMore();
		}else if(mAdapterView.getCount() > 20){
			showToTop(true);
		}
		
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(_typeLayout != null){
			// Positions 0 and 1 keep the floating layout hidden; from position 2 on, it is shown.
			if(firstVisibleItem > 1){
				_typeLayout.setVisibility(View.VISIBLE);
			}else{
				_typeLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 是否到底了
	 * @Title: isBottom
	 */
	private void isBottom(){
		// With nothing loaded, the bottom text is cleared and hidden.
		if(_listAll == null || _listAll.size() < 1){
			mAdapterView.setBoutomText("");
			mAdapterView.showBottom(false);
		}
		int ncount = mAdapterView.getCount();
		// Once a page has arrived and the row count reaches the reported total, the end-of-data
		// text is set; for example, a total of 8 against 10 rows.
		if(resultAllCount <= ncount && _bRequ){
			mAdapterView.setBoutomText("亲,没有数据了");
			mAdapterView.showBottom(false);
		}
	}
}

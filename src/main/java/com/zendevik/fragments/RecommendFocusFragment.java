/*
 * Runs a fragment with two sections: a paged list of recommended accounts with next-page and
 * follow-all buttons, and a pull-to-refresh staggered list of collections from followed users.
 * Requests run asynchronously through request objects. Collection results go through m_handler,
 * which merges them into _listAll and the adapter and switches which section is visible. The
 * _doing flag lets only one collection load run at a time: AddItemToContainer sets it and each
 * outcome of the request clears it. The recommended list advances page by page until the counted
 * items reach the server's total.
 */
package com.zendevik.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.zendevik.activitys.GCApplication;
import com.zendevik.activitys.User_Login;
import com.zendevik.adapters.CollecationAdapter;
import com.zendevik.adapters.RecomFocusAdapter;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.TuiStarSet;
import com.zendevik.mathods.CollactDate;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestbatchConcer;
import com.zendevik.net.RequestgetConcerCollList;
import com.zendevik.net.RequestgetTuiConnList;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.BanViewFrame;
import com.zendevik.weigets.stagger.PLA_AbsListView;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.widget.jordan.cache.ImageFetcher;
import com.zendevik.widget.jordan.system.Net;

import java.util.ArrayList;
import java.util.List;

public class RecommendFocusFragment extends Fragment implements View.OnClickListener ,XListView.IXListViewListener,PLA_AbsListView.OnScrollListener{

    private View rootView;
    private ImageView searchImag;
    private View nothingItem;
    private ListView focusList;
    private View nextPage;
    private View focusAll;
    private   ImageView imgChildren;
    private ImageView imgMen ;
    private ImageView imgWomen ;
    private ImageView imgBest;
    private GCApplication _app;
    private Context _context;
    private XListView mAdapterView = null;
    /**
     * Index of the last collection page that came back with data, and the base for the next
     * load-more.
     */
    private int currentPage=0;
    /**
     * Index of the collection page currently being requested; copied into currentPage only when
     * that request returns data.
     */
    private int _requestPage=0;
    private View _listHeader = null;
    private LinearLayout _typeLayout = null;
    private ImageFetcher mImageFetcher = null;
    private long _channelId;

    /**
     * Set while a collection load is in flight; further loads are dropped rather than queued until
     * it is cleared.
     */
    private boolean _doing = false;
    /**
     * Holds only the most recent page of collections; it is cleared before every request.
     */
    private List<CollectCommSet> _list = new ArrayList<CollectCommSet>();
    /**
     * All collections accumulated across pages, used to decide whether the end of the list is
     * reached.
     */
    private List<CollectCommSet> _listAll = null;
    private Long _uid = 0L;
    /**
     * Load mode: 1 replaces the shown collections (refresh), 2 appends a page (initial load and
     * load-more).
     */
    private int m_Type=2;
    private BanViewFrame _banView = null;
    private final int  _maxresult = 30;
    private CollecationAdapter<CollectCommSet> mAdapter = null;
    private boolean _bchange = false;
    /**
     * Server total of collection records, taken from the first successful response that reports
     * one.
     */
    private int resultAllCount = 0;
    private boolean _bRequ = false;
    
     private   RecomFocusAdapter rfAdapter;
   /**
    * Server page (starting at 1) for the next recommended-accounts request.
    */
   private   int page=1;
  private int maxresult=6;
  private  int count=0;
  private ArrayList<TuiStarSet> tsDatas=new ArrayList<TuiStarSet>();
  private long totalCount=0;
  /**
   * Running total of recommended items received, compared against totalCount to hide the next-page
   * button.
   */
  private long addCount=0;
  private FrameLayout _frameLayout = null;
  private LinearLayout _layouConncer = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The view is kept across view recreation, so it is detached from its old parent first;
        // adding a view that still has a parent throws IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);

        } else {

            rootView = inflater.inflate(R.layout.recomm_focus_fragment, null);
            initViews(rootView);
        }

        return rootView;

    }

    /**
     * initDapeiView must run before changeUi, because changeUi uses the image fetcher, list view
     * and adapter that it creates; then both sections start loading.
     */
    private void initViews(View view) {
        
        _layouConncer = (LinearLayout) view.findViewById(R.id.home_layout_guanzhu);
        _frameLayout = (FrameLayout) view.findViewById(R.id.home_layout_guanzhu_dapei);
        initDapeiView(view);
        nothingItem = view.findViewById(R.id.nothing_focus_item);
        focusList = (ListView) view.findViewById(R.id.recom_focus_listview);
        nextPage = view.findViewById(R.id.recom_nextpage);
        nextPage.setOnClickListener(this);
        focusAll = view.findViewById(R.id.recom_focus_all);
        focusAll.setOnClickListener(this);
        rfAdapter=new RecomFocusAdapter(tsDatas,getActivity());
        focusList.setAdapter(rfAdapter);
        changeUi();
        requestRecomFocusList();
    }

    /**
     * Sets up the collection section: the pull-to-refresh list reports refresh and load-more to
     * this fragment, and its scroll events drive the back-to-top button.
     */
    private void initDapeiView(View childs){
        boolean baddheader = false;
        
        _typeLayout= (LinearLayout) childs.findViewById(R.id.home_lay_coll_type);
        _typeLayout.setVisibility(View.GONE);
        mAdapterView = (XListView) childs.findViewById(R.id.home_coll_list);
        mAdapterView.setPullLoadEnable(true);
        mAdapterView.setXListViewListener(this);
        mAdapterView.setOnScrollListener(this);
        mGoTo_top= (ImageView) childs.findViewById(R.id.homeChildFragment_gotoTop);
        mGoTo_top.setOnClickListener(this);
        mGoTo_top.setVisibility(View.GONE);
        searchImag= (ImageView) childs.findViewById(R.id.homeChildFragment_gotoTop1);
        searchImag.setOnClickListener(this);
        mAdapter = new CollecationAdapter<CollectCommSet>(getActivity(), 1);
        mImageFetcher = new ImageFetcher(getActivity(),240);
        mImageFetcher.setLoadingImage(R.drawable.dialog_bg);
        
        if(_listHeader!=null){
            mAdapterView.addHeaderView(_listHeader);
            mAdapterView.addHeaderView(View.inflate(getActivity(), R.layout.home_listview_header_type, null));
        }
    }
    /**
     * Mode 1 shows the collection frame; any other value shows the recommended-accounts layout.
     * Calls made before the layouts are found are ignored.
     */
    private void showView(int nmode){
        if(_layouConncer==null||_frameLayout==null){
            return;
        }
        if(nmode==1){
            _layouConncer.setVisibility(View.GONE);
            _frameLayout.setVisibility(View.VISIBLE);
        }else{
            _layouConncer.setVisibility(View.VISIBLE);
            _frameLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Runs request outcomes on the main thread: -1 shows an error toast, 0 stops the indicators, 1
     * merges a page, 2 reloads, and 10 switches to the recommended section.
     */
    private Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case -1:
                showToast(-1);
                break;
            case 0:
                stopRefresh();
                break;
            case 1:
                // _doing is cleared only after the merge, so no new load can start until the page
                // is in the adapter.
                changeData();
                _doing = false;
                break;
            case 2:
                changeUi();
                break;
            case 10:
                showView(0);
                break;
            default:
                break;
            }

        }
    };

    private void showToast(int index) {
        switch (index) {
        case -1:
            Toast.makeText(getActivity(), "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5!", Toast.LENGTH_LONG)
                    .show();
            break;
        default:
            break;
        }
        // Indicators are stopped after every call, even for an index that shows no toast.
        stopRefresh();
    }

    /**
     * Both indicators are stopped because callers do not track whether a refresh or a load-more
     * started the request.
     */
    private void stopRefresh() {
        mAdapterView.stopRefresh();
        mAdapterView.stopLoadMore();
    }

    /**
     * Reattaches the adapter and loads page currentPage in append mode; follow-all also calls this
     * to reload after a success.
     */
    private void changeUi() {
        mImageFetcher.setExitTasksEarly(false);
        mAdapterView.setAdapter(mAdapter);
        AddItemToContainer(currentPage, 2);
        
    }
    /**
     * Returns at once when a load is running, so a second scroll or refresh during a request is
     * lost rather than retried.
     */
    private void AddItemToContainer(int pageindex, int type) {
        if (_doing == false) {
            _doing = true;
        } else {
            return;
        }
        m_Type = type;
        _requestPage = pageindex;
        if(_list == null){
            _list = new ArrayList<CollectCommSet>();
        }else{
            _list.clear();
        }
        requestByChannel();
    }
    /**
     * An empty page only stops the indicators and leaves the visible section unchanged. Mode 1
     * replaces everything with a fresh adapter; mode 2 appends. Example: 30 items shown and
     * another 30 arrive, so _listAll reaches 60 and isBottom compares that with resultAllCount.
     */
    private void changeData() {
        if (_list == null||_list.size()<1) {
            stopRefresh();
            return;
        }
        if(_listAll == null){
            _listAll = new ArrayList<CollectCommSet>();
        }
        if(m_Type==1){
            _listAll =_list;
            _listAll = CollactDate.resetSize(_listAll);
            mAdapter = new CollecationAdapter<CollectCommSet>(getActivity(), 1);
            mAdapterView.setAdapter(mAdapter);
            mAdapter.getUpdateData(_listAll);
            mAdapterView.stopRefresh();
        }else if(m_Type == 2){
            _list = CollactDate.resetSize(_list);
            _listAll.addAll(_list);
            mAdapter.getUpdateData(_list);
            mAdapterView.stopLoadMore();
            isBottom();
        }
        
        showView(1);
    }
    
    
    /**
     * A missing stored uid becomes 0, which the check in getConcernCollact then rejects.
     */
    private void requestByChannel(){
        _uid = SharedPreferencesUtil.getLong(getActivity(),
				"user", "uid");
        if(_uid==null){
            _uid = 0L;
        }
        getConcernCollact();

    }
    // Loads the collections of the users this user follows
    private void getConcernCollact(){
        boolean bnet = Net.isNetworkConnected(getActivity());
        // No callback will run on this path, so _doing must be cleared here or all later loads
        // would be blocked.
        if(!bnet){
            m_handler.sendEmptyMessage(-1);
            _doing = false;
            return;
        }
        // A uid below 1 is handled like a network error: toast, and the load ends.
        if(_uid==null||_uid.intValue()<1){
            m_handler.sendEmptyMessage(-1);
            _doing = false;
            return;
        }
        // The server page is the requested index + 1. For example, index 0 requests page 1 with up
        // to 30 items.
        RequestgetConcerCollList work = new RequestgetConcerCollList(getActivity(), _uid,_requestPage+1,_maxresult);
        work.sendRequst(new JRequestListener<CollectCommSet>() {
            @Override
            public void onRequSuccess(ReturnData<CollectCommSet> result) {
                // A success without data still sends message 1; changeData then finds _list empty,
                // because it was cleared, and only stops the indicators.
                if(result!=null&&result.getAddDatas()!=null){
                    _list.addAll(result.getAddDatas().getResultlist());
                    currentPage = _requestPage;
                    // The total is read only while it is still below 1, so later responses do not
                    // change it.
                    if(resultAllCount<1){
                        resultAllCount = (int)result.getAddDatas().getTotalrecord();
                    }
                    _bRequ = true;
                }
                m_handler.sendEmptyMessage(1);
            }
            @Override
            public void onRequFail(boolean isNetworkError, Exception e,
                    ReturnData<CollectCommSet> result) {
                if(result!=null){
                    // Status "0019" switches the view to the recommended section; every other
                    // failure just stops the indicators.
                    if(result.getStatusCode().equals("0019")){
                        m_handler.sendEmptyMessage(10);
                    }else{
                        m_handler.sendEmptyMessage(0);
                    }
                }else{
                    m_handler.sendEmptyMessage(0);
                }
                _doing = false;
            }
        });
    }
    /**
     * The end-of-list text appears only once a positive total is known and at least
     * that many items are loaded.
     */
    private void isBottom(){
        if(_listAll==null||_listAll.size()<1){
            mAdapterView.setBoutomText("");
            mAdapterView.showBottom(false);
        }
        int ncount = (_listAll == null) ? 0 : _listAll.size();
        
        // Example: a total of 45 with pages of 30 and 15 gives ncount 45, so the end text is set
        // and the bottom is hidden. A total of 0 never triggers it.
        if(resultAllCount<=ncount&&resultAllCount>0){
            mAdapterView.setBoutomText("\u4eb2,\u6ca1\u6709\u6570\u636e\u4e86");
            mAdapterView.showBottom(false );
        }
    }
    
    /**
     * Requests page `page` with up to 6 items. A successful page replaces tsDatas instead of
     * extending it, and the next-page button is clickable again after both success and failure.
     */
    private void requestRecomFocusList (){
        RequestgetTuiConnList request = new RequestgetTuiConnList( getActivity(), -1, page, maxresult);
        request.sendRequst(new JRequestListener<TuiStarSet>() {
            @Override
            public void onRequSuccess(ReturnData<TuiStarSet> result) {
                
                if(result!=null&&result.getAddDatas().getResultlist()!=null){
                    if(tsDatas!=null){
                        tsDatas.clear();
                    }
                    totalCount=result.getAddDatas().getTotalrecord();
                    count=result.getAddDatas().getCount();
                    tsDatas.addAll(result.getAddDatas().getResultlist());
                    if(tsDatas!=null){
                        updataListview();
                    }
                    
                }nextPage.setClickable(true);
                
            }
            
            @Override
            public void onRequFail(boolean isNetworkError, Exception e,
                    ReturnData<TuiStarSet> result) {
                
                nextPage.setClickable(true);
                
            }
        });
    }
    
    /**
     * Example: totalCount 14 with pages of 6, 6 and 2. addCount goes 6, 12, 14 and page goes 1 to
     * 2 to 3; on the third page 14 reaches the total and the button is hidden.
     */
    private void updataListview() {
         rfAdapter.notifyDataSetChanged();
         addCount+=count;
         if(addCount>=totalCount){
             nextPage.setVisibility(View.INVISIBLE);
         }else{
              page+=1;
         }
         
        
    }
    
    /**
     * A stored uid of 0 opens the login screen and re-enables the button. Otherwise the accounts
     * on the current page are followed in one batch request.
     */
    private void requestAllFocus(){
        long uid = SharedPreferencesUtil.getLong(getActivity(),"user", "uid");
        if(uid==0){
            focusAll.setClickable(true);
            Intent login = new Intent(getActivity(), User_Login.class);
            getActivity().startActivity(login);
            getActivity().overridePendingTransition(R.anim.base_slide_right_in,
                    R.anim.base_slide_remain);
        }else{
            StringBuffer sbs = new StringBuffer();
            if(tsDatas!=null){
                int size = tsDatas.size();
                // Builds "type:starId" pairs separated by commas
                for (int i = 0; i < size; i++) {
                    TuiStarSet tset = tsDatas.get(i);
                    if(i==size-1){
                        sbs.append(tset.getNtype()+":"+tset.getStarId());
                    }else{
                        sbs.append(tset.getNtype()+":"+tset.getStarId()+",");
                    }
                  
                }
                RequestbatchConcer request = new RequestbatchConcer(getActivity(), uid, sbs.toString().trim());
                request.sendRequst(new JRequestListener<Boolean>() {
                    
                    @Override
                    public void onRequSuccess(ReturnData<Boolean> result) {
                        focusAll.setClickable(true);
                        if(result!=null&&result.getAddDatas().getSingleResult()!=null){
                            boolean bl = result.getAddDatas().getSingleResult();
                            if (bl) {
                                // On success the collection list is reloaded, the empty-state item
                                // is hidden, and the recommended list fetches the page `page` now
                                // points to.
                                changeUi();
                                Toast.makeText(getActivity(), "\u4e00\u952e\u5173\u6ce8\u6210\u529f", Toast.LENGTH_SHORT).show();
                                nothingItem.setVisibility(View.GONE);
                                requestRecomFocusList();
                            }else{
                                Toast.makeText(getActivity(), "\u4e00\u952e\u5173\u6ce8\u5931\u8d25", Toast.LENGTH_SHORT).show();
                            }
                        }
                        
                    }
                    
                    @Override
                    public void onRequFail(boolean isNetworkError, Exception e,
                            ReturnData<Boolean> result) {
                        focusAll.setClickable(true);
                        if(result!=null){
                            // Only status "0022" shows a message; other failures just re-enable
                            // the button.
                            if("0022".equals(result.getStatusCode())){
                                Toast.makeText(getActivity(), "\u5df2\u7ecf\u5173\u6ce8\u4ed6\u4eec\u4e86", Toast.LENGTH_SHORT).show();
                            }
                        }
                        
                    }
                } );
            }
        }
        
    }

    @Override
    public void onClick(View v) {
        // Each button is disabled before its request starts, and that request's callbacks enable
        // it again, so repeated taps cannot send duplicate requests.
        switch (v.getId()) {
        case R.id.recom_nextpage:
            nextPage.setClickable(false);
            requestRecomFocusList();
            break;
        case R.id.recom_focus_all:
            focusAll.setClickable(false);
            requestAllFocus();
            break;

        default:
            break;
        }
        
    }
    
    private  void showToTop(boolean bshow){
        if(mGoTo_top!=null){
            if(bshow){
                mGoTo_top.setVisibility(View.VISIBLE);
            }else{
                mGoTo_top.setVisibility(View.GONE);
            }
        }
    }

    private  ImageView mGoTo_top;
   
    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
        // The checks run in order, so being at the top wins over reaching the end, and the
        // back-to-top button appears only once the last visible position passes 20.
        if(mAdapterView.getFirstVisiblePosition()==0){
            // At the top: hide the back-to-top button
            showToTop(false);
        }else if(mAdapterView.getLastVisiblePosition()==mAdapterView.getCount()-1){
            // Reached the end: load the next page
            onLoadMore();
        }else if(mAdapterView.getLastVisiblePosition()>20){
            // Scrolled far enough: show the back-to-top button
            showToTop(true);
        }
        
    }
    @Override
    public void onScroll(PLA_AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        
    }
    @Override
    public void onRefresh() {
        // Resets to page index 0 in mode 1, so changeData replaces the shown collections instead
        // of appending.
        currentPage=0;
        AddItemToContainer(currentPage,1);
        
    }
    @Override
    public void onLoadMore() {
            // The request asks for the next server page. For example, currentPage 0 requests
            // index 1, which is page 2; currentPage advances only once that page arrives.
            AddItemToContainer(currentPage+1,2);
      
    }
}

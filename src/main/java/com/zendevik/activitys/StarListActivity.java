/*
 * Shows a paged list of stars for a given id and type, requesting 12 per page, with pull-down to
 * reload from the top and pull-up to load more. initView sets up the list and sends the first
 * request; each pull calls getCommInfo with the current page, and updateInfo passes the returned
 * stars to the adapter together with whether the load came from a pull-down. After each response
 * the list mode decides whether pull-up stays available, and the page counter moves forward only
 * when the reported count reaches the page size.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.StarListAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCStar;
import com.zendevik.datas.commInfoSet;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class StarListActivity extends BaseActivity {
    private PullToRefreshListView mListView;
    private StarListAdapter mAdapter;
    private long starId;
    /**
     * count is the number reported by the latest response; type defaults to 3 when the intent has
     * no "type" extra.
     */
    private int count,type;
    /**
     * True for a pull-down, false for a pull-up and for the initial load.
     */
    private boolean refrush;
    private commInfoSet mInfoList;
    private List<GCStar> mCollect = new ArrayList<GCStar>();
    /**
     * page is the next page to request, starting at 1; maxresult is the page size sent with each
     * request and the threshold for more pages.
     */
    private int page=1,maxresult=12;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        starId=intent.getLongExtra("starListId", 0);
        type=intent.getIntExtra("type", 3);
        setContentViewWithTitle(R.layout.activity_placelist, R.string.star);
        initView();
    }
    
    @Override
    public void onLeftBtnPress() {
        super.onLeftBtnPress();
        this.finish();
    }

    public void initView() {
        mListView = (PullToRefreshListView) findViewById(R.id.placelist_listview);

        ILoadingLayout startLabels = mListView.getLoadingLayoutProxy(true,
                false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");

        ILoadingLayout endLabels = mListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开刷新...");
        // Both directions are allowed at first; updateInfo narrows this after each response.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // A pull-down always restarts from the first page.
                page = 1;
                refrush = true;
                getCommInfo();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // A pull-up keeps the page that updateInfo already advanced after the last full
                // page.
                refrush = false;
                getCommInfo();
            }
        });
        mAdapter = new StarListAdapter(this);

        mListView.setAdapter(mAdapter);
        getCommInfo();
    }

    public void getCommInfo(){
        GetCommIfoRequest request=new GetCommIfoRequest(this, starId, type, page, maxresult);
        request.sendRequst(new JRequestListener<commInfoSet>() {
            @Override
            public void onRequSuccess(ReturnData<commInfoSet> result) {
                // A success without a singleResult ends neither branch, so onRefreshComplete is
                // not called for it.
                if(result!=null&&result.getAddDatas()!=null&&result.getAddDatas().getSingleResult() != null){
                    count=result.getAddDatas().getCount();
                    mInfoList=result.getAddDatas().getSingleResult();
                    if(mInfoList!=null){
                        updateInfo(mInfoList);
                    }
                }
            }

            @Override
            public void onRequFail(boolean isNetworkError, Exception e,
                    ReturnData<commInfoSet> result) {
                mListView.onRefreshComplete();
                
            }
        });
    }
    public void updateInfo(commInfoSet mInfo){
        if (mInfo != null) {
            // mCollect is replaced by this response's stars only; a null or empty array skips the
            // adapter but still ends the refresh.
            mCollect = mInfo.getStarArray();
            if (mCollect!= null&& mCollect.size() > 0) {
                // refrush tells the adapter whether this batch came from a pull-down or from a
                // pull-up or initial load.
                mAdapter.updateList(mCollect, refrush);
            }
            mListView.onRefreshComplete();
            // Example: count 7 is below 12, so only pull-down stays enabled and page is unchanged;
            // count 12 keeps both directions and moves page from 1 to 2, so the next pull-up
            // requests page 2.
            if(count<maxresult){
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else{
                mListView.setMode(PullToRefreshBase.Mode.BOTH);
                page++;
            }
        }
    }
}

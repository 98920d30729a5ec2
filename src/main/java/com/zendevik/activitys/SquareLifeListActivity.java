/*
 * Shows a list of column groups in a pull-to-refresh list, filled either from a BannerSet passed
 * in the intent or from a server request by column id. onCreate picks the source by the "flag"
 * extra: with flag 1 the adapter is built directly over the banner's group columns and nothing is
 * requested; otherwise getColumByIdData sends a request whose callbacks post messages to
 * m_handler, which then either hands the first result set's column group to the adapter or just
 * ends the refresh. A static helper parses a cached JSON string into GCColumn entries.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evnozo.mayiquan.R;
import com.zendevik.adapters.SquareListAdapter;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.BannerSet;
import com.zendevik.datas.BtColumnSet;
import com.zendevik.datas.GCColuSingle;
import com.zendevik.datas.GCColumn;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetBtColumById;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.BanViewFrame;
import com.zendevik.weigets.CustomProgress;

import java.util.ArrayList;
import java.util.List;

public class SquareLifeListActivity extends Activity{
	
	private int index=0;
	private PullToRefreshListView mListView;
	private BanViewFrame banView = null;
	private CustomProgress mProgress;
	/**
	 * Replaced by the banner's group columns when flag is 1; otherwise it stays empty.
	 */
	private List<GCColuSingle> columnDatas =new ArrayList<GCColuSingle>();
	/**
	 * Overwritten by each successful request; getDataToAdapter reads only its first element.
	 */
	private List<BtColumnSet> mutiSets =new ArrayList<BtColumnSet>();
	private Context mContext;
	private SquareListAdapter mAdapter;
	private long columId;
	private boolean reflush;
	private ImageView mBack;
	private Long uid;
	private BannerSet bannerSet;
	private boolean bgroup=false;
	/**
	 * 1 means the data arrived in the intent as a BannerSet; any other value, including the
	 * default 0, means load by columId.
	 */
	private int flag=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=getIntent();
		flag=intent.getIntExtra("flag", 0);
		if(flag==1){
			// With flag 1 the "columId" extra holds a serializable BannerSet, not a number; the
			// next line dereferences it, so the extra must be present.
			bannerSet=(BannerSet) intent.getSerializableExtra("columId");
			columnDatas=bannerSet.getGroupColumn();
		}else {
			columId=intent.getLongExtra("columId", 0);
		}
		bgroup=intent.getBooleanExtra("bgroup", false);
		// The warning does not stop loading; the request below is still sent.
		if(!SystemMathods.isNetworkAvailable(this)) 
		 {
			 Toast.makeText(SquareLifeListActivity.this, "当前网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
		 }
		setContentView(R.layout.fragment_square_collsingle);
		// Sent along with the column id on every request.
		uid=SharedPreferencesUtil.getLong(this, "user", "uid");
		initView();
		// The flag-1 adapter starts with data; the other starts empty and is filled when the
		// request returns.
		if(flag==1){
			mAdapter=new SquareListAdapter(this, columnDatas);
			mListView.setAdapter(mAdapter);
		}else{
			mAdapter=new SquareListAdapter(this);
			mListView.setAdapter(mAdapter);
			getColumByIdData();
		}
	}
		
	public void initView(){
		mListView=(PullToRefreshListView) findViewById(R.id.gc_column_listview);
		mBack=(ImageView) findViewById(R.id.return_back_img);
		// Pull gestures are off in this mode; the labels and listener below take effect only under
		// a mode that allows pulling.
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ILoadingLayout startLabels = mListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");
		ILoadingLayout endLabels = mListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开刷新...");
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				reflush=true;
				getColumByIdData();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				reflush=false;
				getColumByIdData();
			}
		});
		mBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SquareLifeListActivity.this.finish();
			}
		});
	}
	
	public void getColumByIdData(){
		// A new progress dialog is shown for every request; it is closed on cancel, on failure, or
		// when a success response arrives.
		mProgress = CustomProgress.show(this, "正在加载...",
				true, new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						mProgress.dismiss();
					}
				});
		// columId is the intent value, 0 when the extra was missing.
		RequestgetBtColumById request=new RequestgetBtColumById(this,columId,uid);
        request.sendRequst(new JRequestListener<BtColumnSet>() {
            @Override
            public void onRequSuccess(ReturnData<BtColumnSet> result) {
            	// All three levels must be non-null; otherwise the failure path is taken, which
            	// ends the refresh without touching the adapter.
            	if(result!=null&&result.getAddDatas()!=null&&result.getAddDatas().getResultlist()!=null){
            		mutiSets=result.getAddDatas().getResultlist();
            		m_handler.sendEmptyMessage(1);
            		mProgress.dismiss();
            	}else{
            		m_handler.sendEmptyMessage(2);
            		mProgress.dismiss();
            	}
            }
            @Override
            public void onRequFail(boolean isNetworkError, Exception e,
                    ReturnData<BtColumnSet> result) {
            	m_handler.sendEmptyMessage(2);
            	mProgress.dismiss();
            }
        });

	}
	
	/**
	 * The Handler is created while the activity is constructed, so its messages run on that
	 * thread's looper and the list is updated there whichever thread runs the request callbacks.
	 * Message 1 loads data, 2 only ends the refresh.
	 */
	private Handler m_handler = new Handler() {
		 
		 @Override
		public void handleMessage(Message msg) {
		
			super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					getDataToAdapter();
					break;
				case 2:
					mListView.onRefreshComplete();
					break;
				default:
					
					break;
				}
		}
	};
	
	/**
	 * Only the first BtColumnSet's column group reaches the adapter; with a null or empty mutiSets
	 * nothing is updated and onRefreshComplete is not called here.
	 */
	public void getDataToAdapter( ){
		if(mutiSets!=null&&mutiSets.size()>0){
			mAdapter.getDataFromSquare(mutiSets.get(0).getColumnGroup());
			mListView.onRefreshComplete();
		 }
	}
	/**
	 * Static and independent of the activity's state: parses a JSON response string into its
	 * result list of GCColumn, or null when anything along the way is absent.
	 */
	public static List<GCColumn> getCollactCache(String result) {
		List<GCColumn> list = null;

		// Strings shorter than 10 characters, such as "{}" or "null", count as no cache and yield
		// null.
		if (result != null && result.length() >= 10)
		{
			// Dates are read with the pattern yyyy-MM-dd HH:mm:ss; serializeNulls and complex map
			// key serialization matter only when writing JSON, not for this read.
			Gson gson = new GsonBuilder()
					.setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
					.enableComplexMapKeySerialization().create();

			String ss = result.trim();

			// The anonymous TypeToken subclass keeps the generic argument GCColumn so Gson knows
			// the element type of the nested list.
			ReturnData<GCColumn> mylist = gson.fromJson(ss,
					new TypeToken<ReturnData<GCColumn>>()
					{
					}.getType());
			

			if (mylist != null && mylist.getAddDatas() != null
					&& mylist.getAddDatas().getResultlist() != null)
				list = mylist.getAddDatas().getResultlist();
		}

		return list;
	}

}

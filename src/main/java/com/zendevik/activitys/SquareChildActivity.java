/*
 * Shows the column list of one collection that the launching Intent passes as a serializable
 * "CollBanSet" extra. onCreate reads that extra, takes its group columns, sets the layout and
 * calls initView, which finds the pull-to-refresh list and a back button that finishes the
 * activity. Pulling is set to disabled, but both the loading labels and a refresh listener are
 * still configured. The listener only resets the page and the reflush flag, and m_handler ends a
 * refresh when it receives message 2.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.adapters.SquareAdapter;
import com.zendevik.datas.CollBanSet;
import com.zendevik.datas.ColumnSet;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.SquareCLViewBanner;

import java.util.ArrayList;
import java.util.List;

public class SquareChildActivity extends Activity{
	
	
	private PullToRefreshListView mListView;
	
	private CollBanSet mCollBanSet;
	
	private View _rootView;
	private BitmapUtils mBitmapUtils;
	private SquareCLViewBanner viewPager;
	private LinearLayout pointGroup; // 导航点容器
	private ArrayList<ImageView> imageList; // 图片资源的集合
	private int i = 0;// 开始放置的页面
	private boolean isnet=false;
	private final String KEY_BAN = "BAN_GOUCHAO_COLLECTION";
	/**
	 * Equals 600.
	 */
	private final int TIME_CACHE = 10 * 60;
	
	private boolean reflush;
	private int count;
	private List<ColumnSet> columnDatas = new ArrayList<ColumnSet>();
	private SquareAdapter mAdapter;
	private Context mContext;
	private Integer id;
	private int page = 1;
	private int maxresult = 20;
	private long _uid = 0;
	private int ntypeid = 0;
	protected int lastPosition = 0;
	
	private ImageView mBack;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present, since getGroupColumn is called on it without a null check.
		mCollBanSet=(CollBanSet)getIntent().getSerializableExtra("CollBanSet");
		columnDatas=mCollBanSet.getGroupColumn();
		setContentView(R.layout.fragment_square_coll_activity);
		// Views are always looked up and wired. The list adapter is set whenever the collection
		// has a column list, even an empty one.
		mBitmapUtils=new BitmapUtils(SquareChildActivity.this);
		initView();
		if(columnDatas!=null){
			page = 1;
			mAdapter = new SquareAdapter(this,columnDatas,2);
			mListView.setAdapter(mAdapter);
		}
	}
	public void initView(){
		mListView = (PullToRefreshListView)findViewById(R.id.gc_column_listview);
		mBack=(ImageView)findViewById(R.id.return_back_img);
		mBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// In DISABLED mode neither pull direction starts a refresh, so the labels and listener
		// below matter only if the mode is changed.
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		// The (true, false) proxy sets the pull-down header labels, and the (false, true) proxy
		// below sets the pull-up footer labels.
		ILoadingLayout startLabels = mListView.getLoadingLayoutProxy(true,
				false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示
		ILoadingLayout endLabels = mListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				
				// A pull-down resets paging to the first page and sets reflush; no request is sent
				// here.
				page = 1;
				reflush = true;
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				reflush = false;
			}
		});
		
	}
	
	/**
	 * Message what 2 stops the list's refreshing indicator; every other message is ignored.
	 */
	private Handler m_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			
			case 2:
				mListView.onRefreshComplete();
				break;

			default:
				break;
			}
		}
	};
	
}

/*
 * Runs a keyword search that lists matching goods in a paging XListView, with the matching groups
 * in a list set as its header. The keyboard's search action stores the word in strReflush and in
 * preferences, then onRefresh rebuilds both adapters and fires the goods and group requests;
 * onLoadMore fetches further goods pages until the loaded count reaches the server total. Follow
 * buttons in group rows call setConcer, which needs a non-zero uid read from preferences on create
 * and resume, and tapping a group row opens SearchRPDetailActivity for that group type.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.DbUtils;
import com.zendevik.adapters.CommuColloAdapter;
import com.zendevik.adapters.SearchAdapter;
import com.zendevik.adapters.SearchGoodsAdapter;
import com.zendevik.adapters.SearchGroupAdapter;
import com.zendevik.adapters.SeearchGListAdapter;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.ConcerSet;
import com.zendevik.datas.GCGoods;
import com.zendevik.mathods.LoginDialogShow;
import com.zendevik.net.ConcerRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.net.SearchGoodsRequest;
import com.zendevik.net.SearchGroupRequest;
import com.zendevik.weigets.SquareListView;
import com.zendevik.weigets.stagger.XListView;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListView.IXListViewListener,
		SeearchGListAdapter.RedPersonConcerLisener {

	private ImageView returnBack;
	private TextView mPrompt;
	private ImageView mZongImg;
	private ImageView mUpImag;
	private ImageView mLowImg;
	private RelativeLayout mZonghe;
	private RelativeLayout mUpToLow;
	private RelativeLayout mLowToUp;
	private PopupWindow mPopupWindow;
	private View mView;
	private int count;
	private TextView mSeachCansel;// 取消键
	private EditText mEditSearch;// 搜索栏
	private SearchGoodsAdapter maSAdapter;
	private SearchAdapter<?> mNativeAdapter;

	// 商品适配器 GoodsAdapter
	private SearchGoodsAdapter mdSAdapter;
	private SearchGoodsAdapter mfSAdapter;
	private SearchGoodsAdapter mgSAdapter;
	private SearchGoodsAdapter mhSAdapter;
	private SearchGroupAdapter mGaSAdapter;
	private SearchGroupAdapter mGbSAdapter;
	private SearchGroupAdapter mGcSAdapter;
	private SearchGroupAdapter mGdSAdapter;
	private SearchGroupAdapter mGfSAdapter;
	private SearchGoodsAdapter mkSAdapter;
	private SearchGoodsAdapter mlSAdapter;
	private SearchGoodsAdapter mSAdapter2;

	/**
	 * Goods page size; with currentPage it selects the slice the goods request asks for.
	 */
	private int maxresult = 10;
	/**
	 * Goods page being shown; raised by onLoadMore and reset to 1 by onRefresh.
	 */
	private int currentPage = 1;
	private int xListFlag = 0;

	private boolean _doing = false;
	private int resultAllCount = 0;

	private int mSWFlag = 1;

	private boolean isData = false;
	private int page = 1;
	private int maxResult = 6;

	private boolean _bRequ = false;

	private int mConcerNum;
	private Boolean mConcer;

	/**
	 * Screen size in pixels, filled in initView and readable from other classes through these
	 * static fields.
	 */
	public static int screen_w = 0;
	public static int screen_h = 0;

	private TranslateAnimation animation;

	private Long uid;

	private int ncount = 0;

	private int mPup = 0;

	private int isReflush = 1;
	/**
	 * Current search word; null until the first search, which makes onRefresh stop early.
	 */
	private String strReflush = null;

	private int isGReflush = 1;
	private int mPage = 1;
	/**
	 * Groups are fetched as one page of up to 500, with no load-more.
	 */
	private int maxGResult = 500;
	private String strGReflush = null;
	/**
	 * Every goods item loaded for the current word, kept to compare its size with the server
	 * total.
	 */
	private List<GCGoods> mGoodsList = new ArrayList<GCGoods>();
	private List<ConcerSet> mGroupList = new ArrayList<ConcerSet>();

	private static final int XXU = 0;
	private static final int GOODS = 1;
	private static final int REDPERSON = 2;
	private int _nType;

	private int m_Type;

	private LayoutInflater inflater = null;

	private List<CollectCommSet> _list = new ArrayList<CollectCommSet>();
	private List<CollectCommSet> _listAll = null;
	private View view1 = null;

	private boolean reBacFlag = false;

	private DbUtils db;
	private TextView _mCLtv;
	private View _mCLview;
	private TextView _mGroupTv;
	private View _mGroupView;
	private LinearLayout _mCLlayout;
	private LinearLayout _mGrouplayout;

	private int _mcount = 0;

	private TextView _mGoodsTv;
	private View _mGoodsView;
	private ImageView _mGoodsimg;

	private TextView _mNearlySearch;

	private int mGcount;

	private CommuColloAdapter mAdapter;
	private CommuColloAdapter mAdapter1;
	private CommuColloAdapter mAdapter2;

	private XListView xcListview;
	// 搜索到的圈子列表，放在商品列表的头部
	private SquareListView mGroupListView;

	private Handler m_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			default:
				return;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 0 is treated as logged out by setConcer.
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		setContentView(R.layout.activity_search);
		db = DbUtils.create(this);
		_nType = XXU;
		initView();
		inflater = LayoutInflater.from(this);
		xcListview.setPullLoadEnable(true);
		xcListview.setXListViewListener(this);

		mAdapter = new CommuColloAdapter(this, xcListview, (GCApplication) getApplication(), false, true);

		// Added as a header so the groups scroll above the goods rows in the same list.
		mGroupListView = new SquareListView(this, null);
		mGroupListView.setOnItemClickListener(this);
		xcListview.addHeaderView(mGroupListView);
		mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				String word = mEditSearch.getText().toString().trim();
				// An empty word starts no search.
				if (actionId != EditorInfo.IME_ACTION_SEARCH || "".equals(word)) {
					return false;
				}
				// SearchRPDetailActivity reads the word from this preference.
				SharedPreferencesUtil.save(SearchHomeActivity.this, "searchRedMan", "searchContent", word);
				strReflush = word;
				onRefresh();
				return true;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again so a login made on another screen lets follow requests go through.
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
	}

	/**
	 * 查找到控件，并给控件设置监听器
	 * 
	 */
	private void initView() {
		returnBack = (ImageView) findViewById(R.id.return_button);
		returnBack.setOnClickListener(this);

		mSeachCansel = (TextView) findViewById(R.id.search_cansle);
		mSeachCansel.setOnClickListener(this);

		xcListview = (XListView) findViewById(R.id.commu_collo_listview);

		mPrompt = (TextView) findViewById(R.id.search_tishi);

		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screen_w = dm.widthPixels;
		screen_h = dm.heightPixels;

		// location stays at zeros, so the animation slides from 700 px above down to its resting
		// place, over 500 ms.
		int[] location = new int[2];

		animation = new TranslateAnimation(0, 0, -700,
				location[1]);
		animation.setDuration(500);

		mEditSearch = (EditText) findViewById(R.id.search_editText);
	}

	/**
	 * A group row opens all the groups of its type for the searched word.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, SearchRPDetailActivity.class);
		// The group type for this row is taken from the adapter's getCountNum at the same position
		// and sent with the row's title; SearchRPDetailActivity reads both extras.
		intent.putExtra("ntype", new ArrayList<Integer>(mGaSAdapter.getCountNum()).get(position));
		intent.putExtra("titile", (String) mGaSAdapter.getItem(position));
		startActivity(intent);
	}

	/**
	 * Searches the word again from the first page, with new adapters for the goods and the groups.
	 */
	@Override
	public void onRefresh() {
		// A pull-down before any search has nothing to reload, so only the indicator is stopped.
		if (strReflush == null) {
			xcListview.stopRefresh();
			return;
		}
		currentPage = 1;
		// Clearing the loaded goods before installing the new adapter makes the end-of-list check
		// count only this word's results.
		mGoodsList.clear();
		maSAdapter = new SearchGoodsAdapter(this);
		xcListview.setAdapter(maSAdapter);
		// Shows the footer again in case the previous word hid it after its last page.
		xcListview.showBottom(true);
		mGaSAdapter = new SearchGroupAdapter(this);
		mGroupListView.setAdapter(mGaSAdapter);
		getSearchGoods();
		getSearchGroup();
	}

	@Override
	public void onLoadMore() {
		// The page is raised before the request and lowered again in onRequFail, so a failed load
		// retries the same page.
		currentPage++;
		getSearchGoods();
	}

	private void getSearchGoods() {
		SearchGoodsRequest request = new SearchGoodsRequest(this, strReflush, mSWFlag, currentPage, maxresult);
		request.sendRequst(new JRequestListener<GCGoods>() {

			@Override
			public void onRequSuccess(ReturnData<GCGoods> result) {
				// Both indicators are stopped because this request serves pull-down and load-more
				// alike.
				xcListview.stopRefresh();
				xcListview.stopLoadMore();
				if (result != null && result.getAddDatas() != null
						&& result.getAddDatas().getResultlist() != null) {
					resultAllCount = (int) result.getAddDatas().getTotalrecord();
					mGoodsList.addAll(result.getAddDatas().getResultlist());
					// The adapter receives only the new batch, while mGoodsList keeps the running
					// total.
					maSAdapter.updateList(result.getAddDatas().getResultlist());
					// E.g. a total of 25 with pages of 10: after page 3 the list holds 25, so the
					// footer shows the no-more-data text and is hidden.
					if (mGoodsList.size() >= resultAllCount) {
						xcListview.setBoutomText("亲,没有数据了");
						xcListview.showBottom(false);
					}
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<GCGoods> result) {
				// Never goes below page 1, so a failed first page stays at 1.
				if (currentPage > 1)
					currentPage--;
				xcListview.stopRefresh();
				xcListview.stopLoadMore();
			}
		});
	}

	private void getSearchGroup() {
		// The type argument is null here, whereas SearchRPDetailActivity passes a specific type.
		SearchGroupRequest request = new SearchGroupRequest(this, strReflush, null, uid, mPage, maxGResult);
		request.sendRequst(new JRequestListener<ConcerSet>() {

			@Override
			public void onRequSuccess(ReturnData<ConcerSet> result) {
				if (result != null && result.getAddDatas() != null
						&& result.getAddDatas().getResultlist() != null) {
					// Each response replaces the group rows; a failure leaves the previous ones on
					// screen.
					mGroupList = result.getAddDatas().getResultlist();
					mGaSAdapter.updateList(mGroupList);
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<ConcerSet> result) {

			}
		});
	}

	/**
	 * home/concer toggles, so unfollowing sends the same request as following.
	 */
	@Override
	public void canselConcer(final int position, long id, int ntype,
			final ImageView mView, final TextView concerText) {
		setConcer(position, id, ntype, mView, concerText);
	}

	@Override
	public void setConcer(final int position, final long id, final int ntype,
			final ImageView mView, final TextView concerText) {
		// A uid of 0 counts as logged out: only the dialog is shown and no request is sent.
		if (uid == 0) {
			LoginDialogShow.showLogin_dialog(this, "只有先登录才能点赞哦");
			return;
		}
		ConcerRequest request = new ConcerRequest(this, uid, ntype, id);
		request.sendRequst(new JRequestListener<Boolean>() {

			@Override
			public void onRequSuccess(ReturnData<Boolean> result) {
				if (result != null && result.getAddDatas() != null
						&& result.getAddDatas().getSingleResult() != null) {
					// The reply is the new follow state: true shows the followed icon, 已关注 and
					// gray text, false the add icon, 加关注 and black text.
					mConcer = result.getAddDatas().getSingleResult();
					mView.setImageResource(mConcer ? R.drawable.search_attention_yes_icon : R.drawable.search_attention_no_icon);
					concerText.setText(mConcer ? "已关注" : "加关注");
					concerText.setTextColor(getResources().getColor(mConcer ? R.color.gray1 : R.color.black));
				}
			}

			// A failed request leaves the button as it was.
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<Boolean> result) {

			}
		});
	}

	/**
	 * The back arrow and 取消 close the search.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}

	/**
	 * Hides the soft keyboard for the window holding the focused view.
	 */
	public void hidSofkeybord() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

}

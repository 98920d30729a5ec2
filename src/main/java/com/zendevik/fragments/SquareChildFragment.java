/*
 * Shows a paged, pull-to-refresh list of column items below a banner header. onCreateView builds
 * the view once and reuses it afterwards, and initView wires the search button, the banner header
 * and the pull listeners, which reset or keep the page before calling getSquareData. getSquareData
 * serves a page from ACache when it is there, otherwise requests it and caches the raw JSON, then
 * posts message 1 (data ready) or 2 (stop the spinner) to m_handler. The handler turns message 1
 * into getDataToAdapter, which hands the list to the adapter and then either advances page or
 * turns off pull-up paging.
 */
package com.zendevik.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.SearchHomeActivity;
import com.zendevik.adapters.SquareAdapter;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.CollBanSet;
import com.zendevik.mathods.CacheUitlity;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetColumnList;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.SquareCLViewBanner;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class SquareChildFragment extends Fragment {

	private SquareAdapter mAdapter;
	private PullToRefreshListView mListView;
	private View _rootView;
	private BitmapUtils mBitmapUtils;

	/**
	 * User id read from shared preferences in onCreateView and sent with every column request.
	 */
	private Long uid;
	private boolean isnet;

	// 轮转图
	private SquareCLViewBanner viewPager;
	private ArrayList<ImageView> imageList;
	private LinearLayout pointGroup;
	private int i = 0;

	private final String KEY_BAN = "BAN_GOUCHAO_COLLECTION";
	private final int TIME_CACHE = 60 * 10;
	private List<CollBanSet> columnDatas = new ArrayList<>();

	/**
	 * Next page to fetch: reset to 1 by pull-down and incremented by getDataToAdapter only after a
	 * full page.
	 */
	private int page = 1;
	private int maxresult = 20;
	/**
	 * True for a pull-down reload and false for a pull-up, passed to the adapter with each page.
	 */
	private boolean reflush = false;
	private long _uid = 0;
	private int ntypeid = 0;
	protected int lastPosition = 0;
	private Context mContext;
	private Integer id;
	/**
	 * Item count of the last page: the server's getCount on a network load, or the list size on a
	 * cache hit, compared with maxresult to decide whether more pages exist.
	 */
	private int count;

	private ImageView searchImag;

	public SquareChildFragment() {

	}

	/**
	 * Values passed here are not restored when the framework recreates the fragment through the
	 * empty constructor.
	 */
	@SuppressLint("ValidFragment")
	public SquareChildFragment(Context context, int i) {
		this.mContext = context;
		this.i = i;
		this.id = i;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Everything inside is built on the first call only, so the first page load also runs
		// once; later calls return the same view.
		if (_rootView == null) {
			_rootView = inflater.inflate(R.layout.fragment_square_coll, null);
			uid = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
			mBitmapUtils = new BitmapUtils(getActivity());

			initView(_rootView);

			page = 1;
			mAdapter = new SquareAdapter(getActivity());
			mListView.setAdapter(mAdapter);
			getSquareData();
			if (!SystemMathods.isNetworkAvailable(getActivity())) {
				Toast.makeText(getActivity(), "当前网络不可用,请检查网络",
						Toast.LENGTH_SHORT).show();
			}

		}
		// 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		ViewGroup viewParent = (ViewGroup) _rootView.getParent();
		if (viewParent != null) {
			viewParent.removeView(_rootView);
		}

		return _rootView;
	}

	public void initView(View view) {

		mListView = (PullToRefreshListView) view
				.findViewById(R.id.gc_column_listview);

		searchImag = (ImageView) view
				.findViewById(R.id.homeChildFragment_gotoTop1);
		searchImag.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent isearch = new Intent(getActivity(),
						SearchHomeActivity.class);
				startActivity(isearch);
			}
		});

		initHeadView();

		// BOTH allows pull-down reload and pull-up paging; getDataToAdapter narrows this to
		// PULL_FROM_START after a short page, and no code here sets BOTH again.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = mListView.getLoadingLayoutProxy(true,
				false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");

		ILoadingLayout endLabels = mListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开刷新...");

		mListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						page = 1;
						reflush = true;
						getSquareData();

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						reflush = false;
						getSquareData();
					}
				});

	}

	/**
	 * A point counts as inside when it lies at or above the banner's bottom edge and at or left of
	 * its right edge, in the banner parent's coordinates; top and left are not checked. A hit also
	 * advances the banner by one page.
	 */
	public boolean getBanRange(int x, int y) {
		boolean bReturn = false;
		// 判断点击是否在指定的广告块内；
		if (viewPager != null) {
			Rect bounds = new Rect();
			viewPager.getHitRect(bounds);

			if (bounds.bottom >= y && bounds.right >= x) {
				viewPager.nextPage();
				bReturn = true;
			}
		}
		return bReturn;
	}

	/**
	 * 初始化头条
	 */
	private void initHeadView() {

		View _head = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_square_coll_head, null);

		viewPager = (SquareCLViewBanner) _head.findViewById(R.id.viewpager);

		/* 修改轮转图的宽高比 */
		int _widthSrceen = SystemMathods.getScreenWidth(getActivity());

		int _mul = 4 * 2;

		// Banner height is 8/15 of the screen width, truncated by integer division: 1080 gives
		// 576, 1000 gives 533.
		int _bannerHeight = (_widthSrceen * _mul) / 15;
		ViewGroup.LayoutParams param = viewPager
				.getLayoutParams();
		param.height = _bannerHeight;
		viewPager.setLayoutParams(param);
		viewPager.initHome();

		// This runs from initView before onCreateView calls setAdapter; older ListView versions
		// accept header views only before an adapter is set.
		mListView.getRefreshableView().addHeaderView(_head);

	}

	public void getSquareData() {

		final ACache mCache = ACache.get(getActivity());

		// With page 2 and maxresult 20 the key is "RequestgetColumnListex2_20", so each page is
		// cached separately.
		final String KEY = "RequestgetColumnListex" + String.valueOf(page) + "_"
				+ String.valueOf(maxresult);
		String sban = mCache.getAsString(KEY);
		if (sban == null) {

			final RequestgetColumnList request = new RequestgetColumnList(
					getActivity(), uid, page, maxresult);

			request.sendRequst(new JRequestListener<CollBanSet>() {

				@Override
				public void onRequSuccess(ReturnData<CollBanSet> result) {
					if (result != null && result.getAddDatas() != null) {

						if (result.getAddDatas().getResultlist() != null) {
							count = result.getAddDatas().getCount();
							columnDatas = result.getAddDatas()
									.getResultlist();
							if (columnDatas.size() > 0) {
								String sc = request.get_jsonString();
								// Only non-empty pages are cached, as the raw response JSON kept
								// for 180 seconds; the cache-hit branch parses it back with
								// CacheUitlity.
								mCache.put(KEY, sc, 180);

								// Callbacks post to m_handler instead of touching the list, so
								// adapter and list updates run on the thread that created the
								// fragment.
								m_handler.sendEmptyMessage(1);
							} else {
								m_handler.sendEmptyMessage(2);
							}

						} else {
							m_handler.sendEmptyMessage(2);
						}
					}
				}

				@Override
				public void onRequFail(boolean isNetworkError, Exception e,
						ReturnData<CollBanSet> result) {
					m_handler.sendEmptyMessage(2);
				}
			});
		} else {
			List<CollBanSet> list = CacheUitlity.getColumnCache(sban);

			if (list != null && list.size() > 0) {
				columnDatas = list;
				count = list.size();
				if (columnDatas.size() > 0) {
					m_handler.sendEmptyMessage(1);
				}
			} else {
				m_handler.sendEmptyMessage(2);
			}
		}
	}

	public void getDataToAdapter() {
		if (columnDatas != null && columnDatas.size() > 0) {
			// The refresh indicator is completed here only when items arrived.
			mAdapter.getDataFromSquare(columnDatas, reflush, 1);
			mListView.onRefreshComplete();
		}

		// With maxresult 20, a page of 20 moves page from 1 to 2; a page of 7 leaves page
		// unchanged and disables pull-up.
		if (count < maxresult) {
			mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			page++;
		}

	}

	@SuppressLint("HandlerLeak")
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
}

/*
 * Shows a paged, pull-to-refresh list of life-column items below a banner header, following the
 * same flow as SquareChildFragment. The view is built once in onCreateView; the pull listeners
 * reset or keep page and call getLifeColumList. That method reads the page from ACache by a key
 * made from page and maxresult, otherwise requests it and caches the raw JSON, and posts message 1
 * or 2 to m_handler. Cached JSON is parsed by getColumnCache with Gson, and setData feeds mSingles
 * to the adapter, completes the refresh, and advances page or stops pull-up paging.
 */
package com.zendevik.fragments;

import android.annotation.SuppressLint;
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.SearchHomeActivity;
import com.zendevik.adapters.squareLifteAdapter;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GCColuSingle;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetColumBtList;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.SquareLifeViewBanner;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;
import java.util.List;

public class SquareSencondFragment extends Fragment {

	private squareLifteAdapter mAdapter;
	private PullToRefreshListView mListView;
	private View _rootView;
	private BitmapUtils mBitmapUtils;

	private Long uid;

	// 轮转图
	private SquareLifeViewBanner viewPager;
	private ArrayList<ImageView> imageList;
	private LinearLayout pointGroup;

	private final String KEY_BAN = "BAN_GOUCHAO_SQUARE";
	private final int TIME_CACHE = 60 * 10;

	/**
	 * Next page to fetch: reset to 1 by pull-down and incremented by setData only after a full
	 * page.
	 */
	private int page = 1;
	private int maxresult = 20;
	/**
	 * True for a pull-down reload and false for a pull-up, passed to the adapter together with
	 * each page.
	 */
	private boolean reflush = false;
	protected int lastPosition = 0;
	private int count;

	private ImageView searchImag;

	public SquareSencondFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The view is inflated and wired only on the first call, so the initial list load also
		// runs once; later calls reuse it.
		if (_rootView == null) {
			_rootView = inflater.inflate(R.layout.fragment_square_coll, null);
			mBitmapUtils = new BitmapUtils(getActivity());
			uid = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
			initView(_rootView);

			page = 1;
			mAdapter = new squareLifteAdapter(getActivity());
			mListView.setAdapter(mAdapter);
			getLifeColumList();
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

		// BOTH allows pull-down reload and pull-up paging; setData narrows it to PULL_FROM_START
		// after a short page, and nothing here sets BOTH again.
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
						getLifeColumList();

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						reflush = false;
						getLifeColumList();
					}
				});

	}

	/**
	 * A point counts as inside when it lies at or above the banner's bottom edge and at or left of
	 * its right edge; top and left are not tested. A hit also advances the banner one page.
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
				R.layout.fragment_square_life_head, null);
		viewPager = (SquareLifeViewBanner) _head.findViewById(R.id.viewpager);

		/* 修改轮转图的宽高比 */
		int _widthSrceen = SystemMathods.getScreenWidth(getActivity());

		int _mul = 4 * 2;

		// Height is width times 8 over 15 in integer arithmetic: a 720-pixel screen gives 384, a
		// 1000-pixel screen 533.
		int _bannerHeight = (_widthSrceen * _mul) / 15;
		ViewGroup.LayoutParams param = viewPager
				.getLayoutParams();
		param.height = _bannerHeight;
		viewPager.setLayoutParams(param);
		viewPager.initHome();

		// Added from initView, which runs before the adapter is set in onCreateView, as ListView
		// requires on older platforms.
		mListView.getRefreshableView().addHeaderView(_head);

	}

	public void getLifeColumList() {
		final ACache mCache = ACache.get(getActivity());

		// For page 1 and maxresult 20 this yields "RequestgetColumBtList1_20", so each page has
		// its own cache entry.
		final String KEY = "RequestgetColumBtList" + String.valueOf(page) + "_"
				+ String.valueOf(maxresult);
		String sban = mCache.getAsString(KEY);
		if (sban == null) {
			final RequestgetColumBtList request = new RequestgetColumBtList(
					getActivity(), uid, page, maxresult);
			request.sendRequst(new JRequestListener<GCColuSingle>() {

				@Override
				public void onRequSuccess(ReturnData<GCColuSingle> result) {
					if (result != null && result.getAddDatas() != null) {

						if (result.getAddDatas().getResultlist() != null) {
							// count drives setData: a short page (below maxresult) ends paging.
							count = result.getAddDatas().getCount();
							mSingles = result.getAddDatas().getResultlist();
							// Unlike the child fragment, the page is cached for 180 seconds even
							// when its list is empty.
							String sc = request.get_jsonString();
							mCache.put(KEY, sc, 180);

							// Message 1 is sent for an empty list as well; setData then adds
							// nothing but still completes the refresh and applies the page rule.
							m_handler.sendEmptyMessage(1);
						} else {
							m_handler.sendEmptyMessage(2);
						}

					}
				}

				@Override
				public void onRequFail(boolean isNetworkError, Exception e,
						ReturnData<GCColuSingle> result) {
					m_handler.sendEmptyMessage(2);
				}
			});
		} else {
			// On a cache hit no request is sent and count is taken from the cached page's size.
			List<GCColuSingle> list = getColumnCache(sban);

			if (list != null && list.size() > 0) {
				count = list.size();
				mSingles = list;
				if (mSingles.size() > 0) {
					m_handler.sendEmptyMessage(1);
				}
			} else {
				m_handler.sendEmptyMessage(2);
			}
		}

	}

	/**
	 * Items of the most recent page, replaced by every load and read by setData.
	 */
	private List<GCColuSingle> mSingles = new ArrayList<>();

	/**
	 * 解析缓存的数据
	 */
	public static List<GCColuSingle> getColumnCache(String result) {
		// Returns null when the string is null, shorter than 10 characters, or lacks the nested
		// result list.
		ArrayList<GCColuSingle> ret = null;
		if (result != null && result.length() >= 10) {
			Gson gson = new GsonBuilder()
					.setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
					.enableComplexMapKeySerialization().create();
			String ss = result.trim();

			// A TypeToken keeps the generic argument, so Gson builds GCColuSingle elements rather
			// than untyped maps.
			ReturnData<GCColuSingle> mylist = gson.fromJson(ss,
					new TypeToken<ReturnData<GCColuSingle>>() {
					}.getType());

			if (mylist != null && mylist.getAddDatas() != null
					&& mylist.getAddDatas().getResultlist() != null) {

				ret = mylist.getAddDatas().getResultlist();
			}
		}
		return ret;
	}

	public void setData() {
		if (mSingles != null && mSingles.size() > 0) {
			mAdapter.getData(mSingles, reflush);
		}
		// Completed on every message 1, even when the page had no items.
		mListView.onRefreshComplete();
		// A short page (count below maxresult) is the last: pull-up is turned off.
		if (count < maxresult) {
			mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			// With maxresult 20, a count of 20 moves page from 1 to 2, so the next pull-up asks
			// for page 2; a count of 12 stops paging.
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
				setData();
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

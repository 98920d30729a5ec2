/*
 * Shows one channel of goods as a paged, pull-to-refresh list. m_Type picks the channel: 0 also
 * adds a banner and category header, and 0, 1 or 2 pick which list request is sent. A load runs
 * AddItemToContainer, then requestByChannel, then one of three fetchers. Each fetcher's callback
 * fills _list and posts a message to m_handler, whose main-thread changeData either replaces or
 * appends the adapter's items depending on _getDataType. _doing keeps loads from overlapping, and
 * currentPage is a 0-based index sent as currentPage + 1 with 30 items per page. Category clicks
 * open a class screen; banner clicks arrive through clickType and open a goods detail screen.
 */
package com.zendevik.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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
import com.umeng.analytics.MobclickAgent;
import com.zendevik.activitys.GCApplication;
import com.zendevik.activitys.MayiClassActivity;
import com.zendevik.activitys.MayiGoodDetail;
import com.zendevik.activitys.SearchHomeActivity;
import com.zendevik.adapters.CommuColloAdapter;
import com.zendevik.datas.MtkGoods;
import com.zendevik.mathods.BanEvent;
import com.zendevik.mathods.CacheUitlity;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestGetById;
import com.zendevik.net.RequestgetCollList;
import com.zendevik.net.RequestgetPopularList;
import com.zendevik.net.RequestgetSpecialList;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.BanViewFrame;
import com.zendevik.weigets.stagger.PLA_AbsListView;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.system.Net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The system recreates fragments with the no-argument constructor, so m_Type is kept in the
 * saved instance state and restored in onCreate.
 */
@SuppressLint("ValidFragment")
public class HomeChildFragment extends Fragment implements
		XListView.IXListViewListener, PLA_AbsListView.OnScrollListener, View.OnClickListener,
		BanEvent {
	/**
	 * Fetched lazily in onCreateView; its loader flag decides whether the cached root view is
	 * reused.
	 */
	private GCApplication _app = null;
	private XListView mAdapterView = null;
	/**
	 * 0-based index of the last requested page; requests send currentPage + 1, and failed
	 * load-more messages step it back.
	 */
	private int currentPage = 0;

	private ImageView imgMen = null;
	private ImageView imgWomen = null;
	private ImageView imgChildren = null;
	private ImageView imgBest = null;
	private ImageView mGoTo_top=null;

	private View _listHeader = null;

	/**
	 * Sticky copy of the category bar, used only when the header exists; onScroll shows it once
	 * both header views have scrolled away.
	 */
	private LinearLayout _typeLayout = null;
	private boolean _doing = false;

	/**
	 * Items of the page being loaded: cleared before each request and filled by the callback
	 * before m_handler reads it.
	 */
	private List<MtkGoods> _list = new ArrayList<MtkGoods>();
	/**
	 * Everything shown so far: rebuilt on refresh and extended on load-more; isBottom compares its
	 * size with resultAllCount.
	 */
	private List<MtkGoods> _listAll = null;

	private Long _uid = (long) 0;

	/**
	 * 0 sends the collection list request and adds the header, 1 the popular list, 2 the special
	 * list; the default 2 applies when nothing else sets it.
	 */
	private int m_Type = 2;
	/**
	 * 1 makes the next result replace the list (refresh and the first load); 2 appends it
	 * (load-more).
	 */
	private int _getDataType = 1;
	private BanViewFrame _banView = null;

	/**
	 * Page size sent with every request and also part of every cache key.
	 */
	private final int _maxresult = 30;

	private CommuColloAdapter mAdapter = null;

	private View rootView = null;

	public HomeChildFragment() {
	}

	public HomeChildFragment(Context con, int channelID, boolean bchange) {
		m_Type = channelID;
	}

	/**
	 * Total record count, taken from the first successful response that reports one and kept while
	 * it is at least 1, so later pages do not overwrite it.
	 */
	private int resultAllCount = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (_app == null) {
			_app = (GCApplication) getActivity().getApplication();

		}
		// When the application's loader flag is set, the old view is dropped so a fresh layout is
		// inflated and a new first load starts.
		boolean bload = _app.is_bloader();
		if (bload) {
			rootView = null;
		}
		if (rootView != null) {
			// A reused view can still be attached to the container from a previous onCreateView;
			// returning it without detaching would make the fragment manager's addView throw.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}

		} else {
			rootView = inflater.inflate(R.layout.home_child_fragment, null);
			initViewws(rootView);
			changeUi();
		}
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-argument constructor leaves the default channel, so the saved one must be read
		// back here before onCreateView runs.
		if (savedInstanceState != null) {
			m_Type = savedInstanceState.getInt("m_Type", m_Type);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("m_Type", m_Type);
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	private void showToast(int index) {

		stopRefresh();
	}

	/**
	 * Binds the adapter and starts the first page load; _getDataType still holds its initial 1, so
	 * the result replaces the list.
	 */
	private void changeUi() {
		
		mAdapterView.setAdapter(mAdapter);
		AddItemToContainer(currentPage, 2);

	}

	/**
	 * Binds the list, the go-to-top button and, for channel 0 only, the banner and category
	 * header.
	 */
	private void initViewws(View childs) {
		boolean baddheader = false;

		Integer tty = m_Type;
		if (tty == 0) {
			baddheader = true;
		}
		_typeLayout = (LinearLayout) childs
				.findViewById(R.id.home_lay_coll_type);
		_typeLayout.setVisibility(View.GONE);
		if (baddheader) {
			_listHeader = LayoutInflater.from(getActivity()).inflate(
					R.layout.home_xlistview_header, null);

			imgMen = (ImageView) _listHeader.findViewById(R.id.home_type_man);
			imgMen.setOnClickListener(this);
			imgWomen = (ImageView) _listHeader
					.findViewById(R.id.home_type_women);
			imgWomen.setOnClickListener(this);
			imgChildren = (ImageView) _listHeader
					.findViewById(R.id.home_type_children);
			imgChildren.setOnClickListener(this);
			imgBest = (ImageView) _listHeader.findViewById(R.id.home_type_best);
			imgBest.setOnClickListener(this);

			_banView = (BanViewFrame) _listHeader
					.findViewById(R.id.slideshowView);
			_banView.initHome(this);

			LinearLayout lay = (LinearLayout) _listHeader
					.findViewById(R.id.home_type_man_layout);
			lay.setOnClickListener(this);
			LinearLayout lay1 = (LinearLayout) _listHeader
					.findViewById(R.id.home_type_women_layout);
			lay1.setOnClickListener(this);
			LinearLayout lay2 = (LinearLayout) _listHeader
					.findViewById(R.id.home_type_children_layout);
			lay2.setOnClickListener(this);
			LinearLayout lay3 = (LinearLayout) _listHeader
					.findViewById(R.id.home_type_best_layout);
			lay3.setOnClickListener(this);

			// These text views belong to the fragment's own sticky bar, not to the header, and
			// they reach the same onClick cases as the header images.
			TextView tv = (TextView) childs
					.findViewById(R.id.home_child_frage_teyp_man);
			tv.setOnClickListener(this);
			TextView tv1 = (TextView) childs
					.findViewById(R.id.home_child_frage_teyp_woman);
			tv1.setOnClickListener(this);
			TextView tv2 = (TextView) childs
					.findViewById(R.id.home_child_frage_teyp_child);
			tv2.setOnClickListener(this);
			TextView tv3 = (TextView) childs
					.findViewById(R.id.home_child_frage_teyp_every);
			tv3.setOnClickListener(this);

		} else {
			_listHeader = null;
		}

		mAdapterView = (XListView) childs.findViewById(R.id.home_coll_list);
		mAdapterView.setPullLoadEnable(true);
		mAdapterView.setXListViewListener(this);
		mAdapterView.setOnScrollListener(this);
		
		mGoTo_top=(ImageView) childs.findViewById(R.id.homeChildFragment_gotoTop);
		mGoTo_top.setOnClickListener(this);
		mGoTo_top.setVisibility(View.GONE);
		
		// Created after the header decision so the adapter is told whether header views precede
		// the items.
		mAdapter = new CommuColloAdapter(getActivity(), mAdapterView, _app,
				baddheader, true);
		mAdapter.set_ntype(m_Type);

		// Two header views are added; onScroll's test firstVisibleItem > 1 counts on exactly this
		// pair.
		if (_listHeader != null) {
			mAdapterView.addHeaderView(_listHeader);
			mAdapterView.addHeaderView(View.inflate(getActivity(),
					R.layout.home_listview_header_type, null));
		}
	}

	/**
	 * Only changes the channel for the next request; it does not start a reload.
	 */
	public void setRequType(int ntype) {
		m_Type = ntype;
	}

	/**
	 * _doing lets only one load run at a time; failure paths clear it as they post their message,
	 * and a fetched page clears it once m_handler has handled it.
	 */
	private void AddItemToContainer(int pageindex, int type) {

		if (_doing) {
			return;
		} else {
			_doing = true;
		}
		// _list is cleared in place because the fetch callbacks add into this same object.
		if (_list == null) {
			_list = new ArrayList<MtkGoods>();

		} else {

			_list.clear();
		}
		requestByChannel();

	}

	private void requestByChannel() {

		if (_uid == null) {
			_uid = (long) 0;
		}
		// Any m_Type other than 0, 1 or 2 sends no request; the adapter type is set after the
		// request starts.
		Integer id = m_Type;
		int ntype = 0;

		if (id == 0) {
			getNewCollact();
			ntype = 0;
		} else if (id == 1) {
			getPopularNet();
			ntype = 1;
		} else if (id == 2) {
			getSpecailNet();
			ntype = 2;

		}
		if (mAdapter != null) {
			mAdapter.set_ntype(ntype);
		}

	}

	private void getNewCollact() {

		// For the first page this gives the key getNewCollact_1_30: currentPage 0 plus 1, then the
		// page size.
		final String strurl = "getNewCollact_" + String.valueOf(currentPage+ 1)
				+ "_" + String.valueOf(_maxresult);
		final ACache mycache = ACache.get(getActivity());
		String scache = null;

		// the cached value is read but not used, so data always comes from the network
		if (mycache != null) {
			mycache.getAsString(strurl);
		}
		if (scache == null) {
			boolean bnet = Net.isNetworkConnected(getActivity());
			// Without a connection, message -1 ends the refresh indicator and undoes a load-more
			// page increment.
			if (!bnet) {
				m_handler.sendEmptyMessage(-1);
				_doing = false;
			} else {
				final RequestgetCollList work = new RequestgetCollList(
						getActivity(), _uid, currentPage + 1, _maxresult);

				// The callbacks only update _list and post messages; all view work happens in
				// m_handler on the main thread.
				work.sendRequst(new JRequestListener<MtkGoods>() {

					@Override
					public void onRequFail(boolean isNetworkError,
							Exception e, ReturnData<MtkGoods> result) {

						m_handler.sendEmptyMessage(0);
						_doing = false;

					}

					@Override
					public void onRequSuccess(ReturnData<MtkGoods> result) {

						// A missing or empty result still posts 1; changeData then finds _list
						// empty and only stops the indicators.
						if (result != null && result.getAddDatas() != null) {
							if (result.getAddDatas().getResultlist() != null) {
								_list.addAll(result.getAddDatas()
										.getResultlist());

								String sc = work.get_jsonString();
								// Keeps the raw response JSON under this page's key, with a save
								// time of 60.
								mycache.put(strurl, sc, 60);
								if (resultAllCount < 1) {
									resultAllCount = (int) result.getAddDatas()
											.getTotalrecord();
								}

							}
						}
						// _doing stays true here; the handler clears it only after changeData has
						// applied the page.
						m_handler.sendEmptyMessage(1);

					}

				});
			}
		} else {
			// Cached-JSON path: _list is replaced only if the parsed list has items, otherwise the
			// cleared list stays.
			List<MtkGoods> relist = CacheUitlity.getCollactCache(scache);
			if (relist != null && relist.size() > 0) {
				_list = relist;

			}
			_doing = false;
			m_handler.sendEmptyMessage(1);

		}

	}

	/**
	 * Same flow as getNewCollact, but without the user id, and each successful page is also passed
	 * to GCApplication.
	 */
	private void getPopularNet() {
		final String strurl = "getPopularNet_" + String.valueOf(currentPage+ 1)
				+ "_" + String.valueOf(_maxresult);
		final ACache mycache = ACache.get(this.getActivity());
		String scache = null;

		// the cached value is read but not used, so data always comes from the network
		if (mycache != null) {
			mycache.getAsString(strurl);
		}
		if (scache == null) {
			boolean bnet = Net.isNetworkConnected(getActivity());
			if (!bnet) {
				m_handler.sendEmptyMessage(-1);
				_doing = false;
			} else {
				final RequestgetPopularList work = new RequestgetPopularList(
						getActivity(), currentPage + 1, _maxresult);

				work.sendRequst(new JRequestListener<MtkGoods>() {

					@Override
					public void onRequFail(boolean isNetworkError,
							Exception e, ReturnData<MtkGoods> result) {

						m_handler.sendEmptyMessage(0);

						_doing = false;

					}

					@Override
					public void onRequSuccess(ReturnData<MtkGoods> result) {

						if (result != null && result.getAddDatas() != null) {
							if (result.getAddDatas().getResultlist() != null) {
								_list.addAll(result.getAddDatas()
										.getResultlist());

								if (_app != null) {
									// Hands the fragment's current page list to the application
									// through its static setter.
									GCApplication.set_popluarList(_list);
								}

								String sc = work.get_jsonString();
								mycache.put(strurl, sc, 60);
								if (resultAllCount < 1) {
									resultAllCount = (int) result.getAddDatas()
											.getTotalrecord();
								}
							}
						}

						m_handler.sendEmptyMessage(1);

					}

				});
			}
		} else {
			List<MtkGoods> relist = CacheUitlity.getCollactCache(scache);
			if (relist != null && relist.size() > 0) {
				_list = relist;

			}
			_doing = false;
			m_handler.sendEmptyMessage(1);

		}

	}

	/**
	 * Same flow as getNewCollact for the special list, without the user id.
	 */
	private void getSpecailNet() {
		System.out.println("-------------getSpecailNet----------------------------");
		final String strurl = "getSpecailNet_" + String.valueOf(currentPage+ 1)
				+ "_" + String.valueOf(_maxresult);
		final ACache mycache = ACache.get(getActivity());

		String scache = null;

		// the cached value is read but not used, so data always comes from the network
		if (mycache != null) {
			mycache.getAsString(strurl);
		}

		if (scache == null) {
			boolean bnet = Net.isNetworkConnected(getActivity());
			if (!bnet) {
				m_handler.sendEmptyMessage(-1);
				_doing = false;
			} else {
				
				final RequestgetSpecialList work = new RequestgetSpecialList(
						getActivity(), currentPage + 1,_maxresult);
			
				work.sendRequst(new JRequestListener<MtkGoods>() {

					@Override
					public void onRequFail(boolean isNetworkError,
							Exception e, ReturnData<MtkGoods> result) {

						m_handler.sendEmptyMessage(0);
						_doing = false;

					}

					@Override
					public void onRequSuccess(ReturnData<MtkGoods> result) {

						if (result != null && result.getAddDatas() != null) {
							if (result.getAddDatas().getResultlist() != null) {
								_list.addAll(result.getAddDatas()
										.getResultlist());

								String sc = work.get_jsonString();
								mycache.put(strurl, sc, 60);
								if (resultAllCount < 1) {
									resultAllCount = (int) result.getAddDatas()
											.getTotalrecord();
								}
							}
						}
						m_handler.sendEmptyMessage(1);

					}

				});
			}
		} else {
			List<MtkGoods> relist = CacheUitlity.getCollactCache(scache);
			if (relist != null && relist.size() > 0) {
				_list = relist;

			}
			_doing = false;

			m_handler.sendEmptyMessage(1);
		}

	}

	/**
	 * Stops both indicators, since callers do not track whether a refresh or a load-more was
	 * running.
	 */
	private void stopRefresh() {
		mAdapterView.stopRefresh();
		mAdapterView.stopLoadMore();
	}

	/**
	 * Called from m_handler after a successful fetch. An empty page only stops the indicators.
	 * Refresh replaces _listAll and the adapter's list; load-more appends and then checks for the
	 * end.
	 */
	private void changeData() {
		if (_list == null || _list.size() < 1) {
			stopRefresh();
		} else {
			if (_listAll == null) {
				_listAll = new ArrayList<MtkGoods>();
			}

			if (_getDataType == 1) {

				// A copy, so the clear of _list at the next AddItemToContainer does not empty the
				// list the adapter is showing.
				_listAll = new ArrayList<MtkGoods>(_list);
				mAdapter.reloadList(_listAll);
				mAdapter.notifyDataSetChanged();

				mAdapterView.stopRefresh();
			} else if (_getDataType == 2) {
				_listAll.addAll(_list);
				// The adapter receives _list itself, while _listAll keeps copies of its items.
				mAdapter.addItemLast(_list);
				mAdapter.notifyDataSetChanged();
				mAdapterView.stopLoadMore();
				isBottom();
			}
			// Each non-empty load passes the server total on to the adapter.
			if (mAdapter != null) {
				mAdapter.set_allCount(resultAllCount);
			}
		}
	}

	@Override
	public void onRefresh() {
		// A pull during a running load only ends the indicator; otherwise it goes back to page 0
		// in replace mode.
		if (_doing) {
			mAdapterView.stopRefresh();
			return;
		}
		_getDataType = 1;
		currentPage = 0;
		AddItemToContainer(currentPage, 1);

	}

	@Override
	public void onLoadMore() {
		if (_doing) {
			mAdapterView.stopLoadMore();
			return;
		}
		_getDataType = 2;
		// The page advances before the request and failures roll it back: with currentPage 1, this
		// requests index 2 (sent as page 3); if that fails, currentPage returns to 1.
		AddItemToContainer(++currentPage, 2);

	}

	@Override
	public void onClick(View arg0) {
		// The go-to-top button scrolls to the first item and hides itself.
		if(arg0.getId()==R.id.homeChildFragment_gotoTop){
		    mAdapterView.smoothScrollToPosition(0);
		    showToTop(false);
		}else if(arg0.getId()==R.id.homeChildFragment_gotoTop1){
			Intent intent=new Intent(getActivity(),SearchHomeActivity.class);
			getActivity().startActivity(intent);
		}else{
			// The header image, the header layout and the sticky text for each category share one
			// case. Any other id falls through with an empty title, ntype 0 and cid 1.
			String stitle = "";
			int ntype = 0;
			int cid = 1;

			switch (arg0.getId()) {
			case R.id.home_type_man_layout:
			case R.id.home_type_man:
			case R.id.home_child_frage_teyp_man:
				stitle = "9.9包邮";
				
				ntype = 3;
				cid = 1;
				break;
			case R.id.home_type_women_layout:
			case R.id.home_type_women:
			case R.id.home_child_frage_teyp_woman:
				stitle = "母婴";
				
				ntype = 1;
				cid = 2;
				
				break;
			case R.id.home_type_children_layout:
			case R.id.home_type_children:
			case R.id.home_child_frage_teyp_child:

				stitle = "居家日用";
				
				ntype = 1;
				cid = 4;
				break;
			case R.id.home_type_best_layout:
			case R.id.home_type_best:
			case R.id.home_child_frage_teyp_every:

				stitle = "好吃嘴";
				
				ntype = 1;
				cid = 6;
				break;
			default:
				break;
			}
			Intent quality = new Intent(getActivity(), MayiClassActivity.class);
			Bundle bundle = new Bundle();

			// ntype goes into the bundle as a string while Cid goes in as an int.
			bundle.putString("ntype", String.valueOf(ntype));
			bundle.putString("title", stitle);
			bundle.putString("extend", "");
			bundle.putInt("Cid", cid);

			quality.putExtras(bundle);
			startActivity(quality);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
		}

	}

	/**
	 * Maps a type to an analytics event id, with unlisted types keeping the default id, then
	 * reports that event with the value 1.
	 */
	private void analysis(int ntype) {
		String eventID = "home_chaonan_click";
		switch (ntype) {
		case 0:
			eventID = "home_chaonv_click";
			break;
		case 10:
			eventID = "home_chaotong_click";
			break;
		case 1:
			eventID = "home_chaonan_click";
			break;
		case 11:
			eventID = "home_best_click";
			break;
		default:
			break;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("home", "type");
		MobclickAgent.onEventValue(getActivity(), eventID, map, 1);
	}

	public boolean getBanRange(int x, int y) {
		boolean z = false;
		if (_banView != null) {
			Rect r = new Rect();
			_banView.getHitRect(r);
			// Only the right and bottom edges of the banner's hit rect (in parent coordinates) are
			// compared. For a rect of (0,0,720,300), point (100,250) advances the banner and
			// returns true, while (100,400) returns false.
			if (r.bottom >= y && r.right >= x) {
				_banView.nextPage();
				z = true;
			}
		}
		return z;
	}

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
		
		// The top check comes first, so a short list whose first and last items are both visible
		// never triggers load-more from here. Past the end, onLoadMore's _doing guard keeps
		// repeated scroll states from stacking requests.
		if(mAdapterView.getFirstVisiblePosition()==0){
			showToTop(false);
		}else if (mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1) {
			onLoadMore();
		}else if(mAdapterView.getLastVisiblePosition()>20){
			showToTop(true);
		}

	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (_listHeader != null) {
			// Positions 0 and 1 are the two header views, so the sticky bar appears only once both
			// are off screen.
			if (firstVisibleItem > 1) {
				_typeLayout.setVisibility(View.VISIBLE);
			} else {
				_typeLayout.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * The "no more data" footer is shown once the loaded items reach at least the total reported
	 * by the server; a total of 0 never shows it.
	 */
	private void isBottom() {

		// An empty list clears the footer text; the total check below still runs.
		if (_listAll == null || _listAll.size() < 1) {
			mAdapterView.setBoutomText("");
			mAdapterView.showBottom(false);
		}

		int ncount = _listAll == null ? 0 : _listAll.size();

		// With a total of 95, 90 loaded items leave the footer alone; after the next page, 120
		// items reach the total and show the end message.
		if (resultAllCount <= ncount && resultAllCount > 0) {
			mAdapterView.setBoutomText("亲,没有数据了");
			mAdapterView.showBottom(false);
		}
	}

	/**
	 * Created at field initialisation with the no-argument Handler constructor, so it uses the
	 * creating thread's looper, the main thread for a fragment. The codes are -1 for no network, 0
	 * for a failed request, 1 for a page ready and 2 to rebind and load.
	 */
	private Handler m_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case -1:
				// showToast only stops the indicators; both failure codes roll back a load-more
				// page so the same page is asked for again.
				showToast(-1);
				if (_getDataType == 2 && currentPage > 0) {
					currentPage--;
				}
				break;
			case 0:
				stopRefresh();
				if (_getDataType == 2 && currentPage > 0) {
					currentPage--;
				}
				break;
			case 1:
				changeData();
				// _doing is cleared after changeData, so a load-more triggered by scrolling cannot
				// start while the adapter is being updated.
				_doing = false;
				break;
			case 2:
				changeUi();
				break;

			default:
				break;
			}
		};
	};

	/**
	 * After 50 ms a background thread posts message 2, making the handler rebind the adapter and
	 * load on the main thread.
	 */
	private void startNetRequ() {
		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {

					e.printStackTrace();
				}

				m_handler.sendEmptyMessage(2);
			}
		}).start();
	}

	@Override
	public boolean clickType(long objId) {

		if (objId > 0) {

			getGoodsInfo(objId);

		}

		return false;
	}

	/**
	 * Searches the application's banner list by id first; on a miss it fetches the goods by id,
	 * stores them in the banner list and opens the detail screen.
	 */
	private void getGoodsInfo(final long gid) {
		if (_app != null) {
			List<MtkGoods> list = GCApplication.get_bannList();
			if (list != null && list.size() > 0) {
				for (MtkGoods mtk : list) {
					if (mtk.getGoodsID().equals(gid)) {
						showGoods(getActivity(), mtk);
						return;
					}
				}
			}
		}

		final RequestGetById requ = new RequestGetById(getActivity(), gid);
		requ.postRequst(new JRequestListener<MtkGoods>() {

			@Override
			public void onRequSuccess(ReturnData<MtkGoods> result) {

				if (result != null && result.getAddDatas() != null) {
					if (result.getAddDatas().getSingleResult() != null) {
						MtkGoods good = result.getAddDatas().getSingleResult();
						if (_app != null) {
							GCApplication.updateBanlist(good);
						}
						// The fragment may be detached by the time the response arrives, so the
						// screen opens only if an activity is still present.
						Activity act = getActivity();
						if (act != null) {
							showGoods(act, good);
						}
					}
				}

			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<MtkGoods> result) {
				System.out.println("failed");
				
			}
		});

	}

	private void showGoods(Context con, MtkGoods workInfo) {

		Intent infor = new Intent(con, MayiGoodDetail.class);

		// The whole goods object travels as an intent extra, so MtkGoods must be Serializable or
		// Parcelable; con is cast to Activity below, so callers must pass an activity.
		infor.putExtra("click_obj", workInfo);
		infor.putExtra("clickPos", workInfo.getGoodsID());
		con.startActivity(infor);
		((Activity) con).overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);

	}
}

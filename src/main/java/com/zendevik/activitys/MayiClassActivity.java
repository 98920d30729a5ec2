/*
 * Shows a paged goods list whose source is picked by the "ntype" extra: keyword search (0),
 * category id (1) or the nine list (3). onCreate reads the extras, initUI wires the list view and
 * adapter, and changeUi asks for the first page. Every load goes through AddItemToContainer, which
 * sets the _doing guard, empties _list and dispatches by type. Request callbacks fill _list and
 * post message 1 to m_handler, where changeData moves the rows into the adapter before _doing is
 * cleared. Load-more and scrolling to the last row advance currentPage, and failures post 0 or -1
 * and roll the page back.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.CommuColloAdapter;
import com.zendevik.datas.MtkGoods;
import com.zendevik.mathods.CacheUitlity;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetGoodBySearch;
import com.zendevik.net.RequestgetGoodByTypeList;
import com.zendevik.net.RequestgetNineList;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.BackImageView;
import com.zendevik.weigets.stagger.PLA_AbsListView;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.cache.ImageFetcher;
import com.zendevik.widget.jordan.system.Net;

import java.util.ArrayList;
import java.util.List;

public class MayiClassActivity extends Activity implements View.OnClickListener, XListView.IXListViewListener,
		PLA_AbsListView.OnScrollListener
{
	private XListView mAdapterView = null;
	private LinearLayout _typeLayout = null;
	private CommuColloAdapter mAdapter = null;
	private ImageFetcher mImageFetcher = null;
	/**
	 * True while a page request is in flight; AddItemToContainer and onLoadMore both return early
	 * while it is set, so only one request runs at a time.
	 */
	private boolean _doing = false;

	/**
	 * Zero-based local page. Requests send currentPage + 1, so 0 asks the server for page 1. A
	 * failed request decrements it, so the next load retries the same page.
	 */
	private int currentPage = 0;
	private final int _maxresult = 20;

	/**
	 * Holds only the most recent page: cleared before each request and appended to by the request
	 * callbacks.
	 */
	private List<MtkGoods> _list = new ArrayList<MtkGoods>();
	/**
	 * Every row shown so far; stays null until the first non-empty page arrives.
	 */
	private List<MtkGoods> _listAll = null;
	private int m_Type = 2;// 0:按关键字搜索 1:按分类 3:九块专区
	/**
	 * Category id sent by category requests; Bundle.getInt gives 0 when the extra is absent.
	 */
	private int _Cid = 1;
	private String _title = "蚂蚁找券";
	private String _extend = "";// 搜索字

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 获取传值
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			// A missing "ntype" falls back to "1", the category list; a non-numeric value makes
			// parseInt throw.
			String stype = bundle.getString("ntype");
			if (stype == null)
				stype = "1";
			_Cid = bundle.getInt("Cid");
			m_Type = Integer.parseInt(stype);
			_title = bundle.getString("title");
			// 搜索字
			_extend = bundle.getString("extend");
		}

		// The layout must be set before initUI looks up the list and header views.
		setContentView(R.layout.community_popular_list);
		initUI();
	}

	private void initUI()
	{
		mAdapterView = (XListView) this.findViewById(R.id.class_good_list);
		mAdapterView.setPullLoadEnable(true);
		mAdapterView.setXListViewListener(this);
		mAdapterView.setOnScrollListener(this);
		// Only load-more is enabled, so paging is driven solely by onLoadMore and the scroll
		// check, never by onRefresh.
		mAdapterView.setPullRefreshEnable(false);//下拉关闭
		
		// header view
		RelativeLayout heaLayout = (RelativeLayout) findViewById(R.id.activity_class_header);
		BackImageView view = (BackImageView) heaLayout.findViewById(R.id.return_back_img);
		TextView txTitle = (TextView) heaLayout.findViewById(R.id.header_title);
		if (txTitle != null)
			txTitle.setText(_title);

		mAdapter = new CommuColloAdapter(this, mAdapterView, (GCApplication) getApplication(), false, true);

		mImageFetcher = new ImageFetcher(this, 240);
		mImageFetcher.setLoadingImage(R.drawable.dialog_bg);

		changeUi();// 更新ui
	}

	// 第一次加载
	private void changeUi()
	{
		mImageFetcher.setExitTasksEarly(false);
		mAdapterView.setAdapter(mAdapter);
		// First request, for server page 1 while currentPage is 0.
		AddItemToContainer(currentPage, m_Type);
	}

	private void AddItemToContainer(int pageindex, int type)
	{
		if (!_doing)
		{
			_doing = true;
			if (_list == null)
			{
				_list = new ArrayList<MtkGoods>();
			} else
			{
				// Clearing here lets changeData treat _list as exactly one new page.
				_list.clear();
			}
			getNewCollact(type);
		}
	}

	private void stopRefresh()
	{
		// 更新完后调用该方法结束刷新
		mAdapterView.stopRefresh();
		mAdapterView.stopLoadMore();
	}

	private void showToast(int index)
	{
		stopRefresh();
	}

	/**
	 * Runs through handler message 1. An empty page only stops the indicators and leaves the shown
	 * items as they are. Page 0 replaces the adapter contents; from page 1 on, rows are appended.
	 */
	private void changeData()
	{
		if (_list == null || _list.size() < 1)
		{
			stopRefresh();
		} else
		{
			if (_listAll == null)
			{
				_listAll = new ArrayList<MtkGoods>();
			}

			// Page 0 replaces everything; the copy keeps _listAll intact when _list is cleared for
			// the next request.
			if (currentPage < 1)
			{
				// 更新
				_listAll = new ArrayList<MtkGoods>(_list);
				mAdapter.reloadList(_listAll);
				mAdapter.notifyDataSetChanged();
				stopRefresh();
			} else
			{
				_listAll.addAll(_list);
				// Only the new page goes to the adapter, which keeps its earlier rows.
				mAdapter.addItemLast(_list);
				mAdapter.notifyDataSetChanged();
				stopRefresh();
			}
		}
	}

	// 获取商品列表
	private void getNewCollact(int ntype)
	{
		if (ntype == 0)
		{
			getDataBySearch();
		} else if (ntype == 1)
		{
			getDataByCid();
		} else if (ntype == 3)
		{
			getDataByNine();
		}
	}

	//////// 按照关键字获取商品
	private void getDataBySearch()
	{
		// Offline goes straight to the -1 path without a request.
		boolean bnet = Net.isNetworkConnected(MayiClassActivity.this);
		if (!bnet)
		{
			m_handler.sendEmptyMessage(-1);
			// Undoes the increment from onLoadMore: currentPage 1 becomes 2 for server page 3, and
			// failing here returns it to 1, so the next load-more asks for page 3 again.
			currentPage--;
			_doing = false;
		} else
		{
			// Server pages are 1-based with _maxresult (20) rows each.
			RequestgetGoodBySearch work = new RequestgetGoodBySearch(this, _extend, currentPage + 1, _maxresult);
			work.sendRequst(new JRequestListener<MtkGoods>()
			{
				@Override
				public void onRequFail(boolean isNetworkError, Exception e, ReturnData<MtkGoods> result)
				{
					// Message 0 only stops the refresh and load-more indicators; the shown rows
					// stay.
					m_handler.sendEmptyMessage(0);
					currentPage--;
					_doing = false;
				}

				@Override
				public void onRequSuccess(ReturnData<MtkGoods> result)
				{
					if (result != null)
					{
						if (result != null && result.getAddDatas() != null && result.getAddDatas().getResultlist() != null)
						{
							// Appends to the _list that AddItemToContainer cleared for this
							// request.
							_list.addAll(result.getAddDatas().getResultlist());
						}
					}
					// _doing is cleared by the handler after changeData runs, so a load triggered
					// from the new rows waits until they are shown.
					m_handler.sendEmptyMessage(1);
				}
			});
		}
	}

	//////// 按照分类cid获取商品
	private void getDataByCid()
	{
		// Key built from server page and size, e.g. "getDataByCid_1_20" for the first page.
		String strurl = "getDataByCid_" + String.valueOf(currentPage + 1) + "_" + String.valueOf(_maxresult);
		ACache mycache = ACache.get(this);
		if (mycache != null)
		{
			mycache.getAsString(strurl);
		}
		String scache = null;
		if (scache == null)
		{
			boolean bnet = Net.isNetworkConnected(MayiClassActivity.this);
			if (!bnet)
			{
				m_handler.sendEmptyMessage(-1);
				currentPage--;
				_doing = false;
			} else
			{
				// Same paging as search, filtered by _Cid instead of a keyword.
				RequestgetGoodByTypeList work = new RequestgetGoodByTypeList(this, _Cid, currentPage + 1, _maxresult);
				work.sendRequst(new JRequestListener<MtkGoods>()
				{
					@Override
					public void onRequFail(boolean isNetworkError, Exception e, ReturnData<MtkGoods> result)
					{
						m_handler.sendEmptyMessage(0);
						currentPage--;
						_doing = false;
					}

					@Override
					public void onRequSuccess(ReturnData<MtkGoods> result)
					{
						if (result != null)
						{
							if (result != null && result.getAddDatas() != null && result.getAddDatas().getResultlist() != null)
							{
								_list.addAll(result.getAddDatas().getResultlist());
							}
						}
						// Sent even for an empty result; changeData then just stops the
						// indicators.
						m_handler.sendEmptyMessage(1);
					}
				});
			}
		} else
		{
			List<MtkGoods> relist = CacheUitlity.getCollactCache(scache);
			if (relist != null && relist.size() > 0)
			{
				_list = relist;
			}
			_doing = false;
			m_handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
	}

	// 监听返回事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back finishes with a slide-out exit animation; 0 gives the activity underneath no enter
		// animation.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.finish();
			this.overridePendingTransition(0, R.anim.base_slide_right_out);
			return true;
		} else
		{
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView arg0, int arg1)
	{
		// Any scroll-state change while the last item is visible asks for more; the _doing check
		// in onLoadMore keeps this from stacking requests.
		if (mAdapterView.getLastVisiblePosition() == (mAdapterView.getCount() - 1))
		{
			onLoadMore();
		}
	}

	@Override
	public void onScroll(PLA_AbsListView arg0, int arg1, int arg2, int arg3)
	{

	}

	@Override
	public void onRefresh()
	{

	}

	@Override
	public void onLoadMore()
	{
		// Checked before the increment so a blocked call does not skip a page.
		if (_doing)
			return;
		this.currentPage = this.currentPage + 1;
		// 更新
		AddItemToContainer(currentPage, m_Type);
	}

	AdapterView.OnItemClickListener popularListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			switch (position)
			{

			default:
				break;
			}
		}
	};
	AdapterView.OnItemClickListener typeListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			switch (position)
			{

			default:
				break;
			}
		}
	};

	/**
	 * Messages: 1 new rows, 0 request failed, -1 no network, 2 reload from currentPage; all other
	 * values are ignored.
	 */
	private Handler m_handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);

			switch (msg.what)
			{
			case 0:
				stopRefresh();// 停止刷新
				break;
			case 1:
				changeData();
				// Cleared only after the rows are in the adapter, so a load triggered by them
				// starts afterwards.
				_doing = false;
				break;
			case 2:
				changeUi();
				break;
			case -1:
				showToast(-1);// 网络异常
				break;
			default:
				break;
			}
		};
	};
	//获取商品请求
	private void getDataByNine()
	{
		// Key for the nine list, e.g. "getDataByNine_2_20" when currentPage is 1.
		String strurl = "getDataByNine_" + String.valueOf(currentPage+1) + "_" + String.valueOf(_maxresult);
		ACache mycache = ACache.get(this);
		if (mycache != null)
		{
			mycache.getAsString(strurl);
		}
		String scache = null;
		if (scache == null)
		{
			boolean bnet = Net.isNetworkConnected(MayiClassActivity.this);
			if (!bnet)
			{
				m_handler.sendEmptyMessage(-1);
				currentPage--;
				_doing = false;
			} else
			{
				// Takes only page and size; no category or keyword.
				RequestgetNineList work = new RequestgetNineList(this, currentPage + 1, _maxresult);
				work.sendRequst(new JRequestListener<MtkGoods>()
				{
					@Override
					public void onRequFail(boolean isNetworkError, Exception e, ReturnData<MtkGoods> result)
					{
						m_handler.sendEmptyMessage(0);
						currentPage--;
						_doing = false;
					}

					@Override
					public void onRequSuccess(ReturnData<MtkGoods> result)
					{
						if (result != null)
						{
							if (result != null && result.getAddDatas() != null && result.getAddDatas().getResultlist() != null)
							{
								_list.addAll(result.getAddDatas().getResultlist());
							}
						}
						m_handler.sendEmptyMessage(1);
					}
				});
			}
		}else
		{
			List<MtkGoods> relist = CacheUitlity.getCollactCache(scache);
			if (relist != null && relist.size() > 0)
			{
				_list = relist;
			}
			_doing = false;
			m_handler.sendEmptyMessage(1);
		}
	}

}

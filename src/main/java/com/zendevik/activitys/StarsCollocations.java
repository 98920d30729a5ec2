/*
 * Shows one followed subject, chosen by an id and a type from the launching intent, as a list
 * under a header with its picture, name, follower count, follow button and brand, place or star
 * strips. onCreate builds the views and then starts three requests: the first page of
 * collocations, the header info and the user's follow state. Pages load through AddItemToContainer
 * and requestCommuCollactions, which use a cached JSON string when one exists and otherwise ask
 * the server. Either way they post to m_handler so that changeData updates the list. A single
 * _doing flag allows only one page load at a time, and currentPage, _list and _listAll carry the
 * paging state between calls.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.adapters.CollecationAdapter;
import com.zendevik.adapters.HorBrandAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GCBrandType;
import com.zendevik.datas.GCStar;
import com.zendevik.datas.commInfoSet;
import com.zendevik.mathods.CacheUitlity;
import com.zendevik.mathods.CollactDate;
import com.zendevik.mathods.CollactSet;
import com.zendevik.mathods.LoginDialogShow;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.net.ConcerRequest;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestConcerStatus;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.HorizontalListView;
import com.zendevik.weigets.stagger.PLA_AbsListView;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.cache.ImageFetcher;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own pull-to-refresh and load-more listener, scroll listener and click handler for
 * the header and tab views.
 */
public class StarsCollocations extends BaseActivity implements XListView.IXListViewListener,
		PLA_AbsListView.OnScrollListener, View.OnClickListener {

	/**
	 * Total count from the last server reply. Paging ends on resultAllCount, not on this value.
	 */
	private int count;
	private XListView xcListview;
	/**
	 * Page size sent with every collection request and put into the cache key.
	 */
	private int maxresult = 10;
	private BitmapUtils mBitmapUtils;
	private ImageFetcher mImageFetcher = null;
	private long mId;
	private int ntype;
	private TextView mCollocation;
	private TextView mAyouBy;
	private TextView mGoods;
	private CollecationAdapter<CollectCommSet> mAdapter;
	/**
	 * Selected tab: 1 is Collocation, 2 is AreYouBy, as setViewColor reads it.
	 */
	private int flag;
	private View starView1;
	private View starView2;
	private View starView3;

	private String mStarName;
	private String mPicpath;

	private TextView mName;
	private TextView mConNum;
	private ImageView mConImg;
	private HorizontalListView mHListView;
	private HorizontalListView mHImagView;
	private HorizontalListView mStarView;
	private CircleImageView starHead;
	private long uid;
	/**
	 * Items from the latest page only. AddItemToContainer clears it before each load.
	 */
	private List<CollectCommSet> _list = new ArrayList<CollectCommSet>();
	/**
	 * All items shown so far. A refresh replaces it and a load-more appends to it.
	 */
	private List<CollectCommSet> _listAll = null;
	private int currentPage = 1;
	/**
	 * True while a page load is in flight. Each success, failure or cache path resets it before
	 * posting to m_handler.
	 */
	private boolean _doing = false;
	private boolean mrefresh;

	private commInfoSet mInfoList;
	private int mConcerNum;
	private Boolean mConcer;
	private ImageView mGoBrand;
	private ImageView mGoAddress;

	private Boolean fromStart = false;

	private View viewLine1;
	private View viewLine2;
	private View addressLayout;

	/**
	 * Follow state, set from the server reply and flipped by the follow button.
	 */
	private boolean isconcern;

	// Adapte
	private HorBrandAdapter<GCBrandType> mBrandAdapter;
	private HorBrandAdapter<GCStar> mStarAdapter;

	// 滚动到底部返回顶部
	private final int MAX_VISUAL_COUNT = 20;
	private ImageView mGoTo_top;
	/**
	 * Load mode of the current request: 1 replaces the list, 2 appends a page.
	 */
	private int m_Type;
	/**
	 * Total record count from the server or the cache. isBottom compares the loaded size with it.
	 */
	private int resultAllCount = 0;

	/**
	 * Set once any page has loaded, so the end-of-data text never shows before a first result.
	 */
	private boolean _bRequ = false;
	private int ncount = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The id and ntype select the subject. ntype 2 switches the header to the star strip, and
		// ntype 0 to 4 choose which part of the info reply holds the follower count.
		mId = getIntent().getLongExtra("type_id", 0);
		ntype = getIntent().getIntExtra("type_ntype", 0);
		mStarName = getIntent().getStringExtra("type_name");
		mPicpath = getIntent().getStringExtra("type_path");
		mConcerNum = getIntent().getIntExtra("type_Concern", 0);
		fromStart = getIntent().getBooleanExtra("from_startpager", false);
		setContentViewWithTitle_image_rightbtn(R.layout.commu_collocations, mStarName, R.drawable.icon_fenxiang);
		// A uid of 0 is treated as not logged in by onClick and getConcer.
		uid = SharedPreferencesUtil.getLong(StarsCollocations.this, "user", "uid");
		// 初始化
		ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");

		String headImgPath = LocalCache.IMAGE_PATH+"star/";
		FileUtility.isFolderExistsMuti(headImgPath);
		// This has to exist before initViews, which shows the head picture through it.
		mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(StarsCollocations.this, headImgPath);

		initViews();
		ncount = 0;
		// changeUi loads the first page as type 2, so the first result is appended to the
		// still-empty _listAll instead of replacing it.
		changeUi();
		getCommInfo();
		getUserConcernState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// uid is read again on every resume, so a login made while this screen was hidden takes
		// effect for the follow button. Paging keeps its place.
		uid = SharedPreferencesUtil.getLong(StarsCollocations.this, "user", "uid");
	}

	@Override
	public void onLeftBtnPress() {
		super.onLeftBtnPress();
		// When the screen was opened from the start page, MainMenu is started before finishing.
		// Otherwise the activity only finishes. onKeyDown repeats this for the back key.
		if (fromStart) {
			Intent main = new Intent(this, MainMenu.class);
			startActivity(main);
			finish();
		} else {
			finish();
		}
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	private void getUserConcernState() {
		RequestConcerStatus request = new RequestConcerStatus(this, uid, ntype, mId);
		request.postRequst(new JRequestListener<Boolean>() {

			@SuppressWarnings("static-access")
			@Override
			public void onRequSuccess(ReturnData<Boolean> result) {
				// The checks are chained with && so each getter runs only when the step before it
				// gave non-null. On any null, or on failure, the icon and isconcern keep their
				// earlier values.
				boolean bResult = (result != null);

				bResult = bResult && (result.getAddDatas() != null);

				bResult = bResult && (result.getAddDatas().getSingleResult() != null);

				if (bResult) {
					isconcern = result.getAddDatas().getSingleResult();
					if (isconcern == false) {
						mConImg.setImageResource(R.drawable.star_concern_dj);
					} else {
						mConImg.setImageResource(R.drawable.star_concern01_dj);
					}
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<Boolean> result) {
			}
		});
	}

	private void initViews() {
		xcListview = (XListView) findViewById(R.id.commu_collo_listview);
		// init head first
		View head = LayoutInflater.from(this).inflate(R.layout.square_listview_heads, null);
		starHead = (CircleImageView) head.findViewById(R.id.star_head_img);
		mName = (TextView) head.findViewById(R.id.textView1);
		mConNum = (TextView) head.findViewById(R.id.textView3);
		mConImg = (ImageView) head.findViewById(R.id.yest_time_bg);
		mHListView = (HorizontalListView) head.findViewById(R.id.address_listview);
		mHImagView = (HorizontalListView) head.findViewById(R.id.brand_listview);
		mStarView = (HorizontalListView) head.findViewById(R.id.stars_horlistview);

		mGoAddress = (ImageView) head.findViewById(R.id.goto_address);
		mGoBrand = (ImageView) head.findViewById(R.id.goto_brand);
		mGoAddress.setOnClickListener(this);
		mGoBrand.setOnClickListener(this);

		mConImg.setOnClickListener(this);

		viewLine1 = head.findViewById(R.id.activty_star_view01);
		viewLine2 = head.findViewById(R.id.activty_star_view02);
		addressLayout = head.findViewById(R.id.activity_start_layout01);
		head.findViewById(R.id.activity_start_layout02).setVisibility(View.GONE);
		// ntype 2 shows the stars strip in place of the address section. Every other type shows
		// the address section and hides the stars.
		if(ntype == 2){
			addressLayout.setVisibility(View.GONE);
			head.findViewById(R.id.head_stars_layout).setVisibility(View.VISIBLE);
		}else{
			addressLayout.setVisibility(View.VISIBLE);
			head.findViewById(R.id.head_stars_layout).setVisibility(View.GONE);
		}
		xcListview.addHeaderView(head);

		// init head bottom
		View view1 = LayoutInflater.from(this).inflate(R.layout.activity_star_selectbootom, null);
		// The second header holds the tab row. The AreYouBy tab and its underline are hidden here.
		xcListview.addHeaderView(view1);
		mCollocation = (TextView) view1.findViewById(R.id.Collocation);
		mAyouBy = (TextView) view1.findViewById(R.id.AreYouBy);
		mAyouBy.setVisibility(View.GONE);
		mGoods = (TextView) view1.findViewById(R.id.Goods);
		starView1 = (View) view1.findViewById(R.id.starView1);
		starView2 = (View) view1.findViewById(R.id.starView2);
		starView2.setVisibility(View.GONE);
		starView3 = (View) view1.findViewById(R.id.starView3);
		mCollocation.setOnClickListener(this);
		mAyouBy.setOnClickListener(this);
		mGoods.setOnClickListener(this);
		flag = 1;
		setViewColorGoods();

		mAdapter = new CollecationAdapter<CollectCommSet>(StarsCollocations.this, 1);
		xcListview.setAdapter(mAdapter);

		// 初始化ImageFetcher
		mImageFetcher = new ImageFetcher(this, 240);
		mImageFetcher.setLoadingImage(R.drawable.dialog_bg);

		mBrandAdapter = new HorBrandAdapter<GCBrandType>(StarsCollocations.this, 1);
		mHImagView.setAdapter(mBrandAdapter);
		mStarAdapter = new HorBrandAdapter<GCStar>(StarsCollocations.this, 2);
		mStarView.setAdapter(mStarAdapter);

		// The picture and name from the intent show at once, before the info reply arrives.
		mBitmapUtils.display(starHead, mPicpath);
		mName.setText(mStarName);

		mGoTo_top = (ImageView) findViewById(R.id.homeChildFragment_gotoTop);
		mGoTo_top.setOnClickListener(this);

		xcListview.setXListViewListener(this);
		xcListview.setOnScrollListener(this);
	}

	// 把list值添加到Listview中
	private void AddItemToContainer(int pageindex, int type) {
		// A second call made while a load is running returns here, so pages never overlap.
		if (_doing) {
			return;
		}
		_doing = true;
		// Kept in a field because the request callbacks and changeData read it after the reply
		// comes back.
		m_Type = type;
		// Clearing first means that a load which yields no items leaves _list empty, and
		// changeData then only stops the spinners.
		if (_list == null) {
			_list = new ArrayList<CollectCommSet>();
		} else {
			_list.clear();
		}
		requestCommuCollactions();
	}

	private void requestCommuCollactions()  {
		// For example, mId 7, ntype 0, currentPage 1 and maxresult 10 give the key
		// "GetCollectionRequest7_0_2_10".
		String strurl = "GetCollectionRequest" + String.valueOf(mId) + "_" 
				+ String.valueOf(ntype) + "_" + String.valueOf(currentPage + 1) + "_" + String.valueOf(maxresult);
		ACache mycache = ACache.get(this);
		String scache = null;
		if(mycache != null){
			scache = mycache.getAsString(strurl);
		}
		if(scache == null){
			// On a cache miss the request is sent with the currentPage field and maxresult.
			final GetCollectionRequest work = new GetCollectionRequest(StarsCollocations.this, mId, ntype, currentPage, maxresult);
			work.sendRequst(new JRequestListener<CollectCommSet>() {
				@Override
				public void onRequSuccess(ReturnData<CollectCommSet> result) {
					if (result != null) {
						if (result.getAddDatas() != null) {
							if (result.getAddDatas().getResultlist() != null) {
								count = result.getAddDatas().getCount();
								_list = new ArrayList<CollectCommSet>();
								_list = result.getAddDatas().getResultlist();
								if (_list != null) {
									String sc = work.get_jsonString();
									// The raw reply JSON is stored under the key with a lifetime
									// value of 600, so a later load with the same key reads it
									// through CacheUitlity without the network.
									mycache.put(strurl, sc, 600);
									ncount++;
									_bRequ = true;
									// The total record count is cast to int and later drives
									// isBottom.
									resultAllCount = ((int)result.getAddDatas().getTotalrecord());
								}
							}
						}
					}

					_doing = false;
					// Results are posted to m_handler instead of changing views here. Message 1
					// goes to changeData and 0 to stopLoading.
					m_handler.sendEmptyMessage(1);
				}

				@Override
				public void onRequFail(boolean isNetworkError, Exception e, ReturnData<CollectCommSet> result) {
					// A failed load-more steps the page back, so the next load-more asks for the
					// same page again. For example, page 3 fails and currentPage returns to 2.
					if (m_Type == 2 && currentPage > 1) {
						currentPage--;
					}
					_doing = false;
					m_handler.sendEmptyMessage(0);
				}
			});
		} else {
			try {
				// A parse exception is swallowed. _list then stays empty from AddItemToContainer,
				// and changeData only stops the spinners.
				CollactSet relist = CacheUitlity.getCollactCacheEx(scache);
				if(relist != null && relist.getList() != null){
					_list = relist.getList();
					ncount++;
					_bRequ = true;
					resultAllCount = relist.getMaxCount();
				}
				
			} catch (Exception e) {
			}
			_doing = false;
			m_handler.sendEmptyMessage(1);
		}
		
	}

	public void getCommInfo() {
        // Fetches the header data: follower count, address list, brands and stars.
        GetCommIfoRequest request = new GetCommIfoRequest(this, mId, ntype, currentPage, maxresult);
		
		request.sendRequst(new JRequestListener<commInfoSet>() {

			@SuppressWarnings("static-access")
			@Override
			public void onRequSuccess(ReturnData<commInfoSet> result) {
				if (result != null && result.getAddDatas() != null
						&& result.getAddDatas().getSingleResult() != null) {
					mInfoList = result.getAddDatas().getSingleResult();
					if (mInfoList != null) {
						// Only the star branch checks its parts for null. A missing count there
						// shows 0 and leaves mConcerNum as it was. ntype values outside 0 to 4 set
						// no count but still reach updateInfo.
						if (ntype == 0) {
							int nconcer = 0;
							if (mInfoList.getStar() != null && mInfoList.getStar().getConcern() != null) {
								nconcer = mInfoList.getStar().getConcern();
							}
							mConNum.setText(nconcer + "");
							if (mInfoList.getStar() != null && mInfoList.getStar().getConcern() != null) {
								mConcerNum = mInfoList.getStar().getConcern();
							}
						} else if (ntype == 1) {
							mConNum.setText(mInfoList.getStyle().getConcern() + "");
							mConcerNum = mInfoList.getStyle().getConcern();
						} else if (ntype == 2) {
							mConNum.setText(mInfoList.getFilm().getConcern() + "");
							mConcerNum = mInfoList.getFilm().getConcern();
						} else if (ntype == 3) {
							mConNum.setText(mInfoList.getBrand().getConcern() + "");
							mConcerNum = mInfoList.getBrand().getConcern();
						} else if (ntype == 4) {

							mConNum.setText(mInfoList.getCollAddress().getConcern() + "");
							mConcerNum = mInfoList.getCollAddress().getConcern();
						}
						updateInfo(mInfoList);
					}

				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<commInfoSet> result) {

			}
		});
	}

	public void updateInfo(commInfoSet mInfo) {
		if (mInfo != null) {
			// With no addresses, the address section and both separator lines are hidden.
			if (mInfo.getCollArray() == null || mInfo.getCollArray().size() <= 0) {
				addressLayout.setVisibility(View.GONE);
				viewLine1.setVisibility(View.GONE);
				viewLine2.setVisibility(View.GONE);
			}
			// The strips update only on non-empty lists, so an empty reply keeps whatever the
			// adapters already hold.
			if (mInfo.getBrandArray() != null && mInfo.getBrandArray().size() > 0) {
				mBrandAdapter.updateList(mInfo.getBrandArray());
			}
			if (mInfo.getStarArray() != null && mInfo.getStarArray().size() > 0) {
				List<GCStar> starArray = mInfo.getStarArray();
				mStarAdapter.updateList(starArray);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Collocation:
			// Choosing Collocation recolors the tabs, puts mAdapter back on the list and reloads
			// from page 1.
			flag = 1;
			setViewColorGoods();
			mImageFetcher.setExitTasksEarly(false);
			xcListview.setAdapter(mAdapter);
			currentPage = 1;
			mrefresh = true;
			// This reloads the first page through AddItemToContainer as a refresh (type 1).
			AddItemToContainer(currentPage, 1);
			break;
		case R.id.AreYouBy:
			// AreYouBy only changes the highlight and loads no data.
			flag = 2;
			setViewColorAreYouBy();
			break;
		case R.id.homeChildFragment_gotoTop:
			xcListview.smoothScrollToPosition(0);
			showToTop(false);
			break;
		case R.id.yest_time_bg:
			// Without a login the follow button opens the login dialog and changes nothing.
			if (uid == 0) {
				LoginDialogShow.showLogin_dialog(StarsCollocations.this, "只有先登录才能关注TA哦");
				return;
			}

			// The count and icon change before the server answers and are not undone by its reply.
			// For example, 5 followers becomes 6 on screen right after the tap.
			if (isconcern == false) {
				isconcern = true;
				mConcerNum++;
				getConcer();
				mConImg.setImageResource(R.drawable.star_concern01_dj);
				mConNum.setText(mConcerNum + "");
				// The new state is also saved in the "canser" preferences under "mcanser" plus the
				// subject id.
				SharedPreferencesUtil.save(this, "canser", "mcanser" + mId, isconcern);
			} else {
				isconcern = false;
				mConcerNum--;
				getUnConcer();
				mConImg.setImageResource(R.drawable.star_concern_dj);
				mConNum.setText(mConcerNum + "");
				SharedPreferencesUtil.save(this, "canser", "mcanser" + mId, isconcern);
			}
			break;
		case R.id.goto_address:
			Intent adds = new Intent(StarsCollocations.this, PlaceListActivity.class);
			adds.putExtra("starId", mId);
			startActivity(adds);
			overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
			break;
		case R.id.goto_brand:
			Intent brand = new Intent(StarsCollocations.this, BrandListActivity.class);
			startActivity(brand);
			overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
			break;
		default:
			break;
		}
	}

	public void getConcer()  {
		if (uid == 0) {
			Toast.makeText(this, "请先登录", 0).show();
			return;
		}
		ConcerRequest request = new ConcerRequest(StarsCollocations.this, uid, ntype, mId);
		// The reply is stored in mConcer. The shown callback makes no other change, and a failure
		// is ignored.
		request.sendRequst(new JRequestListener<Boolean>() {
			@Override
			public void onRequSuccess(ReturnData<Boolean> result) {
				if (result != null && result.getAddDatas() != null
						&& result.getAddDatas().getSingleResult() != null) {
					mConcer = result.getAddDatas().getSingleResult();
					if (mConcer) {
					}
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<Boolean> result) {
			}
		});
	}

	public void getUnConcer() {
		if (uid == 0) {
			Toast.makeText(this, "请先登录", 0).show();
			return;
		}
		// home/concer toggles, so the same request takes the follow back.
		getConcer();
	}

	/**
	 * Makes the Collocation tab text black with the selected underline, and grays the other two.
	 */
	public void setViewColorGoods() {
		mCollocation.setTextColor(getResources().getColor(R.color.black));
		mAyouBy.setTextColor(getResources().getColor(R.color.gray));
		mGoods.setTextColor(getResources().getColor(R.color.gray));
		starView1.setBackgroundResource(R.drawable.star_selected_dj);
		starView2.setBackgroundResource(R.drawable.star_noselected_dj);
		starView3.setBackgroundResource(R.drawable.star_noselected_dj);
	}

	/**
	 * Makes the AreYouBy tab text black with the selected underline, and grays the other two.
	 */
	public void setViewColorAreYouBy() {
		mCollocation.setTextColor(getResources().getColor(R.color.gray));
		mAyouBy.setTextColor(getResources().getColor(R.color.black));
		mGoods.setTextColor(getResources().getColor(R.color.gray));
		starView1.setBackgroundResource(R.drawable.star_noselected_dj);
		starView2.setBackgroundResource(R.drawable.star_selected_dj);
		starView3.setBackgroundResource(R.drawable.star_noselected_dj);
	}

	/**
	 * Reapplies the highlight from flag. Values other than 1 and 2 change nothing.
	 */
	public void setViewColor() {
		if (flag == 1) {
			setViewColorGoods();

		}
		if (flag == 2) {
			setViewColorAreYouBy();
		}
	}

	@Override
	public void onRightTextBtnPress() {
		super.onRightTextBtnPress();
		ShareSDK.initSDK(this);

		String shareUrl = "www.baidu.com";
		String sharePath = mPicpath;
		String shareTitle = mStarName;
		// Builds the one-key share panel from the subject's name and picture path. The image is
		// added only when mPicpath is non-empty.
		OnekeyShare oks = new OnekeyShare();
		// Turns off single sign-on through installed client apps during platform authorization.
		oks.disableSSOWhenAuthorize();
		oks.setTitle("购潮分享");
		// 点击分享内容跳转到第三方网站时使用的单击事件
		if (shareUrl != null && !"".equals(shareUrl)) {
			oks.setTitleUrl(shareUrl);
		}
		// 分享时内容
		oks.setText(shareTitle + "----" + "，购潮");

		if (sharePath != null && !"".equals(sharePath)) {
			oks.setImageUrl(sharePath);
		}
		if (shareUrl != null && !"".equals(shareUrl)) {
			oks.setUrl(shareUrl);
		}
		// 评论启动
		oks.setComment("我分享这个视频");
		// 分享网站名字
		oks.setSite(getString(R.string.app_name));
		// 网站地址
		if (shareUrl != null && !"".equals(shareUrl)) {
			oks.setSiteUrl(shareUrl);
		}
		// Share results go to OneKeyShareCallback with this activity.
		oks.setCallback(new OneKeyShareCallback(this));
		oks.show(this);
	}

	/**
	 * Created on the thread that builds the activity, so list updates from the request callbacks
	 * run there: 0 stops loading, 1 applies data, 2 reloads through changeUi.
	 */
	private Handler m_handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				stopLoading();
				break;
			case 1:
				changeData();
				break;
			case 2:
				changeUi();
				break;

			}
		};
	};

	private void changeData() {
		// An empty or null page only stops the refresh and load-more indicators.
		if (_list != null && _list.size() >= 1) {
			if (_listAll == null) {
				_listAll = new ArrayList<CollectCommSet>();
			}
			// A refresh makes a new adapter, sets it and gives it the whole list, so earlier pages
			// are dropped.
			if (m_Type == 1) {
				_listAll = _list;
				_listAll = CollactDate.resetSize(_listAll);
				mAdapter = new CollecationAdapter<CollectCommSet>(this, 1);
				xcListview.setAdapter(mAdapter);
				mAdapter.getUpdateData(_listAll);
				xcListview.stopRefresh();
			} else if (m_Type == 2) {
				_list = CollactDate.resetSize(_list);
				_listAll.addAll(_list);

				xcListview.stopLoadMore();
				mAdapter.getUpdateData(_list);
				isBottom();
			}
		}else{
			xcListview.stopRefresh();
			xcListview.stopLoadMore();
		}
	}

	private void stopLoading() {
		xcListview.stopRefresh();
		xcListview.stopLoadMore();
	}

	private void changeUi() {
		// Puts mAdapter on the list and requests the currentPage page in append mode.
		mImageFetcher.setExitTasksEarly(false);
		xcListview.setAdapter(mAdapter);
		AddItemToContainer(currentPage, 2);
	}

	private void showToTop(boolean bshow) {
		if (mGoTo_top != null) {
			if (bshow) {
				mGoTo_top.setVisibility(View.VISIBLE);
			} else {
				mGoTo_top.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		// 滚动到底部返回顶部
		if (xcListview.getFirstVisiblePosition() == 0) {
			showToTop(false);
		} else if (xcListview.getLastVisiblePosition() == (xcListview.getCount() - 1)) {
			onLoadMore();
		} else if (xcListview.getLastVisiblePosition() > MAX_VISUAL_COUNT) {
			showToTop(true);
		}
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh always starts again at page 1 in replace mode.
		currentPage = 1;
		AddItemToContainer(currentPage, 1);
	}

	@Override
	public void onLoadMore() {
		// The check comes before the increment, so currentPage does not advance while a page is
		// still loading.
		if (_doing) {
			return;
		}
		currentPage = currentPage + 1;
		AddItemToContainer(currentPage, 2);
	}

	private void isBottom() {
		// With nothing loaded, the bottom text is cleared and the bottom view is hidden.
		if (_listAll == null || _listAll.size() < 1) {
			xcListview.setBoutomText("");
			xcListview.showBottom(false);
		}
		int ncount = (_listAll == null) ? 0 : _listAll.size();
		// The end text shows only after at least one load succeeded, when more than one item and
		// at least resultAllCount items are loaded. For example, a total of 12 with 12 loaded
		// items shows it. The local ncount shadows the field.
		if (resultAllCount <= ncount && _bRequ && ncount > 1) {
			xcListview.setBoutomText("亲,没有数据了");
			xcListview.showBottom(false);
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean back = false;
		// The back key goes the same way as the title's left button and returns true, so super
		// never handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (fromStart) {
				Intent main = new Intent(this, MainMenu.class);
				startActivity(main);
				finish();
			} else {
				finish();
			}
			overridePendingTransition(0, R.anim.base_slide_right_out);
			back = true;
		} else {
			back = super.onKeyDown(keyCode, event);
		}

		return back;

	}
	
}

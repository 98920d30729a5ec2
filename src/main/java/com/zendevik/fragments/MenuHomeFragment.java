/*
 * Shows the home screen: a strip of channel tabs (radio buttons in a horizontal scroll view) above
 * a view pager with one child fragment per channel, plus a left sliding menu that opens search or
 * category listings. The first onCreateView builds everything in order: initViews finds the views
 * and sets up the menu, setListener links the tabs and pager both ways, and InitChannelItems loads
 * the user's channels and builds the tabs and then the pages. Tab ids equal channel indexes, so a
 * checked id is also a pager position. A touch hook from the host activity can lock paging on the
 * first page, using the static _bmove flag shared by every instance. onResume reads preference
 * flags to decide between reloading the whole home page and refreshing the adapter, and clearDate
 * tears the state down so the next view is built again.
 */
package com.zendevik.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.zendevik.activitys.GCApplication;
import com.zendevik.activitys.MainMenu;
import com.zendevik.activitys.MainMenu.ToutchInterface;
import com.zendevik.activitys.MayiClassActivity;
import com.zendevik.activitys.SearchHomeActivity;
import com.zendevik.activitys.SignForGoldActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.ChannelItem;
import com.zendevik.mathods.ChannelUility;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.resource.umStatistic;
import com.zendevik.weigets.HomeViewPager;
import com.zendevik.weigets.MyFragmentPagerAdapter;
import com.zendevik.widget.jordan.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MenuHomeFragment extends Fragment implements OnClickListener {

	private View _rootView;
	private LayoutInflater mInflater;
	/**
	 * Static, so it is shared by every instance. It is false while the last ACTION_DOWN on page 0
	 * landed in the first child's blocked range; onPageSelected then skips syncing the tabs.
	 */
	private static boolean _bmove = true;
	private SyncHorizontalScrollView mcHorizonView;

	private ArrayList<ChannelItem> channelItems = new ArrayList<ChannelItem>();
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	private HomeViewPager mvPager;

	private int screenWidth = 0;
	private int indicatorWidth;
	private int mItemWidth = 0;

	private int columnSelectIndex = 0;

	private RadioGroup _radioGroup;
	
	
	/**
	 * Measured height of the tab strip, subtracted from touch y in canscrooll to get the first
	 * page's own coordinates.
	 */
	private int _titleHight = 0;
	
	
	private GCApplication _app;
	private int _pos = 0;

	private SlidingMenu menu;
	private Long _uid;
	private boolean _do = false;
	
	private MyFragmentPagerAdapter _hfAdapter = null;
	
	private EditText _serchEdit = null;

	private RelativeLayout rl_nav;
	private ImageView iv_nav_left;

	private ImageView iv_nav_right;

	public MenuHomeFragment() {

	}

	public MenuHomeFragment(boolean clear) {
		this.clearDate();
	}
	
	/**
	 * Requires a non-empty fragments list with a HomeChildFragment at index 0. y is shifted up by
	 * the strip height plus 50 pixels, then the child decides whether (x, y) falls in its blocked
	 * range; if so, pager swiping is turned off. For example, with a strip 120 pixels tall, a
	 * touch at y=400 is checked at y=230.
	 */
	private void canscrooll(MotionEvent event)
	{
		int x = (int) event.getX();
		int y = (int)event.getY();
		y = y-_titleHight-50;
		HomeChildFragment homefrage = (HomeChildFragment) fragments.get(0);
		if(homefrage != null)
		{
			boolean brange = homefrage.getBanRange(x, y);
			if(brange)
			{
				_bmove = false;
				mvPager.setCanScroll(false);
			}else
			{
				_bmove = true;
				mvPager.setCanScroll(true);
			}
		}
	}
	
	/**
	 * Registered with MainMenu in setListener. It acts only on ACTION_DOWN while page 0 is shown,
	 * so the lock stays as set until the next press on that page.
	 */
	private ToutchInterface mTouchListener = new ToutchInterface() {

		@Override
		public void onTouchEvent(MotionEvent event) {
			int nsele = mvPager.getCurrentItem();
			if(nsele == 0)
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
						canscrooll(event);
				}
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is cached and inflated only once, or again after clearDate nulls it. _do
		// is reset so the next onResume checks the first tab again.
		if (_rootView == null) {
			_do = false;
			_rootView = inflater.inflate(R.layout.menu_home, null);
			initView(_rootView);
			if (_hfAdapter != null){
				_hfAdapter.notifyDataSetChanged();
			}
		}

		// A cached view may still be attached to the container from an earlier call; a view can
		// have only one parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) _rootView.getParent();
		if (parent != null) {
			parent.removeView(_rootView);
		}
		SystemMathods.setStatusBarPadding(getActivity(), _rootView, R.id.fragment);
		return _rootView;
	}

	@Override
	public void onDestroy() {
		// clearDate nulls _rootView and empties the lists, so a later onCreateView builds
		// everything from scratch.
		this.clearDate();
		super.onDestroy();
	}

	/**
	 * Order matters: initViews sets mInflater, indicatorWidth, _radioGroup and mvPager, which
	 * setListener and InitChannelItems then use.
	 */
	private void initView(View home) {
		if (_app == null) {
			_app = (GCApplication) getActivity().getApplication();
			_pos = GCApplication.get_channPos();
			
		}
		
		_uid  = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
		
		screenWidth = SystemMathods.getScreenWidth(getActivity());
		mItemWidth = screenWidth / 3;
		
		initViews(home, screenWidth);
		setListener();
		
		// The strip is not laid out yet, so it is measured with UNSPECIFIED specs to get its
		// natural height for canscrooll.
		int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);            
		int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);            
		mcHorizonView.measure(w, h);
		int height = mcHorizonView.getMeasuredHeight();   
		_titleHight  = height;
		
		InitChannelItems();
	}

	@Override
	public void onResume() {
		super.onResume();
		// When a preference flag is set, checkChannelItems has already asked the menu to reload
		// the home page, so the adapter is refreshed only when nothing changed.
		boolean bchange =  this.checkChannelItems();
		if(!bchange)
		{
			if(_hfAdapter != null){
				_hfAdapter.notifyDataSetChanged();
			}
		}
		// Runs only on the first resume after the view is built. Checking tab 0 fires
		// onCheckedChanged, which calls setSelectType(0) to style it and move the pager to page 0.
		if(!_do){
			_do = true;
			if(_radioGroup!=null)
			{
				RadioButton button = (RadioButton) _radioGroup.getChildAt(0);
				if(button != null)
					button.setChecked(true);
			}
		}
	}

	/*
	 * 初始化Column栏目项
	 */
	private void InitChannelItems() {
		_uid  = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
		
		// The old list is emptied and the adapter notified before the list is replaced, so the
		// pager never shows stale items.
		if(channelItems != null){
			channelItems.clear();
			if(_hfAdapter != null){
				_hfAdapter.notifyDataSetChanged();
			}
		}

		// The channel list depends on the stored user id, which is read again here in case it
		// changed.
		channelItems = ChannelUility.getChannel(getActivity(), _uid);
		// Resets the selection only when the list is shorter than the index; a list size equal to
		// the index keeps it.
		if (channelItems.size() < columnSelectIndex) {
			columnSelectIndex = 0;
		}
		// Tabs are built before pages; both follow the order of channelItems, so tab i matches
		// page i.
		initChannelItems();
		initFragments();
	}

	/**
	 * Returns true if any of the three preference entries is the string "true", and false when no
	 * activity is attached. For example, loginFirst="false", outFirst=null and CHsetting="true"
	 * gives true.
	 */
	private boolean getStatus(){
		Context con = this.getActivity();
		if(con == null)	return false;
		boolean bchange = false;
		String flage = SharedPreferencesUtil.getString(getActivity(), "loginFirst", "flage");
		String flage2 = SharedPreferencesUtil.getString(getActivity(), "outFirst", "flage");
		String flage3 = SharedPreferencesUtil.getString(getActivity(), "CHsetting", "CHsetting");

		if (flage != null && flage.equals("true")) {
			bchange = true;
		} else if (flage2 != null && flage2.equals("true")) {
			bchange = true;
		}else if(flage3!=null && flage3.equals("true")){
			bchange = true;
		}
		
		return bchange;
	}
	
	/**
	 * On a change, asks the app's menu to reload the home page and returns true; callers then skip
	 * their own refresh.
	 */
	public boolean checkChannelItems(){
		boolean bchange = this.getStatus();
		if(bchange){
			GCApplication.get_menu().reloadHomePage();
		}

		return bchange;
	}
	/**
	 * 初始化Fragment
	 */
	private void initFragments() {
		
		// The same flag is passed to every new HomeChildFragment and stored in the application
		// through set_bloader.
		boolean bchange = this.getStatus();
		
		if (fragments != null && fragments.size() > 0) {
			fragments.clear();
		}
		
		if(_app != null)
			GCApplication.set_bloader(bchange);
		
		for (int i = 0; i < channelItems.size(); i++) {
			Bundle data = new Bundle();
			Fragment newfragment;
			ChannelItem item = channelItems.get(i);
			data.putString("text", item.getName());
			data.putInt("id", item.getId());

			// A channel id of -1 gets a RecommendFocusFragment at any position. Otherwise the page
			// at index 0 comes from the application's cache if one is stored there, so it survives
			// rebuilds; all other pages are created fresh.
			if (item.getId() == -1) {
				newfragment = new RecommendFocusFragment();
			}else if(i==0){
				if(_app != null && _app.get_new() != null){
					newfragment = _app.get_new();
				}else{
					newfragment = new HomeChildFragment(getActivity(),item.getId(),bchange);
					((HomeChildFragment) newfragment).setRequType(item.getId());
					_app.set_new(newfragment);
				}
			}
			else {
				newfragment = new HomeChildFragment(getActivity(), item.getId(),bchange);
				((HomeChildFragment) newfragment).setRequType(item.getId());
			}
			
			fragments.add(newfragment);

		}

		// A new adapter is built over the rebuilt list each time. An offscreen limit of 1 keeps
		// one page on each side of the current one alive.
		_hfAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),fragments);
		_hfAdapter.notifyDataSetChanged();
		mvPager.setAdapter(_hfAdapter);
		_hfAdapter.notifyDataSetChanged();
		mvPager.setOffscreenPageLimit(1);
	}

	/**
	 * 选择的Column里面的Tab
	 */
	private void initChannelItems() {
		if (channelItems.size() != 0) {
			for (int i = 0; i < channelItems.size(); i++) {
				android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
						mItemWidth, LayoutParams.WRAP_CONTENT);
				params.leftMargin = 5;
				params.rightMargin = 5;
				TextView columnTextView = new TextView(getActivity());
				columnTextView.setTextAppearance(getActivity(),
						R.style.top_category_scroll_view_item_text);
				columnTextView.setBackgroundResource(R.drawable.radio_buttong_bg);
				columnTextView.setGravity(Gravity.CENTER);
				columnTextView.setPadding(5, 5, 5, 5);
				columnTextView.setId(i);
				columnTextView.setText(channelItems.get(i).getName());
				columnTextView.setTextColor(getResources().getColorStateList(
						R.color.top_category_scroll_text_color_day));
				if (columnSelectIndex == i) {
					columnTextView.setSelected(true);
				}
				columnTextView.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
					}
				});
			}

			// Each radio button's id is its index i, which setSelectType and the pager listener
			// use as a page position. Each button is a third of the screen wide.
			_radioGroup.removeAllViews();
			
			
			for (int i = 0; i < channelItems.size(); i++) {
				RadioButton rb = (RadioButton) mInflater.inflate(R.layout.sync_nav_radiogroup_item, null);
				rb.setId(i);
				rb.setText(channelItems.get(i).getName());
				rb.setLayoutParams(new LayoutParams(indicatorWidth,LayoutParams.MATCH_PARENT));
				_radioGroup.addView(rb);
			}

			// _pos is the last channel position saved by statistics. getChildAt returns null when
			// _pos is out of range, so no marker is drawn then.
			if(_app != null)
				_pos = GCApplication.get_channPos();
			
			for(int i = 0; i < _radioGroup.getChildCount(); i++)
			{
				((RadioButton)_radioGroup.getChildAt(i)).setTextColor(Color.BLACK);
				((RadioButton)_radioGroup.getChildAt(i)).setCompoundDrawables(null, null, null, null);
			}
			
			try{
				RadioButton rb = ((RadioButton) _radioGroup.getChildAt(_pos));
				if(rb != null){
					Drawable img_off=getResources().getDrawable(R.drawable.icon_sy_dbdh_ht); 
  					img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
  					rb.setCompoundDrawables(null,null,null,img_off);
				}
			}catch(Exception e){
				
			}
			
		}else
		{
			// With no channels, an existing adapter means earlier pages are still shown, so
			// everything is torn down.
			if(_hfAdapter != null){
				clearDate();
			}
		}
	}
	

	@SuppressWarnings("deprecation")
	private void initViews(View home, int screenWide) {
	
		TextView search = (TextView) home.findViewById(R.id.search_cansle);
		if (search != null) {
			search.setOnClickListener(this);
		}

		mvPager = (HomeViewPager) home.findViewById(R.id.mViewPager);
		mcHorizonView = (SyncHorizontalScrollView) home.findViewById(R.id.mColumnHorizontalScrollView);
		rl_nav = (RelativeLayout) home.findViewById(R.id.rl_nav);
		_radioGroup = (RadioGroup) home.findViewById(R.id.rg_nav_content);
		// initSlideMenu runs before the layout metrics are read; it also binds the menu's search
		// field used by onClick.
		initSlideMenu(screenWide);
		ImageView imgLeft = (ImageView) home.findViewById(R.id.icon_home_left_menu);
		imgLeft.setOnClickListener(this);
		
		

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// A third of the display width, so three tabs fit on screen. For example, 1080 pixels
		// gives 360 per tab.
		indicatorWidth = dm.widthPixels / 3;
		
		mcHorizonView.setSomeParam(rl_nav, iv_nav_left, iv_nav_right, getActivity());
		mInflater = LayoutInflater.from(getActivity());

		
	}

	private void setListener() {
		// Lets the host activity pass raw touches to mTouchListener, which decides whether page 0
		// may be swiped.
		MainMenu.registerMyTouchListener(mTouchListener);
		
		// setOnPageChangeListener
		mvPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				// Skipped while page 0 is locked. Otherwise it clicks the matching tab, which
				// checks it and runs setSelectType, and logs the visit for that position.
				if (_bmove)
				{
					if (_radioGroup != null && _radioGroup.getChildCount() > position) {
						((RadioButton) _radioGroup.getChildAt(position)).performClick();
						statistics(position);
					}
				}
			}
		});

		// The checked id is the button's index, set in initChannelItems.
		_radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				setSelectType(arg1);
			}
		});
	}
	
	/**
	 * Clears every tab's color and marker, then marks the checked one red with a marker 40 pixels
	 * wider than the icon, and moves the pager there.
	 */
	private void setSelectType(int checkedId){
		for(int i = 0; i < _radioGroup.getChildCount(); i++)
		{
			((RadioButton) _radioGroup.getChildAt(i)).setTextColor(Color.BLACK);
			((RadioButton) _radioGroup.getChildAt(i)).setCompoundDrawables(null, null, null, null);
		}
		if(_radioGroup.getChildAt(checkedId)!=null){
			int tmp = checkedId;
			((RadioButton) _radioGroup.getChildAt(checkedId)).setTextColor(Color.RED);
			Drawable img_off=getResources().getDrawable(R.drawable.icon_sy_dbdh_ht); 
			img_off.setBounds(0, 0, img_off.getMinimumWidth()+40, img_off.getMinimumHeight());
			((RadioButton) _radioGroup.getChildAt(checkedId)).setCompoundDrawables(null,null,null,img_off);
			mvPager.setCurrentItem(checkedId);
			try {
				// For tabs past index 1 the strip scrolls by the tab's left edge minus tab 2's
				// left edge, keeping the selected tab in the third slot. With 360-pixel tabs, tab
				// 4 gives 1440 - 720 = 720. For tabs 0 and 1 the target is negative, which leaves
				// the strip at its start.
				tmp =  checkedId>1?((RadioButton) _radioGroup.getChildAt(checkedId)).getLeft():0;
				if(_radioGroup.getChildCount()>2){
				mcHorizonView.smoothScrollTo(tmp-((RadioButton) _radioGroup.getChildAt(2)).getLeft()
						,0);}
				
		
			} catch (Exception e) {
			}
			
		}
		
	}

	@Override
	public void onClick(View v) {
		Intent quality;
		Bundle bundle = new Bundle();
		// These defaults stay in effect for any view id not listed below: ntype 1, cid 1 and an
		// empty title.
		int ntype = 1;
		int cid = 1;
		String extend = "";
		String title = "";

		switch (v.getId()) {
		case R.id.search_cansle:
			quality = new Intent(getActivity(), SearchHomeActivity.class);
			getActivity().startActivity(quality);
			return;

		// The first menu entry only closes the menu, and the left icon only opens it; neither
		// starts MayiClassActivity.
		case R.id.txt_left_menu1:
		case R.id.lay_left_menu1:
			menu.showContent();
			return;

		case R.id.icon_home_left_menu:
			menu.showMenu();
			return;
		case R.id.img_menu_serche:
			// Search mode: ntype 0 with the trimmed text from the menu's search field as extend.
			ntype = 0;
			title = "查询结果";
			extend = _serchEdit.getText().toString().trim();
			break;
		case R.id.lay_left_menu2:
		case R.id.txt_left_menu2:
			ntype = 1;
			cid = 1;
			title = "服装";
			break;
		case R.id.lay_left_menu3:
		case R.id.txt_left_menu3:
			ntype = 1;
			cid = 2;
			title = "母婴";
			break;
		case R.id.lay_left_menu4:
		case R.id.txt_left_menu4:
			ntype = 1;
			title = "化妆品";
			cid = 3;
			break;
		case R.id.lay_left_menu5:
		case R.id.txt_left_menu5:
			ntype = 1;
			title = "居家";
			cid = 4;
			break;
		case R.id.lay_left_menu6:
		case R.id.txt_left_menu6:
			ntype = 1;
			title = "鞋包配饰";
			cid = 5;
			break;
		case R.id.lay_left_menu7:
		case R.id.txt_left_menu7:
			ntype = 1;
			title = "美食";
			cid = 6; 
			break;
		case R.id.lay_left_menu8:
		case R.id.txt_left_menu8:
			ntype = 1;
			title = "文体用品";
			cid = 7;
			break;
		case R.id.lay_left_menu9:
		case R.id.txt_left_menu9:
			ntype = 1;
			title = "数码家电";
			cid = 8;
			break;
		}

		// ntype is sent as a string while Cid is sent as an int; the receiving activity must read
		// them with matching types.
		quality = new Intent(getActivity(), MayiClassActivity.class);
		bundle.putString("ntype", String.valueOf(ntype));
		bundle.putString("title", title);
		bundle.putString("extend", extend);
		bundle.putInt("Cid", cid);
		quality.putExtras(bundle);
		startActivity(quality);
		getActivity().overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);

	}

	private void showChannel() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), SignForGoldActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Touch mode NONE means the menu opens only through the left icon. The menu behind takes three
	 * quarters of the screen; for example, 1080 pixels gives 810.
	 */
	private void initSlideMenu(int screenWide) {
		// configure the SlidingMenu; a home page rebuilt in the same activity reuses the menu that
		// is already attached to its content.
		View top = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
		boolean attached = top instanceof SlidingMenu;
		menu = attached ? (SlidingMenu) top : new SlidingMenu(getActivity());
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setBehindWidth(screenWide * 3 / 4);
		menu.setFadeDegree(0.35f);
		if (!attached)
			menu.attachToActivity(getActivity(), SlidingMenu.SLIDING_CONTENT);
		// setMenu sets the menu layout again each time, so the listeners below are bound on every
		// call, even when the menu is reused.
		menu.setMenu(R.layout.frame_slide_menu_view);

		LinearLayout leftMenu = (LinearLayout) menu.findViewById(R.id.lay_left_menu1);
		TextView tt = (TextView) menu.findViewById(R.id.txt_left_menu1);
		tt.setOnClickListener(this);
		LinearLayout leftMenu2 = (LinearLayout) menu.findViewById(R.id.lay_left_menu2);
		TextView tt1 = (TextView) menu.findViewById(R.id.txt_left_menu2);
		tt1.setOnClickListener(this);
		LinearLayout leftMenu3 = (LinearLayout) menu.findViewById(R.id.lay_left_menu3);
		TextView tt2 = (TextView) menu.findViewById(R.id.txt_left_menu3);
		tt2.setOnClickListener(this);
		LinearLayout leftMenu4 = (LinearLayout) menu.findViewById(R.id.lay_left_menu4);
		TextView tt3 = (TextView) menu.findViewById(R.id.txt_left_menu4);
		tt3.setOnClickListener(this);
		LinearLayout leftMenu5 = (LinearLayout) menu.findViewById(R.id.lay_left_menu5);
		TextView tt4 = (TextView) menu.findViewById(R.id.txt_left_menu5);
		tt4.setOnClickListener(this);
		LinearLayout leftMenu6 = (LinearLayout) menu.findViewById(R.id.lay_left_menu6);
		TextView tt5 = (TextView) menu.findViewById(R.id.txt_left_menu6);
		tt5.setOnClickListener(this);
		LinearLayout leftMenu7 = (LinearLayout) menu.findViewById(R.id.lay_left_menu7);
		TextView tt6 = (TextView) menu.findViewById(R.id.txt_left_menu7);
		tt6.setOnClickListener(this);
		LinearLayout leftMenu8 = (LinearLayout) menu.findViewById(R.id.lay_left_menu8);
		TextView tt7 = (TextView) menu.findViewById(R.id.txt_left_menu8);
		tt7.setOnClickListener(this);
		LinearLayout leftMenu9 = (LinearLayout) menu.findViewById(R.id.lay_left_menu9);
		TextView tt8 = (TextView) menu.findViewById(R.id.txt_left_menu9);
		tt8.setOnClickListener(this);

		// Both the row layout and its text view route to onClick, which handles each pair of ids
		// as one entry.
		leftMenu.setOnClickListener(this);
		leftMenu2.setOnClickListener(this);
		leftMenu3.setOnClickListener(this);
		leftMenu4.setOnClickListener(this);
		leftMenu5.setOnClickListener(this);
		leftMenu6.setOnClickListener(this);
		leftMenu7.setOnClickListener(this);
		leftMenu8.setOnClickListener(this);
		leftMenu9.setOnClickListener(this);
		
		ImageView img=(ImageView) menu.findViewById(R.id.img_menu_serche);
		img.setOnClickListener(this);
		_serchEdit = (EditText) menu.findViewById(R.id.search_editText);
	}
	
	/**
	 * Detaches the adapter from the pager, empties both lists and the tab group, and nulls the
	 * cached root view. The constructor that takes a flag also calls it.
	 */
	public void clearDate(){
		if(mvPager != null){
			mvPager.setAdapter(null);
			mvPager.removeAllViews();	
		}
		
		if(_hfAdapter != null){
			_hfAdapter.notifyDataSetChanged();
		}
		_hfAdapter = null;
		
		if(channelItems != null){
			channelItems.clear();
		}
		if(fragments != null){
			fragments.clear();
		}
		_rootView = null;
		if(_radioGroup != null){
			_radioGroup.removeAllViews();
		}
	}
	
	/**
	 * Saves the position in the application, where initChannelItems reads it back as _pos. It then
	 * sends an analytics event chosen by the channel's id, with a value of 1. Requires id to be a
	 * valid index into channelItems.
	 */
	private void statistics(int id){
		if(_app != null)
			_app.set_channPos(id);
		ChannelItem citem = channelItems.get(id);
		Map<String,String> map = new HashMap<String, String>();
    	map.put("BaiKeType", "gouchao");
    	String eventID = umStatistic.getEventId(citem.getId());
    	MobclickAgent.onEventValue(getActivity(), eventID, map, 1);
	}
}

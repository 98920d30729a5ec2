/*
 * Shows a swipeable banner of goods images with indicator dots and passes the goods id of a tapped
 * image to a BanEvent. Items come from InitBanControl or from the banner request behind initHome
 * and reCheckBan; with data, both paths store the items and their image paths, post a what=-1
 * message and start the ThreadShow loop. That message runs GetListTask, whose onPostExecute
 * rebuilds the pages through initUI. ThreadShow advances currentItem every five seconds under a
 * lock on viewPager and posts what=1 so the handler turns the page.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.GCColumn;
import com.zendevik.datas.MTKBann;
import com.zendevik.mathods.BanEvent;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestBannerList;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BanViewFrame extends FrameLayout implements View.OnClickListener {
	/**
	 * Cache key for the raw banner JSON saved after a successful request; reCheckBan reads it to
	 * decide whether to request again.
	 */
	private final String KEY_BAN = "BAN_GOUCHAO";
	/** 自动轮播间隔(秒) **/
	private static final int TIME_INTERVAL = 5;
	/** 图片数量 **/
	private static final int IMAGE_COUNT = 5;
	/** 是否自动播放，默认为自动播放 **/
    private static final boolean isAutoPlay = true;
	/** ViewPager **/
	private HomeViewPager viewPager;
	/** ImageView列表 **/
	private List<ImageView> imageViewsList;
	/** 点列表 **/
	private List<View> dotViewsList;
	private Context context;
	/** 切换到第几页 **/
	private int currentItem = 0;
	/** ScheduledExecutorService **/
	private ScheduledExecutorService scheduledExecutorService = null;
	/** 逻辑处理添加图片 ***/
	private String[] imageUrls;
	
	/***New Coltrol***/
	List<MTKBann> _coluList = null;
	/*** Load Next Img Big Control**/
	private boolean _stop = false;
	/*** Click Event ***/
	private BanEvent _event = null;
	/*** Timer Cache**/
	private final int TIME_CACHE = 600;
	private BitmapUtils _bitmapUtils;
	/**
	 * Volatile because ThreadShow reads it on its own thread while onDetachedFromWindow nulls it
	 * on the UI thread; a loop ends once it is no longer this value.
	 */
	private volatile Thread _showThread = null;
	/**
	 * Only startPlay sets it and nothing resets it, so after a detach onAttachedToWindow knows to
	 * schedule autoplay again.
	 */
	private boolean _playing = false;
	public BanViewFrame(Context context) {
		this(context, null);
		_stop = false;
	}
	
	public BanViewFrame(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		_stop = false;
	}
	
	public BanViewFrame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		
		String cachePath = LocalCache.IMAGE_PATH + "ban/";
		FileUtility.isFolderExistsMuti(cachePath);
		_bitmapUtils = UbitmapUtility.getConfigBitmapUtility(context, cachePath);

		initImageLoader(context);
		_stop = false;
	}
	
	/**
	 * Built with the no-argument constructor, so it handles messages on the looper of the thread
	 * that created the view; what=-1 rebuilds the UI through GetListTask, what=1 moves the pager
	 * to currentItem, and any other value does nothing.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);			
			if (msg.what == -1) {
				downBannPic();
			}else if(msg.what == 1){					
					 viewPager.setCurrentItem(currentItem);
			}
		};
	};
	
	public void  initHome(BanEvent event){
		initData();
		_event = event;
	}
	
	
	private void initPara(){
		imageViewsList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();
	}


	/*** New Change Ban ***/
	public void InitBanControl(ArrayList<MTKBann> list,BanEvent event){
		// Replaces any earlier list. ThreadShow is started unless a loop is already running.
		if(list == null || list.size() < 1)
			return;
		// Fresh image and dot lists, since initUI only appends to them.
		initPara();
		if(event != null)
			_event = event;
		// Copies the caller's items into a new list, unlike getBanArray, which keeps the list it
		// is given.
		_coluList = new ArrayList<MTKBann>();
		
		_coluList.addAll(list);
		
		List<String> piclist = new ArrayList<String>();
		
		for(MTKBann cc : _coluList){
			piclist.add(cc.getPicPath());
		}
		if(piclist.size() < 1)
			return;
		imageUrls = piclist.toArray(new String[piclist.size()]);
		
		// The what=-1 message makes the handler run GetListTask, which rebuilds the pages from
		// _coluList and imageUrls.
		Message msg = new Message();
		msg.what = -1;
		handler.sendMessage(msg);
		
		startShow();
	}
	
	/***Start Play**/
	public void startPlay(){
		// Schedules SlideShowTask first after 1 second, then every TIME_INTERVAL (5) seconds; each
		// call while the executor already exists adds one more such task to it.
		_playing = true;
		if(scheduledExecutorService == null){
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1, TIME_INTERVAL, TimeUnit.SECONDS);
		}else{
			scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1, TIME_INTERVAL, TimeUnit.SECONDS);
		}
	}
	
	@SuppressWarnings("unused")
	private void stopPlay(){
		// A shut-down executor rejects new tasks, so the field is nulled to let startPlay or
		// onAttachedToWindow create a new one.
		scheduledExecutorService.shutdown();
		scheduledExecutorService = null;
	}
	
	private void startShow(){
		// Starts a loop only if none is current or the current one has ended, so repeated calls on
		// one thread leave a single loop running.
		if(_showThread == null || !_showThread.isAlive()){
			_showThread = new Thread(new ThreadShow());
			_showThread.start();
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Reattaching resumes the loop only if images were loaded, and rebuilds the timer only if
		// startPlay had run and the detach shut it down.
		if(imageUrls != null)
			startShow();
		if(_playing && scheduledExecutorService == null)
			startPlay();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(scheduledExecutorService != null)
			stopPlay();
		// The field is cleared before the interrupt so the loop's thread check fails; the
		// interrupt itself lands in ThreadShow's catch and is only printed.
		Thread t = _showThread;
		_showThread = null;
		if(t != null)
			t.interrupt();
	}
	
	
	/**Get Ban list **/
	private void initData(){
		initPara();
		getBanList();
		
	}
	
	private void initUI(Context context) {
		if (imageUrls == null || imageUrls.length == 0)
			return;
		// Clears the frame and inflates the layout again on every call.
		removeAllViews();
		LayoutInflater.from(context).inflate(R.layout.home_ban_layout_item,
				this, true);
		LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
		dotLayout.removeAllViews();

		// Builds one page and one dot for each item in _coluList; the first dot starts with the
		// selected drawable and the rest with the other one.
		for (int i = 0; i < _coluList.size(); i++) {
			MTKBann co = _coluList.get(i);
			String path = co.getPicPath();
			

			ImageView view = new ImageView(context);
			view.setTag(path);			
			long id = co.getGoodsId();
			// The goods id becomes the view id. onClick matches it back against the goods id
			// truncated the same way.
			view.setId((int)id);
			view.setOnClickListener(this);// 设置图片点击相应
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			imageViewsList.add(view);

			ImageView dotView = new ImageView(context);
			dotView.setBackgroundResource(i == 0 ? R.drawable.icon_sy_banner_tsd_xz : R.drawable.icon_sy_banner_tsd_wx);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 4;
			params.rightMargin = 4;
			dotLayout.addView(dotView, params);

			dotViewsList.add(dotView);
		}

		viewPager = (HomeViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);
		viewPager.setAdapter(new MyPagerAdapter());
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
	}

	public void nextPage(){
		if(imageViewsList == null || imageViewsList.size() < 1)
			return;
		Message msg = new Message();
		msg.what = 0;
		// Wraps to the first page: with 3 views, currentItem 2 becomes 0.
		currentItem = (currentItem + 1) % imageViewsList.size();
		handler.obtainMessage().sendToTarget();
		msg.arg1 = currentItem;
		handler.sendMessage(msg);
	}
	
	@SuppressWarnings("unused")
	private void destoryBitmaps() {
		for (int i = 0; i < IMAGE_COUNT; i++) {
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}
		}
	}
	
	

	
	public void reCheckBan(){
		
		// Requests again only while no banner views exist and the cache returns no stored
		// response, e.g. when the earlier request failed or the entry was never written.
		if(imageViewsList == null || imageViewsList.size() <= 0){
			String sban = ACache.get(context).getAsString(KEY_BAN);
			if(sban == null){
				getBanList();
			}
		}
		
	}
	
	
private void getBanList(){	  
		
		ACache mCache = ACache.get(context);
		mCache.getAsString(KEY_BAN);
		// 缓存读取结果不使用，始终请求最新数据
		String sban = null;
		if(sban == null){
			final RequestBannerList requ = new RequestBannerList(context, 1, 20);
			
			requ.sendRequst(new JRequestListener<MTKBann>() {

					@Override
					public void onRequSuccess(ReturnData<MTKBann> result) {
						// A response with data but an empty list still posts what=-1; initUI then
						// returns early if imageUrls is still null, or otherwise redraws the
						// previous items.
						if(result != null && result.getAddDatas() != null){
							
							ArrayList<MTKBann> temp = result.getAddDatas().getResultlist();
							if(temp != null && temp.size() > 0){
								String ss = requ.get_jsonString();
								// Stores the raw JSON of the whole response for TIME_CACHE (600),
								// which reCheckBan then checks.
								mCache.put(KEY_BAN, ss, TIME_CACHE);
								
								// Replaces _coluList and starts ThreadShow if none is running.
								getBanArray(temp);
							}
							
							Message msg = new Message();
							msg.what = -1;
							handler.sendMessage(msg);
							
						}
					}

					// A failure is dropped here: nothing is shown and no retry is scheduled,
					// though a later reCheckBan can request again.
					@Override
					public void onRequFail(boolean isNetworkError, Exception e,
							ReturnData<MTKBann> result) {
						
					}
				
			});
		}else{
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
			        .serializeNulls().enableComplexMapKeySerialization().create();				
			String ss = sban.trim();
			ReturnData<MTKBann> mylist = gson.fromJson(ss, new TypeToken<ReturnData<GCColumn>>(){}.getType());
			if(mylist != null && mylist.getAddDatas() != null && mylist.getAddDatas().getResultlist() != null){
				getBanArray(mylist.getAddDatas().getResultlist());
				Message msg = new Message();
				msg.what = -1;
				handler.sendMessage(msg);
			}
			
		}
		
	}	
	
	private void getBanArray(ArrayList<MTKBann>list){
		
		if(list == null || list.size() < 1)
			return;
		// Replaces the list, as InitBanControl does.
		_coluList = list;
		List<String> piclist = new ArrayList<String>();
		for(MTKBann cc : list){
			piclist.add(cc.getPicPath());
		}
		if(piclist.size() < 1)
			return;
		imageUrls = piclist.toArray(new String[piclist.size()]);
		startShow();
		
	}
	
	private void downBannPic() {
		new GetListTask().execute("");
	}
	
	// 异步触发轮播界面初始化
	class GetListTask extends AsyncTask<String, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {
			try {
				
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				// onPostExecute runs on the UI thread, which initUI needs because it removes and
				// adds child views.
				initUI(context);
			}
		}
	}
	
	public static void initImageLoader(Context context) {
	}
	
	@Override
	public void onClick(View arg0) {
		// getId() is an int, compared with each goods id truncated the same way.
		long id = arg0.getId();
		System.out.println("BanViewFrame--------------------"+id);
		if(_coluList != null){
			for(MTKBann cl : _coluList){
				long myid = cl.getGoodsId();
				// Both sides are truncated to int, as setId was; e.g. goods id 4294967297 becomes
				// 1 and matches view id 1. The first match wins, and _event must already be set by
				// initHome or InitBanControl.
				if((int)myid == id){
					_event.clickType(myid);
					break;
				}
			}
		}
	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Shadows the outer constant; it is true while the pager settles after a drag and false
		 * during the drag itself.
		 */
		boolean isAutoPlay = true;
		@Override
		public void onPageSelected(int pos) {
			currentItem = pos;
			for (int i = 0; i < dotViewsList.size(); i++) {
				if (i == pos) {
					dotViewsList.get(pos).setBackgroundResource(
							R.drawable.icon_sy_banner_tsd_xz);
				} else {
					dotViewsList.get(i).setBackgroundResource(
							R.drawable.icon_sy_banner_tsd_wx);
				}
			}
		}

		@Override
		 public void onPageScrollStateChanged(int state) {
			// States are ViewPager's: 1 dragging, 2 settling, 0 idle. A drag that ends without
			// settling leaves isAutoPlay false, so on idle the last page wraps to 0 and page 0
			// wraps to the last; e.g. with 4 pages, such a drag on page 3 lands on page 0.
			switch (state) {
			case 1:// 手势滑动中
				isAutoPlay = false;
				break;
			case 2:// 界面切换中
				isAutoPlay = true;
				break;
			case 0:// 滑动结束，即切换完毕或者加载完毕
				// 当前为最后一张，此时从右向左滑，则切换到第一张
				if (viewPager.getCurrentItem() == viewPager.getAdapter()
						.getCount() - 1 && !isAutoPlay) {
					viewPager.setCurrentItem(0);
				}
				// 当前为第一张，此时从左向右滑，则切换到最后一张
				else if (viewPager.getCurrentItem() == 0 && !isAutoPlay) {
					viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
				}
				break;
			}
		}

		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {

		}

	}

	/**
	 * 填充ViewPager的数据适配器
	 */
	private class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageViewsList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(View container, int position) {

			ImageView imageView = imageViewsList.get(position);
			// Loads the image named by the view's tag each time the page is instantiated, reusing
			// the same ImageView for that position.
			_bitmapUtils.display(imageView, ""+imageView.getTag());
			((ViewPager) container).addView(imageViewsList.get(position));
			return imageViewsList.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(imageViewsList.get(position));
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}

		@Override
		public void finishUpdate(View arg0) {

		}

	}
	/**
	 * 线程任务类
	 */
	private class SlideShowTask implements Runnable {

		@Override
		public void run() {
			// Locks viewPager as ThreadShow does, so a timer step and a loop step on the same
			// pager don't advance currentItem together.
			synchronized (viewPager) {
				nextPage();
			}
		}
	}
	
	
/**
 * Each loop runs while it is the current _showThread, which ends when the view is detached.
 * Exceptions are printed and the loop continues.
 */
class ThreadShow implements Runnable {
		
		@Override
		public void run() {
			while(!_stop && Thread.currentThread() == _showThread){
				try {
					// A fixed 5 s pause that equals TIME_INTERVAL only by value; an interrupt from
					// onDetachedFromWindow ends it early and is caught below.
					Thread.sleep(1000*5);
					if(imageViewsList != null && imageViewsList.size() > 0){
						synchronized (viewPager) {
							nextPage();
						}
						// The handler moves the pager to currentItem only for what=1, which this
						// message carries.
						Message msg = new Message();
						msg.what = 1;
						BanViewFrame.this.handler.sendMessage(msg);
				
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
}

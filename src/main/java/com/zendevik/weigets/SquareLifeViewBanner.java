/*
 * Shows a swipeable strip of banner images with one indicator dot per image. The list arrives
 * either through InitBanControl or from getBanList, which reads a cached JSON string under KEY_BAN
 * or else requests the list and caches the reply. Either path stores the BannerSet list and its
 * picture URLs, starts the ThreadShow loop and posts a what -1 message. The handler then runs
 * GetListTask, whose onPostExecute builds the pages and dots on the UI thread. ThreadShow advances
 * currentItem every 3000 ms and posts what 1 so the handler moves the pager, and a click matches
 * the page's view id against BannerSet ids.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.content.Intent;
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
import com.zendevik.activitys.SquareLifeListActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.BannerSet;
import com.zendevik.mathods.BanEvent;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetCSHList;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SquareLifeViewBanner extends FrameLayout implements View.OnClickListener {
	private static final boolean isAutoPlay = true;
	/**
	 * Period in seconds for SlideShowTask; ThreadShow uses its own fixed 3000 ms sleep instead.
	 */
	private static  final int TIME_INTERVAL = 3;
	private static final int IMAGE_COUNT=5;
	private Context context;
	private final String KEY_BAN = "BAN_GOUCHAO_CHILD_LIFE";
	/**
	 * Lifetime passed to ACache.put: 10 * 60 = 600 seconds.
	 */
	private final int TIME_CACHE = 10 * 60;

	private HomeViewPager viewPager;
	private List<ImageView> imageViewsList;
	private List<View> dotViewsList;
	/**
	 * Index of the page to show next; nextPage writes it on background threads, onPageSelected
	 * writes it on the UI thread, and the handler reads it.
	 */
	private int currentItem = 0;
	private ScheduledExecutorService scheduledExecutorService =null;
	/**
	 * Banner entries in page order; after initUI, index i here matches index i in imageViewsList
	 * and dotViewsList.
	 */
	List<BannerSet> _coluList = null;
	private String[] imageUrls;
	/**
	 * Loop flag for ThreadShow: onDetachedFromWindow sets it and startShow clears it.
	 */
	private boolean _stop = false;
	/**
	 * startShow starts a new loop only when this is null or its thread has finished.
	 */
	private Thread _showThread = null;
	private BanEvent _event = null;
	private BitmapUtils _bitmapUtils;

	public SquareLifeViewBanner(Context context) {
		this(context, null);
		_stop=false;
	}

	public SquareLifeViewBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		_stop=false;;
	}

	public SquareLifeViewBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		// Creates the square/ subfolder of the image cache path before BitmapUtils is given that
		// path.
		String path = LocalCache.IMAGE_PATH + "square/";
		FileUtility.isFolderExistsMuti(path);
		_bitmapUtils = UbitmapUtility.getConfigBitmapUtility(context, path);
		initImageLoader(context);
		_stop=false;;
	}
	public void initHome(){
		initData();
	}

	private void initPara() {
		imageViewsList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();
	}

	/**
	 * Appends the given entries to any kept from earlier calls, while initPara starts new empty
	 * view lists, so the pages built next cover the whole accumulated list. A null or empty list
	 * is ignored, and a null event keeps the earlier one.
	 */
	public void InitBanControl(ArrayList<BannerSet> list, BanEvent event) {
		if (list == null || list.size() < 1) {
			return;
		}
		initPara();
		if (event != null) {
			_event = event;
		}
		if (_coluList == null) {
			_coluList = new ArrayList<>();
		}
		_coluList.addAll(list);
		List<String> piclist = new ArrayList<>();
		for (BannerSet cc : _coluList) {
			piclist.add(cc.getCoBan().getPicPath());
		}
		if (piclist.size() >= 1) {
			imageUrls = piclist.toArray(new String[piclist.size()]);
			// what -1 makes the handler run downBannPic, which builds the pages on the UI thread.
			Message msg = new Message();
			msg.what = -1;
			handler.sendMessage(msg);
			startShow();
		}
	}

	


	/**
	 * 开始轮播图切换
	 */
	public void startPlay() {
		// Each call restarts the repeating SlideShowTask on a fresh executor.
		if(scheduledExecutorService==null){
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// First tick after 1 second, then every 3 seconds: counting from the call, the page
		// advances at 1, 4 and 7 s.
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1, TIME_INTERVAL, TimeUnit.SECONDS);
		}else{
			// stopPlay nulls the field, so the nested call takes the first branch and the
			// recursion ends after one level.
			stopPlay();
			startPlay();
		}
	}

	/**
	 * 停止轮播图切换
	 */
	private void stopPlay() {
		scheduledExecutorService.shutdown();
		scheduledExecutorService = null;
	}

	private void startShow() {
		// Cleared before the check, so a thread still sleeping after a detach keeps looping rather
		// than exiting, and no second loop starts beside it.
		_stop = false;
		if (_showThread == null || !_showThread.isAlive()) {
			_showThread = new Thread(new ThreadShow());
			_showThread.start();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (imageUrls != null) {
			startShow();
		}
		// onDetachedFromWindow shuts the executor down without clearing the field, so a reattach
		// reaches startPlay's restart branch and gets a fresh executor.
		if (scheduledExecutorService != null) {
			startPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		_stop = true;
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}
		super.onDetachedFromWindow();
	}

	/**
	 * 初始化相关Data
	 */
	private void initData() {
		initPara();
		getBanList();	
	}

	/**
	 * 初始化Views等UI
	 */
	private void initUI(Context context) {
		// Nothing is built until a list has supplied URLs.
		if(imageUrls==null||imageUrls.length==0){
			return ;
		}
		LayoutInflater.from(context).inflate(R.layout.home_ban_layout_item, this, true);
		
		 LinearLayout dotLayout = (LinearLayout) this.findViewById(R.id.dotLayout);
			dotLayout.removeAllViews();
			

			// 热点个数与图片特殊相等
			for (int i = 0; i < _coluList.size(); i++) {
				BannerSet co=_coluList.get(i);
				String path=co.getCoBan().getPicPath();
				// One page view per entry; its tag holds the picture URL that MyPagerAdapter loads
				// when the page is instantiated.
				ImageView view = new ImageView(context);
				view.setTag(path);
				long id=co.getCoBan().getId();
				// The long banner id is narrowed to int, e.g. 42 stays 42; onClick compares it
				// with the long id again, so ids beyond the int range never match their entry.
				view.setId((int) id);
				view.setOnClickListener(this);
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				imageViewsList.add(view);

				ImageView dotView = new ImageView(context);
				// Only the first dot starts selected, matching page 0; onPageSelected updates the
				// dots after that.
				dotView.setBackgroundResource(i == 0 ? R.drawable.icon_sy_banner_tsd_xz : R.drawable.icon_sy_banner_tsd_wx);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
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

	

	/**
	 * 换到下一页 图片索引自增1
	 */
	public void nextPage() {
		if (imageViewsList == null||imageViewsList.size()<1) {
			return;
		}
		Message msg = new Message();
		msg.what = 0;
		// Wraps around: with 3 images the index goes 0, 1, 2, 0.
		currentItem = (currentItem + 1) % imageViewsList.size();
		// This message and the one below both carry what 0, which handleMessage does not act on;
		// the page moves when ThreadShow posts what 1.
		handler.obtainMessage().sendToTarget();
		msg.arg1 =currentItem ;
		handler.sendMessage(msg);
	}

	private void destoryBitmaps() {
		for (int i = 0; i < IMAGE_COUNT; i++) {
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}
		}
	}

	/**
	 * Built with the no-argument constructor, so it uses the looper of the thread that constructs
	 * the view and handleMessage runs on that thread. what -1 builds the pages, what 1 shows
	 * currentItem, and other values do nothing.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == -1) {
				downBannPic();
			} else if (msg.what == 1) {
				viewPager.setCurrentItem(currentItem);
			}
		}
	};

	/**
	 * Fetches again only when no pages exist and no cached list string is present.
	 */
	public void reCheckBan() {
		if (imageViewsList != null && imageViewsList.size() > 0) {
		} else {
			ACache mCache = ACache.get(context);
			String sban = mCache.getAsString(KEY_BAN);
			if (sban == null) {
				getBanList();
			}
		}
	}

	private void getBanList() {
		ACache mCache = ACache.get(context);
		String sban = mCache.getAsString(KEY_BAN);
		if (sban == null) {
			// Cache miss: the list is requested, and the listener runs when the reply arrives.
			RequestgetCSHList requ = new RequestgetCSHList(context, null, 1, 20);
			/** 网络请求接口 **/
			requ.sendRequst(new JRequestListener<BannerSet>() {
				@Override
				public void onRequSuccess(ReturnData<BannerSet> result) {
					if (result != null) {
						if (result.getAddDatas() != null) {
							ArrayList<BannerSet> temp = result.getAddDatas().getResultlist();
							if (temp != null && temp.size() > 0) {
								String ss = requ.get_jsonString();
								// Stores the raw reply text for TIME_CACHE seconds; the else
								// branch below parses it back on later calls.
								mCache.put(KEY_BAN, ss, TIME_CACHE);
								getBanArray(temp);
							}
							// Posted whenever the reply carries data, even an empty list; initUI
							// then returns early if no URLs were set.
							Message msg = new Message();
							msg.what = -1;
							handler.sendMessage(msg);
						}
					}
				}
				@Override
				public void onRequFail(boolean isNetworkError, Exception e, ReturnData<BannerSet> result) {
				}
			});
		} else {// 拿缓存
			// Parses the cached text into the same ReturnData<BannerSet> shape the request
			// listener receives; the anonymous TypeToken subclass keeps the generic type for Gson.
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().enableComplexMapKeySerialization().create();
			String ss = sban.trim();
			TypeToken<ReturnData<BannerSet>> type = new TypeToken<ReturnData<BannerSet>>() {};
			ReturnData<BannerSet> mylist = gson.fromJson(ss, type.getType());
			if (mylist != null) {
				if (mylist.getAddDatas() != null && mylist.getAddDatas().getResultlist() != null) {
					getBanArray(mylist.getAddDatas().getResultlist());
					Message msg = new Message();
					msg.what = -1;
					handler.sendMessage(msg);
				}
			}
		}
	}

	/**
	 * Replaces the kept list rather than appending to it, unlike InitBanControl.
	 */
	private void getBanArray(ArrayList<BannerSet> list) {
		if (list != null && list.size() >= 1) {
			_coluList = list;// 首页栏目集合
			List<String> piclist = new ArrayList<>();
			for (BannerSet cc : list) {
				piclist.add(cc.getCoBan().getPicPath());
			}
			if (piclist.size() >= 1) {
				imageUrls = piclist.toArray(new String[piclist.size()]);
				// Starts the ThreadShow loop unless one is already running.
				startShow();
			}
		}
	}
	private void downBannPic() {
		new GetListTask().execute("");
	}

	/**
	 * doInBackground does no work and yields true, so the task's effect is to run initUI in
	 * onPostExecute on the UI thread.
	 */
	class GetListTask extends AsyncTask<String, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {
			Boolean success = false;
			try {
				
				success = true;
			} catch (Exception e) {
				e.printStackTrace();

			}
			return success;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				initUI(context);
			}
		}
	}


	public static void initImageLoader(Context context) {
	}

	/**
	 * 
	 * 换页并设置圆点index
	 * 
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Shadows the class constant; it is false only from a drag start (state 1) until the next
		 * settle (state 2).
		 */
		boolean isAutoPlay = true;

		@Override
		public void onPageScrollStateChanged(int state) {
			// 1, 2 and 0 are ViewPager's dragging, settling and idle states.
			switch (state) {
			case 1:// 手势滑动
				isAutoPlay = false;
				break;
			case 2:// 界面切换
				isAutoPlay = true;
				break;
			case 0:// 滑动结束
				// 当前为第三位或者 第一容位，异步定义滑到第一位或第三位、 才能切换无隔断
				if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !isAutoPlay) {
					viewPager.setCurrentItem(0);
				} else if (viewPager.getCurrentItem() == 0 && !isAutoPlay) {
					viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
				}
				break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int pos) {
			// The automatic advance continues from the page the user chose.
			currentItem = pos;
			for (int i = 0; i < dotViewsList.size(); i++) {
				if (i == pos) {
					(dotViewsList.get(pos)).setBackgroundResource(R.drawable.icon_sy_banner_tsd_xz);
				} else {
					(dotViewsList.get(i)).setBackgroundResource(R.drawable.icon_sy_banner_tsd_wx);
				}
			}
		}

	}

	/**
	 * 填充ViewPager的页面适配器
	 * 
	 * 
	 */

	private class MyPagerAdapter extends PagerAdapter {
		/**
		 * Removes the same shared view that instantiateItem added; page views come from
		 * imageViewsList and are not recreated.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(imageViewsList.get(position));
		}

		/**
		 * Reloads the picture from the URL in the view's tag each time the page is created, then
		 * adds the shared view to the pager.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			ImageView imageView = imageViewsList.get(position);
			_bitmapUtils.display(imageView, imageView.getTag() + "");
			((ViewPager) container).addView(imageViewsList.get(position));
			return imageViewsList.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return imageViewsList.size();
		}
	}

	/**
	 * Background loop: every 3000 ms, when pages exist, advances currentItem under the viewPager
	 * lock shared with SlideShowTask, then posts what 1 so the UI thread shows it. Exceptions,
	 * including an interrupt during the sleep, are printed, and the loop continues until _stop is
	 * set.
	 */
	class ThreadShow implements Runnable {  
		@Override
		public void run() {
			while (true&&!_stop) {  
				try {  
					Thread.sleep(3000);  
					if(imageViewsList!=null&&imageViewsList.size()>0){
					synchronized (viewPager) {  
						nextPage();  
					}  
					Message msg=new Message();
					msg.what=1;
					handler.sendMessage(msg);
					}
				} catch (Exception e) {  
					e.printStackTrace();  
				}  
			}  
		}  
	}  
	
	/**
	 * Run by startPlay's executor; it only advances currentItem, under the same lock as
	 * ThreadShow.
	 */
	private class SlideShowTask implements Runnable {
		@Override
		public void run() {
			synchronized (viewPager) {
				nextPage();
			}
		}
	}

	@Override
	public void onClick(View view) {
		// initUI set each view id from a banner id, so the first entry with an equal id is the
		// clicked one.
		long id = view.getId();
		if (_coluList == null) {
			return;
		}
		for (BannerSet cl : _coluList) {
			long myid = cl.getCoBan().getId();
			boolean flag = cl.getBgroup();
			if (myid == id) {
				// Without a BanEvent, only entries whose getBgroup() is true open
				// SquareLifeListActivity, passing the entry itself and flag 1; any other entry
				// does nothing.
				if (_event == null) {// 默认的点击事件
					if (flag) {// 专题调用返回 专题不允许跳转
						Intent intent =new Intent(this.getContext(),SquareLifeListActivity.class);
						intent.putExtra("columId", cl);
						intent.putExtra("bgroup", cl.getCoBan().getBgroup());//根据是否显示只能发布的图标
						intent.putExtra("flag", 1);
						this.getContext().startActivity(intent);
					}
				} else {
					// With a BanEvent, each matching entry is passed on by id, whatever
					// getBgroup() returns.
					_event.clickType(cl.getCoBan().getId());
				}
				break;
			}
		}
	}

}

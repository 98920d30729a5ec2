/*
 * A FrameLayout banner that loads CollBanSet entries, shows each entry's picture as a page in a
 * ViewPager with a matching row of dots, and advances the pages on a timer. getBanList reads a
 * cached JSON string from ACache or requests the list, and getBanArray stores the entries and
 * picture paths; InitBanControl takes a list from the caller instead. A message with what -1 goes
 * through handler, downBannPic and GetListTask to reach initUI on the main thread, which builds
 * the page and dot views. Auto-advance runs on a background ThreadShow that starts only while the
 * view is attached: it moves currentItem with nextPage, and a message with what 1 makes the
 * handler apply that page. Clicks find the entry by view id and either call BanEvent or open
 * SquareChildActivity.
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
import com.zendevik.activitys.SquareChildActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.CollBanSet;
import com.zendevik.mathods.BanEvent;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetCDPList;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.system.FileUtility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SquareCLViewBanner extends FrameLayout implements View.OnClickListener 
{

	/**
	 * Period, in seconds, for SlideShowTask in startPlay, which first runs after a 1-second delay.
	 */
	private static final int TIME_INTERVAL = 3;
	// 自动轮播启用开关
	private static final boolean isAutoPlay = true;
	// 自动轮播的图片数量
	private static final int IMAGE_COUNT = 5;

	// 轮播数据缓存时间（秒）
	private final int TIME_CACHE=600;    

    /**
     * Set by getBanArray and InitBanControl; a non-null value tells onAttachedToWindow that there
     * is data to start showing.
     */
    private String[] imageUrls;  
    
	/**
	 * Index-aligned with dotViewsList: initPara replaces both lists, initUI fills them, and the
	 * adapter and page listener read them.
	 */
	private List<ImageView> imageViewsList;
	private List<View> dotViewsList;

	/**
	 * Assigned only in initUI; also serves as the lock object that SlideShowTask and ThreadShow
	 * hold around nextPage.
	 */
	private HomeViewPager viewPager;

	// 当前轮播页
	private int currentItem = 0;
	// 定时任务
	private ScheduledExecutorService scheduledExecutorService=null;

	/**
	 * InitBanControl appends to this list, while getBanArray replaces it; initUI and onClick walk
	 * it in order.
	 */
	List<CollBanSet> _coluList=null;
	//启动控制标志
	private boolean _stop=false;
	/**
	 * ThreadShow keeps looping only while this field holds its own thread, so setting it to null
	 * or to a new thread ends the old loop.
	 */
	private volatile Thread _showThread=null;
	private volatile boolean _attached=false;
	//主要事件处理支持
	private  BanEvent _event=null;
	private Context context;
	private BitmapUtils _bitmapUtils;	

	public SquareCLViewBanner(Context context) {
		this(context, null);
		_stop=false;
	}
	
	public SquareCLViewBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		_stop=false;
	}
	/**
	 * Makes sure the square/ cache folder exists before BitmapUtils is configured with it; the
	 * layout itself is inflated later by initUI.
	 */
	public SquareCLViewBanner(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		
		this.context=context;
		
		String path=LocalCache.IMAGE_PATH+"square/";
		FileUtility.isFolderExistsMuti(path);
		_bitmapUtils=UbitmapUtility.getConfigBitmapUtility(context,path);		
		
		initImageLoader(context);
		_stop=false;
	}
	
	/**
	 * Entry point for loading from the cache or the network rather than from a list the caller
	 * supplies.
	 */
	public void initHome()
	{	
		initData();
	}
	
	private void initPara()
	{
		imageViewsList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();
	}
	
	/**
	 * Returns early on a null or empty list. A null event keeps any earlier BanEvent. Entries
	 * accumulate: a call with 3 entries followed by one with 2 leaves 5 pages.
	 */
	public void InitBanControl(ArrayList<CollBanSet> list,BanEvent event)
	{
		if(list==null || list.size()<1)return;
		
		initPara();
		
		if(event!=null)this._event=event;
		
		if(_coluList==null)_coluList=new ArrayList<CollBanSet>();
		
		this._coluList.addAll(list);
		
		List<String> piclist=new ArrayList<String>();
		for(CollBanSet cc :this._coluList)
		{
			piclist.add(cc.getCoBan().getPicPath());
		}	
		
		if(piclist.size()>=1)
		{
			imageUrls=piclist.toArray(new String[piclist.size()]);
			// what -1 leads to downBannPic and then initUI, so the views are built on the
			// handler's thread.
			Message msg=new Message();
			msg.what=-1;
			handler.sendMessage(msg);	
			// Has no effect until the view is attached; onAttachedToWindow starts the show later
			// in that case.
			startShow();
		}
	}
	
	/**
	 * Synchronized with onDetachedFromWindow; the null check on _showThread keeps at most one show
	 * thread started from here.
	 */
	private synchronized void startShow()
	{
		if(_showThread!=null || !_attached) return;
		_stop=false;
		_showThread=new Thread(new ThreadShow());
		_showThread.start();
	}
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		_attached=true;
		if(imageUrls!=null) startShow();
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		// Clearing _showThread ends the running loop at its next check, even if a later startShow
		// resets _stop.
		super.onDetachedFromWindow();
		synchronized(this)
		{
			_attached=false;
			_stop=true;
			_showThread=null;
		}
	}
	
	
	// 开始轮播图切换
	public void startPlay() 
	{
		if(scheduledExecutorService==null)
		{
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1,TIME_INTERVAL, TimeUnit.SECONDS);
		}
		else
		{
			scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 1,TIME_INTERVAL, TimeUnit.SECONDS);
		}
	}
	
	/**
	 * Expects startPlay to have created the executor; clearing the field lets the next startPlay
	 * create a new one.
	 */
	private void stopPlay()
	{
		scheduledExecutorService.shutdown();	
		scheduledExecutorService=null;
	}
	
	private void initData() 
	{	
		initPara();		
		
		getBanList();
	}


	/**
	 * Inflates the layout only once, detected by R.id.viewPager, and clears old dots. It then
	 * builds one page per entry, with the picture path as the tag and the banner id as the view id
	 * for onClick, and marks the first dot as selected.
	 */
	private void initUI(Context context) 
	{
		if(imageUrls == null || imageUrls.length == 0) return;
		
		if(findViewById(R.id.viewPager)==null)
			LayoutInflater.from(context).inflate(R.layout.home_ban_layout_item, this, true);

		LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
		dotLayout.removeAllViews();
		
		for (int i = 0; i < _coluList.size(); i++) 
		{
			CollBanSet co = _coluList.get(i);

			String path = co.getCoBan().getPicPath();

			ImageView view = new ImageView(context);
			view.setTag(path);
			
			long id=co.getCoBan().getId();
			
			view.setId((int)id);
			view.setOnClickListener(this);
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
	
	/**
	 * Wraps around: with 5 images and currentItem 4, (4 + 1) % 5 gives 0. The handler acts only on
	 * what -1 and 1, so both messages sent here are ignored; the caller's what 1 message moves the
	 * pager.
	 */
	public void nextPage() {
		if (imageViewsList == null || imageViewsList.size() < 1)
			return;

		Message msg = new Message();
		msg.what = 0;
		currentItem = (currentItem + 1) % imageViewsList.size();		
		handler.obtainMessage().sendToTarget(); // 通过Handler切换图片

		msg.arg1 = currentItem;
		handler.sendMessage(msg);
	}

	/**
	 * Clears drawable callbacks on the first IMAGE_COUNT views, so it needs at least that many
	 * pages.
	 */
	private void destoryBitmaps()
	{
		for (int i = 0; i < IMAGE_COUNT; i++)
		{
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null)
			{
				drawable.setCallback(null);
			}
		}
	}


	/**
	 * 填充ViewPager的页面适配器
	 */
	private class MyPagerAdapter extends PagerAdapter 
	{

		@Override
		public void destroyItem(View container, int position, Object object) 
		{
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			 // Reuses the prebuilt ImageView and reloads its picture from the tag each time a page
			 // is created; that view is returned as the key, which matches the identity test in
			 // isViewFromObject.
			 ImageView imageView = imageViewsList.get(position);
			 
	         _bitmapUtils.display(imageView, imageView.getTag()+"");			 
				
			((ViewPager) container).addView(imageViewsList.get(position));
			return imageViewsList.get(position);
		}

		@Override
		public int getCount() {
			return imageViewsList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		/**
		 * No pager state is saved, so nothing is handed to restoreState.
		 */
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
	 * ViewPager的监听器 当ViewPager中页面的状态发生改变时调用
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Shadows the static constant and records whether the latest scroll began as a user drag.
		 */
		boolean isAutoPlay = true;

		@Override
		public void onPageScrollStateChanged(int position) {
			switch (position) {
			// After a drag ends at an edge, the pager jumps to the other end: with 5 pages,
			// settling on index 4 goes to 0, and settling on 0 goes to 4.
			case 0:// 空闲中
				// 手动滑到两端时循环到另一端
				if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !isAutoPlay) {
					viewPager.setCurrentItem(0);
				}
				else if (viewPager.getCurrentItem() == 0 && !isAutoPlay) {
					viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
				}
				break;
			case 1:// 手势拖动中
				isAutoPlay = false;
				break;
			case 2:// 界面切换中
				isAutoPlay = true;
				break;
			default:
				break;

			}

		}

		public void onPageScrolled(int position, float arg1, int arg2) {

		}

		/**
		 * Syncing currentItem lets auto-advance continue from a page the user picked, and only dot
		 * pos gets the selected image.
		 */
		public void onPageSelected(int pos) {
			currentItem = pos;

			for (int i = 0; i < dotViewsList.size(); i++) {
				if (i == pos) {
					((View) dotViewsList.get(pos))
							.setBackgroundResource(R.drawable.icon_sy_banner_tsd_xz);

				} else {
					((View) dotViewsList.get(i))
							.setBackgroundResource(R.drawable.icon_sy_banner_tsd_wx);
				}
			}
		}

	}

	
	/**
	 * Runs on the executor thread; the what 1 message applies the new page on the handler's
	 * thread.
	 */
	private class SlideShowTask implements Runnable {

		@Override
		public void run() 
		{	
			if(viewPager==null) return;
			synchronized (viewPager) {
				nextPage();
				
			}
			handler.sendEmptyMessage(1);
		}

	}

	/**
	 * Bound to the thread that constructs the view, so the -1 and 1 cases run view work there.
	 */
	private Handler handler = new Handler() 
	{
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);

			if (msg.what == -1) 
			{
				downBannPic();
			} 
			else if (msg.what == 1) 
			{
				viewPager.setCurrentItem(currentItem);
			}

		}
	};
	
	/**
	 * Reloads only when no pages exist and the cached string is gone or has expired.
	 */
	public void reCheckBan() 
	{
		if(imageViewsList==null || imageViewsList.size()<=0)
		{
			ACache mCache = ACache.get(context);
			String sban=mCache.getAsString("BAN_GOUCHAO_CHILD_COLLECTION");
			if(sban==null) getBanList();	
		}
	}
	
	/**
	 * On a cache hit, the stored JSON is parsed with Gson. On a miss, the request result is
	 * handled in the callback. The failure callback does nothing, so reCheckBan can retry later.
	 */
	private void getBanList() {
		final ACache mCache = ACache.get(context);
		String sban=mCache.getAsString("BAN_GOUCHAO_CHILD_COLLECTION");

		if(sban==null)
		{
			//request
			final RequestgetCDPList requ=new RequestgetCDPList(context, null, 1, 20);
			
			requ.sendRequst(new JRequestListener<CollBanSet>() {
				
				@Override
				public void onRequSuccess(ReturnData<CollBanSet> result) 
				{		
					if(result!=null && result.getAddDatas()!=null)
					{
						ArrayList<CollBanSet> temp = result.getAddDatas().getResultlist();
						if(temp!=null && temp.size()>0)
						{
							// Caches the raw response JSON, which the else branch below parses
							// back into ReturnData.
							String ss =requ.get_jsonString();
							mCache.put("BAN_GOUCHAO_CHILD_COLLECTION",ss,TIME_CACHE);
							getBanArray(temp);
						}
						
						// Sent even when the list is empty; in that case initUI returns early if
						// no picture paths have been set yet.
						Message msg=new Message();
						msg.what=-1;
						handler.sendMessage(msg);
					}
					
				}
				
				@Override
				public void onRequFail(boolean isNetworkError, Exception e,
						ReturnData<CollBanSet> result) 
				{
				}
			});
		}
		else
		{
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().enableComplexMapKeySerialization().create();
			
			ReturnData<CollBanSet> mylist=null;
			
			String ss=sban.trim();
			Type listType = new TypeToken<ReturnData<CollBanSet>>(){}.getType(); 			
	
			mylist =  gson.fromJson(ss, listType); 
			
			if(mylist!=null && mylist.getAddDatas()!=null && mylist.getAddDatas().getResultlist()!=null)
			{
				getBanArray(mylist.getAddDatas().getResultlist());
				Message msg=new Message();
				msg.what=-1;
				handler.sendMessage(msg);
			}	
			
		}
	}
	
	/**
	 * Unlike InitBanControl, this replaces _coluList, and it starts the show thread once there are
	 * paths.
	 */
	private void getBanArray(ArrayList<CollBanSet> list)
	{
		if(list==null || list.size()<1)return;  
		
		_coluList=list;		
		
		List<String> piclist=new ArrayList<String>();
		for(CollBanSet cc :list)
		{
			piclist.add(cc.getCoBan().getPicPath());
		}	
		
		if(piclist.size()>=1)
		{
			imageUrls=piclist.toArray(new String[piclist.size()]);
			startShow();
		}
	}
	
	/**
	 * Exceptions, including interrupts during sleep, are caught inside the loop, so one failed
	 * step does not end the show.
	 */
	class ThreadShow implements Runnable 
	{
		@Override
		public void run() 
		{
			// Runs while _stop is false and this is the current show thread, at 3000 ms per step,
			// the same pace as TIME_INTERVAL.
			while (!_stop && _showThread==Thread.currentThread()) 
			{
				try 
				{
					Thread.sleep(3000);
					
					if(imageViewsList!=null && imageViewsList.size()>0) 
					{
						
						// Shares the viewPager lock with SlideShowTask, so the two never run
						// nextPage at the same time.
						synchronized (viewPager) {
							nextPage();
							
						}
						
						Message msg=new Message();
						msg.what=1;
						handler.sendMessage(msg);
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	private void downBannPic()
	{
		new GetListTask().execute("");
	}
	
	
	/**
	 * The background step has no work and yields true, so onPostExecute runs initUI on the main
	 * thread.
	 */
	class GetListTask extends AsyncTask<String, Integer, Boolean> 
	{
		@SuppressWarnings("finally")
		@Override
		protected Boolean doInBackground(String... params) 
		{
			Boolean b=true;
			try {

			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				b=false;
			} finally {
				return b;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) 
		{
			super.onPostExecute(result);
			
			if (result) 
			{
				initUI(context);
			} 
		}
	}
	
	public static void initImageLoader(Context context)
	{
	}

	/**
	 * Matches the clicked view's id against each entry's id, and the first match ends the search.
	 * When a BanEvent is set, it receives the id. Otherwise SquareChildActivity opens with the
	 * entry as an extra, but only when getBgroup is true.
	 */
	@Override
	public void onClick(View view) 
	{
		long id=view.getId();
		
		if(_coluList!=null)
		for (Iterator<CollBanSet> iterator = _coluList.iterator(); iterator.hasNext();) 
		{
			CollBanSet cl = iterator.next();
			long myid=cl.getCoBan().getId();
			boolean flag=cl.getBgroup();
			
			if(myid==id)
			{
				if(_event==null)
				{
					if(flag)
					{
						Intent intent = new Intent(getContext(), SquareChildActivity.class);
						
						intent.putExtra("CollBanSet", cl);
						
						getContext().startActivity(intent);
					}
				}
				else
				{
					_event.clickType(cl.getCoBan().getId().longValue());
				}
				
				break;
			}
		}
		
	}
	
	

}

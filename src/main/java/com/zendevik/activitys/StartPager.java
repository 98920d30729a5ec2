/*
 * Full-screen splash activity that shows the start layout for two seconds and then routes the
 * user. onCreate reads the saved guide flag and, if a network is connected, prefetches style data
 * into the cache. It then starts a 2000 ms countdown whose onFinish calls imageAnimation. On a
 * first launch, imageAnimation installs a home-screen shortcut, saves the flag and opens
 * NewGuiders. On later launches it posts message 2 to the handler, which opens MainMenu. Both
 * paths finish this activity with a fade.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GCFrontCover;
import com.zendevik.mathods.CacheUitlity;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.widget.jordan.system.Net;

/**
 *@className:	Startpager
 *@Description:应用第一个页面，主要作用是对接口数据的加载
 */
public class StartPager extends Activity {
	private GCApplication _app;
	private Long _uid;// 个人id
	private GCFrontCover gfcover;
	/**
	 * Persisted under "user_guider"/"has_guider". startToGuiderActivity saves it as true, so the
	 * guide path runs until that save has happened.
	 */
	private boolean hasGuider;
	/**
	 * Read once in onCreate and compared with 500 and 1000 in getdirectImageString.
	 */
	private int screenWidth;
	/**
	 * The two-second splash timer. It is kept so onDestroy can cancel it before onFinish navigates
	 * away from a dead activity.
	 */
	private MyCounts mCounts;
	/**
	 * Message 2 opens the main menu and finishes this activity. Message 1 checks the cover's
	 * direct URL first.
	 */
	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				if (gfcover != null) {
					String directURL = gfcover.getDirectURL();
					try {
						// The cover advances only when its URL is 0 or not a number. For example,
						// "0" parses to 0 and "abc" throws, so both send message 2, while "42"
						// sends nothing and the splash stays.
						long longValue = Long.valueOf(directURL).longValue();
						if (longValue == 0) {
							mhandler.sendEmptyMessage(2);
						}
					} catch (Exception e) {
						mhandler.sendEmptyMessage(2);
					}

				}
				break;
			case 2:
				Intent main = new Intent(StartPager.this, MainMenu.class);
				startActivity(main);
				// Finishing removes the splash from the back stack, so Back in MainMenu does not
				// return here.
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.start_pager);
		if (_app == null) {
			_app = (GCApplication) getApplication();
		}
		screenWidth = SystemMathods.getScreenWidth(StartPager.this);
		hasGuider = SharedPreferencesUtil.getBoolean(StartPager.this,
				"user_guider", "has_guider");
		// Runs before the timer starts, so the cache fetch overlaps the two-second splash.
		prepareMainCache();
		// 2000 ms total with ticks every 1000 ms. onTick does nothing; only onFinish matters.
		mCounts = new MyCounts(2000, 1000);
		mCounts.start();

	}

	@Override
	protected void onDestroy() {
		if (mCounts != null) {
			mCounts.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 
	 * @Title: imageAnimation
	 * @Description: 图层动画实现
	 * @return void
	 */
	private void imageAnimation() {
		// First launch takes the guide path. Every later launch goes through getdirectImageString.
		if (hasGuider) {
			getdirectImageString();
		} else {
			// 初次使用需要添加快捷方式以及跳转导图层
			startToGuiderActivity();
		}
	}

	/**
	 * 
	 * @Title: getdirectImageString
	 * @Description: 网络图层
	 * @return void
	 */
	private void getdirectImageString() {
		if (screenWidth < 500) {
		} else if (screenWidth >= 500 && screenWidth < 1000) {
		} else {

		}
		// All three width ranges are empty, so every width ends by sending message 2 and opening
		// the main menu.
		mhandler.sendEmptyMessage(2);
	}

	/**
	 * 
	 * @Title: prepareMainCache
	 * @Description: 提前准备cache数据
	 * @return void
	 */
	private void prepareMainCache() {
		boolean bnet = Net.isNetworkConnected(this);
		if (bnet) {
			// The uid comes from the "user" preferences and is only read when the network check
			// passes.
			long _uid1 = SharedPreferencesUtil.getLong(this, "user", "uid");
			CacheUitlity.getAllStyle(this, _uid1);
		}
	}

	/**
	 * 
	 * @Title: startToGuiderActivity
	 * @Description: 初次使用APP，需要有个快捷方式 和 监导图画面
	 * @return void
	 */
	private void startToGuiderActivity() {
		Intent shortcutIntent = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		// 不允许重复创建
		shortcutIntent.putExtra("duplicate", false);
		// 需要显示的名称
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				getString(R.string.app_name));
		// 快捷图片
		Parcelable icon = Intent.ShortcutIconResource.fromContext(
				getApplicationContext(), R.drawable.ic_launcher);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

		// The shortcut's target relaunches this splash as a MAIN/LAUNCHER intent, the same way the
		// app icon does.
		Intent ites = new Intent(getApplicationContext(), StartPager.class);
		ites.setAction(Intent.ACTION_MAIN);
		ites.addCategory(Intent.CATEGORY_LAUNCHER);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, ites);
		sendBroadcast(shortcutIntent);

		Intent goItes = new Intent(this, NewGuiders.class);
		// Saved before the guide starts, so the next launch skips the guide and the shortcut
		// broadcast.
		SharedPreferencesUtil.save(this, "user_guider", "has_guider", true);
		startActivity(goItes);
		finish();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back ends the whole process with status -1 instead of only finishing the activity,
			// so the pending timer can never open another screen.
			System.exit(-1);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	private class MyCounts extends CountDownTimer {

		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 *            {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            The interval along the way to receive {@link #onTick(long)}
		 *            callbacks.
		 */
		public MyCounts(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			imageAnimation();

		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

	}

}

/*
 * Shows the logged-in user's QR code full screen and lets them share it to a WeChat friend.
 * onCreate reads the guide flag and the uid from shared preferences, builds the views, then calls
 * getQRCode. That request runs asynchronously: on success it stores the returned token set in _set
 * and posts message 1 to mhandler, which calls showQrcode on the main thread; on failure it posts
 * -1, which shows a toast. The header share icon calls ShareUtil with this activity as the
 * PlatformActionListener, so share failures arrive in onError. MyCounts.onFinish calls
 * imageAnimation, which runs the shortcut-and-guide path only while the guide flag is false.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQClientNotExistException;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.wxTokenSet;
import com.zendevik.mathods.CacheUitlity;
import com.zendevik.mathods.ShareUtil;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestWXqrcode;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.system.FileUtility;
import com.zendevik.widget.jordan.system.Net;

import java.util.HashMap;

/**
 * 显示用户二维码并可分享给朋友的页面
 *
 */
public class MayiQrcodeActivity extends Activity implements View.OnClickListener,
		PlatformActionListener {
	private GCApplication _app;
	/**
	 * The logged-in uid, read in onCreate; getQRCode sends it.
	 */
	private Long _uid;
	/**
	 * _qrimg shows the downloaded QR image; _shareImg is the share icon inside the header layout.
	 */
	private ImageView _qrimg,_shareImg;
	/**
	 * Set up in initView with the qrcode cache folder; showQrcode depends on it being ready.
	 */
	private BitmapUtils mBitmapUtils = null;
	/**
	 * Null until the QR request succeeds; showQrcode does nothing while it is null.
	 */
	private wxTokenSet _set;
	/**
	 * Read once in onCreate; false means the guide has not been shown yet.
	 */
	private boolean hasGuider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The layout must be inflated before initView looks up its views.
		setContentView(R.layout.start_pager_qrcode);
		if (_app == null) {
			_app = ((GCApplication) this.getApplication());
		}
		hasGuider = SharedPreferencesUtil.getBoolean(MayiQrcodeActivity.this,
				"user_guider", "has_guider");
		_uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		initView();
		// Runs after initView, so _qrimg and mBitmapUtils exist by the time the handler calls
		// showQrcode.
		getQRCode();
	}

	private void initView() {
		String path = LocalCache.IMAGE_PATH + "qrcode";
		
		// Creates the cache folder, including parent folders, before BitmapUtils is pointed at it.
		FileUtility.isFolderExistsMuti(path);
		mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(this,path);
		_qrimg = (ImageView) findViewById(R.id.img_qrcode_show);
		// The title and share icon are looked up inside the header layout and null-checked,
		// because this layout may not contain them.
		RelativeLayout heaLayout = (RelativeLayout) findViewById(R.id.activity_class_header);
		TextView txtitle = (TextView) heaLayout.findViewById(R.id.header_title);
		if (txtitle != null) {
			txtitle.setText("我的二维码");
		}
		_shareImg = (ImageView) heaLayout.findViewById(R.id.thematic_share_img);
		if(_shareImg!=null){
			_shareImg.setVisibility(View.VISIBLE);
			_shareImg.setOnClickListener(this);
		}
	}
	/**
	 * 跳转
	 */
	private void imageAnimation() {
		if (!hasGuider) {
			startToGuiderActivity();
		}

	}
	private void showQrcode(){
		if(_qrimg!=null && _set !=null){
			// The image URL is the server's prefix with the token appended, for example prefix
			// "p/" and token "t" give "p/t".
			mBitmapUtils.display(_qrimg, _set.getUrl_pre() + _set.getToken());
			_qrimg.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 加入缓存
	 */
	private void prepareMainCache() {
		// The style cache is loaded only when a network connection exists; offline the method does
		// nothing.
		boolean bnet = Net.isNetworkConnected(this);
		if (!bnet) {
		} else {
			// This local uid shadows the field and is re-read from preferences.
			long _uid = SharedPreferencesUtil.getLong(this, "user", "uid");
			CacheUitlity.getAllStyle(this, _uid);
		}
	}


	/**
	 * 启动引导页面
	 */
	private void startToGuiderActivity() {
		// 创建快捷图标
		Intent shortcutIntent = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		// 不允许重复创建
		shortcutIntent.putExtra("duplicate", false);
		// 需要现实的名称
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				getString(R.string.app_name));

		// 快捷图片
		Parcelable icon = Intent.ShortcutIconResource.fromContext(
				getApplicationContext(), R.drawable.ic_launcher);

		// The launcher broadcast carries the name, icon and target intent; "duplicate" set to
		// false keeps the launcher from adding a second shortcut.
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

		// 快捷图标启动的界面
		Intent ites = new Intent(getApplicationContext(),
				MayiQrcodeActivity.class);
		// MAIN plus LAUNCHER makes the shortcut start this activity the same way the app icon
		// would.
		ites.setAction("android.intent.action.MAIN");
		ites.addCategory("android.intent.category.LAUNCHER");

		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, ites);

		// 发送广播
		sendBroadcast(shortcutIntent);
		// 跳转下一个界面
		Intent goItes = new Intent(this, NewGuiders.class);

		// The flag is saved before leaving, so later launches read true and skip the guide.
		SharedPreferencesUtil.save(this, "user_guider", "has_guider", true);

		startActivity(goItes);
		// Finishing removes this screen from the back stack, so Back from the guide does not
		// return here.
		finish();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean tag;
		// Back is consumed here so the finish can use the slide-right-out exit animation; other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.base_slide_right_out);
			tag = true;
		} else {
			tag = super.onKeyDown(keyCode, event);
		}
		return tag;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.thematic_share_img:
				String url = "http://m.share.example/share/goodOpen?zpid=";
				String sharetitle = "分享标题";
				String mgoodTitle = "分享文字";
				String mgoodPath = "";
				// Shares with a fixed title and text and an empty image path; passing this
				// activity as the listener routes failures to onError.
				ShareUtil.shareToWechatFriend(this, sharetitle, mgoodTitle, mgoodPath,url, this);
				break;

			default:
				break;
		}
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {

	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {

	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		// Maps the failure type to a toast; anything unmatched shows the generic failure message,
		// and any exception thrown while showing the toast is swallowed.
		try{if (t instanceof WechatClientNotExistException) {

		} else if (t instanceof WechatClientNotExistException) {
			Toast.makeText(this, "您还未安装微信，分享失败", Toast.LENGTH_SHORT).show();
		} else if (t instanceof WechatTimelineNotSupportedException) {
			Toast.makeText(this, "微信版本过低，分享失败", Toast.LENGTH_SHORT).show();
		} else if (t instanceof QQClientNotExistException) {
			Toast.makeText(this, "您还未安装QQ，分享失败", Toast.LENGTH_SHORT).show();
		} else if (t instanceof NullPointerException) {
			Toast.makeText(this, "您还未安装QQ，分享失败", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
		}} catch (Exception e) {

		}
	}

	private void getQRCode(){
		/** 异步请求 **/
		RequestWXqrcode requ = new RequestWXqrcode(this,_uid);
		requ.sendRequst(new JRequestListener<wxTokenSet>() {

			@Override
			public void onRequSuccess(ReturnData<wxTokenSet> result) {
				// A success with no payload changes nothing and shows no message.
				if(result!=null && result.getAddDatas()!=null){
					// The callback may run off the main thread, so it only stores the data and
					// posts a message; the view work happens in the handler.
					_set = result.getAddDatas().getSingleResult();
					mhandler.sendEmptyMessage(1);
				}

			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
                                   ReturnData<wxTokenSet> result) {
				// Every failure, network or otherwise, shows the same toast.
				mhandler.sendEmptyMessage(-1);

			}

		});
	}
	/**
	 * Created without a Looper argument while the activity is being built, so it runs on the main
	 * thread; what 1 shows the code, -1 shows the failure toast, and other values are ignored.
	 */
	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int num = msg.what;
			switch (num) {

				case -1:
					// A duration of 0 is Toast.LENGTH_SHORT.
					Toast.makeText(MayiQrcodeActivity.this, "网络请请求失败",0).show();
					break;
				case 1:
					showQrcode();
					break;
				default:
					break;
			}
		}
	};

	// 记时器 用于计时
	private class MyCounts extends CountDownTimer {

		public MyCounts(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the countdown ends, control goes to imageAnimation; onTick does nothing.
			imageAnimation();
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}
	}

}

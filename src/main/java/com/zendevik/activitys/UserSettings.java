/*
 * Shows the settings screen: it reads the stored user id and avatar path from the "user"
 * preferences, shows the avatar and the size of the image cache directory, and sends each row
 * click to another screen. The uid, read in onCreate and again in onResume, gates the profile and
 * privacy rows, so a user with uid 0 is sent to User_Login instead. The cache size text written by
 * initCache also serves as state for the clear-cache click, which compares it with "0.0KB" to
 * decide whether anything needs deleting.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.FileUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.weigets.CircleImageView;

import java.io.File;

public class UserSettings extends BaseActivity implements View.OnClickListener {

	private CircleImageView loginHead;
	private TextView settVerson;
	private TextView cleanSize;
	private long uid;
	private String upath;
	private String cleanCache;
	/**
	 * Image cache directory from LocalCache.IMAGE_PATH; set in initCache and deleted by the
	 * clear-cache click.
	 */
	private File dfile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.user_settings, R.string.title_settings);
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		upath = SharedPreferencesUtil.getString(this, "user", "picPath");
		// initUI must run first because initCache writes into cleanSize, which initUI looks up.
		initUI();
		initCache();
	}

	private void initCache() {
		String root = LocalCache.IMAGE_PATH;
		dfile = new File(root);
		// Creating a missing directory means the size call always measures an existing, possibly
		// empty folder.
		if (!dfile.exists()) {
			dfile.mkdirs();
		}
		try {
			long fileSize = FileUtils.ljxgetFileSize(dfile);
			cleanCache = FileUtils.ljxFormetFileSize(fileSize);
			// The formatter's text for zero bytes is replaced by "0.0KB", the exact text onClick
			// compares against before clearing.
			if (".00B".equals(cleanCache)) {
				cleanCache = "0.0KB";
			}
			cleanSize.setText("" + cleanCache);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initUI() {
		cleanSize = (TextView) findViewById(R.id.clean_size);
		settVerson = (TextView) findViewById(R.id.setting_version);
		loginHead = (CircleImageView) findViewById(R.id.setting_login_head);
		findViewById(R.id.setting_self_click).setOnClickListener(this);
		findViewById(R.id.setting_private_click).setOnClickListener(this);
		findViewById(R.id.setting_news_click).setOnClickListener(this);
		findViewById(R.id.setting_cache_click).setOnClickListener(this);
		findViewById(R.id.setting_about_click).setOnClickListener(this);
		findViewById(R.id.setting_login_click).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on every resume so that returning from another screen picks up changes to the
		// stored uid and avatar path.
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		upath = SharedPreferencesUtil.getString(this, "user", "picPath");
		BitmapUtils buts = new BitmapUtils(this, LocalCache.IMAGE_PATH);
		// With a uid set, the stored avatar is shown only when a path is saved; with uid 0, an
		// empty URI is passed to display.
		if(uid!=0){
			if (upath != null && !"".equals(upath)){
				buts.display(loginHead, upath);
			}
		}else{
			buts.display(loginHead, "");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_self_click:// 个人信息
			if(uid==0){
				Toast.makeText(this, R.string.login_first, Toast.LENGTH_SHORT).show();
				Intent login = new Intent(this,User_Login.class);
				startActivity(login);
				break;
			}else{
				Intent infor = new Intent(this, UserInformation.class);
				startActivity(infor);
			}
			break;
		case R.id.setting_private_click:// 隐私设置
			if(uid==0){
				Toast.makeText(this, R.string.login_first, Toast.LENGTH_SHORT).show();
				Intent login = new Intent(this,User_Login.class);
				startActivity(login);
				break;
			}else{
				Intent privacy = new Intent(this, UserPrivacy.class);
				startActivity(privacy);
			}
			break;
		case R.id.setting_cache_click:// 清除缓存
			// The label is the only record of the cache size. After a deletion it is set to
			// "0.0KB", so a second click shows the nothing-to-clear toast.
			if ("0.0KB".equals(cleanSize.getText().toString().trim())) {
				Toast.makeText(UserSettings.this, "很干净，不用清理", Toast.LENGTH_SHORT).show();
			} else {
				if (dfile != null) {
					FileUtils.deleteDir(dfile);
					Toast.makeText(UserSettings.this, "清除了缓存", Toast.LENGTH_SHORT).show();
					cleanCache = "0.0KB";
					cleanSize.setText("" + cleanCache);
				}
			}
			break;
		case R.id.setting_news_click:// 消息
			startActivity(new Intent(this, UserNews.class));
			break;
		case R.id.setting_about_click:// 关于软件
			Intent about = new Intent(this, AboutSoftware.class);
			startActivity(about);
			break;
		case R.id.setting_login_click:// 账号登录
			Intent list = new Intent(this, LoginList.class);
			startActivity(list);
			break;
		}
	}
}

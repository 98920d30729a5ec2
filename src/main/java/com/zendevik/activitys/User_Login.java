/*
 * Signs a user in with a phone number and password, or through one of four third-party
 * authorizations, and then stores the account locally. Phone login goes through RequestUserLogin.
 * Each third-party path first fills the shared usrName, nickName, picPath and gender fields from
 * the provider's profile, then calls regRequest, which posts them with nType through
 * RequestRegisterUser. Both paths end in toResult. Only on status "0000" does it copy the returned
 * GcUser into the "user" preferences, insert it into the local UserAccountNumber table when its
 * uid is absent, and finish the screen. Provider results that arrive off the main thread are
 * passed back through mHandler.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;
import com.evnozo.mayiquan.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.utils.LogUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.basesupport.Util;
import com.zendevik.datas.GcUser;
import com.zendevik.datas.UserAccountNumber;
import com.zendevik.gouchao.weibo.AccessTokenKeeper;
import com.zendevik.gouchao.weibo.ErrorInfo;
import com.zendevik.gouchao.weibo.UsersAPI;
import com.zendevik.gouchao.weibo.WbUser;
import com.zendevik.gouchao.wxapi.AuthToken;
import com.zendevik.gouchao.wxapi.AuthUser;
import com.zendevik.gouchao.wxapi.OauthLoginListener;
import com.zendevik.gouchao.wxapi.ThirdWeiXinLoginApi;
import com.zendevik.gouchao.wxapi.WeiXinUserInfo;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestRegisterUser;
import com.zendevik.net.RequestUserLogin;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CustomProgress;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate stores the live screen in the static instance field. The profile fields are shared by
 * all third-party flows, so whichever provider callback ran last decides what regRequest posts.
 */
public class User_Login extends Activity implements View.OnClickListener {
	private EditText ed_phone;
	private EditText ed_psw;
	public static User_Login instance = null;
	/**
	 * Starts empty and is replaced by the server's single result in the success callbacks;
	 * toActivity and saveBean read it afterwards.
	 */
	private GcUser gcUser=new GcUser();

	private Oauth2AccessToken mAccessToken;
	private SsoHandler mSsoHandler;
	private UsersAPI mUsersAPI; 
	/**
	 * Sent with the registration request: 0 for login_tb_btn, 1 for login_wb_btn, 2 for
	 * login_qq_btn, 3 for login_wx_btn. It is set in onClick before each flow starts, so it is
	 * already correct when regRequest runs.
	 */
	private int nType;

	private Tencent mTencent;

	private UserInfo mInfo;

	private final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	public static String mAppid;
	private String usrName;
	private String nickName;
	private String picPath;
	/**
	 * Holds 0 or 1 when a provider's value matches, and null for the AlibabaSDK path. On the Weibo
	 * and QQ paths an unmatched value leaves whatever an earlier flow stored.
	 */
	private Integer gender;

	/**
	 * Recreated in onStart from QQ_APP_ID each time the screen becomes visible, so qqLoginclick
	 * sees an instance created for the current start.
	 */
	public static QQAuth mQQAuth;
	private MyReceiver mReceiver;
	private UserAccountNumber mAccountNumber;
	private CustomProgress cprogress;
	private DbUtils db;
	private ImageView _imageWX = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.users_logins);
		// The database handle is opened here because saveBean and selectDBgoods use it once any
		// login succeeds.
		db = DbUtils.create(this);
		initViews();
		instance = this;
	}

	private void initViews() {
		this.ed_phone = (EditText) findViewById(R.id.user_phone_edit);
		this.ed_psw = (EditText) findViewById(R.id.user_psw_edit);
		findViewById(R.id.user_login_btn).setOnClickListener(this);
		findViewById(R.id.user_register_btn).setOnClickListener(this);
		findViewById(R.id.user_lostpsw_btn).setOnClickListener(this);

		findViewById(R.id.login_tb_btn).setOnClickListener(this);
		findViewById(R.id.login_qq_btn).setOnClickListener(this);
		findViewById(R.id.login_wb_btn).setOnClickListener(this);
		_imageWX = ((ImageView) findViewById(R.id.login_wx_btn));
		_imageWX.setOnClickListener(this);
		// Registers the receiver before the WX button can be pressed, so the broadcast carrying
		// the authorization code is not missed.
		registerWx();
		// The app key, redirect URL and scope list configure the SSO handler that the Weibo button
		// authorizes with; onActivityResult forwards results back to that handler.
		mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.app.example",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		mSsoHandler = new SsoHandler(this, mAuthInfo);
		// Preloads any token kept from an earlier session; AuthListener.onComplete overwrites it
		// after a new authorization.
		mAccessToken = AccessTokenKeeper.readAccessToken(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.user_login_btn:
			UserLoginbtn();
			break;
		case R.id.user_register_btn:
			intent = new Intent(this, User_Register.class);
			startActivity(intent);
			overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		case R.id.user_lostpsw_btn:
			intent = new Intent(this, User_Lostpsw.class);
			startActivity(intent);
			overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		
		case R.id.login_tb_btn:
			// gender is cleared because the AlibabaSDK flow supplies none. Its result reaches
			// InternalLoginCallback via CallbackContext in onActivityResult.
			nType = 0;
			gender = null;
			AlibabaSDK.getService(LoginService.class).showLogin(this,
					new InternalLoginCallback());
			break;
		case R.id.login_qq_btn:
			nType = 2;
			qqLoginclick();
			break;
		case R.id.login_wx_btn:
			nType = 3;
			// The button is disabled while authorization starts; WeiXinInit and MyReceiver both
			// make it clickable again.
			_imageWX.setClickable(false);
			WeiXinInit();
			break;
		case R.id.login_wb_btn:
			nType = 1;
			if (mSsoHandler != null) {
				mSsoHandler.authorize(new AuthListener());
			}
			break;
		}
	}
/** 用户登录*/
	private void UserLoginbtn() {
		// Both inputs are trimmed before validation. The phone must be exactly 11 characters and
		// the password at least 6, so a 10-character phone only shows phone_must_11 and sends no
		// request.
		String phone = ed_phone.getText().toString().trim();
		String psw = ed_psw.getText().toString().trim();
		if (phone == null || "".equals(phone) || phone.length() != 11) {
			Toast.makeText(User_Login.this, R.string.phone_must_11, Toast.LENGTH_SHORT).show();
		} else if (psw == null || "".equals(psw) || psw.length() < 6) {
			Toast.makeText(User_Login.this, R.string.psw_atleast_6, Toast.LENGTH_SHORT).show();
		} else {
			// Cancelling the dialog only dismisses it; the request keeps running and its callbacks
			// still fire.
			cprogress = CustomProgress.show(User_Login.this, "正在登录，请稍后", true,new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							cprogress.dismiss();
						}
					});
			RequestUserLogin request = new RequestUserLogin(this, phone, psw);
			request.sendRequst(new JRequestListener<GcUser>() {
				@Override
				public void onRequSuccess(ReturnData<GcUser> result) {
					cprogress.dismiss();
					// The result is passed to toResult only when it carries a single GcUser;
					// otherwise the dialog just closes with no message.
					if (result != null
							&& result.getAddDatas().getSingleResult() != null) {
						gcUser = result.getAddDatas().getSingleResult();
						//登录成功跳转
						toResult(result.getStatusCode());
					}
				}
				@Override
				public void onRequFail(boolean isNetworkError, Exception e,ReturnData<GcUser> result) {
					cprogress.dismiss();
					if (result != null) {
						// Failure codes map to messages: "0019" gives user_not_exist, "0033" gives
						// login_psw_false, and any other code, or a null result, gives
						// login_failed.
						if ("0019".equals(result.getStatusCode())) {
							Toast.makeText(User_Login.this, R.string.user_not_exist,Toast.LENGTH_SHORT).show();
						}else if ("0033".equals(result.getStatusCode())) {
							Toast.makeText(User_Login.this,R.string.login_psw_false,Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(User_Login.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
						}
					} else {
					    Toast.makeText(User_Login.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
		
	}

//***************第三方登录**********************

	// 新浪微博
	private AuthInfo mAuthInfo;

	/**
	 * Receives the outcome of mSsoHandler.authorize, started by the Weibo button.
	 */
	class AuthListener implements WeiboAuthListener {
		@Override
		public void onComplete(Bundle values) {
			// With a valid session it starts the asynchronous profile fetch and persists the
			// token, which initViews reads back on the next launch.
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			if (mAccessToken.isSessionValid()) {
				getUserInfo();
				// 保存 Token
				AccessTokenKeeper.writeAccessToken(User_Login.this, mAccessToken);
				Toast.makeText(User_Login.this,
						R.string.weibosdk_demo_toast_auth_success,
						Toast.LENGTH_SHORT).show();
			} else {
				// For an invalid session, any "code" value in the bundle is appended to the
				// failure message.
				String code = values.getString("code");
				String message = getString(R.string.weibosdk_demo_toast_auth_failed);
				if (!TextUtils.isEmpty(code)) {
					message = message + "\nObtained the code: " + code;
				}
				Toast.makeText(User_Login.this, message, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onCancel() {
			Toast.makeText(User_Login.this,
					R.string.weibosdk_demo_toast_auth_canceled,
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(User_Login.this,
					"Auth exception : " + e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards each result to both the Weibo SSO handler and the AlibabaSDK CallbackContext,
		// so whichever flow launched the external screen receives its result.
		super.onActivityResult(requestCode, resultCode, data);
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		// 淘宝登录回调
		CallbackContext.onActivityResult(requestCode, resultCode, data);
	}

	private void getUserInfo() {
		// The uid string in the token is parsed to a long for UsersAPI.show; the profile arrives
		// in mListener.
		mUsersAPI = new UsersAPI(this, "YOUR_WEIBO_APP_KEY", mAccessToken);
		long uid = Long.parseLong(mAccessToken.getUid());
		mUsersAPI.show(uid, mListener);
	}

	/** 微博用户信息回调 */
	private RequestListener mListener = new RequestListener() {
		@Override
		public void onComplete(String response) {
			// An empty response is ignored. A parsed user becomes usrName "SINA" plus idstr, so
			// idstr "12345" gives "SINA12345". Gender "f" maps to 0 and "m" to 1, and regRequest
			// follows. An unparseable response is shown raw.
			if (!TextUtils.isEmpty(response)) {
				LogUtil.i("LoginActivity", response);
				WbUser user = WbUser.parse(response);
				if (user != null) {
					usrName = "SINA" + user.idstr;
					nickName = user.screen_name;
					picPath = user.avatar_hd;
					if ("f".equals(user.gender))
						gender = 0;
					else if ("m".equals(user.gender))
						gender = 1;
					regRequest();
				} else {
					Toast.makeText(User_Login.this, response, Toast.LENGTH_LONG).show();
				}
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			LogUtil.e("LoginActivity", e.getMessage());
			// The exception message is parsed into ErrorInfo and its text is shown to the user.
			ErrorInfo info = ErrorInfo.parse(e.getMessage());
			Toast.makeText(User_Login.this, info.toString(), Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * ThirdWeiXinLoginApi.getOauthAcces calls this on the worker thread started in MyReceiver.
	 * Success posts its work to mHandler so the fields and regRequest are touched on the main
	 * thread; failure sends what -1.
	 */
	private OauthLoginListener oauthlogin = new OauthLoginListener() {
		@Override
		public void OauthLoginSuccess(final AuthToken token, final AuthUser user) {
			mHandler.post(new Runnable() {
				public void run() {

					// Only authtype 4 is handled; other types do nothing. The openid becomes "WX_"
					// plus openid, and sex "1" maps to 1 while any other value, including null,
					// maps to 0.
					switch (token.authtype) {
					case 4:// 微信
						String uuid = ((WeiXinUserInfo) user).getOpenid();
						String name = ((WeiXinUserInfo) user).getNickname();
						usrName = "WX_" + uuid;
						nickName = name;
						picPath = ((WeiXinUserInfo) user).getHeadimgurl();
						String getsex = ((WeiXinUserInfo) user).getSex();
						if (getsex != null && getsex.equals("1"))
							gender = 1;
						else
							gender = 0;
						regRequest();
						break;
					}
				}
			});

		}

		@Override
		public void OauthLoginFail() {// 登录失败
			Message msg = new Message();
			msg.what = -1;
			mHandler.sendMessage(msg);
		}
	};
/** 微信登录相关*/
	private void WeiXinInit() {
		// The button is made clickable again as soon as login returns, before authorization
		// completes; the code itself arrives later via MyReceiver.
		ThirdWeiXinLoginApi.getWXAPI(getApplicationContext());
		ThirdWeiXinLoginApi.login(getApplicationContext()); // 调用授权登录
		_imageWX.setClickable(true);
	}

	private void registerWx() {
		// An existing receiver is unregistered first, so repeated calls never leave two receivers
		// that would each exchange the same code.
		if (mReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					mReceiver);
			mReceiver = null;
		}
		mReceiver = new MyReceiver();
		LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
				new IntentFilter("ACTION_WX_LOGIN_SUCEESS"));
	}

	/**
	 * Reacts only to the action it was registered for. It re-enables the WX button and runs the
	 * code exchange on a new thread, with results returned through oauthlogin.
	 */
	private class MyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("ACTION_WX_LOGIN_SUCEESS".equals(intent.getAction())) {
				final String code = intent.getStringExtra("code");
				_imageWX.setClickable(true);
				new Thread(new Runnable() {
					@Override
					public void run() {
						ThirdWeiXinLoginApi.getOauthAcces(code,
								oauthlogin);
					}
				}).start();
			}
		}
	}
	/** 第三方登录上传服务器. */
	private void regRequest() {
		// The loginFirst flag is written before the request is sent, so it stays set even when
		// registration fails.
		SharedPreferencesUtil.save(this,"loginFirst","flage","true");
		// The request is built from the current shared fields, so callers must fill usrName,
		// nickName, gender and picPath before calling.
		RequestRegisterUser request = new RequestRegisterUser(this, nType,
				usrName, nickName, gender, picPath);
		request.postRequst(new JRequestListener<GcUser>() {
			@Override
			public void onRequSuccess(ReturnData<GcUser> result) {
				// Each of the three levels is checked for null before the user is taken; a success
				// with no user shows nothing.
				if (result != null&&result.getAddDatas()!=null
						&& result.getAddDatas().getSingleResult() != null) {
					gcUser = result.getAddDatas().getSingleResult();
					toResult(result.getStatusCode());
				}
			}
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,ReturnData<GcUser> result) {
				// Every failure, network or server, shows the same generic message.
				Toast.makeText(User_Login.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
			}
		});
	}
	/** 注册 登录跳转. */
	private void toResult(String statusCode){
		// Only "0000" stores the account and leaves the screen. "0025" and "0033" show their own
		// messages, and any other code shows nothing.
		if("0000".equals(statusCode)){
			SharedPreferencesUtil.save(this,"loginFirst","flage","true");
			Toast.makeText(this ,getResources().getString(R.string.login_success),Toast.LENGTH_SHORT).show();
			toActivity(MainMenu.class);	
		}else if("0025".equals(statusCode)){
			Toast.makeText(this ,getResources().getString(R.string.login_username_not_exists),Toast.LENGTH_SHORT).show();
		}else if("0033".equals(statusCode)){
			Toast.makeText(this ,getResources().getString(R.string.login_password_error),Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Writes each GcUser field into the "user" preferences, with introduce saved under both
	 * "introduce" and "uintroduce", and the id also into "userCount". Wrapped numbers are unboxed
	 * to int, float or short first. It then inserts the account locally if new and finishes this
	 * activity.
	 */
	private void toActivity(Class<?> cls) {
		SharedPreferencesUtil.save(this, "user", "uid", gcUser.getId());
		SharedPreferencesUtil.save(this, "user", "nType", gcUser.getnType().intValue());
		SharedPreferencesUtil.save(this, "user", "usrName", gcUser.getUsrName());
		SharedPreferencesUtil.save(this, "user", "nickName", gcUser.getNickName());
		SharedPreferencesUtil.save(this, "user", "gender", gcUser.getGender().intValue());
		SharedPreferencesUtil.save(this, "user", "picPath", gcUser.getPicPath());
		SharedPreferencesUtil.save(this, "user", "introduce", gcUser.getIntroduce());
		SharedPreferencesUtil.save(this, "user", "balance", gcUser.getBalance());
		SharedPreferencesUtil.save(this, "user", "chaoBean", gcUser.getChaoBean().floatValue());
		SharedPreferencesUtil.save(this, "user", "moneypsw",gcUser.getMoneyPwd());
		SharedPreferencesUtil.save(this, "user", "uintroduce", gcUser.getIntroduce());
		SharedPreferencesUtil.save(this, "user", "ulikes", gcUser.getLikeCount().intValue());
		SharedPreferencesUtil.save(this, "user", "ufeels", gcUser.getFeelCount().intValue());
		SharedPreferencesUtil.save(this, "user", "ugrade", gcUser.getnGrade().shortValue());
		SharedPreferencesUtil.save(this, "userCount", "userCount", gcUser.getId());
		saveBean(gcUser);
		finish();
	}

	/**
	 * Created with the activity on the main thread. what 0 carries the QQ profile JSON and what -1
	 * a third-party failure; what 1 from the avatar thread matches neither branch.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				JSONObject response = (JSONObject) msg.obj;
				// A response without "nickname" is ignored. Otherwise "女" maps to 0 and "男" to 1,
				// and a JSONException skips regRequest.
				if (response.has("nickname")) {
					try {
						nickName = response.getString("nickname");
						picPath = response.getString("figureurl_qq_2");
						if ("女".equals(response.getString("gender")))
							gender = 0;
						else if ("男".equals(response.getString("gender")))
							gender = 1;
						regRequest();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else if (msg.what == -1) {
				Toast.makeText(getApplicationContext(), "登录失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Shared QQ login listener. onComplete casts the response to JSONObject and passes it to
	 * doComplete, which is empty here and overridden in qqLoginclick; error and cancel show a
	 * toast and call Util.dismissDialog.
	 */
	private class BaseUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			Util.toastMessage(User_Login.this, "登录成功");
			doComplete((JSONObject) response);
		}

		protected void doComplete(JSONObject values) {

		}

		@Override
		public void onError(UiError e) {
			Util.toastMessage(User_Login.this, "onError: " + e.errorDetail);
			Util.dismissDialog();
		}

		@Override
		public void onCancel() {
			Util.toastMessage(User_Login.this, "onCancel: ");
			Util.dismissDialog();
		}
	}

	/**
	 * Without a valid session, both QQAuth and Tencent start login with one listener that calls
	 * updateUserInfo on completion. With a valid session, it logs out first; updateUserInfo then
	 * checks the session again.
	 */
	private void qqLoginclick() {
		if (!mQQAuth.isSessionValid()) {
			IUiListener listener = new BaseUiListener() {
				@Override
				protected void doComplete(JSONObject values) {
					updateUserInfo();
				}

			};
			mQQAuth.login(this, "all", listener);
			mTencent.login(this, "all", listener);
		} else {
			mQQAuth.logout(this);
			updateUserInfo();
		}
	}

	/**
	 * Runs only when mQQAuth exists and its session is valid. usrName is set to "QQ_" plus the
	 * openid before the profile request, so mHandler's regRequest call sees it.
	 */
	private void updateUserInfo() {
		if (mQQAuth != null && mQQAuth.isSessionValid()) {
			IUiListener listener = new IUiListener() {
				@Override
				public void onError(UiError e) {
				}

				@Override
				public void onComplete(final Object response) {
					Message msg = new Message();
					msg.obj = response;
					msg.what = 0;
					mHandler.sendMessage(msg);
					new Thread() {
						@Override
						public void run() {
							JSONObject json = (JSONObject) response;
							if (json.has("figureurl")) {
								Bitmap bitmap = null;
								try {
									bitmap = Util.getbitmap(json
											.getString("figureurl_qq_2"));
								} catch (JSONException e) {

								}
								Message msg = new Message();
								msg.obj = bitmap;
								msg.what = 1;
								mHandler.sendMessage(msg);
							}
						}

					}.start();
				}

				@Override
				public void onCancel() {
				}
			};
			mInfo = new UserInfo(this, mQQAuth.getQQToken());
			usrName = "QQ_" + mQQAuth.getQQToken().getOpenId();
			mInfo.getUserInfo(listener);

		}

	}

	/**
	 * AlibabaSDK login result. The user id is used as usrName with no prefix, gender is null, and
	 * the loginFirst flag is set before regRequest.
	 */
	private class InternalLoginCallback implements LoginCallback {
		@Override
		public void onSuccess(Session arg0) {
			Toast.makeText(User_Login.this, "授权成功", Toast.LENGTH_SHORT).show();
			User user = arg0.getUser();
			nickName = user.nick;
			usrName = user.id;
			picPath = user.avatarUrl;
			gender = null;
			SharedPreferencesUtil.save(User_Login.this,"loginFirst","flage","true");
			regRequest();
		}

		@Override
		public void onFailure(int code, String arg1) {
			Toast.makeText(User_Login.this, "授权取消" + code, Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	protected void onStart() {
		// Both QQ objects are rebuilt on each start, which the lifecycle runs before any click can
		// reach qqLoginclick.
		super.onStart();

		Context ctxContext = getApplicationContext();
		mAppid = QQ_APP_ID;
		mQQAuth = QQAuth.createInstance(mAppid, ctxContext);
		mTencent = Tencent.createInstance(mAppid, this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the broadcast receiver and closes any open progress dialog so neither
		// outlives the activity.
		if (mReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
			mReceiver = null;
		}
		if (cprogress != null) {
			cprogress.dismiss();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the slide-out animation and consumes the key; other keys get default
		// handling.
		if(keyCode== KeyEvent.KEYCODE_BACK){
		    finish();
			overridePendingTransition(0,R.anim.base_slide_right_out);
			return true;
		}else{
		   return super.onKeyDown(keyCode, event);
		}
	}
	/** 账号不在本地数据库时保存 */
	public void saveBean(GcUser gcUser) {
		// The uid is queried once for the null check and again for the size check. A failed query
		// (null) and an empty list both lead to an insert, so an existing uid is never inserted
		// twice.
		if (selectDBgoods(gcUser) == null) {
			saveUserDataToDB(gcUser);
		} else if (selectDBgoods(gcUser).size() <= 0) {
			saveUserDataToDB(gcUser);
		}
	}

	/** 保存到数据库 */
	public void saveUserDataToDB(GcUser gcUser) {
		// Copies only identity, profile, balance and chaoBean fields, not the counts or grade kept
		// in preferences; a DbException is printed and otherwise ignored.
		mAccountNumber = new UserAccountNumber();
		mAccountNumber.setUid(gcUser.getId());
		mAccountNumber.setnType(gcUser.getnType());
		mAccountNumber.setUsrName(gcUser.getUsrName());
		mAccountNumber.setNickName(gcUser.getNickName());
		mAccountNumber.setGender(gcUser.getGender());
		mAccountNumber.setPicPath(gcUser.getPicPath());
		mAccountNumber.setIntroduce(gcUser.getIntroduce());
		mAccountNumber.setBalance(gcUser.getBalance());
		mAccountNumber.setChaoBean(gcUser.getChaoBean());
		mAccountNumber.setIntroduce(gcUser.getIntroduce());
		try {
			db.save(mAccountNumber);
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	public List<UserAccountNumber> selectDBgoods(GcUser gcUser) {
		List<UserAccountNumber> mBean = null;
		try {
			// Matches rows whose uid equals the user's id as a Long; returns null when the query
			// throws, which saveBean treats the same as no match.
			mBean = db.findAll(Selector
					.from(UserAccountNumber.class).where("uid", "=",
							Long.valueOf(gcUser.getId())));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mBean;

	}

}

/*
 * Hosts a WebView that loads the URL passed in the launching Intent, lets page scripts call back
 * into the activity through an object registered as "collocation", and shares the page URL from
 * the title bar's right button. The page sends a semicolon-separated message, and its type field
 * picks the action: fetch a collect record, open a Taobao item detail, or request category info
 * and start StarsCollocations. Three counter fields throttle each kind of callback to one per
 * second. The WebViewClient shows a progress dialog from page start to page finish, and onDestroy
 * releases the WebView.
 */
package com.zendevik.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.evnozo.mayiquan.R;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.umeng.analytics.MobclickAgent;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GCBrandType;
import com.zendevik.datas.GCFilmTv;
import com.zendevik.datas.GCStyle;
import com.zendevik.datas.commInfoSet;
import com.zendevik.net.GetCollByIdRequest;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CustomProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于打开普通网址的ActiVity
 */
@SuppressLint("SetJavaScriptEnabled") public class WebViewActivity extends BaseActivity {
	/**
	 * wv_url is the page to load and share, web_title is the title bar and share text, and path is
	 * an optional share image URL; all come from Intent extras and may be null.
	 */
	private String wv_url,web_title,path;
	private WebView mWebview;
	private CustomProgress mProgress;
	
	/**
	 * Latest category info from getCommInfo, written and read inside that request's success
	 * callback.
	 */
	private commInfoSet mInfoList;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wv_url = getIntent().getStringExtra("webview_url");
		web_title = getIntent().getStringExtra("web_title");
		path = getIntent().getStringExtra("getIntent");
		setContentViewWithTitle_image_rightbtn(R.layout.activity_web_view, web_title,
				R.drawable.icon_fenxiang);
		// initWebView must run first, because it assigns mWebview and initWebUrl uses it.
		initWebView();
		initWebUrl();
	}
	
	@Override public void onRightTextBtnPress() {
		/**
		 * 点击分享的时候
		 */
		ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
		ShareSDK.initSDK(this);
		
		String shareUrl = (null == wv_url || "".equals(wv_url)) ? wv_url
				: wv_url + (wv_url.contains("?") ? "&" : "?") + "platform" + "=" +"android"+"&"+"ver="+"1.0";
		String sharePath = path;
		String shareTitle = web_title;
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权  
		oks.disableSSOWhenAuthorize();
		// title标题，微信、QQ和QQ空间等平台使用  
		oks.setTitle("购潮分享");
		// titleUrl QQ和QQ空间跳转链接  
		if(null != shareUrl && !"".equals(shareUrl)){
			oks.setTitleUrl(shareUrl);
		}
		// text是分享文本，所有平台都需要这个字段  
		oks.setText(shareTitle  +"----"+"，购潮"+shareUrl);
		// An image is attached only when the Intent carried a non-empty "getIntent" extra.
		if(null != sharePath && !"".equals(sharePath)){
			oks.setImageUrl(sharePath);
		}
		// url在微信、微博，Facebook等平台中使用  
		if(null != shareUrl && !"".equals(shareUrl)){
			oks.setUrl(shareUrl);
		}
		
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用  
		oks.setComment("我分享这个视频");
		// site是分享此内容的网站名称，仅在QQ空间使用  
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用  
		if(null != shareUrl && !"".equals(shareUrl)){
			oks.setSiteUrl(shareUrl);
		}
		
		// 通过OneKeyShareCallback来捕获快捷分享的处理结果  
		oks.setCallback(new OneKeyShareCallback(this));
		oks.show(this);
	}
	
	private void initWebUrl() {  
		// With no URL passed, nothing is loaded and the page stays blank.
		if(null != wv_url && !"".equals(wv_url)){
			mWebview.loadUrl(wv_url);
		}
	}
	
	/**
	 * 初始化WebView
	 */
	private void initWebView() {  
		mWebview = (WebView) findViewById(R.id.single_webview);
		WebSettings tbSet = mWebview.getSettings();
		// Scripts must be enabled for the page to reach the "collocation" bridge registered below.
		tbSet.setJavaScriptEnabled(true);
		tbSet.setUseWideViewPort(true);
		tbSet.setLoadWithOverviewMode(true);
		// 设置可以支持缩放
		tbSet.setBuiltInZoomControls(true);
		tbSet.setSupportZoom(true);
		tbSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		tbSet.setLoadsImagesAutomatically(true);
		tbSet.setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置出现缩放工具
		tbSet.setBuiltInZoomControls(true);
		tbSet.setSupportZoom(true);
		tbSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		tbSet.setLoadsImagesAutomatically(true);
		tbSet.setJavaScriptCanOpenWindowsAutomatically(true);
		// Exposes a JavaScriptinterface instance to page scripts as window.collocation; on API 17
		// and later only its @JavascriptInterface methods can be called.
		this.mWebview.addJavascriptInterface(new JavaScriptinterface(this), "collocation");
		mWebview.requestFocusFromTouch();
		mWebview.setWebChromeClient(new WebChromeClient());
		
		mWebview.setWebViewClient(new WebViewClient() {

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}

			// http and https links load in this same WebView and are reported as handled; for any
			// other scheme it returns false and the WebView's default handling applies.
			@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean isUrl = false;
				if(url.startsWith("http:") || url.startsWith("https:") ) {
					view.loadUrl(url);
					isUrl= true;
				}else{
					isUrl= false;
				}
				return isUrl;
			}
			
			
			// Dismisses any dialog left by an earlier start, such as a redirect before finish, and
			// then shows a new cancelable one, so mProgress holds at most one dialog.
			@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				if (null != mProgress) {
					mProgress.dismiss();
				}
				mProgress = CustomProgress.show(WebViewActivity.this, "正在加载...", true, new DialogInterface.OnCancelListener() {
					
					@Override public void onCancel(DialogInterface dialog) {
						mProgress.dismiss();
					}
				});
			}
			// Closes the dialog that onPageStarted opened, then prints the current URL when it
			// contains "2:mm_".
			@Override public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mProgress.dismiss();
				String sss = mWebview.getUrl();
				if(null != sss && sss.contains("2:mm_")){
					System.out.println("get---??:"+sss);
				}
				
			}
		});
		
	}
	
	/**
	 * 跳转至淘宝
	 */
	public void goToTaoBao(long mgId) {
		Long mingId = mgId;
		TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = "YOUR_TAOKE_PID";//请替换为您自己的淘客pid
		taokeParams.unionId = "null";
		
		// Opens the detail for item mgId through the Alibaba ItemService with the taoke parameters
		// above, and the callback reports the outcome in a toast.
		ItemService itemService = AlibabaSDK.getService(ItemService.class);
		itemService.showTaokeItemDetailByItemId(WebViewActivity.this,  //淘宝详情
				new TradeProcessCallback() {
					
					// Records a successful payment as a Umeng "column_buy_success" event with
					// value 1 before showing the toast.
					@Override public void onPaySuccess(TradeResult tradeResult) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("column_buy_success", "column_buy_success");
						String eventID="column_buy_success";
						MobclickAgent.onEventValue( WebViewActivity.this, eventID, map, 1);
						Toast.makeText(WebViewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
					}
					
					@Override public void onFailure(int code, String msg) {
						// Only QUERY_ORDER_RESULT_EXCEPTION is reported as an order confirmation
						// failure; every other code is shown as a cancelled trade.
						if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
							Toast.makeText(WebViewActivity.this, "确认交易订单失败",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(WebViewActivity.this, "交易取消",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, taeWebViewUiSettings, mingId, 1, null, taokeParams);
		
	}
	
	/**
	 * 喜欢 评论
	 * @param id
	 */
	public void getCollById(long id){
		// Posts the collect and comment lookup for this id; the listener runs when the request
		// completes.
		GetCollByIdRequest request = new GetCollByIdRequest(WebViewActivity.this,
				id);
		request.postRequst(new JRequestListener<CollectCommSet>() {
			
			@Override public void onRequSuccess(ReturnData<CollectCommSet> result) {
				if (null!= result && null!=result.getAddDatas() && null!=result.getAddDatas().getSingleResult()) {
					CollectCommSet singleResult = result.getAddDatas().getSingleResult();
				}
				
			}
			
			@Override public void onRequFail(boolean isNetworkError, Exception e, ReturnData<CollectCommSet> result) {
				
			}
		});
		
	}
	
	/**
	 * 获取首页的专辑列表和其他分类的链接
	 */
	public void getCommInfo(int mtype,long subId){
		// On success, routes to StarsCollocations unless the returned ntype is 4.
		GetCommIfoRequest request = new GetCommIfoRequest(WebViewActivity.this,
				subId,mtype,1,10);
		request.postRequst(new JRequestListener<commInfoSet>() {
			
			
			@Override public void onRequSuccess(ReturnData<commInfoSet> result) {
				if (null!= result && null!=result.getAddDatas() && null!=result.getAddDatas().getSingleResult()) {
					mInfoList = result.getAddDatas().getSingleResult();
					if(null!=mInfoList){
						int ntype = mInfoList.getNtype();
						// An ntype of 4 opens nothing. Otherwise 1 uses the style, 2 the film or
						// TV entry, 3 the brand, and any other value the star. Each branch fills
						// the same four extras (id, name, picture path, concern), so
						// StarsCollocations reads one set of keys for every type.
						if(ntype !=4){
							Intent intent = new Intent(WebViewActivity.this, StarsCollocations.class);
							intent.putExtra("type_ntype", ntype);
							if (ntype == 1) {
								GCStyle s = mInfoList.getStyle();
								intent.putExtra("type_id", s.getId()).putExtra("type_name", s.getStyleName()).putExtra("type_path", s.getPicPath()).putExtra("type_Concern", s.getConcern());
							} else if (ntype == 2) {
								GCFilmTv f = mInfoList.getFilm();
								intent.putExtra("type_id", f.getId()).putExtra("type_name", f.getTvName()).putExtra("type_path", f.getPicPath()).putExtra("type_Concern", f.getConcern());
							} else if (ntype == 3) {
								GCBrandType b = mInfoList.getBrand();
								intent.putExtra("type_id", b.getId()).putExtra("type_name", b.getBrandName()).putExtra("type_path", b.getBrandPath()).putExtra("type_Concern", b.getConcern());
							} else {
								intent.putExtra("type_id", mInfoList.getStar().getId());
								intent.putExtra("type_name", mInfoList.getStar().getStarName());
								intent.putExtra("type_path",mInfoList.getStar().getPicPath());
								intent.putExtra("type_Concern",mInfoList.getStar().getConcern());
							}
							startActivity(intent);
						}
					}
				}
				
			}
			
			@Override public void onRequFail(boolean isNetworkError, Exception e, ReturnData<commInfoSet> result) {
				
			}
		});
		
	}
	
	/**
	 * The WebView is cleared and destroyed after the base teardown, and mWebview must not be used
	 * after this.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		mWebview.clearHistory();
		mWebview.clearCache(true);
		mWebview.destroy();
	}
	
	/**
	 * Its bridge calls go to the methods of the enclosing WebViewActivity instance.
	 */
	public class JavaScriptinterface {
		private Context mContext;
		
		public JavaScriptinterface(Context c) {
			mContext = c;
		}
		
		/***通过传递的信息判断跳转的界面*/
		@JavascriptInterface public void collocation(String toast) {
			if(null != toast && !"".equals(toast)){
				// 以";"分隔的四段 key=value: id、类型、子ID、ntype
				String []str = toast.split(";");
				if(null != str && str.length>3){
					String mid[] = str[0].split("=");
					String mType[] = str[1].split("=");
					String mSubId[] = str[2].split("=");
					String mNtype[] = str[3].split("=");
					if(mid.length > 1 && mType.length > 1 && mSubId.length > 1 && mNtype.length > 1
							&& null != mid[1] && !"".equals(mid[1]) 
							&& null !=mType[1] && !"".equals(mType[1]) 
							&& null!= mSubId[1] && !"".equals(mSubId[1])
							&& null!= mNtype[1] && !"".equals(mNtype[1])){
						long id =Long.parseLong(mid[1]);
						int type =Integer.parseInt(mType[1]);
						long subID = Long.parseLong(mSubId[1]);
						int ntype = Integer.parseInt(mNtype[1]);
						// The type sent to getCommInfo is one less than the page's type, so 3
						// becomes 2.
						int mtype = type- 1;
						if(null != mType && mType.length >0){
							// 每种跳转在1秒内只处理一次
							if(type == 0){
								if(count == 0){
									count++;
									getCollById(id);
									new Thread(new Runnable() {
										
										@Override public void run() {
											try {
												Thread.sleep(1000);
												count = 0;
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
											
										}
									}).start();
								}
								
							}else if(type == 6){//6跳转淘宝链接
								if(count1 == 0){
									count1++;
									goToTaoBao(id);
									new Thread(new Runnable() {
										
										@Override public void run() {
											try {
												Thread.sleep(1000);
												count1 = 0;
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
											
										}
									}).start();
								}
								
							}else if(count2 == 0){
								count2++;
								getCommInfo(mtype, subID);
								new Thread(new Runnable() {
									
									@Override public void run() {
										try {
											Thread.sleep(1000);
											count2 = 0;
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										
									}
								}).start();
							}
							
						}
					}
					
				}
				
			}
		}
	}
	
	static class myWebView extends WebChromeClient{}
	
	
	/**
	 * Throttle flags for the three collocation branches: 0 means ready, and 1 means a call ran
	 * within the last second.
	 */
	private int count=0,count1=0,count2=0;
	
	/**
	 * 按下返回键时候的处理
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the activity with a slide-out-right exit animation instead of stepping
		// through WebView history, and other keys get the default handling.
		if (keyCode == event.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(0,R.anim.base_slide_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

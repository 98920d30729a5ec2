/*
 * Shows one goods item passed as the serializable "click_obj" extra: image, title, coupon count,
 * price and an editor's note. It then requests recommended goods for the item's category and puts
 * them in a grid. The coupon button opens the coupon link in WebViewActivity. The buy button opens
 * the item through the Alibaba trade service, logs the outcome as a Umeng event and shows a toast.
 * Without the extra, no view is filled and no request is sent.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.zendevik.adapters.GoodTuiAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.MtkGoods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestTuiJian;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.SquareGridView;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MayiGoodDetail extends BaseActivity implements View.OnClickListener {

	/**
	 * Item being displayed; null when the intent lacks "click_obj", in which case initUiNew is
	 * skipped.
	 */
	private MtkGoods _mtkgood = null;// 默认当前实体
	private BitmapUtils mBitmapUtils = null;
	private SquareGridView tuiGview = null;
	private ArrayList<MtkGoods> mInfos = new ArrayList<MtkGoods>();
	/**
	 * Set in onDestroy so a recommendation response arriving later does not set an adapter on the
	 * destroyed screen.
	 */
	private boolean _bDestory = false;
	private Long uid = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_good_detail, "商品详情");
		_mtkgood = (MtkGoods) this.getIntent().getSerializableExtra("click_obj");
		mBitmapUtils = new BitmapUtils(this, LocalCache.IMAGE_PATH);
		// Read here and again in onResume, so a value changed while the screen was hidden is
		// picked up.
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		if (_mtkgood != null) {
			initUiNew();
		}
	}

	private void initUiNew() {
		initViews();
		// 获取推荐
		getGoodsTuiJian();
	}

	private void initViews() {
		ImageView gpic = (ImageView) findViewById(R.id.goods_detail_buy_image);// 商品大图
		mBitmapUtils.display(gpic, _mtkgood.getPic());

		// 商品标题
		TextView txDesc = (TextView) findViewById(R.id.goods_detail_buy_title);
		// An isTmall value of 0 puts the Taobao icon at the title's right. setBounds is required
		// because setCompoundDrawables draws with the drawable's own bounds.
		if (_mtkgood.getIsTmall().shortValue() == 0) {
			Drawable nav_up = getResources().getDrawable(R.drawable.icon_sy_spxq_tb_tb);
			nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
			txDesc.setCompoundDrawables(null, null, nav_up, null);
		}

		txDesc.setText(_mtkgood.getTitle());
		// 已领优惠券人数
		TextView txCount = (TextView) findViewById(R.id.goods_detail_buy_count);
		if (txCount != null) {
			txCount.setText("已有" + _mtkgood.getQuan_receive() + "人领券");
		}
		// 优惠券提示
		TextView txCount1 = (TextView) findViewById(R.id.goods_detail_buy_suggest);
		if (txCount1 != null) {

			txCount1.setText("领券后价更低");
		}

		// 商品现价
		TextView txPrice = (TextView) findViewById(R.id.buy_numb_going);

		if (txPrice != null) {
			// Fed to Html.fromHtml: a label line, a break, then the price in colour, e.g. "9.9 元"
			// on the second line.
			String strQuanTitle = "<font >券后价:</font><br><font color='#DE2B80'>" + _mtkgood.getPrice() + " 元</font>";
			txPrice.setText(Html.fromHtml(strQuanTitle));
		}

		// 推荐标签
		TextView txFlage = (TextView) findViewById(R.id.goods_detail_buy_tuijian_flag);
		// The <br> puts the flag text on two lines once parsed by Html.fromHtml.
		String strFlage = "小编<br>推荐";
		txFlage.setText(Html.fromHtml(strFlage));

		// 推荐语
		TextView txTuijian = (TextView) findViewById(R.id.goods_detail_buy_tuijian);
		txTuijian.setText(_mtkgood.getIntroduce());

		// 您可能也喜欢
		tuiGview = (SquareGridView) findViewById(R.id.good_tuijian_grideview);

		// 领取
		TextView txShow = (TextView) findViewById(R.id.txt_good_quan_get);
		// onClick has cases only for txt_good_quan_get and txt_good_quan_buy; clicks on the other
		// registered views reach its default branch.
		txShow.setOnClickListener(this);

		TextView txGet = (TextView) findViewById(R.id.txt_good_quan_show);
		txGet.setOnClickListener(this);

		TextView txBuy = (TextView) findViewById(R.id.txt_good_quan_buy);
		txBuy.setOnClickListener(this);
		
		LinearLayout layBot = (LinearLayout) findViewById(R.id.lay_good_detail_bottom);
		layBot.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
	}

	@Override
	protected void onDestroy() {
		_bDestory = true;
		super.onDestroy();
	}

	// 获取商品推荐
	private void getGoodsTuiJian() {
		if (_mtkgood != null) {
			// The category id is read through intValue and widened back to long, and it keys both
			// the request and the cache entry, e.g. "RequestTuiJian_5".
			long id = _mtkgood.getCid().intValue();
			String strurl = "RequestTuiJian_" + String.valueOf(id);
			ACache mycache = ACache.get(this);
			if (mycache != null) {
				mycache.getAsString(strurl);
			}

			// Final so the callback can read the raw JSON of this same request.
			final RequestTuiJian request;
			String scache = null;

			if (scache == null) {
				request = new RequestTuiJian(this, id);
				request.postRequst(new JRequestListener<MtkGoods>() {

					@Override
					public void onRequSuccess(ReturnData<MtkGoods> result) {
						// 更新UI
						if (result != null && result.getAddDatas() != null) {
							List<MtkGoods> relist = result.getAddDatas().getResultlist();
							// A response without a list ends here, leaving the grid empty and
							// nothing cached.
							if (relist == null)
								return;
							showGoodList(relist);

							String sc = request.get_jsonString();
							// Stores the raw JSON with a time of 10 * 60 = 600.
							mycache.put(strurl, sc, 10 * 60);
						}
					}

					@Override
					public void onRequFail(boolean isNetworkError, Exception e, ReturnData<MtkGoods> result) {

					}

				});
			} else {
				Gson gson = new GsonBuilder()
						.setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().enableComplexMapKeySerialization().create();

				String ss = scache.trim();
				// The TypeToken keeps the generic MtkGoods type, so the cached text parses into
				// the same shape as a live response.
				ReturnData<MtkGoods> temp = gson.fromJson(ss, new TypeToken<ReturnData<MtkGoods>>() {
				}.getType());
				if (temp != null && temp.getAddDatas() != null) {
					List<MtkGoods> relist = temp.getAddDatas().getResultlist();
					showGoodList(relist);
				}
			}
		}
	}

	// 更新推荐
	private void showGoodList(List<MtkGoods> relist) {
		// An empty or null list leaves the grid as it was.
		if (relist == null || relist.size() < 1)
			return;

		if (mInfos != null) {
			mInfos.clear();
		}
		mInfos.addAll(relist);
		// 推荐商品
		if (!_bDestory) {
			// A fresh adapter per call, so the grid shows only this list.
			GoodTuiAdapter ctAdapter = new GoodTuiAdapter(this);
			ctAdapter.addItemTop(relist);
			tuiGview.setAdapter(ctAdapter);
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.txt_good_quan_get:// 优惠券
		{
			Intent intweb = new Intent(this, WebViewActivity.class);
			Bundle bundle1 = new Bundle();
			bundle1.putString("web_title", "优惠券");
			// WebViewActivity receives the page title and the item's coupon link as extras.
			bundle1.putString("webview_url", _mtkgood.getQuan_m_link());
			intweb.putExtras(bundle1);
			this.startActivity(intweb);
			this.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}
			break;
		case R.id.txt_good_quan_buy:// 购买
		{
			goToTaoBaoEx(_mtkgood.getGoodsID(), _mtkgood.getMamaPid());
		}
			break;
		default:
			break;
		}
	}

	public void goToTaoBaoEx(long mgId, String mamaPid) {
		TradeService tradeService = AlibabaSDK.getService(TradeService.class);
		ItemDetailPage itemDetailPage = new ItemDetailPage(mgId + "", null);
		
		TaokeParams taokeParams = new TaokeParams();
		// The item's pid is used only when it has at least 10 characters; otherwise the fixed pid
		// string is sent.
		if (mamaPid != null && mamaPid.length() >= 10)
			taokeParams.pid = mamaPid;
		else
			taokeParams.pid = "YOUR_TAOKE_PID";

		tradeService.show(itemDetailPage, taokeParams, MayiGoodDetail.this, null, new TradeProcessCallback() {
			@Override
			public void onFailure(int code, String msg) {

				// Only the order-query exception code counts as a failed trade; every other
				// failure code is logged and shown as a cancel.
				if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {

					Map<String, String> map = new HashMap<String, String>();
					String eventID = "goods_buy_failed";
					map.put(eventID, eventID);
					// Each event sends a map whose key and value are both the event id, with a
					// count of 1.
					MobclickAgent.onEventValue(MayiGoodDetail.this, eventID, map, 1);

					Toast.makeText(MayiGoodDetail.this, "确认交易订单失败", Toast.LENGTH_SHORT).show();
				} else {

					Map<String, String> map = new HashMap<String, String>();
					String eventID = "goods_buy_cancel";
					map.put(eventID, eventID);
					MobclickAgent.onEventValue(MayiGoodDetail.this, eventID, map, 1);
					Toast.makeText(MayiGoodDetail.this, "交易取消", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onPaySuccess(TradeResult tradeResult) {

				List<Long> list = tradeResult.paySuccessOrders;
				if (list != null) {

					// Prints the first paid order id when the list is present.
					long payid = list.get(0);
					System.out.println("paySuccessOrders----" + payid);
				}

				Map<String, String> map = new HashMap<String, String>();
				String eventID = "goods_buy_success";
				map.put(eventID, eventID);
				MobclickAgent.onEventValue(MayiGoodDetail.this, eventID, map, 1);

				Toast.makeText(MayiGoodDetail.this, "支付成功", Toast.LENGTH_SHORT).show();
			}

		});
	}

	public void goToTaoBao(long mgId, String mmpid) {
		TradeService tradeService = AlibabaSDK.getService(TradeService.class);
		// Opens a fixed item id rather than mgId, uses mmpid as given, and shows the raw failure
		// code and message in a toast.
		ItemDetailPage itemDetailPage = new ItemDetailPage(44040172617l + "", null);
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = mmpid;

		tradeService.show(itemDetailPage, taokeParams, MayiGoodDetail.this, null, new TradeProcessCallback() {
			@Override
			public void onFailure(int code, String msg) {
				Toast.makeText(MayiGoodDetail.this, "失败 " + code + msg, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onPaySuccess(TradeResult tradeResult) {

				Toast.makeText(MayiGoodDetail.this, "成功", Toast.LENGTH_SHORT).show();
			}

		});
	}

}

/*
 * Hosts three rows that open shop pages through the Alibaba SDK's ItemService: orders, cart and
 * addresses. The three page URLs are cached in the "tb_urls" preferences. initUrlDatas loads them
 * and, if any one is null or empty, clears the group and requests all three from the server, then
 * saves and assigns them on success. Each click passes its URL field, as it stands at click time,
 * to showPage. The title back button and the hardware back key both finish the screen with the
 * same slide-right exit animation.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.TaUrlData;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestGetMyTao;
import com.zendevik.net.ReturnData;

public class UserShopCar extends Activity implements View.OnClickListener {

	/**
	 * Filled from preferences in initUrlDatas, or later by the request callback; read only when a
	 * row is clicked.
	 */
	private String orderUrl;
	private String addressUrl;
	private String carUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_shop_car);
		initViews();
		// initViews runs before initUrlDatas, so the rows can be clicked while the URL request is
		// still pending.
		initUrlDatas();
	}

	private void initUrlDatas() {
		orderUrl = SharedPreferencesUtil.getString(this, "tb_urls", "tb_order_url");
		addressUrl = SharedPreferencesUtil.getString(this, "tb_urls", "tb_address_url");
		carUrl = SharedPreferencesUtil.getString(this, "tb_urls", "tb_car_url");
		if (orderUrl == null || "".equals(orderUrl) || addressUrl == null || "".equals(addressUrl) || carUrl == null || "".equals(carUrl)) {
			// Clearing the whole group when any one value is missing keeps the three URLs stored
			// and replaced as a set.
			SharedPreferencesUtil.clear(this, "tb_urls");
			RequestGetMyTao request = new RequestGetMyTao(this);
			request.postRequst(new JRequestListener<TaUrlData>() {

				@Override
				public void onRequSuccess(ReturnData<TaUrlData> result) {
					if (result != null) {
						// A null result or a null single result leaves the fields and preferences
						// unchanged. The fields are assigned as well as saved, so clicks in this
						// session use the new values without reading preferences again.
						if (result.getAddDatas().getSingleResult() != null) {
							TaUrlData data = result.getAddDatas().getSingleResult();
							SharedPreferencesUtil.save(UserShopCar.this, "tb_urls", "tb_order_url", data.getOrderUrl());
							SharedPreferencesUtil.save(UserShopCar.this, "tb_urls", "tb_address_url", data.getAddrssUrl());
							SharedPreferencesUtil.save(UserShopCar.this, "tb_urls", "tb_car_url", data.getCartUrl());
							orderUrl = data.getOrderUrl();
							addressUrl = data.getAddrssUrl();
							carUrl = data.getCartUrl();
						}
					}
				}

				@Override
				public void onRequFail(boolean isNetworkError, Exception e, ReturnData<TaUrlData> result) {
					// On failure the fields keep whatever initUrlDatas read, which may be null or
					// empty after the clear above.
					Toast.makeText(UserShopCar.this, R.string.net_request_failed, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.base_title)).setText("我的淘宝");
		findViewById(R.id.base_back).setOnClickListener(this);
		findViewById(R.id.user_order_click).setOnClickListener(this);
		findViewById(R.id.user_shopcar_click).setOnClickListener(this);
		findViewById(R.id.user_logics_click).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base_back:
			finish();
			// Called right after finish so the closing screen plays the slide-right-out animation;
			// 0 gives no enter animation for the screen underneath.
			overridePendingTransition(0, R.anim.base_slide_right_out);
			break;
		case R.id.user_order_click:
			AlibabaSDK.getService(ItemService.class).showPage(this, new TradeProcessCallback() {

				@Override
				public void onPaySuccess(TradeResult arg0) {

				}

				@Override
				public void onFailure(int code, String msg) {

				}
			}, null, orderUrl);
			break;
		case R.id.user_shopcar_click:
			AlibabaSDK.getService(ItemService.class).showPage(this, new TradeProcessCallback() {

				@Override
				public void onPaySuccess(TradeResult arg0) {

				}

				@Override
				public void onFailure(int code, String msg) {

				}
			}, null, carUrl);
			break;
		case R.id.user_logics_click:
			AlibabaSDK.getService(ItemService.class).showPage(this, new TradeProcessCallback() {

				@Override
				public void onPaySuccess(TradeResult arg0) {

				}

				@Override
				public void onFailure(int code, String msg) {

				}
			}, null, addressUrl);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.base_slide_right_out);
			// Returning true consumes the key, so the default back handling does not run as well.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}

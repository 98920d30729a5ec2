/*
 * Binds a list of GoodSet items into recycled tobuy_hotgoods_item rows and opens an item detail
 * page through the Alibaba trade ItemService when a row is tapped. getView either builds a
 * ViewHolder or reuses the one tagged on a recycled row, fills it from goodsetdatas[position], and
 * attaches a click listener that captures that item. Payment results arrive later through a
 * TradeProcessCallback. A successful payment is reported to Umeng analytics, and each outcome
 * shows a toast.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.umeng.analytics.MobclickAgent;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.GoodSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommuTypeGoodsAdapter extends BaseAdapter {
	/**
	 * Cast to Activity when a row is clicked, so the adapter must be built with an Activity
	 * context for the detail page to open.
	 */
	private Context mctx = null;
	/**
	 * Held by reference, not copied; getCount treats null as an empty list.
	 */
	private ArrayList<GoodSet> goodsetdatas = null;
	/**
	 * One loader shared by all rows, caching images under LocalCache.IMAGE_PATH.
	 */
	private BitmapUtils mbmps = null;

	public CommuTypeGoodsAdapter(Context ctx, ArrayList<GoodSet> gsets) {
		mctx = ctx;
		goodsetdatas = gsets;
		mbmps = new BitmapUtils(ctx, LocalCache.IMAGE_PATH);
	}

	@Override
	public int getCount() {
		return goodsetdatas == null ? 0 : goodsetdatas.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsetdatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder hd = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mctx).inflate(R.layout.tobuy_hotgoods_item, null);
			hd = new ViewHolder();
			hd.mImageView = (ImageView) convertView.findViewById(R.id.hotgoods_image);
			hd.mFrom = (ImageView) convertView.findViewById(R.id.hotgoods_froms);
			hd.mTextView = (TextView) convertView.findViewById(R.id.hotgoods_privce_curr);
			hd.mTextView2 = (TextView) convertView.findViewById(R.id.hotgoods_privce_old);
			hd.mTextView3 = (TextView) convertView.findViewById(R.id.hotgoods_intro);
			hd.mItemclick = (LinearLayout) convertView.findViewById(R.id.hotgoods_item_click);
			convertView.setTag(hd);
		} else {
			hd = (ViewHolder) convertView.getTag();
		}
		// Reset on every bind and never made visible again, so rows show only the image, the
		// source badge and the current price.
		hd.mTextView2.setVisibility(View.INVISIBLE);
		hd.mTextView3.setVisibility(View.GONE);
		if (goodsetdatas != null) {
			final GoodSet datas = goodsetdatas.get(position);
			// fromType 0 and 1 pick the two badge drawables. Any other value leaves the badge the
			// row already had: the layout default on a fresh row, or the previous item's badge on
			// a recycled one.
			int type = datas.getFromType();
			if (type == 0) {
				hd.mFrom.setImageResource(R.drawable.icon_sy_spxq_tb_tb);
			} else if (type == 1) {
				hd.mFrom.setImageResource(R.drawable.icon_sy_spxq_tm_tb);
			}
			// The placeholder is set before display so it shows while the picture downloads.
			mbmps.configDefaultLoadingImage(R.drawable.tag_bg);
			mbmps.display(hd.mImageView, datas.getPicUrl());
			hd.mTextView.setText("￥" + datas.getCurrPrice());
			hd.mTextView2.setText("￥" + datas.getOrigPrice());
			hd.mTextView3.setText(datas.getGoodName());
			// Adds strike-through to the old-price paint and keeps anti-aliasing, since setFlags
			// replaces all existing flags.
			hd.mTextView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			// Replaced on every bind so a recycled row opens the item now at this position, not
			// the one it showed before.
			hd.mItemclick.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					long mingId = datas.getMingId();
					TaeWebViewUiSettings webuisetting = new TaeWebViewUiSettings();
					TaokeParams itemTaokeParams = new TaokeParams();
					itemTaokeParams.pid = "YOUR_TAOKE_PID";
					itemTaokeParams.unionId = "null";
					ItemService itemService = AlibabaSDK.getService(ItemService.class);
					// Arguments in order: the result callback, the web view settings, the item id
					// from getMingId, the value 1, null, and the Taoke parameters.
					itemService.showTaokeItemDetailByItemId((Activity) mctx, new TradeProcessCallback() {
						@Override
						public void onPaySuccess(TradeResult tradeResult) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("collocation_buy_success", "collocation_buy_success");
							// Sends the same string as event id and as the single map entry, with
							// a value of 1.
							MobclickAgent.onEventValue(mctx, "collocation_buy_success", map, 1);
							Toast.makeText(mctx, "支付成功", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onFailure(int code, String msg) {
							// 用户支付失败
							if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
								Toast.makeText(mctx, "确认交易订单失败", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(mctx, "交易取消", Toast.LENGTH_SHORT).show();
							}
						}
					}, webuisetting, mingId, 1, null, itemTaokeParams);
				}
			});
		}

		return convertView;
	}

	/**
	 * Caches the view lookups so findViewById runs only when a row is first inflated.
	 */
	static class ViewHolder {
		ImageView mImageView, mFrom;
		TextView mTextView, mTextView2, mTextView3;
		LinearLayout mItemclick;
	}
}

/*
 * One adapter serves three row styles, chosen once by the flag passed to the constructor. Flag 0
 * shows a plain search text, 1 shows a goods card that opens the item's detail page on tap, and 2
 * shows a collection entry with name, picture and item count. With flag 0, num further picks which
 * bean type the list holds. All rows share one ViewHolder class; because flag never changes after
 * construction, a recycled view always has the same layout.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zendevik.datas.ConcerSet;
import com.zendevik.datas.GCGoods;
import com.zendevik.datas.SearchBean;
import com.zendevik.datas.SearchCollection;
import com.zendevik.datas.SearchGroupBean;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is not checked. getView casts each item to the type that flag and num expect, and a mismatch
 * throws ClassCastException.
 */
public class SearchAdapter<T> extends BaseAdapter {
	private Context mContext;

	private Activity mActivity;

	private List<T> mBList = new ArrayList<T>();

	/**
	 * Selects the row style read by getView: 0 search text, 1 goods, 2 collection.
	 */
	private int flag;

	private LayoutInflater mInflater;

	private BitmapUtils mBitmapUtils;

	/**
	 * Read only when flag is 0: 1 means SearchBean items, 2 SearchGroupBean, 3 SearchCollection.
	 * It stays 0 unless the four-argument constructor sets it.
	 */
	private int num;

	/**
	 * The context is cast to Activity, so anything else throws ClassCastException. The list starts
	 * empty and is filled through updateList.
	 */
	public SearchAdapter(Context mContext, int flag) {
		this.mContext = mContext;
		this.mActivity = (Activity) mContext;
		this.flag = flag;

		mInflater = LayoutInflater.from(mContext);
		mBitmapUtils = new BitmapUtils(mContext, LocalCache.IMAGE_PATH);
		mBList.clear();

	}

	/**
	 * Keeps the caller's list itself, so later updateList calls add into that same list.
	 */
	public SearchAdapter(Context mContext, List<T> BList, int flag) {
		this.mContext = mContext;
		this.mActivity = (Activity) mContext;
		this.mBList = BList;
		this.flag = flag;
		mInflater = LayoutInflater.from(mContext);
		mBitmapUtils = new BitmapUtils(mContext, LocalCache.IMAGE_PATH);

	}

	public SearchAdapter(Context mContext, List<T> BList, int flag, int num) {
		this.mContext = mContext;
		this.mActivity = (Activity) mContext;
		this.mBList = BList;
		this.flag = flag;
		mInflater = LayoutInflater.from(mContext);
		this.num = num;
		mBitmapUtils = new BitmapUtils(mContext, LocalCache.IMAGE_PATH);
	}

	/**
	 * Appends rather than replaces, so a further batch of results adds to the rows already shown.
	 * A null or empty batch adds nothing, but the view is still refreshed.
	 */
	public void updateList(List<T> mList) {
		if (mList != null && mList.size() > 0) {
			mBList.addAll(mList);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mBList.size();
	}

	@Override
	public Object getItem(int position) {
		return mBList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (flag == 0) {
			ViewHolder mHolder = null;
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.adapter_search_native, null);
				mHolder.mSearText = (TextView) convertView
						.findViewById(R.id.mNative);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}

			// num decides the cast; all three bean types supply their text through getSearText.
			if (num == 1) {
				SearchBean mobject = (SearchBean) mBList.get(position);
				mHolder.mSearText.setText(mobject.getSearText());
			} else if (num == 2) {
				SearchGroupBean mobject = (SearchGroupBean) mBList.get(position);
				mHolder.mSearText.setText(mobject.getSearText());
			} else if (num == 3) {
				SearchCollection mobject = (SearchCollection) mBList.get(position);
				mHolder.mSearText.setText(mobject.getSearText());
			}
			return convertView;
		} else if (flag == 1) {
			ViewHolder mHolder = null;
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.adapter_search_goods, null);
				mHolder.mGoodsImg = (ImageView) convertView
						.findViewById(R.id.seaarch_goods_img);
				mHolder.mGoodsPrice = (TextView) convertView
						.findViewById(R.id.search_goods_price);
				mHolder.mGoodsDescrible = (TextView) convertView
						.findViewById(R.id.search_goods_describle);
				mHolder.mLayout2 = (LinearLayout) convertView
						.findViewById(R.id.goods_layout);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}
			final GCGoods mGoods = (GCGoods) mBList.get(position);
			// 商品图片
			if (mGoods.getPicUrl().contains("http://") || mGoods.getPicUrl().contains("https://")) {// 图片的加载判断
				mBitmapUtils.configDefaultLoadingImage(R.drawable.tag_bg);// 设置加载时的背景
				mBitmapUtils.display(mHolder.mGoodsImg, mGoods.getPicUrl());
			} else {
				mHolder.mGoodsImg.setImageResource(R.drawable.tag_bg);
			}
			// 商品价格
			 mHolder.mGoodsPrice.setText("￥"+mGoods.getCurrPrice());
			// 商品名称
			mHolder.mGoodsDescrible.setText(mGoods.getGoodName());

			// A new listener is set on every bind, replacing the previous one, so a recycled row
			// opens the item it now shows.
			mHolder.mLayout2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mGoods != null) {
						Long mingId = mGoods.getMingId();
						// 构建URL页面的可定义性 taeWebViewUI 提供一些基本功能的定制
						TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();
						TaokeParams taokeParams = new TaokeParams();
						taokeParams.pid = "YOUR_TAOKE_PID";
						taokeParams.unionId = "null";
						ItemService itemService = AlibabaSDK.getService(ItemService.class);
						// Opens the item's detail page in the trade SDK's web view with the
						// affiliate parameters above. The callback reports the outcome of any
						// purchase made there.
						itemService.showTaokeItemDetailByItemId((Activity) mContext,
								new TradeProcessCallback() {
									@Override
									public void onPaySuccess(TradeResult tradeResult) {
										// A successful payment is recorded as an analytics event
										// with value 1 before the toast.
										Map<String, String> map = new HashMap<String, String>();
										map.put("collocation_buy_success",
												"collocation_buy_success");
										MobclickAgent.onEventValue(
												mContext,
												"collocation_buy_success", map,
												1);
										Toast.makeText(mContext, "支付成功",
												Toast.LENGTH_SHORT).show();
									}

									@Override
									public void onFailure(int code, String msg) {
										// Only a failure to query the order result gets its own
										// message; every other code is reported as a cancelled
										// trade.
										if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
											Toast.makeText(mContext, "确认交易订单失败",
													Toast.LENGTH_SHORT).show();
										}else{
											Toast.makeText(mContext, "交易取消",
													Toast.LENGTH_SHORT).show();
										}
									}

								},
								 taeWebViewUiSettings, mingId,
								1, null, taokeParams);
					}

				}
			});

			return convertView;
		} else if (flag == 2) {
			ViewHolder mHolder = null;
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.adapter_search_group, null);
				// 名称
				mHolder.mGoodsPrice = (TextView) convertView
						.findViewById(R.id.search_head_text);
				// 商品图片
				mHolder.mImage1 = (CircleImageView) convertView
						.findViewById(R.id.search_group_img1);
				// 收藏商品件数
				mHolder.mGoodsDescrible = (TextView) convertView
						.findViewById(R.id.search_head_text1);

				mHolder.mLayout = (RelativeLayout) convertView
						.findViewById(R.id.Item_relative);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}

			// This branch reuses mGoodsPrice for the collection name and mGoodsDescrible for the
			// item count.
			final ConcerSet mSet = (ConcerSet) mBList.get(position);
			// 名称
			mHolder.mGoodsPrice.setText(mSet.getConName());
			// 商品图片
			if (mSet.getPicPath() != null && !"".equals(mSet.getPicPath())
					&& (mSet.getPicPath().contains("http://") || mSet.getPicPath().contains("https://"))) {// 图片的加载判断
				if (mHolder.mImage1 == null) {
					return null;
				}
				mBitmapUtils.display(mHolder.mImage1, mSet.getPicPath());
			} else if (mHolder.mImage1 != null) {
				mHolder.mImage1.setImageResource(R.drawable.tag_bg);
			}
			// 收藏商品件数
			if (mSet.getConCount()==null) {
				mHolder.mGoodsDescrible.setText("0张");
			}else{
				mHolder.mGoodsDescrible.setText(mSet.getConCount() + "张");
			}
			mHolder.mLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				if (mSet.getNtype()==6) {
				}else{
				}
				}
			});
			return convertView;
		} else {
			return null;
		}
	}

	/**
	 * Holds the views of all three layouts. Each branch fills only the fields its layout has and
	 * leaves the rest null.
	 */
	private static class ViewHolder {
		private TextView mSearText;
		private ImageView mGoodsImg;
		private TextView mGoodsPrice;
		private TextView mGoodsDescrible;
		private CircleImageView mImage1;
		private RelativeLayout mLayout;
		private LinearLayout mLayout2;
	}

}

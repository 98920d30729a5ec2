/*
 * Lists goods with a picture, current price, struck-through original price and name. Tapping a row
 * opens that item's detail through the Alibaba trade SDK's ItemService. Data enters through
 * getDataFromGoods, which appends or replaces the items and then redraws the list. Rows reuse a
 * ViewHolder kept in the view's tag. A successful payment is logged as a MobclickAgent event and
 * shown in a toast, and a failure shows one of two toasts depending on the result code.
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
import com.zendevik.datas.GCGoods;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搭模特热点商品适配置器
 */
public class GoodsTypsAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private BitmapUtils mBitmapUtils;
	private List<GCGoods> mGoodsList = new ArrayList<GCGoods>();
	private Context mContext;
	
	public GoodsTypsAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		// Images are cached in a goods subfolder of LocalCache.IMAGE_PATH, and the folder is
		// created before the BitmapUtils is configured with it.
		String imgPath = LocalCache.IMAGE_PATH + "goods/";
		FileUtility.isFolderExistsMuti(imgPath);
		mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(context, imgPath);
	}
	/**
	 * 将获得的商品信息填入适配器
	 * @param list 商品集合
	 * @param reflush 是否刷新，true:是
	 */
	public void getDataFromGoods(List<GCGoods> list, boolean reflush){
		// Null or empty input changes nothing even when reflush is true, but notifyDataSetChanged
		// still runs. With 3 items and a new list of 2, reflush true leaves 2 items and reflush
		// false leaves 5.
		if(list != null && list.size() > 0){
			if(reflush){
				mGoodsList.clear();
			}
			mGoodsList.addAll(list);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mGoodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return mGoodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item ID.
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder=null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.tobuy_hotgoods_item, null);
			mHolder.mImageView = (ImageView) convertView.findViewById(R.id.hotgoods_image);
			mHolder.mTextView = (TextView) convertView.findViewById(R.id.hotgoods_privce_curr);
			mHolder.mTextView2 = (TextView) convertView.findViewById(R.id.hotgoods_privce_old);
			mHolder.mTextView3 = (TextView) convertView.findViewById(R.id.hotgoods_intro);
			mHolder.mItemClick = (View) convertView.findViewById(R.id.hotgoods_item_click);
			
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		//显示数据
		final GCGoods mGoods = mGoodsList.get(position);
		if(mGoods !=null){
			//加载图片路径
			mBitmapUtils.configDefaultLoadingImage(R.drawable.tag_bg);
			mBitmapUtils.display(mHolder.mImageView, mGoods.getPicUrl());
			//设置现在商品的价格：这里可能是文字，也有可能是数字，因为淘宝信息都是字符串
			mHolder.mTextView.setText("￥"+mGoods.getCurrPrice());
			//设置原商品的价格
			mHolder.mTextView2.setText("￥"+mGoods.getOrigPrice());
			//设置商品的介绍信息
			mHolder.mTextView3.setText(mGoods.getGoodName());
			//设置原价格是中间有一条线，把他分开
			mHolder.mTextView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); 
			// The listener is set again on every bind, so a recycled row opens the goods it now
			// shows; mGoods is final so that the listener can capture it.
			mHolder.mItemClick.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//调用淘宝的接口
					long mingId = mGoods.getMingId();
					//打开轻淘宝，用户可以在打开的页面内进行购物
					TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();
					//设置淘客id来统计淘宝的点击率
					TaokeParams taokeParams = new TaokeParams();
					// The pid and unionId are sent with the item request as Taoke parameters.
					taokeParams.pid= "YOUR_TAOKE_PID";
					taokeParams.unionId = "null";
					ItemService itemService = AlibabaSDK.getService(ItemService.class);
					// The context is cast to Activity, so this adapter must be built with an
					// Activity. The item ID, 1 and null follow the UI settings in the call, and
					// the callback below receives the trade result.
					itemService.showTaokeItemDetailByItemId((Activity)mContext, new TradeProcessCallback() {
						@Override
						public void onPaySuccess(TradeResult tradeResult) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("collocation_buy_success","collocation_buy_success");
							MobclickAgent.onEventValue(mContext, "collocation_buy_success", map, 1);// 统计 
							Toast.makeText(mContext, "支付成功",Toast.LENGTH_SHORT).show();
						}
						@Override
						public void onFailure(int code, String msg) {
							// Only the order-query exception code shows the failed-confirmation
							// toast; every other failure code shows the trade-cancelled toast.
							if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
								Toast.makeText((Activity)mContext, "确认交易订单失败", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText((Activity)mContext, "交易取消", Toast.LENGTH_SHORT).show();
							}

						}
					}, taeWebViewUiSettings, mingId, 1, null, taokeParams);	
				}
			});
		}
		
		return convertView;
	}

	static class ViewHolder{
		ImageView mImageView;
		TextView mTextView;
		TextView mTextView2;
		TextView mTextView3;
		View mItemClick;
	}
}

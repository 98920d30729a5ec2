/*
 * Shows a list of MtkGoods as product cards with an image, title, price, a corner label, a coupon
 * label and a buy count. The corner and coupon labels depend on _ntype: 0 and 1 build coloured
 * HTML text, and 2 hides the coupon label. Tapping a card always logs an analytics event. It opens
 * MayiGoodDetail, passing the whole list, only when a GCApplication was given to the constructor.
 * addItemLast, addItemTop and reloadList change the data without calling notifyDataSetChanged, so
 * the caller does that afterwards.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.zendevik.activitys.GCApplication;
import com.zendevik.activitys.MayiGoodDetail;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.MtkGoods;
import com.zendevik.weigets.stagger.ScaleImageView;
import com.zendevik.weigets.stagger.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommuColloAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<MtkGoods> mInfos;
	private LayoutInflater inflater;
	private long uid;
	/**
	 * Both are 400 and are applied to every card's ScaleImageView as its image width and height,
	 * so all cards share one size.
	 */
	private int nhight = 400;
	private int nweight = 400;

	private BitmapUtils _bitmapUtils = null;

	private GCApplication _app;

	/**
	 * Stays null unless the three-argument constructor set it, and is sent as the "commu_type"
	 * extra only when its value is 1.
	 */
	private Long _fromType = null;
	/**
	 * Read only when building the detail intent, where it is sent as "allSize".
	 */
	private int _allCount = 0;// 最大count
	/**
	 * Label style: 0 gives a "today new" label, 1 gives a ranked TOP label, and 2 gives the "today
	 * new" label with the coupon label hidden.
	 */
	private int _ntype = 0;// Ntype

	private int _clickPos = 0;

	/**
	 * _app stays null, so clicks on cards from this adapter log the event but never open the
	 * detail screen.
	 */
	public CommuColloAdapter(Context context, XListView lv) {
		this.mContext = context;
		this.mInfos = new ArrayList<MtkGoods>();
		_bitmapUtils = new BitmapUtils(mContext, LocalCache.IMAGE_PATH);
		inflater = LayoutInflater.from(context);
		uid = SharedPreferencesUtil.getLong(mContext, "user", "uid");
	}

	/**
	 * This is the only constructor that stores a GCApplication, so only adapters built this way
	 * open MayiGoodDetail on click.
	 */
	public CommuColloAdapter(Context context, XListView lv, GCApplication app,
			boolean isFullWidth, boolean isUseTag) {
		this.mContext = context;
		this.mInfos = new ArrayList<MtkGoods>();
		_bitmapUtils = new BitmapUtils(mContext, LocalCache.IMAGE_PATH);
		inflater = LayoutInflater.from(context);
		this._app = app;
		uid = SharedPreferencesUtil.getLong(mContext, "user", "uid");
	}

	/**
	 * _app stays null here as well, so the stored fromType never reaches an intent unless _app is
	 * set by other means.
	 */
	public CommuColloAdapter(Context context, XListView lv, Long fromType) {
		this.mContext = context;
		this.mInfos = new ArrayList<MtkGoods>();
		_bitmapUtils = new BitmapUtils(mContext, LocalCache.IMAGE_PATH);
		inflater = LayoutInflater.from(context);
		uid = SharedPreferencesUtil.getLong(mContext, "user", "uid");
		this._fromType = fromType;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		// The position must be below getCount(), or get throws IndexOutOfBoundsException.
		final MtkGoods workInfo = (MtkGoods) mInfos.get(position);
		ViewHolder holder = null;
		// A null entry in the list skips all binding, and getView returns null for that row.
		if (workInfo != null) {
			_clickPos = position;
			// Inflates and caches the child views in a ViewHolder only for a new row. Recycled
			// rows reuse the holder stored in their tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.stagger_infos_list,
						null);
				holder = new ViewHolder();
				// 主图
				holder.imageView = (ScaleImageView) convertView
						.findViewById(R.id.news_pic);
				// 标题
				holder.txtTitle = (TextView) convertView
						.findViewById(R.id.news_title);
				// 下方价格
				holder.txQuanPrice = (TextView) convertView
						.findViewById(R.id.txt_quan_price);
				// 购买人数
				holder.txBuyCount = (TextView) convertView
						.findViewById(R.id.txt_buy_count);
				// 左上label
				holder.txType = (TextView) convertView
						.findViewById(R.id.txt_show_quan_type);

				// 劵内容里面
				holder.txQuanTitle = (TextView) convertView
						.findViewById(R.id.txt_show_quan_title);

				holder.likesClick = (LinearLayout) convertView
						.findViewById(R.id.item_like_click);
				holder.commentClick = (LinearLayout) convertView
						.findViewById(R.id.item_lay_buy_count);

				holder.itemClick = (LinearLayout) convertView
						.findViewById(R.id.stag_item_click);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// These start empty, so for an _ntype other than 0 or 1 the three labels are set to
			// empty text.
			String strType = "";
			String strQuanTitle = "";
			String strBuyCount = "";

			// 0-今日新品|1-TOP|2-今日新品(不显示券)
			if (_ntype == 0) {
				strType = "<font color='#FFFFFF'>今日</font><br>新品";
				// Rounds to the nearest whole yuan: 12.5 shows as 13 and 12.4 shows as 12. A null
				// coupon price would throw here.
				int nquan_price=Math.round(workInfo.getQuan_price().floatValue());
				int tt = nquan_price;
				int nbuy = workInfo.getSales_num();

				strQuanTitle ="<font color='#E2E63B'>独家券</font><br><font color='#FFFFFF'>" + tt + " 元</font>";
				strBuyCount = "<font color='#d04261'>" + nbuy + "</font> 人已买";

			}
			else if (_ntype == 1) {
				// Rank comes from the list position: position 0 shows TOP then 1, and position 9
				// shows 10.
				strType = "<font color='#FFFFFF'>TOP</font><br>"
						+ (position + 1);
				int nquan_price=Math.round(workInfo.getQuan_price().floatValue());
				int tt = nquan_price;
				int nbuy = workInfo.getSales_num();
				strQuanTitle = "<font color='#E2E63B'>独家券</font><br><font color='#FFFFFF'>" + tt + " 元</font>";
				strBuyCount = "<font color='#d04261'>" + nbuy + "</font> 人已买";

			}
			// These are applied before the _ntype 2 check, so type 2 overwrites the corner label
			// right after.
			holder.txType.setText(Html.fromHtml(strType));
			holder.txQuanTitle.setText(Html.fromHtml(strQuanTitle));
			holder.txBuyCount.setText(Html.fromHtml(strBuyCount));
			
			
			if(_ntype == 2){
				strType = "<font color='#FFFFFF'>今日</font><br>新品";
				holder.txType.setText(Html.fromHtml(strType));
				// Nothing in this method sets the coupon label back to VISIBLE.
				holder.txQuanTitle.setVisibility(View.GONE);
			}
			

			holder.imageView.setImageWidth(nhight);
			holder.imageView.setImageHeight(nweight);
			holder.txtTitle.setText(workInfo.getTitle());
			holder.txQuanPrice.setText("￥" + workInfo.getPrice());
			
			
			String smallpath = "";
			smallpath = workInfo.getPic();

			// BitmapUtils fetches the picture in the background, caching it under
			// LocalCache.IMAGE_PATH, and puts it in the image view when ready.
			_bitmapUtils.display(holder.imageView, smallpath);

			// A new listener is set on each bind, replacing the old one, so a recycled row always
			// opens the item it now shows.
			holder.itemClick.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					if(workInfo != null){
						Map<String, String> map = new HashMap<String, String>();
						// The event ID is also the map key, and the goods ID is sent with a count
						// of 1.
						map.put("coll_pubu_click", String.valueOf(workInfo.getGoodsID()));
						String eventID = "coll_pubu_click";
						MobclickAgent.onEventValue(mContext, eventID, map, 1);
					}
					

					if (_app != null) {

						Intent infor = new Intent(mContext,
								MayiGoodDetail.class);

						infor.putExtra("click_obj", workInfo);

						Bundle bundle = new Bundle();
						// The whole current list goes into the intent, so its elements must be
						// serializable, and the intent grows with the list.
						bundle.putSerializable("collactList", mInfos);
						infor.putExtras(bundle);

						infor.putExtra("allSize", _allCount);

						infor.putExtra("ntype", _ntype);

						// Despite the key name, this carries the tapped item's goods ID, not its
						// list position.
						infor.putExtra("clickPos", workInfo.getGoodsID());

						if (_fromType != null && _fromType.intValue() == 1) {
							infor.putExtra("commu_type", _fromType);
						}
						// The cast below requires mContext to be an Activity, or a
						// ClassCastException is thrown after the activity starts.
						mContext.startActivity(infor);
						((Activity) mContext).overridePendingTransition(
								R.anim.base_slide_right_in,
								R.anim.base_slide_remain);
					}
				}
			});
			view = convertView;
		}
		return view;
	}

	@Override
	public int getCount() {
		// Returns 0 for a null or empty list and the list size otherwise.
		return mInfos != null && mInfos.size() >= 1 ? mInfos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// An out-of-range position on a non-empty list throws, as in getView.
		return mInfos != null && mInfos.size() >= 1 ? mInfos.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	static class ViewHolder {
		ScaleImageView imageView;// 主图

		TextView txQuanPrice;// 价格
		TextView txBuyCount;// 购买人数
		TextView txType;// 左上label
		TextView txQuanTitle;// 劵内容里面

		TextView txtTitle;
		LinearLayout likesClick;
		LinearLayout commentClick;// 评论点击

		LinearLayout itemClick;
		
		LinearLayout lay_time;
	}

	/**
	 * Appends at the end. datas must not be null, since addAll throws on null.
	 */
	public void addItemLast(List<MtkGoods> datas) {
		mInfos.addAll(datas);
	}

	/**
	 * Prepends by building a new list and swapping the reference: existing [A, B] with datas [C]
	 * becomes [C, A, B]. A null or empty datas leaves the list unchanged.
	 */
	public void addItemTop(List<MtkGoods> datas) {
		if (datas == null || datas.size() < 1) {
			return;
		}
		ArrayList<MtkGoods> temp = new ArrayList<MtkGoods>();
		temp.addAll(datas);
		for (MtkGoods info : mInfos) {
			temp.add(info);
		}
		this.mInfos = temp;
	}

	/**
	 * Clears in place and then copies in the new items. A null datas leaves the list empty.
	 */
	public void reloadList(List<MtkGoods> datas) {
		if (mInfos != null) {
			mInfos.clear();
		}
		if (datas != null) {
			mInfos.addAll(datas);
		}
	}

	public int get_allCount() {
		return _allCount;
	}

	public void set_allCount(int _allCount) {
		this._allCount = _allCount;
	}

	public int get_ntype() {
		return _ntype;
	}

	/**
	 * Takes effect on the next getView, so existing rows redraw only after the caller notifies the
	 * list.
	 */
	public void set_ntype(int _ntype) {
		this._ntype = _ntype;
	}

}

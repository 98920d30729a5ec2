/*
 * Feeds a list view with goods cards, each showing an image, title, price and, when the type flag
 * is 0, an HTML coupon badge and a buy-count line. Rows are cached through a ViewHolder stored as
 * the view's tag. Tapping a row logs a MobclickAgent event and opens MayiGoodDetail with the
 * tapped goods, the whole backing list, the type flag and the goods ID. Data enters through
 * addItemLast, addItemTop or reloadList, and none of them calls notifyDataSetChanged, so the
 * caller redraws after changing data. set_ntype changes what later getView calls render.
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
import com.zendevik.activitys.MayiGoodDetail;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.MtkGoods;
import com.zendevik.weigets.stagger.ScaleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodTuiAdapter extends BaseAdapter {
	
	private Context mContext;
	private ArrayList<MtkGoods> mInfos;
	private LayoutInflater inflater;
	private int nhight = 400;
	private int nweight = 400;
	private long uid;//当前用户ID
	private BitmapUtils _bitmapUtils = null;
			
	/**
	 * Only the value 0 builds the coupon badge and buy-count text; any other value leaves both
	 * empty. The value is also passed to the detail screen as the "ntype" extra.
	 */
	private int _ntype=0;//来原，用于区分是否商品搜索结果
	private int _clickPos=0;
	public GoodTuiAdapter(Context context) {
		mContext = context;
		mInfos = new ArrayList<MtkGoods>();
		// One BitmapUtils instance, caching under LocalCache.IMAGE_PATH, loads the images for
		// every row of this adapter.
		_bitmapUtils = new BitmapUtils(mContext,LocalCache.IMAGE_PATH);
		inflater = LayoutInflater.from(context);
		this.uid = SharedPreferencesUtil.getLong(mContext, "user", "uid");
		this._ntype=0;
	}

	/**
	 * Keeps the child views of one inflated row so that a recycled row skips the findViewById
	 * lookups.
	 */
	static class ViewHolder {
		ScaleImageView imageView;
		TextView txtTitle;
		TextView txQuanPrice;
		TextView txBuyCount;
		TextView txType;
		TextView txQuanTitle;
		LinearLayout likesClick;
		LinearLayout commentClick;
		LinearLayout lay_time;
		LinearLayout itemClick;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		final MtkGoods workInfo = mInfos.get(position);
		if (workInfo != null) {

			_clickPos = position;
			// A new row is inflated only when no recycled view is passed in. The holder is
			// attached as the tag, so the getTag cast below works for both new and recycled rows.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.stagger_infos_list,
						null);
				ViewHolder holder = new ViewHolder();
				holder.imageView = (ScaleImageView) convertView
						.findViewById(R.id.news_pic);
				holder.txtTitle = (TextView) convertView
						.findViewById(R.id.news_title);
				holder.txQuanPrice=(TextView)convertView.findViewById(R.id.txt_quan_price);
				holder.txBuyCount=(TextView)convertView.findViewById(R.id.txt_buy_count);
				holder.txType=(TextView)convertView.findViewById(R.id.txt_show_quan_type);
				holder.txQuanTitle=(TextView)convertView.findViewById(R.id.txt_show_quan_title);
				holder.likesClick=(LinearLayout)convertView.findViewById(R.id.item_like_click);
				holder.commentClick=(LinearLayout)convertView.findViewById(R.id.item_lay_buy_count);
				holder.itemClick=(LinearLayout)convertView.findViewById(R.id.stag_item_click);
	
				convertView.setTag(holder);
				
			}

			ViewHolder holder = (ViewHolder) convertView.getTag();
			// Both strings start empty so that, when _ntype is not 0, a recycled row gets empty
			// coupon and buy-count text instead of keeping the previous item's text.
			String strQuanTitle="";
			String strBuyCount="";
			if(_ntype==0){
				//显示独家劵的提示
				int tt = Math.round(workInfo.getQuan_price().floatValue());
				int nbuy=workInfo.getSales_num();
				strQuanTitle="<font color='#E2E63B'>独家券</font>"+"<br>"+
								"<font color='#FFFFFF'>"+tt+" 元</font>";
				strBuyCount="<font color='#d04261'>"+String.valueOf(nbuy)+"</font> 人已买";
			}
			// The type label is hidden on every row, whatever _ntype is.
			holder.txType.setVisibility(View.GONE);
			holder.txQuanTitle.setText(Html.fromHtml(strQuanTitle));
			holder.txBuyCount.setText(Html.fromHtml(strBuyCount));

			holder.imageView.setImageWidth(nhight);
			holder.imageView.setImageHeight(nweight);

			holder.txtTitle.setText(workInfo.getTitle());
			holder.txQuanPrice.setText("￥"+workInfo.getPrice());
			
			String smallpath = workInfo.getPic();
			if (smallpath != null && (smallpath.contains("http://") || smallpath.contains("https://"))) {
				_bitmapUtils.display(holder.imageView, smallpath);
			}
			// A new listener is set on every bind, so a recycled row opens the goods it currently
			// shows. workInfo is final so that the anonymous class can capture it.
			holder.itemClick.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(workInfo !=null){
						Map<String, String> map = new HashMap<String, String>();
						map.put("coll_pubu_click", String.valueOf(workInfo.getGoodsID()));
						MobclickAgent.onEventValue(mContext, "coll_pubu_click", map, 1);// 统计点击
					}
					Intent infor=new Intent(mContext,MayiGoodDetail.class);
					infor.putExtra("click_obj", workInfo);
	
					Bundle bundle= new Bundle();
					// The whole backing list is sent, so the detail screen receives every loaded
					// goods item and not only the tapped one.
					bundle.putSerializable("collactList",mInfos);
					infor.putExtras(bundle);
					infor.putExtra("ntype",_ntype);
					// The "clickPos" extra carries the tapped item's goods ID.
					infor.putExtra("clickPos", workInfo.getGoodsID());
					mContext.startActivity(infor);
					((Activity)mContext).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
				}
			});
			view = convertView;
		}
		return view;
	}

	@Override
	public int getCount() {
		return (mInfos != null && mInfos.size() >= 1) ? mInfos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (mInfos != null && mInfos.size() >= 1) ? mInfos.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Appends after the existing items; a null list makes addAll throw NullPointerException.
	 */
	public void addItemLast(List<MtkGoods> datas) {// 增加数据
		mInfos.addAll(datas);

	}

	/**
	 * Builds a new list with the new items first and the old ones after, so old [A,B] plus [C]
	 * gives [C,A,B]. Null or empty input leaves the list as it is.
	 */
	public void addItemTop(List<MtkGoods> datas) {// 顶部加载后添加数据
		if (datas != null && datas.size() >= 1) {
			ArrayList<MtkGoods> temp = new ArrayList<MtkGoods>();
			temp.addAll(datas);
			for (MtkGoods info : mInfos) {
				temp.add(info);
			}
			mInfos = temp;
		}
	}

	/**
	 * Empties the list in place and then refills it; a null argument leaves the list empty.
	 */
	public void reloadList(List<MtkGoods> datas) {
		if(mInfos!=null)
			mInfos.clear();
		if (datas != null)
			mInfos.addAll(datas);
	}
	public int get_ntype() {
		return _ntype;
	}
	public void set_ntype(int _ntype) {
		this._ntype = _ntype;
	}
	
}

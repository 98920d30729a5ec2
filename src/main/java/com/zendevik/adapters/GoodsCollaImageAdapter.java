/*
 * Shows a list of collected pictures in which the picture whose match ID equals the selected ID
 * uses the large layout and every other picture uses the small one. setCurposition stores the
 * selected match ID and asks the list to redraw, so getView decides big or small again for each
 * visible row. The picture list is the caller's own list held by reference, so changes to it
 * appear on the next redraw.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.CollTagPic;

import java.util.ArrayList;

public class GoodsCollaImageAdapter extends BaseAdapter {
	private BitmapUtils mbmps;// 图片显示的管理器
	private Context mctx;
	/**
	 * Compared with each picture's getMatchId, not with a row position; it starts at 0.
	 */
	private long curposiotn=0;// 当前点击的ID
	private ArrayList<CollTagPic> picdatas;// 收藏的图片集

	public GoodsCollaImageAdapter(Context mctx, ArrayList<CollTagPic> picdata) {
		this.mctx = mctx;
		picdatas = picdata;
		mbmps=new BitmapUtils(mctx, LocalCache.IMAGE_PATH);

	}

	/**
	 * notifyDataSetChanged rebinds every visible row. Selecting ID 5 and then ID 7 turns the row
	 * with ID 5 back to the small layout and the row with ID 7 to the large one.
	 */
	public void setCurposition(long mcuposition) {
		this.curposiotn = mcuposition;
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		// picdatas must not be null, because its size is read directly.
		return this.picdatas.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mctx).inflate(
					R.layout.goods_coll_image_adapter, null);
			holder = new ViewHolder();
			holder.h_biglayout = (View) convertView.findViewById(R.id.gc_imglayout_big);
			holder.h_smallayout = (View) convertView.findViewById(R.id.gc_imglayout_small);
			holder.h_bigimage = (ImageView) convertView.findViewById(R.id.gc_image_big);
			holder.h_smalimage = (ImageView) convertView.findViewById(R.id.gc_image_small);
			holder.h_big_front = (ImageView) convertView.findViewById(R.id.gc_image_big_front);
			holder.h_sma_front = (ImageView) convertView.findViewById(R.id.gc_image_small_front);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CollTagPic tpic = this.picdatas.get(position);
		long mtcid = tpic.getMatchId();
		String purl = tpic.getPicUrl();
		// A row whose URL is null or empty gets neither the layout switch nor an image load.
		if (purl != null && !"".equals(purl)) {
			if(this.curposiotn==mtcid){
				holder.h_biglayout.setVisibility(View.VISIBLE);
				holder.h_smallayout.setVisibility(View.GONE);
				this.mbmps.display(holder.h_bigimage, purl);
			}else{
				holder.h_biglayout.setVisibility(View.GONE);
				holder.h_smallayout.setVisibility(View.VISIBLE);
				this.mbmps.display(holder.h_smalimage, purl);
			}
		}
		return convertView;
	}

	static class ViewHolder {
		View h_biglayout;
		View h_smallayout;
		ImageView h_bigimage;// 大图形
		ImageView h_smalimage;// 小图形
		ImageView h_big_front;//大描述
		ImageView h_sma_front;//小描述
	}
}

/*
 * Shows GCNetRed entries as rows, each with a picture loaded through BitmapUtils and the entry's
 * name, and hides a head view on the first two rows.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.GCNetRed;

import java.util.ArrayList;

public class CommXlistRedsAdapter extends BaseAdapter {

	private Context cont;
	private ArrayList<GCNetRed> redsData;
	private BitmapUtils bmps = null;

	public CommXlistRedsAdapter(Context cont, ArrayList<GCNetRed> redsData) {
		this.cont = cont;
		this.redsData = redsData;
		// Images are cached under the local image path.
		bmps = new BitmapUtils(cont, LocalCache.IMAGE_PATH);
	}

	public int getCount() {
		// redsData must not be null; there is one row per element.
		return redsData.size();
	}

	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0, so list callbacks cannot use them to find
		// the entry.
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View item;
		ViewHolder holder;
		// A new row looks up its views once and keeps them in the tag; a recycled row reuses them.
		if (convertView == null) {
			item = LayoutInflater.from(cont).inflate(
					R.layout.commxlist_reds_item, null);
			holder = new ViewHolder();
			holder.h_image = (ImageView) item.findViewById(R.id.reds_item1_image);
			holder.h_text = (TextView) item.findViewById(R.id.reds_item1_text);
			holder.h_item = item.findViewById(R.id.reds_item1_click);
			holder.h_head = item.findViewById(R.id.reds_item_head);
			item.setTag(holder);
		} else {
			item = convertView;
			holder = (ViewHolder) item.getTag();
		}
		GCNetRed reds = redsData.get(position);
		// Rows 0 and 1 hide the head and all later rows show it. Both branches set it because a
		// recycled row keeps its last visibility.
		if(position == 0||position==1){
			holder.h_head.setVisibility(View.GONE);
		}else{
			holder.h_head.setVisibility(View.VISIBLE);
		}
		// A null entry leaves the recycled row's earlier picture and text in place.
		if (reds != null) {
			bmps.display(holder.h_image, reds.getPicPath());
			holder.h_text.setText(reds.getStarName());
			holder.h_item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
		}
		return item;
	}

	private static class ViewHolder {
		ImageView h_image;
		TextView h_text;
		View h_item,h_head;
	}

}

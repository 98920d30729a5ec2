/*
 * Shows a list of exchangeable gifts held by the list reference given to the constructor. Each row
 * shows the price as a whole number, the gift name and a picture loaded by BitmapUtils into the
 * LocalCache.IMAGE_PATH cache. Tapping a row opens GiftInformation and passes the gift object
 * under the extra key "gift_datas".
 */
package com.zendevik.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.GiftInformation;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.GiftListDatas;

import java.util.ArrayList;

public class MygoldsAdapter extends BaseAdapter {
	private BitmapUtils buts;
	private Context ctx;
	private ArrayList<GiftListDatas> giftDatas;

	public MygoldsAdapter(Context ctx, ArrayList<GiftListDatas> giftDatas) {
		super();
		this.ctx = ctx;
		this.giftDatas = giftDatas;
		// One BitmapUtils is created per adapter and shared by all rows, so they use the same
		// image cache directory.
		this.buts = new BitmapUtils(ctx, LocalCache.IMAGE_PATH);
	}

	@Override
	public int getCount() {
		// The count comes straight from the list passed in. Changes the owner makes to that list
		// appear only after the adapter is notified.
		return giftDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return giftDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(ctx);
		View view = convertView;
		ViewHolder viewHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.mygolds_item, null);
			viewHolder = new ViewHolder();

			viewHolder.h_linear_item = (LinearLayout) view
					.findViewById(R.id.linear_goods_item);
			viewHolder.h_gPrice1 = (TextView) view.findViewById(R.id.good1_price);
			viewHolder.h_gImage1 = (ImageView) view.findViewById(R.id.good1_image);
			viewHolder.h_gcollocation1 = (TextView) view
					.findViewById(R.id.good1_collocation);
			viewHolder.h_ginfor1 = (TextView) view.findViewById(R.id.good1_information);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		if (giftDatas.size() > 0) {
			final GiftListDatas gift1 = giftDatas.get(position);
			// Casting to int drops any fraction before the price is shown as text.
			viewHolder.h_gPrice1.setText((int) gift1.getChaoBean() + "");
			viewHolder.h_ginfor1.setText(gift1.getExchName());
			buts.display(viewHolder.h_gImage1, gift1.getPicPath());

			// A new listener is set on every bind. This way a recycled row opens the gift it now
			// shows, not the one it was first inflated for.
			viewHolder.h_linear_item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent gift = new Intent(ctx, GiftInformation.class);
					// The gift travels inside the Intent. GiftListDatas must therefore be
					// Serializable or Parcelable for this putExtra overload to apply.
					gift.putExtra("gift_datas", gift1);// 赋值
					ctx.startActivity(gift);
				}
			});
		}
		return view;
	}

	static class ViewHolder {
		LinearLayout h_linear_item;
		TextView h_gPrice1;
		ImageView h_gImage1;
		TextView h_gcollocation1;
		TextView h_ginfor1;

	}

}

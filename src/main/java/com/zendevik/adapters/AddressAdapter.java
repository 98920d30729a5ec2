/*
 * Binds delivery addresses to address_item rows and shows a default marker on each row. The choose
 * flag is fixed at construction and decides whether rows get their own click handler.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.activitys.ModifyAddress;
import com.zendevik.datas.AddressDatas;

import java.util.ArrayList;

/**
 * 收货地址列表. In choose mode (the gift exchange) the list's own item click handles a row;
 * otherwise a row opens ModifyAddress.
 */
public class AddressAdapter extends BaseAdapter {
	private Context ctx;
	private ArrayList<AddressDatas> datas;
	private boolean choose;

	public AddressAdapter(Context ctx, ArrayList<AddressDatas> datas, boolean choose) {
		this.ctx = ctx;
		this.datas = datas;
		this.choose = choose;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.address_item, null);
		}
		final AddressDatas data = datas.get(position);
		((TextView) convertView.findViewById(R.id.address_name)).setText(data.getUsrName());
		((TextView) convertView.findViewById(R.id.address_phone)).setText(data.getPhone());
		((TextView) convertView.findViewById(R.id.address_detail)).setText(data.getAddressB() + " " + data.getAddressS());
		// A null flag counts as not default, so the marker is hidden for it.
		boolean moren = data.getbMoren() != null && data.getbMoren();
		convertView.findViewById(R.id.address_default).setVisibility(moren ? View.VISIBLE : View.GONE);
		// A new listener is set on each bind so that a recycled row opens the address now shown in
		// it. In choose mode no listener is set, because a clickable row would take the click away
		// from the list's item click.
		if (!choose) {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent modify = new Intent(ctx, ModifyAddress.class);
					modify.putExtra("address_data", data);
					// The id is unboxed here, so an address without an id fails on click.
					modify.putExtra("address_id", data.getId().longValue());
					ctx.startActivity(modify);
				}
			});
		}
		return convertView;
	}
}

/*
 * Shows gold-point records as rows of time and point change, or a single placeholder row when
 * there are none.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.datas.GoldRecordDatas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UserSignAdapter extends BaseAdapter {
	
	private Context mctx;
	private ArrayList<GoldRecordDatas> recdatas;
	
	public UserSignAdapter(Context mctx,ArrayList<GoldRecordDatas> recdatas) {
		super();
		this.mctx = mctx;
		this.recdatas = recdatas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mctx).inflate(
					R.layout.user_sign_item, null);
			holder = new ViewHolder();
			holder.h_item_has = convertView.findViewById(R.id.sign_has_item);
			holder.h_item_none = convertView.findViewById(R.id.sign_none_item);
			holder.h_time = (TextView) convertView.findViewById(R.id.sign_time_txt);
			holder.h_record = (TextView) convertView.findViewById(R.id.sign_record_txt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each row layout holds both a filled and an empty variant, and visibility picks one on
		// every bind.
		if(recdatas.size() > 0 ){
			holder.h_item_has.setVisibility(View.VISIBLE);
			holder.h_item_none.setVisibility(View.GONE);
			GoldRecordDatas rcdata = recdatas.get(position);
			if(rcdata != null){
				Date d_time = rcdata.getUpdateTime();
				// Times are formatted to the minute in the device's default time zone.
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				if(d_time != null){
					String time = df.format(d_time);
					holder.h_time.setText(time);
				}
				
				boolean badd = rcdata.getbAdd();
				String actname = rcdata.getActivtyName();
				float beans = rcdata.getChaoBean();
				StringBuffer sbs = new StringBuffer();
				// Point amounts are cast to int, dropping the fraction: an activity named A with
				// 5.7 points reads A+5积分 when bAdd is true and A-5积分 when it is false.
				if(badd){
					sbs.append(actname).append("+").append((int)beans).append("积分");
				}else{
					sbs.append(actname).append("-").append((int)beans).append("积分");
				}
				holder.h_record.setText(sbs.toString());
			}
			
		}else{
			holder.h_item_has.setVisibility(View.GONE);
			holder.h_item_none.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public int getCount() {
		// With no records the count is 1, not 0, so the list still draws one row, which getView
		// turns into the empty placeholder.
		return recdatas.size()>0?recdatas.size():1;
	}

	@Override
	public Object getItem(int position) {
		return recdatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	static class ViewHolder {
		View h_item_has;
		View h_item_none;
		TextView h_time;
		TextView h_record;

	}

}

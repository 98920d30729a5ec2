/*
 * Binds reward records to list rows. Each row shows a type label, an amount, a month/day date and,
 * on the first row of each year, a year header. With no records the adapter still reports one row,
 * and getView turns that row into a no-data placeholder instead of reading the list.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.datas.GoldRecordDatas;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/*
 * @summary 领取奖励记录适配类
 * 
 */
public class RecordAdapter extends BaseAdapter{
 
	private Context ctx;
	/**
	 * The caller's list is kept, not copied. getView expects it in display order, because the year
	 * header compares each record with the one before it.
	 */
	private ArrayList<GoldRecordDatas> rdatas;
	public RecordAdapter(Context ctx,ArrayList<GoldRecordDatas> rdatas) {
		this.ctx = ctx;
		this.rdatas = rdatas;
	}
	@Override
	public int getCount() {
		// An empty list still yields one row so the placeholder built in getView can show.
		if(rdatas.size()>0){
			return rdatas.size();
		}else{
			return 1;
		}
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
		View v = convertView;
		if(convertView==null){
			LayoutInflater inflater = LayoutInflater.from(ctx);
			v = inflater.inflate(R.layout.record_item, null);
			holder = new ViewHolder();
			holder.h_layout_year = (LinearLayout)v.findViewById(R.id.layout_year);
			holder.h_year = (TextView)v.findViewById(R.id.record_year);
			holder.h_type = (TextView)v.findViewById(R.id.record_type);
			holder.h_date = (TextView)v.findViewById(R.id.record_date);
			holder.h_golds = (TextView)v.findViewById(R.id.record_golds);
			holder.h_hasmsg = (LinearLayout)v.findViewById(R.id.record_hasmsg);
			holder.h_nonemsg = (FrameLayout)v.findViewById(R.id.record_nonemsg);
			// The holder is stored as the view's tag, so a recycled row skips the findViewById
			// lookups.
			v.setTag(holder);
		}else{
			holder = (ViewHolder)v.getTag();
		}
		if(rdatas.size()>0){
			holder.h_hasmsg.setVisibility(View.VISIBLE);
			holder.h_nonemsg.setVisibility(View.GONE);
			GoldRecordDatas curdata = rdatas.get(position);//当前数据
			int type = curdata.getNtype();//类别
			if(type==0) holder.h_type.setText("签到奖励");
			if(type==1) holder.h_type.setText("答对悬赏");
			if(type==2) holder.h_type.setText("发布悬赏");
			if(type==3) holder.h_type.setText("兑换奖品");
			float chaoBean = curdata.getChaoBean();
			// The amount is cast to int, which drops any fraction: 12.7 shows as 12.
			holder.h_golds.setText((int)chaoBean+"");//豆子
			Date curdate = curdata.getUpdateTime();//当前日期
			SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
			String years = yearFormat.format(curdate);//年份
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
			String dates = dateFormat.format(curdate);//月份+日期
			holder.h_year.setText(years);//年
			holder.h_date.setText(dates);//时间
			// The first row always shows its year header. A later row shows one only when its year
			// differs from the previous record's year, so a run of records from one year sits
			// under a single header.
			if(position==0){
				holder.h_layout_year.setVisibility(View.VISIBLE);
			}
			// Visibility is set both ways because a recycled row may still carry the other state.
			if(position>0&&rdatas.size()>1){
				GoldRecordDatas olddata = rdatas.get(position-1);
				Date olddate = olddata.getUpdateTime();//上一条日期
				String oldyears = yearFormat.format(olddate);
				if(oldyears.equals(years)){
					holder.h_layout_year.setVisibility(View.GONE);
				}else{
					holder.h_layout_year.setVisibility(View.VISIBLE);
				}
			}
		}else{
			// With an empty list only the placeholder shows, and the row's position never indexes
			// the list.
			holder.h_hasmsg.setVisibility(View.GONE);
			holder.h_nonemsg.setVisibility(View.VISIBLE);
		}
		return v;
	}
	//内部封装类
	static class ViewHolder{
		LinearLayout h_layout_year;//年份布局
		TextView h_year;//年
		TextView h_type;//类别
		TextView h_date;//月份-日期
		TextView h_golds;//豆子
		LinearLayout h_hasmsg;//有数据
		FrameLayout h_nonemsg;//无数据
	}
}

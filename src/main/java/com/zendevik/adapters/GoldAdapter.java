/*
 * Shows four fixed help lines about daily sign-in and points as numbered list_beginners rows. The
 * constructor fills the list through addxieshishuju. getView numbers each row from one and sets
 * register_bg_color as the background of the second and fourth rows.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnozo.mayiquan.R;

import java.util.ArrayList;
import java.util.List;

public class GoldAdapter extends BaseAdapter{
	/**
	 * Initialised at declaration so the constructor's call to addxieshishuju has a list to append
	 * to.
	 */
	private List<String> xieshishuju=new ArrayList<String>();
	
	class ViewHolder {
		TextView beginners_list_number,beginners_list_problem;
	}
	
	private Context context;
	public GoldAdapter(Context context){
		 this.context=context;
		 addxieshishuju();
	}
	
	/**
	 * Appends rather than replaces, so each extra call adds the same four lines again; a second
	 * call makes getCount return 8.
	 */
	public void addxieshishuju(){
		xieshishuju.add("用户每日有1次签到机会。");
		xieshishuju.add("每日签到可获得随机积分。");
		xieshishuju.add("获得的积分可在【我的】积分界面查看，100积分可抵用1元钱，用于积分兑换商品。");
		xieshishuju.add("分享二维码后，推广用户关注公众号，随机奖励积分，推广用户完成购买再次获得购物金额比例的积分。");
	}

	@Override
	public int getCount() {
		return xieshishuju.size();
	}

	@Override
	public Object getItem(int position) {
		return xieshishuju.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.list_beginners, null);
			holder.beginners_list_number=(TextView)convertView.findViewById(R.id.beginners_list_number);
			holder.beginners_list_problem=(TextView)convertView.findViewById(R.id.beginners_list_problem);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		String xiesi=xieshishuju.get(position);
		// Positions 1 and 3 are the second and fourth rows. Other positions get no background call
		// here.
		if(position==1||position==3){
			convertView.setBackgroundColor(context.getResources().getColor(R.color.register_bg_color));	
		}
		
		holder.beginners_list_problem.setText(xiesi);
		// Row numbers start at one, so position 0 shows "1.".
		holder.beginners_list_number.setText((position+1)+".");
		return convertView;
	}
}

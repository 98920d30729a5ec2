/*
 * Shows a fixed table of task rules, one row per entry, built from three parallel string arrays.
 * The first row is drawn in a different text color from the rest. Rows are recycled through a
 * holder kept in the view's tag.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.resource.StringResource;

/*
 * @summary 任务说明适配类
 * 
 */
public class RulesAdapter extends BaseAdapter {

	private Context mctx;
	public RulesAdapter(Context mctx) {
		this.mctx = mctx;
	}
	@Override
	public int getCount() {
		// The row count comes from the actions array alone. The makes and times arrays must be at
		// least as long, or getView throws ArrayIndexOutOfBoundsException.
		return StringResource.RULESACTIONS.length;
	}
	@Override
	public Object getItem(int position) {
		return StringResource.RULESACTIONS[position];
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		TextHolder holder = null;
		if(convertView==null){
			v = LayoutInflater.from(mctx).inflate(R.layout.rules_item, null);
			holder = new TextHolder();
			holder.h_action = (TextView)v.findViewById(R.id.rules_action);
			holder.h_makes = (TextView)v.findViewById(R.id.rules_makes);
			holder.h_times = (TextView)v.findViewById(R.id.rules_times);
			v.setTag(holder);
		}else{
			holder = (TextHolder)v.getTag();
		}
		holder.h_action.setText(StringResource.RULESACTIONS[position]);
		holder.h_makes.setText(StringResource.RULESMAKES[position]);
		holder.h_times.setText(StringResource.RULESTIMES[position]);
		// Row 0 uses dark gray and every other row uses red-gray. Both branches set all three
		// views, so a recycled row never keeps the wrong color.
		if(position==0){
			holder.h_action.setTextColor(mctx.getResources().getColor(R.color.dark_gray));
			holder.h_makes.setTextColor(mctx.getResources().getColor(R.color.dark_gray));
			holder.h_times.setTextColor(mctx.getResources().getColor(R.color.dark_gray));
		}else{
			holder.h_action.setTextColor(mctx.getResources().getColor(R.color.red_text_color_gray));
			holder.h_makes.setTextColor(mctx.getResources().getColor(R.color.red_text_color_gray));
			holder.h_times.setTextColor(mctx.getResources().getColor(R.color.red_text_color_gray));
		}
		return v;
	}
	//内部封装类
	static class TextHolder{
		TextView h_action;
		TextView h_makes;
		TextView h_times;
	}
}

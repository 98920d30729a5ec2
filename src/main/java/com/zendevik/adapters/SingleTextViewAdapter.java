/*
 * Shows each string of a fixed array as one text row, and keeps a TextHolder as the tag so each
 * inflated row's text view is looked up once.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnozo.mayiquan.R;

public class SingleTextViewAdapter extends BaseAdapter {
    private String[] strlist;
    private Context mctx;
    public SingleTextViewAdapter(Context ctx,String[] strlist){
   	mctx=ctx;
   	this.strlist=strlist;
   }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
    		TextHolder holder;
    		View rowview=convertView;
    		if(rowview==null){
    			rowview=LayoutInflater.from(mctx).inflate(R.layout.single_textview_item, null);
    			holder=new TextHolder();
    			holder.h_text=(TextView) rowview.findViewById(R.id.single_text_name);
    			rowview.setTag(holder);
    		}else{
    			holder=(TextHolder) rowview.getTag();
    		}
    		// The array must be non-null: its length sets the row count and each position indexes
    		// it directly.
    		holder.h_text.setText(strlist[position]);
    		return rowview;
    }

	@Override
	public int getCount() {
		return strlist.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	static class TextHolder{
		TextView h_text;
	}
}

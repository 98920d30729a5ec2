/*
 * Starts a star detail screen from a GCStar record, passing its fields as intent extras, and also
 * declares an empty style entry point.
 */
package com.zendevik.mathods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evnozo.mayiquan.R;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.datas.GCStar;
import com.zendevik.datas.GCStyle;

public class GCIntent {

	/**
	 * <p>Title: goStyle</p>
	 * <p>功能描述: 风格跳转</p>
	 * @param gcstar
	 */
	public static void goStyle(Context con,GCStyle gcstar) {
	}
	
	/**
	 * 明星商品跳转
	* <p>Title: goStar</p>
	* @param con
	* @param gcstar
	 */
	public static void goStar(Context con,GCStar gcstar) {
		// A null star does nothing. con must be an Activity, because it is cast for the slide-in
		// transition after startActivity; type_ntype is always 0.
		if(gcstar!=null) {
			int ntype = 0;
			Intent books = new Intent(con, StarsCollocations.class);
			books.putExtra("type_id",gcstar.getId());
			books.putExtra("type_ntype",ntype);
			books.putExtra("type_name", gcstar.getStarName());
			books.putExtra("type_path", gcstar.getPicPath());
			books.putExtra("type_Concern", gcstar.getConcern());
			con.startActivity(books);
			((Activity) con).overridePendingTransition(
					R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
		}
	}
}

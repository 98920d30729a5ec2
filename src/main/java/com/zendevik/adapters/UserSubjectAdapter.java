/*
 * Shows the user's stored subjects, each either a column set (type 0) or a square column (type 1),
 * in the same row layout as the square list. getView first resets each recycled row, then fills
 * the image, title and click handler from the branch that matches the type. Tapping a type 1 group
 * column opens SquareLifeListActivity with a slide transition.
 */
package com.zendevik.adapters;

import android.app.Activity;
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
import com.zendevik.activitys.SquareLifeListActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.CollBanSet;
import com.zendevik.datas.ColumStoreSet;
import com.zendevik.datas.ColumnSet;
import com.zendevik.datas.GCColuSingle;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;

public class UserSubjectAdapter extends BaseAdapter {

	private Context ctx;
	private BitmapUtils mbmps;
	private ArrayList<ColumStoreSet> gsdatas;

	public UserSubjectAdapter(Context ctx, ArrayList<ColumStoreSet> gsdatas) {
		super();
		this.gsdatas = gsdatas;
		this.ctx = ctx;
		
		// 圈子图片加载
		String path = LocalCache.IMAGE_PATH + "square/";
		FileUtility.isFolderExistsMuti(path);
		// Images cache in the square/ folder, which is created before the loader is built on it;
		// it is the same folder SquareListAdapter uses.
		mbmps = UbitmapUtility.getConfigBitmapUtility(ctx, path);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(ctx).inflate(
					R.layout.adapter_square, null);
			holder = new ViewHolder();
			holder.mImageView = (ImageView) convertView
					.findViewById(R.id.column_image);
			holder.mTitle = (TextView) convertView
					.findViewById(R.id.square_title);
			holder.mLayout = (LinearLayout) convertView
					.findViewById(R.id.square_adapter);
			holder.mImageView1 = (ImageView) convertView
					.findViewById(R.id.column1_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		int w = SystemMathods.getScreenWidth(ctx);
		// Same sizing as the square list: two fifths of the screen width less 20 px, so a 720 px
		// screen gives (720 - 20) * 2 / 5 = 280.
		int s = (w - 20) * 2 / 5;
		ViewGroup.LayoutParams params = holder.mImageView.getLayoutParams();
		params.height = s;
		holder.mImageView.setLayoutParams(params);
		ViewGroup.LayoutParams params1 = holder.mImageView1.getLayoutParams();
		params1.height = s;
		holder.mImageView1.setLayoutParams(params1);
		mbmps.configDefaultLoadingImage(R.drawable.home_coll_list_bj1);
		
		// Types other than 0 and 1 get the image heights and an empty row here.
		int ntype =   gsdatas.get(position).getType();
		// Rows are recycled, so image, title and listener are reset first; without this, a row
		// whose data is missing would keep the previous item's picture, title and tap action.
		holder.mImageView.setImageResource(R.drawable.home_coll_list_bj1);
		holder.mTitle.setText("");
		holder.mLayout.setOnClickListener(null);
		
		if (ntype == 0) {

			// Type 0 reads getCdpSet() without a null check, so that set must be present; only its
			// coBan column is shown.
			CollBanSet  cdpSet = gsdatas.get(position).getCdpSet();
			final ColumnSet cmset = cdpSet.getCoBan();
			if (cmset != null) {
				mbmps.display(holder.mImageView, cdpSet.getCoBan().getPicPath());
				holder.mTitle.setText(cdpSet.getCoBan().getTitle());
				holder.mLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goChaoCollaction(cmset);
					}
				});

			}

		} else if (ntype == 1) {
			
			// A null column leaves the row empty.
			final GCColuSingle mColumn = gsdatas.get(position).getCshSet();
			if (mColumn != null) {
				mbmps.display(holder.mImageView, mColumn.getPicPath());
				holder.mTitle.setText(mColumn.getTitle());
				holder.mLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goChaoLife(mColumn);
					}
				});
			}

		}

		return convertView;
	}
	
	private void goChaoCollaction(ColumnSet  cmset) {
		
	}
	
	
	private void goChaoLife(GCColuSingle mColumn) {
		// Columns whose bgroup is false do nothing on tap. The context must be an Activity,
		// because it is cast to apply the slide-in animation right after the screen starts.
		if (mColumn.getBgroup()) {
			Intent intent = new Intent(ctx,SquareLifeListActivity.class);
			intent.putExtra("columId", mColumn.getId());
			intent.putExtra("bgroup", mColumn.getBgroup());
			ctx.startActivity(intent);
			((Activity) ctx).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}
	}

	@Override
	public int getCount() {
		return gsdatas.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	static class ViewHolder {
		private TextView mTitle;
		private ImageView mImageView;
		private ImageView mImageView1;
		private LinearLayout mLayout;
	}

}

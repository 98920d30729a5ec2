/*
 * Shows a full-screen pager of images whose paths come from the "path_array" extra, opening at
 * "path_position". One page view is inflated per path up front, and the adapter attaches and
 * detaches those same views. Each page loads its image through xUtils BitmapUtils cached under
 * LocalCache.IMAGE_PATH and shows a position label. The page's back button and the back key both
 * finish with a slide-right exit. Without the extra no pager is set up.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.mathods.SystemMathods;

import java.util.ArrayList;

public class FullViewPagerActivity extends Activity{
	
	private int screenWidth;
	private ViewPager mpager;
	private ArrayList<View> layoutlist = new ArrayList<View>();
	private ArrayList<String> pathArray = new ArrayList<String>();
	private BitmapUtils mbmps;
	private int curposition;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the layout draw under a translucent status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		screenWidth = SystemMathods.getScreenWidth(this);
		setContentView(R.layout.new_guiders);
		pathArray = getIntent().getStringArrayListExtra("path_array");
		curposition = getIntent().getIntExtra("path_position", 0);//当前界面
		if(pathArray != null)
			initView();
	}

	private void initView() {
		mpager = (ViewPager) findViewById(R.id.guider_pager);
		mbmps = new BitmapUtils(this, LocalCache.IMAGE_PATH);
		// Views are kept for the whole activity, so destroyItem only detaches them and a revisited
		// page reuses its view.
		for(int i = 0;i<pathArray.size();i++){
			View v = getLayoutInflater().inflate(R.layout.image_text_item, null);
			layoutlist.add(v);
		}
		mpager.setAdapter(new ViewAdapter());
		mpager.setCurrentItem(curposition);
	}

	private class ViewAdapter extends PagerAdapter{
		@Override
		public Object instantiateItem(View container, final int position) {
			View layout = layoutlist.get(position);
			ImageView pimage = (ImageView) layout.findViewById(R.id.pager_image);
			TextView ptext = (TextView) layout.findViewById(R.id.pager_text);
			// Loads the image for this path asynchronously through the bitmap cache.
			mbmps.display(pimage, pathArray.get(position));
			// Position 0 of 5 paths shows "1/5".
			ptext.setText((position+1)+"/"+pathArray.size());
			layout.findViewById(R.id.img_txt_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FullViewPagerActivity.this.finish();
					overridePendingTransition(0, R.anim.base_slide_right_out);
				}
			});
			mpager.addView(layout);
			return layout;
		}
		
		@Override
		public void destroyItem(View container, int position, Object object) {
			View layout = layoutlist.get(position);
			mpager.removeView(layout);
		}
		
		@Override
		public int getCount() {
			return pathArray.size();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is the match test.
			return view == object;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back is consumed so the exit uses the slide-right animation; other keys go to the
			// default handling.
			if(keyCode == KeyEvent.KEYCODE_BACK){
				finish();
				overridePendingTransition(0, R.anim.base_slide_right_out);
				return true;
			}
			return super.onKeyDown(keyCode, event);
	}
}

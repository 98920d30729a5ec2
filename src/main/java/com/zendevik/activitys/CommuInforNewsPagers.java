/*
 * Full-screen picture browser with four pre-inflated pages in a ViewPager. NewsPagerAdapter
 * returns the stored view for each position, wires its back button, page counter and action
 * buttons when the page is instantiated, and removes it from the pager when it is discarded.
 * Leaving through a page's back button or the hardware back key finishes the screen with the same
 * slide-out animation.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;

import java.util.ArrayList;

/**
 * @Title: CommuInforNewsPagers.java
 * @Description:购潮圈资讯详情图片浏览
 */
public class CommuInforNewsPagers extends Activity {
	private ViewPager mViewpager;
	/**
	 * Pre-built page views indexed by position; the adapter never creates views, so its count
	 * equals this list's size.
	 */
	private ArrayList<View> layoutlist = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commu_infor_news_pagers);
		initUI();
	}

	private void initUI() {
		mViewpager = (ViewPager) findViewById(R.id.cinfor_new_viewpager);
		View item1 = getLayoutInflater().inflate(
				R.layout.commu_infor_news_pager, null);
		View item2 = getLayoutInflater().inflate(
				R.layout.commu_infor_news_pager, null);
		View item3 = getLayoutInflater().inflate(
				R.layout.commu_infor_news_pager, null);
		View item4 = getLayoutInflater().inflate(
				R.layout.commu_infor_news_pager, null);
		layoutlist.add(item1);
		layoutlist.add(item2);
		layoutlist.add(item3);
		layoutlist.add(item4);
		mViewpager.setAdapter(new NewsPagerAdapter());
	}

	/**
	 * Pager adapter over layoutlist, using the View-container callbacks; it adds pages to
	 * mViewpager and removes them from it directly instead of going through the container
	 * argument.
	 */
	private class NewsPagerAdapter extends PagerAdapter {
		@Override
		public Object instantiateItem(View container, int position) {
			// The same view object is returned each time its position is instantiated, so its
			// listeners are set again on every call, and destroyItem must already have removed it
			// from the pager.
			View layout = layoutlist.get(position);
			layout.findViewById(R.id.cinfor_news_pager_back)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
							// Enter animation 0 means the returning screen has no animation; only
							// this screen slides out to the right.
							overridePendingTransition(0,
									R.anim.base_slide_right_out);
						}
					});
			TextView pagerNumbs = (TextView) layout
					.findViewById(R.id.cinfor_news_pager_numbs);
			// Example: position 0 of four pages shows 1/4, and position 3 shows 4/4.
			pagerNumbs.setText((position + 1) + "/" + layoutlist.size());
			ImageView view = (ImageView) layout
					.findViewById(R.id.cinfor_news_pager_image);
			layout.findViewById(R.id.commu_infor_new_pager_down)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
			layout.findViewById(R.id.commu_infor_new_pager_share)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
			// The page has to be added to the pager here, since isViewFromObject matches the
			// returned object to the pager's child views by identity.
			mViewpager.addView(layout);
			return layout;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			View layout = layoutlist.get(position);
			mViewpager.removeView(layout);
		}

		@Override
		public int getCount() {
			return layoutlist.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here so the screen can close with the slide-out exit animation;
		// returning true stops the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.base_slide_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

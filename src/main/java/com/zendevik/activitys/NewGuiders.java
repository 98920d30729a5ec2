/*
 * Shows a full-screen, swipeable guide and then hands over to MainMenu. initUI inflates five
 * copies of one item layout into layoutlist, and GuiderAdapter binds each position's image into
 * the cached view and attaches it to the pager. Settling on the last page, tapping the jump text
 * on an earlier page, or pressing back each starts MainMenu and finishes this activity, so the
 * guide does not stay on the back stack.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.resource.ImageResource;

import java.util.ArrayList;

public class NewGuiders extends Activity {
	private ViewPager gudPager;
	private boolean misScrolled;

	/**
	 * Cached page views, indexed by pager position; the adapter reuses these objects instead of
	 * inflating one per page.
	 */
	private ArrayList<View> layoutlist = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar for the whole guide.
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.new_guiders);
		initUI();
	}

	private void initUI() {
		gudPager = (ViewPager) findViewById(R.id.guider_pager);
		View layout1 = this.getLayoutInflater().inflate(
				R.layout.new_guider_item, null);
		View layout2 = this.getLayoutInflater().inflate(
				R.layout.new_guider_item, null);
		View layout3 = this.getLayoutInflater().inflate(
				R.layout.new_guider_item, null);
		View layout4 = this.getLayoutInflater().inflate(
				R.layout.new_guider_item, null);
		View layout5 = this.getLayoutInflater().inflate(
				R.layout.new_guider_item, null);
		layoutlist.add(layout1);
		layoutlist.add(layout2);
		layoutlist.add(layout3);
		layoutlist.add(layout4);
		layoutlist.add(layout5);

		gudPager.setAdapter(new GuiderAdapter());
		gudPager.setOnPageChangeListener(changeListener);
	}

	/**
	 * Leaves the guide when the pager settles on the last page or a drag starts there; with five
	 * images that is position 4, so swiping onto it ends the guide without another tap.
	 */
	ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			switch (arg0) {
			case ViewPager.SCROLL_STATE_IDLE:
				if (gudPager.getCurrentItem() == gudPager.getAdapter()
						.getCount() - 1) {
					startActivity(new Intent(NewGuiders.this, MainMenu.class));
					NewGuiders.this.finish();
				}
				break;

			case ViewPager.SCROLL_STATE_DRAGGING:
				if (gudPager.getCurrentItem() == gudPager.getAdapter()
						.getCount() - 1) {
					startActivity(new Intent(NewGuiders.this, MainMenu.class));
					NewGuiders.this.finish();
				}
				break;

			}
		}
	};

	private class GuiderAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(View container, final int position) {
			// position indexes both layoutlist and the image array, so the image count returned by
			// getCount must not exceed the five cached views.
			View layout = layoutlist.get(position);
			ImageView guiBg = (ImageView) layout.findViewById(R.id.guider_bg);
			guiBg.setImageResource(ImageResource.NEW_GUIDER_IMAGES[position]);
			TextView guiJump = (TextView) layout.findViewById(R.id.guider_jump);

			// The last page hides the jump link, since settling there already leaves the guide.
			if (position == layoutlist.size() - 1) {
				guiJump.setVisibility(View.GONE);
			} else {
				guiJump.setVisibility(View.VISIBLE);
			}
			guiJump.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(NewGuiders.this, MainMenu.class));
					NewGuiders.this.finish();
				}
			});

			// A cached view is added here and removed in destroyItem; it must be detached before
			// the pager asks for the same position again, because a view can have only one parent.
			gudPager.addView(layout);
			return layout;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			View layout = layoutlist.get(position);
			gudPager.removeView(layout);
			
		}

		@Override
		public int getCount() {
			return ImageResource.NEW_GUIDER_IMAGES.length;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as the key, so an identity check is
			// enough.
			return arg0 == arg1;
		}
		

	}
        
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back also goes forward to MainMenu and consumes the event instead of leaving the app.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			Intent intent = new Intent(this, MainMenu.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

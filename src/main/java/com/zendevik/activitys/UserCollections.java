/*
 * Tabbed collections screen. A row of tab layouts sits above a ViewPager whose pages come from
 * CollectsAdapter. Tab clicks and page swipes both end in viewStateChange, which highlights one
 * index in two parallel lists: tab texts and indicator images. Index i in each list, the clicked
 * layout and the pager position all refer to the same tab.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.fragments.UserCollectionFragment;
import com.zendevik.fragments.UserSubjectsFragment;

import java.util.ArrayList;

/**
 * 
 *@className:	UserCollections
 *@Description:用户收藏页面
 */
public class UserCollections extends BaseActivity implements View.OnClickListener {
	private ViewPager uc_vpager;// 视图切换

	/**
	 * Filled in the same order as imagelist. viewStateChange reads both lists by the same index,
	 * so their sizes must match.
	 */
	private ArrayList<TextView> textlist = new ArrayList<TextView>();
	private ArrayList<ImageView> imagelist = new ArrayList<ImageView>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_user_collections,
				R.string.title_user_collection);
		initViews();
	}

	/**
	 * 
	 * @Title: initViews
	 * @Description: 控件初始化
	 * @return void
	 */
	private void initViews() {
		uc_vpager = (ViewPager) findViewById(R.id.collect_vpager);
		TextView text1, text2, text3;
		text1 = (TextView) findViewById(R.id.collect_text1);
		text2 = (TextView) findViewById(R.id.collect_text2);
		text3 = (TextView) findViewById(R.id.collect_text3);

		textlist.add(text1);
		textlist.add(text2);
		textlist.add(text3);
		ImageView image1, image2, image3;
		image1 = (ImageView) findViewById(R.id.collect_image1);
		image2 = (ImageView) findViewById(R.id.collect_image2);
		image3 = (ImageView) findViewById(R.id.collect_image3);
		imagelist.add(image1);
		imagelist.add(image2);
		imagelist.add(image3);

		findViewById(R.id.collect_layout1).setOnClickListener(this);
		findViewById(R.id.collect_layout2).setOnClickListener(this);
		findViewById(R.id.collect_layout3).setOnClickListener(this);

		// The adapter is set before the listener, and both are set before the first highlight
		// call.
		uc_vpager.setAdapter(new CollectsAdapter(getSupportFragmentManager()));
		uc_vpager
				.setOnPageChangeListener(pagerListener);
		// A limit of 2 keeps every page alive, so switching tabs does not destroy and rebuild
		// fragments.
		uc_vpager.setOffscreenPageLimit(2);
		// ViewPager does not call onPageSelected for its initial page, so tab 0 is highlighted
		// here by hand.
		viewStateChange(0);

	}

	/**
	 * Swiping to a page highlights the matching tab. Positions outside 0–2 match no case and
	 * change nothing.
	 */
	ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			switch (position) {
			case 0:
				viewStateChange(0);
				break;
			case 1:
				viewStateChange(1);
				break;
			case 2:
				viewStateChange(2);
				break;
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collect_layout1:
			// setCurrentItem fires onPageSelected only when the page actually changes. The direct
			// viewStateChange call also covers a click on the tab that is already shown.
			uc_vpager.setCurrentItem(0);
			viewStateChange(0);
			break;
		case R.id.collect_layout2:
			uc_vpager.setCurrentItem(1);
			viewStateChange(1);
			break;
		case R.id.collect_layout3:
			uc_vpager.setCurrentItem(2);
			viewStateChange(2);
			break;

		default:
			break;
		}
	}

	/**
	 * Highlights the tab at id and dims all the others. For example, id 1 gives tab 1 the
	 * class_title color and a visible image, while tabs 0 and 2 turn level_text_gray and their
	 * images become INVISIBLE, which keeps their space in the layout.
	 */
	private void viewStateChange(int id) {
		for (int i = 0; i < textlist.size(); i++) {
			if (i == id) {
				TextView text = textlist.get(i);
				ImageView image = imagelist.get(i);
				text.setTextColor(getResources().getColor(R.color.class_title));
				image.setVisibility(View.VISIBLE);
			} else {
				TextView text = textlist.get(i);
				ImageView image = imagelist.get(i);
				text.setTextColor(getResources().getColor(
						R.color.level_text_gray));
				image.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 
	 *@className:	CollectsAdapter
	 *@Description: The adapter provides the fragments for the collection viewpager
	 */
	private class CollectsAdapter extends FragmentPagerAdapter {

		/**
		 * FragmentPagerAdapter keeps created fragments in the given manager and calls getItem only
		 * for a position whose fragment does not exist yet.
		 */
		public CollectsAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Position 0 gives saved collections, position 1 gives subjects, and any other
			// position returns null.
			Fragment fragment = null;
			switch (position) {
			case 0:
				fragment = new UserCollectionFragment();

				break;
			case 1:
				fragment = new UserSubjectsFragment();

				break;

			}
			return fragment;
		}

		@Override
		public int getCount() {
			// The pager offers two pages, positions 0 and 1, matching the cases handled in
			// getItem.
			return 2;
		}

	}

}

/*
 * Hosts a two-page pager under a two-tab header and keeps the tab highlight matched to the page.
 * Each tab's label and underline image sit at the same index in textlist and imagelist.
 * viewStateChange colours the label at the chosen index and shows only its underline. A swipe
 * reaches it through the page listener, while a tab tap sets the page and recolours the tabs
 * directly with a different colour pair. The root view is inflated once and reused, and the
 * status-bar padding call is made on every onCreateView.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.mathods.SystemMathods;

import java.util.ArrayList;

public class MenuSquareFragment extends Fragment implements View.OnClickListener {

	private TextView mTextColl, mTextLife;
	private ImageView mColl, mLife;
	private ViewPager mHomeViewPager;
	private View rootView;
	private LinearLayout mLayout, mLayout2;

	public static final int HTTP_REQUEST_SUCCESS = -1;
	public static final int HTTP_REQUEST_ERROR = 0;
	/**
	 * Parallel lists filled in page order by initViews, so index i is always tab i's label and
	 * underline.
	 */
	private ArrayList<TextView> textlist = new ArrayList<TextView>();
	private ArrayList<ImageView> imagelist = new ArrayList<ImageView>();

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// A later call detaches the cached view from its previous parent so it can be returned
		// again.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		}

		else {
			// First call: inflate, wire the tabs, then mark tab 0 as selected; this order matters
			// because viewStateChange loops over the lists initViews fills.
			rootView = inflater.inflate(R.layout.activity_square, null);
			initViews(rootView);
			viewStateChange(0);
		}
		// Called on both paths, including when the cached view is reused.
		SystemMathods.setStatusBarPadding(getActivity(), rootView,
				R.id.fragment);
		return rootView;
	}

	/**
	 * @Title: viewStateChange
	 * @Description: 切换标签的选中状态
	 */
	private void viewStateChange(int postition) {

		// Example: position 1 gives tab 0 level_text_gray with a hidden underline and tab 1
		// class_title with a visible one. A position outside 0..1 leaves every tab unselected.
		for (int i = 0; i < textlist.size(); i++) {
			if (i == postition) {
				TextView text = textlist.get(i);
				ImageView image = imagelist.get(i);
				text.setTextColor(getActivity().getResources().getColor(
						R.color.class_title));
				image.setVisibility(View.VISIBLE);
			} else {
				TextView text = textlist.get(i);
				ImageView image = imagelist.get(i);
				text.setTextColor(getActivity().getResources().getColor(
						R.color.level_text_gray));
				image.setVisibility(View.INVISIBLE);
			}
		}

	}

	/**
	 * @Title: initViews
	 * @Description: 初始化页面控件
	 */
	private void initViews(View view) {
		mTextColl = (TextView) view.findViewById(R.id.fragment_square_coll);
		mColl = (ImageView) view.findViewById(R.id.fragment_class_ivCursor);
		mTextLife = (TextView) view.findViewById(R.id.fragment_square_life);
		mLife = (ImageView) view.findViewById(R.id.fragment_class_ivCursor1);
		mLayout = (LinearLayout) view.findViewById(R.id.layout_square_coll);
		mLayout2 = (LinearLayout) view.findViewById(R.id.layout_square_life);
		mLayout.setOnClickListener(this);
		mLayout2.setOnClickListener(this);
		textlist.add(mTextColl);
		textlist.add(mTextLife);

		imagelist.add(mColl);
		imagelist.add(mLife);

		mHomeViewPager = (ViewPager) view.findViewById(R.id.mViewPager);
		// The child fragment manager is used because the pages are nested inside this fragment.
		mHomeViewPager.setAdapter(new CommuAdapter(getChildFragmentManager()));
		// 监听页面翻到监听
		mHomeViewPager.setOnPageChangeListener(cummuListener);
		// Keeps one page on each side alive, so with only two pages both stay created.
		mHomeViewPager.setOffscreenPageLimit(1);
	}

	ViewPager.OnPageChangeListener cummuListener = new ViewPager.OnPageChangeListener() {
		/**
		 * state滚动过程中的状态。
		 */
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		/**
		 * positionOffset是指页面滚动了的百分比， 坐标位置正好位于中间的时候，百分比为0.5
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		/**
		 * 选中的页面
		 */
		@Override
		public void onPageSelected(int position) {
			// Only positions 0 and 1 are handled, matching getCount.
			switch (position) {
			case 0:
				viewStateChange(0);
				break;
			case 1:
				viewStateChange(1);
				break;
			}

		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_square_coll:
			// Tab taps move the pager and set colours directly with map_color and black, not the
			// class_title and level_text_gray pair that viewStateChange uses.
			mHomeViewPager.setCurrentItem(0);
			mTextColl.setTextColor(getResources().getColor(R.color.map_color));
			mTextLife.setTextColor(getResources().getColor(R.color.black));
			mColl.setVisibility(View.VISIBLE);
			mLife.setVisibility(View.INVISIBLE);
			break;
		case R.id.layout_square_life:
			mHomeViewPager.setCurrentItem(1);
			mTextColl.setTextColor(getResources().getColor(R.color.black));
			mTextLife.setTextColor(getResources().getColor(R.color.map_color));
			mColl.setVisibility(View.INVISIBLE);
			mLife.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}

	}

	/**
	 * @ClassName: CommuAdapter
	 * @Description: 广场分页适配器
	 */
	private class CommuAdapter extends FragmentPagerAdapter {

		public CommuAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Each call builds a new page; a position other than 0 or 1 would return null, but
			// getCount limits positions to these two.
			Fragment fragment = null;
			switch (position) {
			case 0:
				fragment = new SquareChildFragment();
				break;
			case 1:
				fragment = new SquareSencondFragment();
				break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return 2;
		}

	}
}

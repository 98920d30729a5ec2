/*
 * Pages a ViewPager through views that were built before the adapter. Each page's view is also its
 * key: instantiateItem adds the view to the container and returns it, isViewFromObject compares by
 * identity, and destroyItem removes the same view again.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 图片翻页：页面是事先生成好的视图
 */
public class ImagePagerAdapter extends PagerAdapter {

	private ArrayList<View> views;

	public ImagePagerAdapter(Context ctx, ArrayList<View> views, ViewPager pager) {
		this.views = views;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}

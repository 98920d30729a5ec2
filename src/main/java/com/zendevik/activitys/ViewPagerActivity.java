/*
 * Full-screen image browser: it reads an array of image URLs and a start index from the launching
 * Intent, builds one PhotoView per URL in advance, and pages through them with a HackyViewPager.
 * Each view's image load is started by BitmapUtils.display when the view is created, and
 * SamplePagerAdapter only attaches and detaches these prebuilt views. The back key closes the
 * screen with a slide-out animation.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.weigets.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ViewPagerActivity extends Activity {
    private ViewPager mViewPager;
    private SamplePagerAdapter mAdapter;
    private BitmapUtils mBitmapUtils;
    private String[] urls;
    private PhotoView photoView;
    private int mPosition;
    private List<View> mView = new ArrayList<View>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager = new HackyViewPager(this);
        setContentView(mViewPager);

        mBitmapUtils = new BitmapUtils(this);

        Intent intent = getIntent();
        // Reads the extras "mList" and "position"; position defaults to 0, the first image.
        urls = intent.getStringArrayExtra("mList");
        mPosition = intent.getIntExtra("position",0);

        // Every view is built before the adapter is set, so getCount equals urls.length from the
        // first layout onward.
        for (int i = 0; i < urls.length; i++) {// new一个photoview添加到viewlist中等待pageradapter
            photoView = new PhotoView(this);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
            mBitmapUtils.display(photoView,urls[i]);
            mView.add(photoView);
        }
        mAdapter = new SamplePagerAdapter();
        mViewPager.setAdapter(mAdapter);
        // Opens on the requested page, for example position 2 shows urls[2].
        mViewPager.setCurrentItem(mPosition);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean is = false;
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            this.finish();
            overridePendingTransition(0,
                    R.anim.base_slide_right_out);
            is = true;
        }else {
            is= super.onKeyDown(keyCode, event);
        }
        return is;
    }
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mView.size();
        }

        /**
         * Attaches the prebuilt view for this position and returns it as the page key; destroyItem
         * detaches the same view, which stays in mView for reuse.
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {

            ((ViewPager)container).addView(mView.get(position), 0);

            return mView.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(mView.get(position));

        }



        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the view itself, so an identity check is
            // enough.
            return view == object;
        }
        public View getItemAtPosition(int position) {
            return mView.get(position);
        }
    }

}

/*
 * Opens ViewPagerActivity and FullViewPagerActivity with three picture URLs from the test server
 * and start index 1. It checks that each pager starts there, shows pictures and moves to the next
 * page. shown jumps the pager without animation and runs the main looper for 100 ms. It then picks
 * the child whose left edge equals the scroll offset, which is the page actually on screen.
 */
package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.senab.photoview.PhotoView;

/** G8: both image viewers open at the given picture and page through the others. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewersTest {

	private static String[] pics() {
		// All three URLs sit under img/ on the server's base URL.
		String b = AppTestSupport.server().baseUrl() + "img/";
		return new String[] { b + "a.png", b + "b.png", b + "c.png" };
	}

	/** The page on screen: the child that the pager has scrolled to. */
	private static View shown(ViewPager p, int item) {
		p.setCurrentItem(item, false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Returns null when no child lines up with the scroll offset.
		for (int i = 0; i < p.getChildCount(); i++)
			if (p.getChildAt(i).getLeft() == p.getScrollX()) return p.getChildAt(i);
		return null;
	}

	@Test
	public void photoViewerOpensAtPositionAndPages() {
		Intent in = new Intent().putExtra("mList", pics()).putExtra("position", 1);
		ViewPagerActivity a = Robolectric.buildActivity(ViewPagerActivity.class, in).setup().get();
		// The pager is taken as the first child of android.R.id.content.
		ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		PhotoView second = (PhotoView) shown(pager, 1);
		// A PhotoView's drawable is set once its picture has loaded, so it is polled. third !=
		// second confirms that a different page came up.
		assertTrue(AppTestSupport.waitUntil(() -> second.getDrawable() != null));
		PhotoView third = (PhotoView) shown(pager, 2);
		assertTrue(third != second && AppTestSupport.waitUntil(() -> third.getDrawable() != null));
	}

	@Test
	public void fullViewerShowsCounterAndBackCloses() {
		Intent in = new Intent().putStringArrayListExtra("path_array", new ArrayList<>(Arrays.asList(pics()))).putExtra("path_position", 1);
		FullViewPagerActivity a = Robolectric.buildActivity(FullViewPagerActivity.class, in).setup().get();
		ViewPager pager = a.findViewById(R.id.guider_pager);
		assertEquals(1, pager.getCurrentItem());
		// pager_text shows the index plus one over the count, so index 1 of 3 reads 2/3. Clicking
		// img_txt_back on a page finishes the activity.
		assertEquals("2/3", ((TextView) shown(pager, 1).findViewById(R.id.pager_text)).getText().toString());
		View last = shown(pager, 2);
		assertEquals("3/3", ((TextView) last.findViewById(R.id.pager_text)).getText().toString());
		last.findViewById(R.id.img_txt_back).performClick();
		assertTrue(a.isFinishing());
	}
}

/*
 * Checks the community info screens and the content they show. The magazine grid leads to a
 * picture pager with a page counter, and the news page shows a picture pager and an empty comment
 * list. The books and talks fragments are hosted on their own through ScreenViews.host. Pager
 * counters are polled with waitUntil, and list rows are counted after the list's header views.
 */
package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.fragments.CommuInforBooksFragment;
import com.zendevik.fragments.CommuInforTalksFragment;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C11 the community info pages: magazine, its picture pager, a news page, and the unhosted fragments. */
@RunWith(RobolectricTestRunner.class)
public class CommuInforTest {

	@Test
	public void magazineOpensItsPicturePager() {
		CommuInforBooks a = Robolectric.buildActivity(CommuInforBooks.class).setup().get();
		assertEquals("杂志", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
		GridView g = a.findViewById(R.id.cinfor_books_gridview);
		assertEquals(6, g.getAdapter().getCount());
		// Clicking cell 2 of the six opens the picture pager. Its counter reads 1/4 at first and
		// 4/4 after moving to index 3.
		g.performItemClick(null, 2, 2);
		CommuInforNewsPagers p = ScreenViews.opened(a, CommuInforNewsPagers.class);
		ViewPager vp = p.findViewById(R.id.cinfor_new_viewpager);
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(vp).contains("1/4")));
		vp.setCurrentItem(3);
		assertTrue(AppTestSupport.waitUntil(() -> ScreenViews.texts(vp).contains("4/4")));
	}

	@Test
	public void newsPageShowsItsPicturesAndNoComments() {
		CommuInforNewsContent a = Robolectric.buildActivity(CommuInforNewsContent.class).setup().get();
		assertEquals("资讯", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
		ListView lv = ((PullToRefreshListView) a.findViewById(R.id.single_pull_listview)).getRefreshableView();
		// Row 0 holds a pager of three pictures. The first row after the headers must contain
		// 暂无评论.
		ViewPager pics = lv.getAdapter().getView(0, null, lv).findViewById(R.id.cinfor_news_pager);
		assertEquals(3, pics.getAdapter().getCount());
		assertTrue(ScreenViews.texts(lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv)).contains("暂无评论"));
	}

	@Test
	public void unhostedFragmentsShowBooksAndNews() {
		FragmentActivity host = ScreenViews.host(new CommuInforBooksFragment());
		((GridView) host.findViewById(R.id.books_gridview)).performItemClick(null, 0, 0);
		ScreenViews.next(host, CommuInforBooks.class);

		PullToRefreshListView news = ScreenViews.host(new CommuInforTalksFragment()).findViewById(R.id.single_pull_listview);
		ListView lv = news.getRefreshableView();
		// The talks fragment lists four news rows below its headers, and a pull down on it must
		// return false.
		assertEquals(4, lv.getAdapter().getCount() - lv.getHeaderViewsCount());
		assertFalse(ScreenViews.pullDown(news));
	}
}

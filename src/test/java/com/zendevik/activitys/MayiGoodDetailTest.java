/*
 * Drives one Robolectric run from the category list screen into a goods detail screen, then checks
 * the detail fields, the recommendation grid, the coupon page and the buy action in turn. Each
 * step needs the one before it: the detail screen exists only after a list row is clicked, and the
 * goods object it shows is read back from the intent that started it. The assertions therefore
 * compare against whichever goods the first clickable row carried, not against fixed values.
 */
package com.zendevik.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.AppTestSupport;
import com.zendevik.datas.MtkGoods;
import com.zendevik.weigets.stagger.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** G2: goods detail opened from the goods list, its recommendations, the coupon page and buying. */
@RunWith(RobolectricTestRunner.class)
public class MayiGoodDetailTest {

	@Test
	public void detailShowsGoodsAndRecommendationsOpensCouponAndBuysUnpaid() {
		// Kept because the coupon link checked later is this base URL followed by "quan/" and the
		// goods ID.
		String base = AppTestSupport.server().baseUrl();
		Bundle b = new Bundle();
		b.putString("ntype", "1");
		b.putString("title", "母婴");
		b.putInt("Cid", 2);
		// The three extras choose the category the list loads, and setup() takes the screen
		// through create, start and resume so that its request is sent; the wait below expects
		// four goods back.
		MayiClassActivity list = Robolectric.buildActivity(MayiClassActivity.class, new Intent().putExtras(b)).setup().get();
		XListView lv = list.findViewById(R.id.class_good_list);
		assertTrue(AppTestSupport.waitUntil(() -> lv.getCount() == 4));
		lv.findViewById(R.id.stag_item_click).performClick();
		MayiGoodDetail d = ScreenViews.opened(list, MayiGoodDetail.class);
		MtkGoods g = (MtkGoods) d.getIntent().getSerializableExtra("click_obj");
		assertEquals(g.getTitle(), ((TextView) d.findViewById(R.id.goods_detail_buy_title)).getText().toString());
		assertEquals("已有" + g.getQuan_receive() + "人领券", ((TextView) d.findViewById(R.id.goods_detail_buy_count)).getText().toString());
		assertTrue(((TextView) d.findViewById(R.id.buy_numb_going)).getText().toString().contains(g.getPrice() + " 元"));
		GridView tui = d.findViewById(R.id.good_tuijian_grideview);
		// The grid's adapter is set only when the recommendations arrive, so the wait checks for
		// null before counting its two items.
		assertTrue(AppTestSupport.waitUntil(() -> tui.getAdapter() != null && tui.getAdapter().getCount() == 2));
		assertTrue(ScreenViews.texts(tui.getAdapter().getView(1, null, tui)).contains("母婴 好物"));

		d.findViewById(R.id.txt_good_quan_get).performClick();
		Intent web = ScreenViews.next(d, WebViewActivity.class);
		assertEquals(base + "quan/" + g.getID(), web.getStringExtra("webview_url"));
		assertEquals("优惠券", web.getStringExtra("web_title"));

		d.findViewById(R.id.txt_good_quan_buy).performClick();
		// The buy tap ends with a toast rather than a new screen, so the toast text is what the
		// wait watches.
		assertTrue(AppTestSupport.waitUntil(() -> "交易取消".equals(ShadowToast.getTextOfLatestToast())));
	}
}

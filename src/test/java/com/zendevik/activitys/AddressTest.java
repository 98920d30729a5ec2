/*
 * Runs the goods-address screens end to end. The mine tab opens GoodsAddress, its right button
 * opens AddnewAddress, and clicking a list row opens ModifyAddress for renaming, making default or
 * deleting. After each save the test reads the server's address store directly. It reloads the
 * list with pause().resume() on the controller to see what the screen shows.
 */
package com.zendevik.activitys;

import static com.zendevik.activitys.ScreenViews.opened;
import static com.zendevik.activitys.ScreenViews.row;
import static com.zendevik.activitys.ScreenViews.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.google.gson.JsonObject;
import com.zendevik.AppTestSupport;
import com.zendevik.datas.GcUser;
import com.zendevik.fragments.MenuMineFragment;
import com.zendevik.stubserver.MayiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** B7–B9: the address list, adding, editing, making default and deleting an address. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	/**
	 * Summarises the user's stored addresses as usrName, a * when bMoren is true, then a space,
	 * for example "张三* 李四 ". The store is read under its own lock, the same lock
	 * MayiClassActivityTest holds to stall the server.
	 */
	private static String addresses(MayiServer s, GcUser me) {
		StringBuilder b = new StringBuilder();
		synchronized (s.store) {
			for (JsonObject a : s.store.addresses) if (a.get("uid").getAsLong() == me.getId()) b.append(a.get("usrName").getAsString()).append(a.get("bMoren").getAsBoolean() ? "*" : "").append(' ');
		}
		return b.toString();
	}

	/**
	 * Fills name, phone, area and street in that order. Passing fewer values leaves the later
	 * fields untouched, which the edit step uses to change only the name.
	 */
	private static void type(Activity a, String... v) {
		int[] ids = { R.id.modify_name, R.id.modify_phone, R.id.modify_area, R.id.modify_goods };
		for (int i = 0; i < v.length; i++) ((TextView) a.findViewById(ids[i])).setText(v[i]);
	}

	@Test
	public void addEditMakeDefaultAndDeleteAnAddress() {
		MayiServer s = AppTestSupport.server();
		GcUser me = AppTestSupport.login(RuntimeEnvironment.getApplication());
		FragmentActivity tab = ScreenViews.host(new MenuMineFragment());
		tab.findViewById(R.id.mine_gold_address).performClick();
		ActivityController<GoodsAddress> c = Robolectric.buildActivity(GoodsAddress.class, shadowOf(tab).getNextStartedActivity()).setup();
		// Two addresses are added one after the other, and each add screen must finish before the
		// next begins. The first address becomes the default, as the summary "张三*" then checks.
		for (String[] v : new String[][] { { "张三", "13900000001", "北京", "长安街1号" }, { "李四", "13900000002", "上海", "南京路2号" } }) {
			c.get().findViewById(R.id.base_right_btn).performClick();
			AddnewAddress add = opened(c.get(), AddnewAddress.class);
			type(add, v);
			add.findViewById(R.id.base_right_btn).performClick();
			assertTrue(AppTestSupport.waitUntil(add::isFinishing));
		}
		assertEquals("张三* 李四 ", addresses(s, me));
		// The list holds the new addresses only after pause().resume(). rows joins each row's
		// texts with |, and only the default row carries 默认.
		c.pause().resume();
		ListView list = c.get().findViewById(R.id.addressListview);
		assertTrue(AppTestSupport.waitUntil(() -> rows(list).equals("张三|13900000001|默认|北京 长安街1号|李四|13900000002|上海 南京路2号|")));

		row(list, 1).performClick();
		ModifyAddress edit = opened(c.get(), ModifyAddress.class);
		assertEquals("李四", ((TextView) edit.findViewById(R.id.modify_name)).getText().toString());
		type(edit, "李四四");
		((CheckBox) edit.findViewById(R.id.modify_default)).setChecked(true);
		edit.findViewById(R.id.base_right_btn).performClick();
		assertTrue(AppTestSupport.waitUntil(edit::isFinishing));
		assertEquals("张三 李四四* ", addresses(s, me));

		c.pause().resume();
		// After reloading, the new default is listed first. Row 0 is therefore 李四四, and deleting
		// it leaves 张三 as the only address, marked default.
		assertTrue(AppTestSupport.waitUntil(() -> rows(list).startsWith("李四四|13900000002|默认|")));
		row(list, 0).performClick();
		ModifyAddress del = opened(c.get(), ModifyAddress.class);
		del.findViewById(R.id.modify_delete).performClick();
		assertTrue(AppTestSupport.waitUntil(del::isFinishing));
		assertEquals("张三* ", addresses(s, me));
	}

	@Test
	public void addressListWithoutLoginShowsNoAddress() {
		// Without a login the screen shows layout_no_address and hides the list layout.
		AppTestSupport.server();
		GoodsAddress a = Robolectric.buildActivity(GoodsAddress.class).setup().get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.layout_no_address).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.layout_has_address).getVisibility());
	}
}

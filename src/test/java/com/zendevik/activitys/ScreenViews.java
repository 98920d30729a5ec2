package com.zendevik.activitys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.stubserver.MayiServer;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the screen tests read off a screen, the screens they open and the pulls they make. */
class ScreenViews {
	/** The texts of the shown text views under v, joined by "|". */
	static String texts(View v) {
		if (v == null || v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText() + "|";
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The first shown text view under v with the text t. */
	static View withText(View v, String t) {
		if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			View f = withText(((ViewGroup) v).getChildAt(i), t);
			if (f != null) return f;
		}
		return null;
	}

	/** The row views of a list past its headers, as the list binds them. */
	static View row(AdapterView<?> l, int i) {
		return l.getAdapter().getView(i + (l instanceof ListView ? ((ListView) l).getHeaderViewsCount() : 0), null, l);
	}

	/** The texts of the rows of a list, its headers and footers left out. */
	static String rows(AdapterView<?> l) {
		StringBuilder b = new StringBuilder();
		int h = l instanceof ListView ? ((ListView) l).getHeaderViewsCount() + ((ListView) l).getFooterViewsCount() : 0;
		for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount() - h; i++) b.append(texts(row(l, i)));
		return b.toString();
	}

	/** The Intent of the screen that a started last, checked to be of class c. */
	static Intent next(Activity a, Class<?> c) {
		Intent in = shadowOf(a).getNextStartedActivity();
		if (in == null || !c.getName().equals(in.getComponent().getClassName())) throw new AssertionError("not started: " + c.getSimpleName() + ", got " + in);
		return in;
	}

	/** The screen that from started last, set up from the intent it was started with. */
	static <T extends Activity> T opened(Activity from, Class<T> c) {
		return Robolectric.buildActivity(c, next(from, c)).setup().get();
	}

	static FragmentActivity host(Fragment f) {
		FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
		a.getSupportFragmentManager().executePendingTransactions();
		return a;
	}

	/** The first fragment of class c (searched through child fragments) that shows a view. */
	@SuppressWarnings("unchecked")
	static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
		List<Fragment> all = new ArrayList<>();
		if (a.getSupportFragmentManager().getFragments() != null) all.addAll(a.getSupportFragmentManager().getFragments());
		for (int i = 0; i < all.size(); i++) {
			Fragment f = all.get(i);
			if (f == null) continue;
			if (c.isInstance(f) && f.getView() != null) return (T) f;
			if (f.getChildFragmentManager().getFragments() != null) all.addAll(f.getChildFragmentManager().getFragments());
		}
		return null;
	}

	/** Pulls up at the end of the list, as a drag past its end does; false when the mode allows none. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static boolean pullUp(PullToRefreshBase p) throws Exception {
		Field m = PullToRefreshBase.class.getDeclaredField("mMode"), f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		m.setAccessible(true);
		f.setAccessible(true);
		Object mode = m.get(p);
		if (mode != PullToRefreshBase.Mode.BOTH && mode != PullToRefreshBase.Mode.PULL_FROM_END) return false;
		((PullToRefreshBase.OnRefreshListener2) f.get(p)).onPullUpToRefresh(p);
		return true;
	}

	/** Drags down from the top of p far past its threshold and lets go, as a finger does; true while p then shows it is loading. */
	static boolean pullDown(PullToRefreshBase<?> p) {
		long t = SystemClock.uptimeMillis();
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_MOVE, 800 }, { MotionEvent.ACTION_UP, 800 } }) {
			p.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
		}
		return texts(p).contains("正在载入...");
	}

	/** The comment with this content that the server holds. */
	static JsonObject comment(MayiServer s, String content) {
		synchronized (s.store) {
			for (JsonObject c : s.store.comments) if (content.equals(c.get("content").getAsString())) return c;
		}
		return null;
	}
}

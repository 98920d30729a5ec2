package com.zendevik.activitys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendevik.pulltoreflush.PullToRefreshBase;

import java.lang.reflect.Field;

/** What the square and community tests read off a screen, and the pulls they make. */
class SquareViews {
	/** The texts of all shown text views under v, joined by "|". */
	static String texts(View v) {
		if (v == null || v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText() + "|";
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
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
}

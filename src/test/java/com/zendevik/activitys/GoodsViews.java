package com.zendevik.activitys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What the goods tests read off a screen. */
class GoodsViews {
	/** The texts of the shown text views under v, joined by "|". */
	static String texts(View v) {
		if (v == null || v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText() + "|";
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	/** The Intent of the screen that a started last, checked to be of class c. */
	static Intent next(Activity a, Class<?> c) {
		Intent in = shadowOf(a).getNextStartedActivity();
		if (in == null || !c.getName().equals(in.getComponent().getClassName())) throw new AssertionError("not started: " + c.getSimpleName() + ", got " + in);
		return in;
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
}

package com.zendevik.widget.jordan.system;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

/** Closes the screen the clicked view sits in. */
public class backClickListener implements OnClickListener {
	@Override
	public void onClick(View v) {
		Context ctx = v.getContext();
		if (ctx instanceof Activity) {
			((Activity) ctx).finish();
		}
	}
}

/*
 * Builds a title-less waiting dialog in code: a vertical, centred box with a spinner and, when
 * given, a message below it.
 */
package com.zendevik.weigets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small waiting dialog: a spinner and a message. */
public class CustomProgress extends Dialog {
	public CustomProgress(Context context) {
		super(context);
	}

	/**
	 * Builds, configures and shows the dialog in one call; keep the returned dialog to dismiss it
	 * later.
	 */
	public static CustomProgress show(Context context, CharSequence message, boolean cancelable, OnCancelListener cancelListener) {
		CustomProgress dialog = new CustomProgress(context);
		// requestWindowFeature must come before setContentView, or the dialog throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER);
		// Padding is in raw pixels, so it looks smaller on denser screens.
		box.setPadding(40, 30, 40, 30);
		box.addView(new ProgressBar(context));
		// A null or empty message adds no text view.
		if (!TextUtils.isEmpty(message)) {
			TextView text = new TextView(context);
			text.setText(message);
			box.addView(text);
		}
		dialog.setContentView(box);
		dialog.setCancelable(cancelable);
		// The listener runs on cancel, e.g. the back key when cancelable is true, not on dismiss.
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}

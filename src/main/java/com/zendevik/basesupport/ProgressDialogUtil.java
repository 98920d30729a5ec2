/*
 * Keeps one progress dialog shared across the app, tied to the Context that opened it. Starting it
 * from another Context, or after the held Context has been collected, dismisses the old dialog and
 * builds a new one; from the same Context it simply shows the existing dialog again.
 */
package com.zendevik.basesupport;

import android.app.ProgressDialog;
import android.content.Context;

import java.lang.ref.WeakReference;

public class ProgressDialogUtil {
	/**
	 * Static, so every instance shares one dialog.
	 */
	private static ProgressDialog pd = null;
	private static WeakReference<Context> pdContext = null;
	private Context mContext = null;

	public ProgressDialogUtil(Context context) {
		mContext = context;
	}

	public void StartProgressDialog(String message) {
		if (pd != null && pdContext.get() != mContext) {
			try {
				pd.dismiss();
			} catch (IllegalArgumentException e) {
				// The previous window is already gone.
			}
			pd = null;
		}
		if (pd == null) {
			pd = ProgressDialog.show(mContext, null, message);
			pdContext = new WeakReference<Context>(mContext);
		} else {
			pd.show();
		}
	}

	public void closeProgressDialog() {
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
	}
}

package com.zendevik.basesupport;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {
	/**
	 * Static, so every instance shares one dialog and the context passed most recently.
	 */
	private static ProgressDialog pd = null;
	private static Context mContext = null;

	public ProgressDialogUtil(Context context) {
		mContext = context;
	}

	public void StartProgressDialog(String message) {
		if (pd == null) {
			pd = ProgressDialog.show(mContext, null, message);
		} else {
			// Reshows the existing dialog and ignores the new message.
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

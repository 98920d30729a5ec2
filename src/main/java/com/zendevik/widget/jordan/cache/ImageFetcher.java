package com.zendevik.widget.jordan.cache;

import android.content.Context;

/** The screens only configure it; nothing reads the settings, so none are kept. */
public class ImageFetcher {
	public ImageFetcher(Context context, int imageSize) {
	}

	public void setLoadingImage(int resId) {
	}

	public void setExitTasksEarly(boolean exitTasksEarly) {
	}
}

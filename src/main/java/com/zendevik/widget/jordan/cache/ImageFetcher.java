package com.zendevik.widget.jordan.cache;

import android.content.Context;

/** Holds the picture size, the placeholder shown while loading and whether loading stops early. */
public class ImageFetcher {
	private Context mContext;
	private int mImageSize;
	private int mLoadingImage;
	private boolean mExitTasksEarly = false;

	public ImageFetcher(Context context, int imageSize) {
		mContext = context;
		mImageSize = imageSize;
	}

	public void setLoadingImage(int resId) {
		mLoadingImage = resId;
	}

	public void setExitTasksEarly(boolean exitTasksEarly) {
		mExitTasksEarly = exitTasksEarly;
	}
}

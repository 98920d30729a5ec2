/*
 * Declares setters through which callers change a pull-to-refresh layout's labels for the pull,
 * release and refreshing states, its last-updated text, its typeface and its loading drawable.
 */
package com.zendevik.pulltoreflush;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * 下拉刷新接口统一化
 */
public interface ILoadingLayout {

	public void setPullLabel(CharSequence pullLabel);

	public void setRefreshingLabel(CharSequence refreshingLabel);

	public void setReleaseLabel(CharSequence releaseLabel);

	public void setTextTypeface(Typeface tf);
	
	public void  setLastUpdatedLabel(CharSequence label);
	
	public void setLoadingDrawable(Drawable drawable);
	
}

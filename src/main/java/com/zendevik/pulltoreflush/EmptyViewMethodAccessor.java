package com.zendevik.pulltoreflush;

import android.view.View;

/**
 * Simple interface to allow for views to manually trigger list empty states.
 */
public interface EmptyViewMethodAccessor {
	/**
	 * 设置用list为空时显示的View接口
	 * 
	 * @param newEmptyView
	 *            - Empty View to be used
	 */
	public void setEmptyView(View newEmptyView);

	/**
	 * 设置默认list为空时显示的接口
	 * 
	 * @param newEmptyView
	 *            - Empty View to be used
	 */
	public void setEmptyViewInternal(View newEmptyView);

}

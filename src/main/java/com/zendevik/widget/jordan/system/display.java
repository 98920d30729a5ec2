/*
 * Converts density-independent pixels to pixels by passing the call to DensityUtil unchanged.
 */
package com.zendevik.widget.jordan.system;

import android.content.Context;

import com.zendevik.basesupport.DensityUtil;

public class display {
	public static int dip2px(Context context, float dpValue) {
		return DensityUtil.dip2px(context, dpValue);
	}
}

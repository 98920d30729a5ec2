package com.zendevik.widget.jordan.system;

import android.content.Context;

public class display {
	public static int dip2px(Context context, float dpValue) {
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}

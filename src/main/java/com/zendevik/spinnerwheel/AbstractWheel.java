package com.zendevik.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Base of the wheel views that the wheel listeners report. */
public abstract class AbstractWheel extends View {
	public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}

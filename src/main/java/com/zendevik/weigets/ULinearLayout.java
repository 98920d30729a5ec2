/*
 * LinearLayout subclass with pass-through constructors and an empty onClick, so clicks routed to
 * it have no effect.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ULinearLayout extends LinearLayout implements View.OnClickListener {
	public ULinearLayout(Context context) {
		super(context);
	}

	public ULinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ULinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onClick(View v) {
	}

}

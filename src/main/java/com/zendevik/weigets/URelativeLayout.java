/*
 * RelativeLayout subclass whose constructors only call the super constructors and whose onClick
 * does nothing, so clicks routed here have no effect.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class URelativeLayout extends RelativeLayout implements View.OnClickListener {
	public URelativeLayout(Context context) {
		super(context);
	}

	public URelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public URelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onClick(View v) {
	}

}

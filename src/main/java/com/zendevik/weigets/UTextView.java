/*
 * TextView subclass with pass-through constructors and an empty onClick, so clicks routed to it
 * have no effect.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class UTextView extends TextView implements View.OnClickListener {
	public UTextView(Context context) {
		super(context);
	}

	public UTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onClick(View v) {
	}

}

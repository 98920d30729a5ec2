/*
 * ImageView subclass whose constructors only call the matching super constructor and whose onClick
 * does nothing.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class UImageView extends ImageView implements View.OnClickListener {
	public UImageView(Context context) {
		super(context);
	}

	public UImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onClick(View v) {
	}

}

/*
 * Sizes the view from the image size it is given: once both values are positive its height is its
 * width times height over width, otherwise normal ImageView measuring applies.
 */
package com.zendevik.weigets.stagger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width in the proportion of the given image size.
 */
public class ScaleImageView extends ImageView {

	private int mImageWidth, mImageHeight;

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageWidth(int w) {
		mImageWidth = w;
		requestLayout();
	}

	public void setImageHeight(int h) {
		mImageHeight = h;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mImageWidth <= 0 || mImageHeight <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Uses the width spec's size whatever its mode, and integer division truncates: 340 wide
		// with a 600x800 image gives 340 * 800 / 600 = 453.
		setMeasuredDimension(width, width * mImageHeight / mImageWidth);
	}
}

/*
 * Draws one filled circle centred in the bounds that grows from the given radius to half the
 * shorter side while fading, driven by an endlessly repeating 1.5 s animator. Each animator update
 * stores the 0–1 fraction and invalidates, and draw reads that shared fraction. Nothing moves
 * until startAnimation is called, and stopAnimation resets the fraction so the circle rests at its
 * start size.
 */
package com.zendevik.weigets;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

/** A circle that keeps spreading from radius to the edge of the bounds while it fades out. */
public class WaveDrawable extends Drawable {
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mRadius;
	private float mFraction;
	private ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);

	public WaveDrawable(int color, int radius) {
		mPaint.setColor(color);
		mRadius = radius;
		mAnimator.setDuration(1500);
		mAnimator.setRepeatCount(ValueAnimator.INFINITE);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mFraction = (Float) animation.getAnimatedValue();
				invalidateSelf();
			}
		});
	}

	public void setWaveInterpolator(Interpolator interpolator) {
		mAnimator.setInterpolator(interpolator);
	}

	public void startAnimation() {
		if (!mAnimator.isStarted())
			mAnimator.start();
	}

	public void stopAnimation() {
		mAnimator.cancel();
		mFraction = 0;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		float max = Math.min(b.width(), b.height()) / 2f;
		int alpha = mPaint.getAlpha();
		// Scales the alpha set through setAlpha by the remaining fraction for this draw only, then
		// restores it so the set value is not lost: at fraction 0.5 an alpha of 200 draws at 100.
		mPaint.setAlpha((int) (alpha * (1 - mFraction)));
		canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), mRadius + (max - mRadius) * mFraction, mPaint);
		mPaint.setAlpha(alpha);
	}

	@Override
	public void setAlpha(int alpha) {
		mPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		mPaint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}

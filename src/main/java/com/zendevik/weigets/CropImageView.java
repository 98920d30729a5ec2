package com.zendevik.weigets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture that the user drags and pinches under the centred square of CropView;
 * crop() gives what lies in that square.
 */
public class CropImageView extends ImageView {
	private Matrix mMatrix = new Matrix();
	private float mLastX, mLastY, mLastDist;

	public CropImageView(Context context) {
		this(context, null);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	/** Side of the crop square: CropView's border, at most the view's shorter side. */
	private int side() {
		return Math.min(CropView.BORDERWIDTH, Math.min(getWidth(), getHeight()));
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	/** Scales the picture to cover the square and centres it. */
	private void fit() {
		Drawable d = getDrawable();
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0)
			return;
		float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
		float scale = Math.max(side() / dw, side() / dh);
		mMatrix.setScale(scale, scale);
		mMatrix.postTranslate((getWidth() - dw * scale) / 2, (getHeight() - dh * scale) / 2);
		setImageMatrix(mMatrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getPointerCount() > 1) {
			float dist = (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
			if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mLastDist > 0) {
				float s = dist / mLastDist;
				mMatrix.postScale(s, s, (e.getX(0) + e.getX(1)) / 2, (e.getY(0) + e.getY(1)) / 2);
			}
			mLastDist = dist;
		} else {
			if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mLastDist == 0) {
				mMatrix.postTranslate(e.getX() - mLastX, e.getY() - mLastY);
			}
			if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
				mLastDist = 0;
			mLastX = e.getX();
			mLastY = e.getY();
		}
		setImageMatrix(mMatrix);
		return true;
	}

	/** The part of the picture inside the crop square, side x side pixels. */
	public Bitmap crop() {
		int side = side();
		Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		canvas.translate(-(getWidth() - side) / 2f, -(getHeight() - side) / 2f);
		draw(canvas);
		return out;
	}
}

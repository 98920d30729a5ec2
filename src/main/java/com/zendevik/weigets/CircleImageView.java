/*
 * Shows only the centred disc of the picture. On each draw it renders the drawable, placed by the
 * image matrix, into an off-screen bitmap of the view's size. It then paints a circle filled from
 * that bitmap.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView that shows its picture cut to the largest centred circle. */
public class CircleImageView extends ImageView {
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable d = getDrawable();
		int w = getWidth(), h = getHeight();
		// Nothing is drawn before layout or without a picture; super.onDraw is never called, so no
		// square image shows.
		if (d == null || w == 0 || h == 0)
			return;
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		// Applying the image matrix keeps the scale type's placement inside the circle.
		c.concat(getImageMatrix());
		d.draw(c);
		mPaint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// Radius is half the shorter side, e.g. a 200x120 view gives a 60 px circle centred at
		// (100, 60).
		canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, mPaint);
	}
}

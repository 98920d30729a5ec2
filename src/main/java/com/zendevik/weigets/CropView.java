/*
 * Draws a square crop frame centred in the view: the area outside the square is dimmed with
 * translucent black, and the square is outlined in white.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CropView extends View {
	/**
	 * Side of the square in pixels. It is static, and onDraw lowers it to the view's shorter side
	 * when that side is smaller, so the smaller value stays for later draws and for every other
	 * CropView.
	 */
	public static int BORDERWIDTH=512;//默认512    	

	private Paint mPaint = new Paint();

	public CropView(Context context) {
		this(context, null);
	}

	public CropView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CropView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();

		// If the shorter side is under BORDERWIDTH, the field is set to the shorter side.
		int widthAndHeight=width<=height?width:height;
		
		//如果外面的view太小,Border也就变小
		if (widthAndHeight < BORDERWIDTH)
			BORDERWIDTH = widthAndHeight;
       
		// Horizontal gap on each side of the square: for a 1080 by 1920 view and a side of 512,
		// the gap is 284 and the square runs from y 704 to 1216.
		int BORDERDISTANCE=(width-BORDERWIDTH)/2;
		
		mPaint.setColor(0xaa000000);
		// Four rectangles cover the bands above, below, left and right of the square without
		// overlapping.
		canvas.drawRect(0, 0, width, (height - BORDERWIDTH) / 2, mPaint);
		canvas.drawRect(0, (BORDERWIDTH + height) / 2, width, height, mPaint);
		canvas.drawRect(0, (height - BORDERWIDTH) / 2, BORDERDISTANCE, (BORDERWIDTH + height)/ 2, mPaint);
		canvas.drawRect(BORDERDISTANCE + BORDERWIDTH, (height - BORDERWIDTH) / 2, width,(BORDERWIDTH + height) / 2, mPaint);

		mPaint.setColor(0xffffffff);
		mPaint.setStrokeWidth(2.0f);
		canvas.drawLine(BORDERDISTANCE, (height - BORDERWIDTH) / 2, width- BORDERDISTANCE, (height - BORDERWIDTH) / 2, mPaint);
		canvas.drawLine(BORDERDISTANCE, (BORDERWIDTH + height) / 2, width-BORDERDISTANCE, (BORDERWIDTH + height) / 2, mPaint);
		canvas.drawLine(BORDERDISTANCE, (height - BORDERWIDTH) / 2, BORDERDISTANCE, (BORDERWIDTH + height) / 2, mPaint);
		canvas.drawLine(width - BORDERDISTANCE, (height - BORDERWIDTH) / 2,width - BORDERDISTANCE, (BORDERWIDTH + height) / 2, mPaint);

	}

}

package com.zendevik.weigets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {

	@Test
	public void cropIsTheCentredSquareOfCropViewOrTheNarrowerSide() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		CropView.BORDERWIDTH = 512;
		Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);

		Bitmap big = crop(new CropImageView(activity), picture, 800, 1000);
		assertEquals(512, big.getWidth());
		assertEquals(512, big.getHeight());
		assertEquals(Color.RED, big.getPixel(256, 256));
		assertEquals(Color.RED, big.getPixel(1, 510));

		Bitmap small = crop(new CropImageView(activity), picture, 400, 600);
		assertEquals(400, small.getWidth());
		assertEquals(400, small.getHeight());
	}

	private static Bitmap crop(CropImageView view, Bitmap picture, int w, int h) {
		view.setImageBitmap(picture);
		view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		view.layout(0, 0, w, h);
		return view.crop();
	}
}

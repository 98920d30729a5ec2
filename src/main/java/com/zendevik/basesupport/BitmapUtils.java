package com.zendevik.basesupport;

import android.graphics.BitmapFactory;

public class BitmapUtils {
	/**
	 * Sample size for a decode whose bounds are in options: the picture keeps its shorter side at
	 * least minSideLength and holds at most maxNumOfPixels (-1: no limit). Powers of 2 up to 8,
	 * then multiples of 8.
	 */
	public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth, h = options.outHeight;
		int lower = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upper = minSideLength == -1 ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
		int size = upper;
		if (upper < lower || minSideLength == -1)
			size = lower;
		if (size <= 8) {
			int n = 1;
			while (n < size)
				n <<= 1;
			return n;
		}
		return (size + 7) / 8 * 8;
	}
}

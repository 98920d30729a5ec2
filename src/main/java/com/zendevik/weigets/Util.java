/*
 * Converts dp to pixels by display density, truncating: 3 dp at density 2.625 gives 7.
 */
package com.zendevik.weigets;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {

    public static int dpToPx(Resources res, int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,res.getDisplayMetrics());
    }
}

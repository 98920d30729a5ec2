/*
 * Declares one static method, goNetRed, whose body does nothing.
 */
package com.zendevik.mathods;

import android.content.Context;

public class NetRedUtility {

	public static void goNetRed(Long id, Context con, boolean bparentin) {
	}
}

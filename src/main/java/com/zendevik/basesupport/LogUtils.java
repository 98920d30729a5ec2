/*
 * Wraps android.util.Log so each call writes only when LEVEL is at or below its own priority. With
 * LEVEL at DEBUG, v stays silent while d, i, w and e write.
 */
package com.zendevik.basesupport;

import android.util.Log;

public class LogUtils {

	public static final boolean DEBUG_FLAG = true;
	private static int LEVEL = Log.DEBUG;

	public static void v(String tag, String msg) {
		if (LEVEL < Log.DEBUG) {
			Log.v(tag, msg);
		}
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (LEVEL < Log.INFO) {
			Log.d(tag, msg, tr);
		}
	}

	public static void d(String tag, String msg) {
		if (LEVEL < Log.INFO) {
			Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (LEVEL < Log.WARN) {
			Log.i(tag, msg);
		}
	}

	public static void i(String tag, String msg, Throwable tr) {
		if (LEVEL < Log.WARN) {
			Log.i(tag, msg, tr);
		}
	}

	public static void w(String tag, String msg) {
		if (LEVEL < Log.ERROR) {
			Log.w(tag, msg);
		}
	}

	public static void e(String tag, String log) {
		// Using ERROR + 1 lets errors still be logged when LEVEL is raised as high as ERROR.
		if (LEVEL < Log.ERROR + 1) {
			Log.e(tag, log);
		}
	}

	public static void e(String tag, String log, Throwable tr) {
		if (LEVEL < Log.ERROR + 1) {
			Log.e(tag, log, tr);
		}
	}

}

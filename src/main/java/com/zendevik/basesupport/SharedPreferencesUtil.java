/*
 * Saves and reads single values in a named private SharedPreferences file, with one save overload
 * for each type. Every write goes through commit, which blocks until the write is on disk. Missing
 * keys read back as defaults: null for sets, an empty string, 0, 0L, false or 0f.
 */
package com.zendevik.basesupport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Set;

/**
 * Suppresses the API-level lint check because putStringSet and getStringSet need API 11.
 */
@SuppressLint("NewApi")
public class SharedPreferencesUtil {
	public static void save(Context context, String file, String key,
			Set<String> set) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putStringSet(key, set);
		editor.commit();
	}

	public static Set<String> getSet(Context context, String file, String key) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		// The SharedPreferences contract forbids modifying the returned set, so callers should
		// copy it before changing it.
		Set<String> set = sp.getStringSet(key, null);
		return set;
	}

	public static void save(Context context, String file, String key,
			String value) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getString(Context context, String file, String key) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		String data = sp.getString(key, "");
		return data;
	}

	public static void save(Context context, String file, String key, int value) {
		// A null context, file or key skips the write without an error.
		if (context != null && file != null && key != null) {
			SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putInt(key, value);
			editor.commit();
		}
	}

	public static int getInt(Context context, String file, String key) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		int data = sp.getInt(key, 0);
		return data;
	}

	public static void save(Context context, String file, String key, long value) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static long getLong(Context context, String file, String key) {
		long l = 0;
		// A null context or key returns 0 without opening preferences; a null file name is still
		// passed through.
		if (context != null && key != null) {
			SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
			l = sp.getLong(key, 0);
		}
		return l;
	}

	public static void save(Context context, String file, String key,
			boolean value) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBoolean(Context context, String file, String key) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		boolean data = sp.getBoolean(key, false);
		return data;
	}

	public static void save(Context context, String file, String key,
			float value) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public static float getFloat(Context context, String file, String key) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		float data = sp.getFloat(key, 0);
		return data;
	}

	public static void clear(Context context, String file) {
		SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// Removes every key in this one file only; other files are left untouched.
		editor.clear();
		editor.commit();
	}
}

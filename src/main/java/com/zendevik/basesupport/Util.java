/*
 * Small helpers: a device id that is never null, a short toast, and a blocking image download.
 */
package com.zendevik.basesupport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

public class Util
{
	/** 设备标识，每个请求都带上 */
	public static String getLocaldeviceId(Context con)
	{
		String id = Settings.Secure.getString(con.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static void toastMessage(Context con, String msg)
	{
		Toast.makeText(con, msg, Toast.LENGTH_SHORT).show();
	}

	/** Util shows no dialog, so there is none to close. */
	public static void dismissDialog()
	{
	}

	/** 从网络地址取图片，在工作线程里调用 */
	public static Bitmap getbitmap(String imageUri)
	{
		// Any failure, from a bad address to a network call made on the main thread, ends in null.
		// The stream is closed even when decoding throws.
		try {
			InputStream in = new URL(imageUri).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}

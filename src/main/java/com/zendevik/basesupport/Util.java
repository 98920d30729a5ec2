package com.zendevik.basesupport;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

public class Util
{
	private static ProgressDialog dialog;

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

	public static void dismissDialog()
	{
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}

	/** 从网络地址取图片，在工作线程里调用 */
	public static Bitmap getbitmap(String imageUri)
	{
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

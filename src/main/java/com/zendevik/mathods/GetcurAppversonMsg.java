/*
 * Reads this app's own version code and version name from PackageManager, returning 0 or an empty
 * string when the package lookup fails.
 */
package com.zendevik.mathods;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GetcurAppversonMsg {

	/**
	 * <p>Title: getCurversonCode</p>
	 * <p>功能描述: 获取当前的版本号的code</p>
	 * @return
	 */
	public static int getCurversonCode(Context context) {
		int i=0;
		PackageManager curManager = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			// Flags 0 asks only for the basic package info; a NameNotFoundException is printed and
			// 0 is returned.
			packageInfo = curManager.getPackageInfo(context.getPackageName(), 0);
			i = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return i;
	}
	
	/**
	 * <p>Title: getCurversonName</p>
	 * <p>功能描述: 获取当前版本name</p>
	 * @return
	 */
	public static String getCurversonName(Context context) {
		PackageManager curManager = context.getPackageManager();
		PackageInfo packageInfo = null;
		String versionName="";
		try {
			// The name is taken as the package info holds it; on a failed lookup the empty default
			// stays.
			packageInfo = curManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
}

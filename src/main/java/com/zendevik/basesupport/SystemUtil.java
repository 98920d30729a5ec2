/*
 * Caches the app's package name, version code and version name in static fields, which the
 * constructor fills from a Context. The static getters return 0 or null until an instance has been
 * constructed.
 */
package com.zendevik.basesupport;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SystemUtil
{
	private static int currentVersionCode;
	private static String currentVersionName;
	private static String packageName;
	private static String phoneModel;

	
	public static String getPackageName() {
		return packageName;
	}

	public SystemUtil(Context context)
    {
		packageName = context.getPackageName();

		PackageManager pManager = context.getPackageManager();
		// This is checked only when assertions are enabled; otherwise a null manager fails at the
		// getPackageInfo call.
		assert (pManager != null);
		PackageInfo info;

		int nVersionCode = 1;
		String strVersionName = "1.0";
		try {
			info = pManager.getPackageInfo(packageName, 0);
			
			nVersionCode = info.versionCode;
			strVersionName = info.versionName;
			
		} catch (PackageManager.NameNotFoundException e) {
			// 保留默认的版本号和版本名
		}
		
		currentVersionCode = nVersionCode;
		currentVersionName = strVersionName;
	}


	public static int getCurrentVersionCode()
	{
		return currentVersionCode;
	}

	public static String getCurrentVersionName()
	{
		return currentVersionName;
	}
}

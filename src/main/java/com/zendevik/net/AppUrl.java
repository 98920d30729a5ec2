/*
 * Builds request URLs by appending a path to a base URL read from the "mayi.url" system property,
 * with a built-in development default, and reads the app version name.
 */
package com.zendevik.net;

import com.zendevik.basesupport.SystemUtil;

/***
 * web 端发送请求拼接参数
 *
 */
public class AppUrl {
	private static String _ver;
	private  static String  APP_URL_DEV_LOCAL ="http://203.0.113.10:26081/Mayi/";
	public static String getAppUrl(String request) {
		return System.getProperty("mayi.url", APP_URL_DEV_LOCAL)+request;
	}
	
	public static String getVer() {
		_ver = SystemUtil.getCurrentVersionName();
		return _ver;
	}
	

}

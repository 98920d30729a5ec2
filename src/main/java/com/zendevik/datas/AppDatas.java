/*
 * Holds fixed app-wide constants: a version string, the server request base address and a debug
 * flag, read through static getters.
 */
package com.zendevik.datas;

public class AppDatas {

	public static final String VER = "1.0";//版本

	private static final String SERVER_REQ = "http://www.app-server.example:8080/star/";
	
	private static final boolean BDEBUG = true;

	public static String getServerReq() {
		return SERVER_REQ;
	}

	public static boolean getDebug() {
		return BDEBUG;
	}
	
	
}

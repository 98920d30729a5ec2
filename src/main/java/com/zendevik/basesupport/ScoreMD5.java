/*
 * Hashes a string with MD5 through SignUtil, and returns null if SignUtil throws IOException.
 */
package com.zendevik.basesupport;

import java.io.IOException;

public class ScoreMD5
{
	/** 字符串的 MD5，32 位小写十六进制 */
	public static String md5(String str)
	{
		try {
			return SignUtil.getSignature(str, "", "MD5");
		} catch (IOException e) {
			return null;
		}
	}
}

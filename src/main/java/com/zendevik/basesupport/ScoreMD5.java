package com.zendevik.basesupport;

import java.security.MessageDigest;

public class ScoreMD5
{
	/** 字符串的 MD5，32 位小写十六进制 */
	public static String md5(String str)
	{
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("utf-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}
}

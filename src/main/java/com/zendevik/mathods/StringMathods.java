/*
 * Static helpers for an Android client. date_format turns an elapsed time into a short Chinese
 * "ago" label by picking a unit bucket and dividing through the private toX helpers, and
 * timetoString prints a date as MM-dd HH:mm. errorCodeString maps server codes to user messages,
 * the two collectors gather up to nine non-empty picture paths, and three checks test for
 * digit-only strings. Every method is static and shares no state.
 */
package com.zendevik.mathods;

import com.zendevik.datas.NetColuDetaSmall;
import com.zendevik.datas.NetColumnDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

public class StringMathods {

	private static final String ONE_DAY_AGO = "天前";
	private static final String ONE_MONTH_AGO = "月前";
	private static final String ONE_YEAR_AGO = "年前";
	private static final String ONE_MINUTE_AGO = "分钟前";
	private static final String ONE_HOUR_AGO = "小时前";
	private static final String ONE_SECOND_AGO = "秒前";

	/**
	 * Millisecond units that match Date.getTime(). ONE_WEEK only sets the 48-week (336-day) cutoff
	 * between months and years.
	 */
	private static final long ONE_MINUTE = 60 * 1000L;
	private static final long ONE_HOUR = 60 * ONE_MINUTE;
	private static final long ONE_DAY = 24 * ONE_HOUR;
	private static final long ONE_WEEK = 7 * ONE_DAY;

	/**
	 * 格式化时间
	 * 
	 * @param date
	 *            后端传过来的date
	 * @return 字符串
	 */
	public static String date_format(Date date) {
		String time = null;
		// 截止到现在时间
		Date now = new Date();
		// 毫秒ms
		long duration = now.getTime() - date.getTime();
		// Buckets are tested in ascending order, so each branch only sees durations at or above
		// the previous cutoff. A null date throws NullPointerException at getTime. A future date
		// gives a negative duration, lands here, and the clamp shows it as 1 second.
		if (duration < ONE_MINUTE) {
			long seconds = toSeconds(duration);
			time = (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
		} else if (duration < 45 * ONE_MINUTE) {
			long minutes = toMinutes(duration);
			time = (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
		} else if (duration < ONE_DAY) {
			long hours = toHours(duration);
			// From 45 minutes up the label switches to hours, so 50 minutes gives toHours = 0,
			// which the clamp shows as 1 hour.
			time = (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
		} else if (duration < ONE_DAY * 2) {
			// Any duration from 24 up to 48 hours gets the fixed yesterday word, whatever the
			// calendar day.
			time = "昨天";
		} else if (duration < 30 * ONE_DAY) {
			long days = toDays(duration);
			time = (days <= 0 ? 1 : days) + ONE_DAY_AGO;
		} else if (duration < 48 * ONE_WEEK) {
			long months = toMonths(duration);
			time = (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
		} else {
			// Months are days / 30, truncated (100 days gives 3). From 336 days, years are days /
			// 365, so 340 days gives 0, which is clamped to 1.
			long years = toYears(duration);
			time = (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
		}

		return time;
	}

	/**
	 * Each unit helper truncates by integer division and chains on the smaller unit, so 90,000 ms
	 * gives 90 s and then 1 minute.
	 */
	private static long toSeconds(long date) {
		return date / 1000L;
	}

	private static long toMinutes(long date) {
		return toSeconds(date) / 60L;
	}

	private static long toHours(long date) {
		return toMinutes(date) / 60L;
	}

	private static long toDays(long date) {
		return toHours(date) / 24L;
	}

	private static long toMonths(long date) {
		return toDays(date) / 30;
	}

	private static long toYears(long date) {
		return toDays(date) / 365L;
	}

	/**
	 * 后端的错误码，进行相应的正常消息提示
	 * 
	 * @param errorCode 错误码
	 * @return
	 */
	public static String errorCodeString(String errorCode) {
		String errs = null;
		// A null or empty code gives the generic network-failure text. Codes other than the two
		// listed return null, so callers must handle a null message.
		if (errorCode == null || "".equals(errorCode)) {
			errs = "网络请求失败，请稍后重试";
		} else if ("0029".equals(errorCode)) {
			errs = "输入的昵称重名了";
		} else if ("0019".equals(errorCode)) {
			errs = "没有数据了";
		}
		return errs;
	}

	public static String[] getStringSprit(String words, String samp) {
		// String.split treats samp as a regular expression, so "." or "|" must be escaped.
		// Trailing empty pieces are dropped.
		String[] split = words.split(samp);
		return split;
	}

	public static ArrayList<String> getNetColuDetaSmalls(NetColuDetaSmall detail) {
		ArrayList<String> result = new ArrayList<String>();
		// A null detail gives null, not an empty list.
		if (detail == null) {
			result = null;
		} else {
			String path1 = detail.getPicPath1_s();
			String path2 = detail.getPicPath2_s();
			String path3 = detail.getPicPath3_s();
			String path4 = detail.getPicPath4_s();
			String path5 = detail.getPicPath5_s();
			String path6 = detail.getPicPath6_s();
			String path7 = detail.getPicPath7_s();
			String path8 = detail.getPicPath8_s();
			String path9 = detail.getPicPath9_s();

			// Paths are added in slot order 1 to 9 and null or empty slots are skipped, so only
			// slots 1 and 3 set gives [path1, path3].
			if (path1 != null && !"".equals(path1))
				result.add(path1);
			if (path2 != null && !"".equals(path2))
				result.add(path2);
			if (path3 != null && !"".equals(path3))
				result.add(path3);
			if (path4 != null && !"".equals(path4))
				result.add(path4);
			if (path5 != null && !"".equals(path5))
				result.add(path5);
			if (path6 != null && !"".equals(path6))
				result.add(path6);
			if (path7 != null && !"".equals(path7))
				result.add(path7);
			if (path8 != null && !"".equals(path8))
				result.add(path8);
			if (path9 != null && !"".equals(path9))
				result.add(path9);
		}
		return result;
	}

	public static ArrayList<String> getNetColumnDetails(NetColumnDetail detail) {
		ArrayList<String> result = new ArrayList<String>();
		// Same rules as getNetColuDetaSmalls, reading the getters without the _s suffix.
		if (detail == null) {
			result = null;
		} else {
			String path1 = detail.getPicPath1();
			String path2 = detail.getPicPath2();
			String path3 = detail.getPicPath3();
			String path4 = detail.getPicPath4();
			String path5 = detail.getPicPath5();
			String path6 = detail.getPicPath6();
			String path7 = detail.getPicPath7();
			String path8 = detail.getPicPath8();
			String path9 = detail.getPicPath9();

			if (path1 != null && !"".equals(path1))
				result.add(path1);
			if (path2 != null && !"".equals(path2))
				result.add(path2);
			if (path3 != null && !"".equals(path3))
				result.add(path3);
			if (path4 != null && !"".equals(path4))
				result.add(path4);
			if (path5 != null && !"".equals(path5))
				result.add(path5);
			if (path6 != null && !"".equals(path6))
				result.add(path6);
			if (path7 != null && !"".equals(path7))
				result.add(path7);
			if (path8 != null && !"".equals(path8))
				result.add(path8);
			if (path9 != null && !"".equals(path9))
				result.add(path9);
		}
		return result;
	}

	/**
	 * 显示活动时间
	 * 
	 * @param date
	 * @return
	 */
	public static String timetoString(Date date) {
		StringBuffer sb = new StringBuffer();
		if (date == null) {
			return null;
		} else {
			// The deprecated Date getters read the default time zone. getMonth is zero-based,
			// hence the +1 below.
			int month = (date.getMonth());
			int day = (date.getDate());
			int hours = (date.getHours());
			int minutes = (date.getMinutes());

			// Each field is zero-padded to two digits, so 5 March 9:07 becomes "03-05 09:07".
			if (month + 1 < 10)
				sb.append("0" + (month + 1) + "-");
			else
				sb.append((month + 1) + "-");
			if (day > 0 && day < 10)
				sb.append("0" + day + " ");
			else
				sb.append(day + " ");
			if (hours < 10)
				sb.append("0" + hours + ":");
			else
				sb.append(hours + ":");
			if (minutes < 10)
				sb.append("0" + minutes);
			else
				sb.append("" + minutes);
		}
		return sb.toString();
	}

	// 正则表达式判断字符串是否是数字
	public static boolean isNumbers_Pattern(String word) {
		// The "*" also matches an empty string, so "" returns true, and a null word throws. The
		// pattern is compiled on every call.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(word).matches();
	}

	// 方法一: 使用JAVA的API接口
	public static boolean isNumeric_JAVA(String str) {
		// Scans from the end, and an empty string returns true. Character.isDigit also accepts
		// non-ASCII Unicode digits such as full-width ones.
		for (int i = str.length(); --i >= 0;) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	// 方法二: 使用ASCII码
	public static boolean isNumeric_ASCII(String str) {
		for (int i = str.length(); --i >= 0;) {
			int chr = str.charAt(i);
			// 48 to 57 are the ASCII codes of '0' to '9', so only ASCII digits pass here. An empty
			// string still returns true.
			if (chr < 48 || chr > 57)
				return false;
		}
		return true;
	}
}

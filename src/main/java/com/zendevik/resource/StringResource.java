/*
 * Public, mutable string arrays of labels; the three rule arrays are read in parallel by index.
 */
package com.zendevik.resource;

public class StringResource {
	/** 社团首页标题 */
	public static String[] COMMUNITYTITLES = { "女星", "男星", "童星", "综艺节目", "时尚品牌" };

	/** 等级规则 **/
	public static String[] RULESACTIONS = { "行为", "签到1天", "连续签到3天", "连续签到7天", "发帖1条", "分享", "评论", "进入社团" };
	/**
	 * Index 0 of each rule array is a column heading; e.g. index 4 pairs 发帖1条 with 人气获得 1 and 每日次数
	 * 3.
	 */
	public static String[] RULESMAKES = { "人气获得", "1", "2", "3", "1", "2", "1", "1" };
	public static String[] RULESTIMES = { "每日次数", "1", "1", "1", "3", "6", "3", "3" };

	/** 社团首页分类 **/
	public static String[] COMMUPOPULARTYPES = { "人气榜", "女星", "男星", "童星", "综艺节目", "时尚品牌" };

	/**发帖页面上值**/
	public static String [] COLLECTSTYLES = {"爱上女主角","百搭单品","本季必buy","加分小物","吸睛透视","欲望清单","甜而不腻","秀恩爱必备"};
}

/*
 * Holds fixed cache settings: paths under a gouchao folder on external storage, cache size limits,
 * item counts and cache times in seconds. SD_PATH is read once when the class loads, so every path
 * built from it stays fixed for the process.
 */
package com.zendevik.basesupport;

import android.os.Environment;

/**
 * 存放本地缓存配置信息。
 * 
 */
public class LocalCache {
	// ---------------------------本地缓存配置-------------------------------//

	/*** sd卡路径 */
	public static final String SD_PATH = Environment
			.getExternalStorageDirectory().toString();
	/**
	 * 缓存根目录
	 */
	public static final String CACHE_ROOT = SD_PATH + "/gouchao/";

	/**
	 * 图片存放的路径
	 */
	public static final String IMAGE_PATH = SD_PATH + "/gouchao/image/";

	/**
	 * 作品存储目录
	 */
	public static final String WORKS = "Works";

	/*** 缓存中图片所占最大空间200M */
	public static final int diskCacheSize = 1024 * 1024 * 200;

	/**
	 * 内容内存使用最大占用内存的10M
	 */
	public static final int memoryCachePercent = 1024 * 1024 * 10;
	/***** 队列请求线程池 ****/
	public static final int DOWNLOAD_THREAD_COUNT = 10;
	// 缓存图片个数配置
	/**
	 * 首页推荐栏目最大缓存个数 ***
	 */
	public static final int HOME_COLL_MAX_COUNT = 30;
	/***
	 * 广场内容个数缓存
	 */
	public static final int SQUARE_CDP_MAX_COUNT = 20;

	/**
	 * 拍一拍相关缓存视频文件夹
	 */
	public static final String TEMP = "Temp";

	/** 拍一拍拍摄临时文件缓存路径 */
	public static final String TEMP_VIDEO_PAI = SD_PATH + "/gouchao/TEMP/";
	/***
	 * 拍一拍保存视频路径
	 */
	public static final String SAVE_VIDEO_PAI = SD_PATH + "/gouchao/PAI/";

	/**
	 * 根据网络视频地址获取视频缓存地址
	 */
	public static String getVideoPath(String url) {
		// Returns only a file name, the ScoreMD5.md5 result for the URL plus .mp4, with no
		// directory in front.
		String spath = ScoreMD5.md5(url) + ".mp4";
		return spath;
	}

	/**
	 * 缓存时间（秒）
	 **/
	public static final int TAO_GOODS_REQUEST = 3 * 60;
	/**
	 * All these times are in seconds; 30 * 60 gives 1800 for the class goods request.
	 */
	public static final int ClASS_GOODS_REQUEST = 30 * 60;
	public static final int ClASS_GOODS_SMALL_PIC = 10 * 60;
	public static final int CACHE_TIME_ONE_HOUR = 60 * 60;
	public static final int CACHE_TIME_ONE_MINUTE = 60;
}

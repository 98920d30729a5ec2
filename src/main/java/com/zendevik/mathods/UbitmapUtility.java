/*
 * Builds an xUtils BitmapUtils for loading network images, with a 10 MB memory cache, a 200 MB
 * disk cache under filePath and ten loader threads. Each call creates a new instance.
 */
package com.zendevik.mathods;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

public class UbitmapUtility {
	/**
	 * 加载远程网络图片并配置加载参数
	 * @param contex
	 * @param filePath 文件存放路径
	 * @return
	 */
	public static BitmapUtils  getConfigBitmapUtility(Context contex,String filePath){
		int memoryCacheSize = 10 * 1024 * 1024; //10M内存缓存
		int diskCacheSize   = 200 * 1024 * 1024; //200M磁盘缓存
		BitmapUtils bitmapUtils = new BitmapUtils(contex,filePath,memoryCacheSize,diskCacheSize);
		// 配置线程池数量
		bitmapUtils.configThreadPoolSize(10);
		return  bitmapUtils;
	}
}

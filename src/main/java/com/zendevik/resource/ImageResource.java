/*
 * Two mutable static int arrays, not final, so any code can replace them or change their entries
 * at runtime.
 */
package com.zendevik.resource;

public class ImageResource {
    /** 等级头像 **/
	public static int[] LEVELHEADS = { 2130837807, 2130837892, 2130837894,
			2130837761, 2130837775, 2130837810, 2130837823, };
	/** 新手指南 **/
	public static int[] NEW_GUIDER_IMAGES = {2130837937,2130837938,2130837939,
		2130837940,2130837941};
}

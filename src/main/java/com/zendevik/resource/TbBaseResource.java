/*
 * Holds a product page URL prefix that ends in id=, so an item id is appended to it, and a PID
 * string.
 */
package com.zendevik.resource;

public class TbBaseResource {
	/**天猫商品详情URL前缀**/
	public static final String TB_GOOD_URL_FRONT = "http://detail.tmall.com/item.htm?id=";
	
	/**公共返点服务广场PID**/
	public static final String TB_PID = "YOUR_TB_PID";
}

package com.zendevik.mathods;

/**
 * Callback fired when a type is chosen for the item identified by cid.
 */
public interface CollactEvent {

	/**
	 * <p>Title: clickType</p>
	 * <p>功能描述: 选择槽点</p>
	 * @param type
	 * @param cid
	 * @return
	 */
	public boolean clickType(int type,Long cid);
}

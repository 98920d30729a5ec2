package com.zendevik.mathods;

/**
 * Callback fired when a banner showing the goods objId is tapped.
 */
public interface BanEvent {
	public boolean clickType(long objId);
}

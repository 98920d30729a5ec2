package com.zendevik.stubserver;

/** Routes of the server stand-in: goods area. */
class GoodsRoutes {
	static void add(MayiServer s) {
	}
}

package com.zendevik.stubserver;

/** Routes of the server stand-in: square area. */
class SquareRoutes {
	static void add(MayiServer s) {
	}
}

package com.zendevik.stubserver;

/** Routes of the server stand-in: points area. */
class PointsRoutes {
	static void add(MayiServer s) {
	}
}

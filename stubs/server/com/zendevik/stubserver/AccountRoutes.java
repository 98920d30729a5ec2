package com.zendevik.stubserver;

/** Routes of the server stand-in: account area. */
class AccountRoutes {
	static void add(MayiServer s) {
	}
}

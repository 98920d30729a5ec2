// Stand-in for the Alibaba SDK's environment choice (test or online); the stand-in ignores it.
package com.alibaba.sdk.android;

public enum Environment {
	TEST, ONLINE
}

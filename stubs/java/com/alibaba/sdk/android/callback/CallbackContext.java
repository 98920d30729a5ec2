// Stand-in for the Alibaba SDK's CallbackContext: the stand-in opens no screen, so there is no result to take.
package com.alibaba.sdk.android.callback;

import android.content.Intent;

public class CallbackContext {
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}

// Stand-in for the Xiaomi market update SDK: the check finds no update.
package com.xiaomi.market.sdk;

import android.content.Context;

public class XiaomiUpdateAgent {
	public static void update(Context context, boolean checkOnly) {
	}
}

// Stand-in for the Alibaba (Taobao) SDK entry: init succeeds without network and hands out the login and trade stand-ins.
package com.alibaba.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.alibaba.sdk.android.callback.InitResultCallback;
import java.util.HashMap;
import java.util.Map;

public class AlibabaSDK {
	private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

	public static void setProperty(String group, String key, String value) {
	}

	public static void setEnvironment(Environment environment) {
	}

	public static void asyncInit(Context context, final InitResultCallback callback) {
		// The context is unused and onFailure is never called, whereas the real init can fail.
		new Handler(Looper.getMainLooper()).post(callback::onSuccess);
	}

	public static synchronized <T> T getService(Class<T> type) {
		try {
			if (!services.containsKey(type)) services.put(type, type.getDeclaredConstructor().newInstance());
			return type.cast(services.get(type));
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}

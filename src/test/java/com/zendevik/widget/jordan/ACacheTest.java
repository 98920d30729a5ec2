package com.zendevik.widget.jordan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACacheTest {

	@Test
	public void valueWithLifetimeIsForgottenAfterItOthersStay() throws Exception {
		ACache cache = ACache.get(RuntimeEnvironment.getApplication());
		cache.put("page_1_20", "{\"statusCode\":\"0000\"}", 1);
		cache.put("channel_count", "3");
		assertEquals("{\"statusCode\":\"0000\"}", cache.getAsString("page_1_20"));
		Thread.sleep(1100);
		assertNull(cache.getAsString("page_1_20"));
		assertEquals("3", ACache.get(RuntimeEnvironment.getApplication()).getAsString("channel_count"));
		cache.remove("channel_count");
		assertNull(cache.getAsString("channel_count"));
	}
}

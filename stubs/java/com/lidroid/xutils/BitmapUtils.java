// Stand-in for xUtils' BitmapUtils: loads a picture from its URL on a worker thread into its cache folder and sets it on the view.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final Context context;
	private final File dir;
	private final LruCache<String, Bitmap> memory;
	private final Map<View, String> wanted = new WeakHashMap<View, String>();
	private ExecutorService pool;
	private int threads = 3, timeout = 15000;
	private Drawable loading, failed;
	private boolean paused;

	public BitmapUtils(Context context) {
		this(context, new File(context.getCacheDir(), "xBitmapCache").getPath());
	}

	public BitmapUtils(Context context, String diskCachePath) {
		this(context, diskCachePath, 4 * 1024 * 1024, 0);
	}

	/**
	 * The disk cache size is ignored, so the cache folder grows without limit, unlike xUtils,
	 * which caps it at that size.
	 */
	public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize, int diskCacheSize) {
		this.context = context;
		File d = new File(diskCachePath);
		dir = d.isDirectory() || d.mkdirs() ? d : context.getCacheDir();
		memory = new LruCache<String, Bitmap>(memoryCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap b) {
				return b.getByteCount();
			}
		};
	}

	public void configDefaultLoadingImage(int resId) {
		loading = context.getDrawable(resId);
	}

	public void configDefaultLoadingImage(Drawable d) {
		loading = d;
	}

	public void configDefaultLoadFailedImage(int resId) {
		failed = context.getDrawable(resId);
	}

	public void configDefaultLoadFailedImage(Drawable d) {
		failed = d;
	}

	public void configDefaultConnectTimeout(int millis) {
		timeout = millis;
	}

	public void configThreadPoolSize(int size) {
		threads = size;
	}

	public synchronized void setPaused(boolean p) {
		paused = p;
		notifyAll();
	}

	public <T extends View> void display(final T view, final String uri) {
		if (view == null) return;
		wanted.put(view, uri);
		Bitmap cached = uri == null ? null : memory.get(uri);
		if (cached != null || uri == null || uri.length() == 0) {
			show(view, cached, failed);
			return;
		}
		show(view, null, loading);
		if (pool == null) pool = Executors.newFixedThreadPool(threads, r -> {
			Thread t = new Thread(r, "BitmapUtils");
			t.setDaemon(true);
			return t;
		});
		pool.execute(() -> {
			final Bitmap b = load(uri);
			MAIN.post(() -> {
				if (!uri.equals(wanted.get(view))) return;
				if (b != null) memory.put(uri, b);
				show(view, b, failed);
			});
		});
	}

	private Bitmap load(String uri) {
		try {
			synchronized (this) {
				while (paused) wait();
			}
			if (uri.startsWith("/")) return BitmapFactory.decodeFile(uri);
			File f = new File(dir, UUID.nameUUIDFromBytes(uri.getBytes("UTF-8")).toString());
			if (!f.exists()) {
				HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
				c.setConnectTimeout(timeout);
				c.setReadTimeout(timeout);
				File tmp = new File(dir, f.getName() + ".tmp");
				try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
				} finally {
					c.disconnect();
				}
				tmp.renameTo(f);
			}
			// The file is decoded at full size, whereas xUtils scales pictures down to fit the
			// view or the screen.
			Bitmap b = BitmapFactory.decodeFile(f.getPath());
			if (b == null) f.delete();
			return b;
		} catch (Exception e) {
			return null;
		}
	}

	private void show(View view, Bitmap b, Drawable d) {
		if (b == null && d == null) return;
		if (b == null && d.getConstantState() != null) d = d.getConstantState().newDrawable(context.getResources());
		if (view instanceof ImageView) {
			if (b != null) ((ImageView) view).setImageBitmap(b);
			else ((ImageView) view).setImageDrawable(d);
		} else view.setBackground(b != null ? new BitmapDrawable(context.getResources(), b) : d);
	}
}

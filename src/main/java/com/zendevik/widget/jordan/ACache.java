/*
 * Stores strings and serialized objects as files named by the key's hash code, in a folder under
 * the app cache directory. Each file starts with an 8-byte expiry time in milliseconds, 0 meaning
 * no expiry, followed by the value bytes; getAsString reads the rest of the file as UTF-8 and
 * deletes the file once its time has passed.
 */
package com.zendevik.widget.jordan;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * File cache under the app's cache folder: one file per key, holding the time it expires at
 * (0 for never) and the value.
 */
public class ACache {
	private File mDir;

	private ACache(File dir) {
		mDir = dir;
		mDir.mkdirs();
	}

	public static ACache get(Context ctx) {
		return new ACache(new File(ctx.getCacheDir(), "ACache"));
	}

	private File file(String key) {
		// Keys with equal hash codes share a file, so the later put replaces the earlier value.
		return new File(mDir, String.valueOf(key.hashCode()));
	}

	private void save(String key, byte[] data, int saveTime) {
		// Seconds become milliseconds in long arithmetic: saveTime 60 stores now plus 60000, and
		// zero or negative stores 0.
		long until = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)));
			try {
				out.writeLong(until);
				out.write(data);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void put(String key, String value) {
		// -1 means the value never expires.
		put(key, value, -1);
	}

	/** saveTime in seconds; after it the value is gone. */
	public void put(String key, String value, int saveTime) {
		if (value == null) {
			// A null value deletes any stored entry instead of writing one.
			remove(key);
			return;
		}
		try {
			save(key, value.getBytes("UTF-8"), saveTime);
		} catch (Exception e) {
		}
	}

	public void put(String key, Serializable value) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(value);
			oos.close();
			// Objects are always stored with no expiry.
			save(key, bos.toByteArray(), -1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getAsString(String key) {
		File f = file(key);
		if (!f.exists())
			return null;
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(f));
			long until;
			byte[] data;
			try {
				until = in.readLong();
				// The value length is the file size minus the 8-byte time.
				data = new byte[(int) f.length() - 8];
				in.readFully(data);
			} finally {
				in.close();
			}
			if (until > 0 && System.currentTimeMillis() > until) {
				f.delete();
				return null;
			}
			return new String(data, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	public boolean remove(String key) {
		return file(key).delete();
	}
}

package com.zendevik.basesupport;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {
	/** Size in bytes of a file, or of everything under a folder. */
	public static long ljxgetFileSize(File f) {
		if (!f.isDirectory())
			return f.length();
		long size = 0;
		File[] list = f.listFiles();
		if (list != null) {
			for (File c : list) {
				size += ljxgetFileSize(c);
			}
		}
		return size;
	}

	/** Two decimals and the unit, e.g. 1536 gives "1.50KB"; 0 gives ".00B". */
	public static String ljxFormetFileSize(long size) {
		DecimalFormat df = new DecimalFormat("#.00");
		if (size < 1024)
			return df.format((double) size) + "B";
		if (size < 1048576)
			return df.format((double) size / 1024) + "KB";
		if (size < 1073741824)
			return df.format((double) size / 1048576) + "MB";
		return df.format((double) size / 1073741824) + "GB";
	}

	/** Deletes what is inside the folder and the folder itself. */
	public static boolean deleteDir(File dir) {
		File[] list = dir.listFiles();
		if (list != null) {
			for (File c : list) {
				deleteDir(c);
			}
		}
		return dir.delete();
	}
}

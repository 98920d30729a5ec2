package com.zendevik.widget.jordan.system;

import java.io.File;

public class FileUtility {
	/** Makes the folder and its parents when missing; true when it exists afterwards. */
	public static boolean isFolderExistsMuti(String path) {
		File dir = new File(path);
		return dir.isDirectory() || dir.mkdirs();
	}
}

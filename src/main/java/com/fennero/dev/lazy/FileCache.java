package com.fennero.dev.lazy;

import android.content.Context;

import java.io.File;

/**
 * Image files kept in one folder of the app's cache dir. A key maps to the file named by its
 * hashCode, so the same key finds the same file from any screen.
 */
public class FileCache {
	private File cacheDir;

	public FileCache(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	/**
	 * Only names the file; it exists once something has been written to it.
	 */
	public File getFile(String key) {
		return new File(cacheDir, String.valueOf(key.hashCode()));
	}

	public void clear() {
		File[] files = cacheDir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			f.delete();
		}
	}

	public void clearFile(String key) {
		getFile(key).delete();
	}
}

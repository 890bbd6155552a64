package com.fennero.dev.lazy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an image by key: an http URL, or a key whose file a camera screen wrote into the FileCache
 * (such as email + " cache"). Memory first, then the file cache, then a download into the file
 * cache, on a background thread; the bitmap is set on the UI thread if the view still wants that key.
 * The constructor only keeps the context: it runs in field initialisers, before an activity has its
 * base context, and with a null context in HomeFragment3 (the view's context is used then).
 */
public class ImageLoader {
	// Images are sampled down by powers of two while both sides stay at least this large.
	private static final int REQUIRED_SIZE = 400;
	private static ExecutorService executorService = Executors.newFixedThreadPool(3);

	private MemoryCache memoryCache = new MemoryCache();
	private FileCache fileCache;
	private Context context;
	// The key each view was asked for last; a slower load of an older key is not shown.
	private Map<ImageView, String> imageViews = new WeakHashMap<ImageView, String>();
	// Keys cleared before the file cache could be made; their files go when it is made.
	private ArrayList<String> clearedKeys = new ArrayList<String>();
	private Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, ImageView imageView) {
		display(url, imageView, REQUIRED_SIZE);
	}

	/**
	 * For the full-width popup, so the image is sampled against the screen width.
	 */
	public void DisplayImagePopUp(String url, ImageView imageView) {
		display(url, imageView, Math.max(REQUIRED_SIZE, imageView.getResources().getDisplayMetrics().widthPixels));
	}

	/**
	 * True when the file cache holds a file for this key.
	 */
	public boolean checkImage(String url) {
		FileCache fc = getFileCache(null);
		return fc != null && fc.getFile(url).exists();
	}

	/**
	 * Forgets one image, so the next DisplayImage of it loads it anew.
	 */
	public void clearCacheFoto(String url) {
		memoryCache.del(url);
		FileCache fc = getFileCache(null);
		if (fc != null) {
			fc.clearFile(url);
		} else {
			clearedKeys.add(url);
		}
	}

	public void clearCache() {
		memoryCache.clear();
		FileCache fc = getFileCache(null);
		if (fc != null) {
			fc.clear();
		}
	}

	private void display(String url, ImageView imageView, int size) {
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		executorService.submit(new PhotoLoader(url, imageView, size, getFileCache(imageView.getContext())));
	}

	private FileCache getFileCache(Context viewContext) {
		if (fileCache == null) {
			Context c = context != null ? context : viewContext;
			if (c == null) {
				return null;
			}
			fileCache = new FileCache(c);
			for (String url : clearedKeys) {
				fileCache.clearFile(url);
			}
			clearedKeys.clear();
		}
		return fileCache;
	}

	private class PhotoLoader implements Runnable {
		private String url;
		private ImageView imageView;
		private int size;
		private FileCache fc;

		PhotoLoader(String url, ImageView imageView, int size, FileCache fc) {
			this.url = url;
			this.imageView = imageView;
			this.size = size;
			this.fc = fc;
		}

		@Override
		public void run() {
			final Bitmap bitmap = getBitmap(url, size, fc);
			// Nothing found leaves the view as it is, with its own placeholder.
			if (bitmap == null) {
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					memoryCache.put(url, bitmap);
					if (url.equals(imageViews.get(imageView))) {
						imageView.setImageBitmap(bitmap);
					}
				}
			});
		}
	}

	private Bitmap getBitmap(String url, int size, FileCache fc) {
		try {
			File f = fc.getFile(url);
			Bitmap bitmap = decodeFile(f, size);
			if (bitmap != null || !url.startsWith("http")) {
				return bitmap;
			}
			download(url, f);
			return decodeFile(f, size);
		} catch (Throwable ex) {
			Log.d("ImageLoader", url + " " + ex);
			return null;
		}
	}

	private void download(String url, File f) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);
		InputStream is = conn.getInputStream();
		OutputStream os = new FileOutputStream(f);
		byte[] buffer = new byte[4096];
		int n;
		while ((n = is.read(buffer)) != -1) {
			os.write(buffer, 0, n);
		}
		os.close();
		is.close();
		conn.disconnect();
	}

	private Bitmap decodeFile(File f, int size) {
		if (!f.exists()) {
			return null;
		}
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), bounds);
		int scale = 1;
		while (bounds.outWidth / scale / 2 >= size && bounds.outHeight / scale / 2 >= size) {
			scale *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(f.getPath(), options);
	}
}

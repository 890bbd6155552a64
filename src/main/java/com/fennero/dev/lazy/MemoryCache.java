/*
 * Caches bitmaps by string id through soft references, so the garbage collector may reclaim them
 * under memory pressure.
 */
package com.fennero.dev.lazy;

import android.graphics.Bitmap;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class MemoryCache {
	private HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

	public Bitmap get(String id) {
		Log.d("offer-images-id", id);
		SoftReference<Bitmap> ref = cache.get(id);
		if(ref==null){
			Log.d("offer-imagesGet"+cache.size(), "null");
			return null;
		}else{
			Log.d("offer-imagesGet", "get it");
		}
		// Returns null both for an unknown id and for an id whose bitmap was reclaimed; such stale
		// entries stay in the map until del or clear.
		return ref.get();
	}

	public void put(String id, Bitmap bitmap) {
		Log.d("offer-imagesPut", "Put"+id);
		cache.put(id, new SoftReference<Bitmap>(bitmap));
	}

	public void clear() {
		cache.clear();
	}

	public void del(String url) {
		cache.remove(url);
	}
}

package com.fennero.dev.misc;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Runtime permission check for the photo screens.
 */
public class Utility {
	// The callers' onRequestPermissionsResult handles this request code.
	private static final int REQUEST_READ_EXTERNAL_STORAGE = 123;

	/**
	 * True when storage may be read. Otherwise the permission is asked for and false is returned;
	 * the answer comes to the activity's onRequestPermissionsResult.
	 */
	public static boolean checkPermission(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
					REQUEST_READ_EXTERNAL_STORAGE);
			return false;
		}
		return true;
	}
}

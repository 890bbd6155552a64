/*
 * Captures a ballot photo with the device camera and saves it to a file-cache entry named after
 * the "profemail" extra plus " cacheTabulasi". onCreate opens the camera, sets the preview
 * orientation from the display rotation and sizes the layout from the screen width through
 * MultiplierSize. On capture, the JPEG is decoded, rotated by an angle chosen from the EXIF
 * orientation tag, and centred on an 800x600 white canvas. The result is written as a PNG,
 * mirrored into a memory cache, and the activity finishes with RESULT_OK. The camera is released
 * in onDestroy.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PictureCallback;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennero.dev.lazy.FileCache;
import com.fennero.dev.lazy.ImageLoader;
import com.fennero.dev.lazy.MemoryCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraActivitySuara extends Activity {

	private Camera mCamera;
	private CameraPreview mPreview;
	ImageLoader imageLoader;
	FileCache fileCache;
	String profemail;
	TextView tvTitleInfo;
	MemoryCache memoryCache = new MemoryCache();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_main2);

		// Create an instance of Camera
		mCamera = getCameraInstance();

		CameraInfo info = new CameraInfo();
		// A null from getCameraInstance means the camera is busy or absent: the user is told and
		// the screen closes.
		if (mCamera == null) {
			Toast.makeText(this, "Kamera tidak dapat dibuka", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		// The preview is stopped, its orientation changed, and then started again.
		mCamera.stopPreview();
		mCamera.setDisplayOrientation(getCorrectCameraOrientation(info, mCamera));

		mCamera.startPreview();


		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mPreview = new CameraPreview(this, mCamera);
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		imageLoader = new ImageLoader(this);
		fileCache = new FileCache(this);

		profemail = getIntent().getStringExtra("profemail");

		// dapatin camera preview width and height
		FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);

		int previewWidth = ((MultiplierSize.getInstance().getScreenWidth()) * (60)) / 100;
		int margin = ((MultiplierSize.getInstance().getScreenWidth()) * (10)) / 100;

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) preview
				.getLayoutParams();

		tvTitleInfo = (TextView) findViewById(R.id.tvTitleInfo);

		RelativeLayout.LayoutParams tvTitleInfoP = (RelativeLayout.LayoutParams) tvTitleInfo
				.getLayoutParams();

		tvTitleInfoP.leftMargin = margin;
		preview.addView(mPreview);

		Button captureButton = (Button) findViewById(R.id.button_capture);
		RelativeLayout.LayoutParams captureButtonP = (RelativeLayout.LayoutParams) captureButton
				.getLayoutParams();
		// The capture button is sized with MultiplierSize.getNewSize(60) for both width and
		// height.
		captureButtonP.width = MultiplierSize.getInstance().getNewSize(60);
		captureButtonP.height = MultiplierSize.getInstance().getNewSize(60);

		captureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCamera.takePicture(null, null,
						new PhotoHandler(getApplicationContext()));
			}
		}
		);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mCamera != null) {
			mCamera.release();
		}
	}

	/**
	 * Maps the display rotation to a preview angle: 0 gives 90, 90 gives 0, 270 gives 180, and 180
	 * or any other value leaves the starting 0.
	 */
	public int getCorrectCameraOrientation(CameraInfo info, Camera camera) {
		int rotation = getWindowManager().getDefaultDisplay().getRotation();

		int degrees = 0;
		switch (rotation) {
			case Surface.ROTATION_0:
				Log.d("rotation","0 lho");
				degrees = 90;
				break;
			case Surface.ROTATION_90:
				Log.d("rotation","90 lho");
				degrees = 0;
				break;
			case Surface.ROTATION_180:
				Log.d("rotation","180 lho");
				break;
			case Surface.ROTATION_270:
				Log.d("rotation","270 lho");
				degrees = 180;
				break;
			default:
				break;
		}

		return degrees;
	}

	// rotates the bitmap and fits it, centered, into an 800x600 white canvas
	public static Bitmap rotate(Bitmap bitmap,int rotation) {
		Bitmap scaledBitmap = null;
		Matrix matrix = new Matrix();

		matrix.setRotate(rotation);

		int canvasW = bitmap.getWidth();
		int canvasH = bitmap.getHeight();

		Log.d("canvasW-"+canvasW,"canvasH-"+canvasH);

		// First the bitmap is rotated; with the filter flag set to true, the rotated pixels are
		// smoothed.
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, canvasW, canvasH, matrix, true);

		scaledBitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);


		canvasW = bitmap.getWidth();
		canvasH = bitmap.getHeight();
		Log.d("canvasW-"+canvasW,"canvasH-"+canvasH);

		Canvas canvas = new Canvas(scaledBitmap);
		// White fills the bands the scaled photo leaves empty.
		canvas.drawColor(Color.WHITE);
		Matrix scaleMatrix = new Matrix();
		scaleMatrix.setScale(800 / (float)canvasW,  600 / (float)canvasH);

		float ratioX = 800 / (float) canvasW;
		float ratioY = 600 / (float) canvasH;

		// Taking the smaller ratio keeps the whole photo inside 800x600. Example: 4000x3000
		// rotated 90 becomes 3000x4000. ratioX is 0.267 and ratioY is 0.15, so scale is 0.15,
		// giving 450x600, drawn at x=175, y=0.
		float scale = Math.min(ratioX, ratioY);
		int newW = Math.round(canvasW * scale);
		int newH = Math.round(canvasH * scale);

		Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, newW, newH, true);
		canvas.drawBitmap(newbitmap, ((800 - newW) / 2), ((600 - newH) / 2), null);



		return scaledBitmap;
	}

	public static Camera getCameraInstance() {
		Camera c = null;
		try {
			c = Camera.open(); // attempt to get a Camera instance
		} catch (Exception e) {
			// Camera is not available (in use or does not exist)
		}
		return c; // returns null if camera is unavailable
	}

	public class PhotoHandler implements PictureCallback {

		private final Context context;

		public PhotoHandler(Context context) {
			this.context = context;
		}

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
			sdf.format(new Date());
			// The key differs from CameraActivity's " cache", so the two photos do not overwrite
			// each other.
			File pictureFile = fileCache.getFile(profemail + " cacheTabulasi");
			fileCache.clearFile(profemail + " cacheTabulasi");
			try {
				FileOutputStream fos = new FileOutputStream(pictureFile);

				Bitmap realImage = BitmapFactory.decodeByteArray(data, 0, data.length);
				ExifInterface exif = new ExifInterface(
						pictureFile.toString());
				// The tag is read from the file at pictureFile's path; when it is absent,
				// ORIENTATION_NORMAL is used.
				int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
				Log.d("exifOrientation",exifOrientation+"");
				// ROTATE_270 and ROTATE_180 both rotate by 180. ROTATE_90 and every other value,
				// including NORMAL, rotate by 90.
				switch (exifOrientation)
				{
					case ExifInterface.ORIENTATION_ROTATE_270:
						realImage = rotate(realImage,180);
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						realImage = rotate(realImage,180);
						break;
					case ExifInterface.ORIENTATION_ROTATE_90:
						realImage = rotate(realImage,90);
						break;
					default:
						realImage = rotate(realImage,90);
						break;
				}
				Log.d("www" + realImage.getWidth(), "hhh" + realImage.getHeight());
				boolean compressed = realImage.compress(
						Bitmap.CompressFormat.PNG, 100, fos);
				fos.close();
				// The letterboxed 800x600 bitmap goes into the memory cache under the same key as
				// the file.
				memoryCache.put(profemail + " cacheTabulasi", realImage);
				Log.d("Info", compressed + "");
				setResult(RESULT_OK);
				finish();
			} catch (FileNotFoundException e) {
				Log.d("Info", "File not found: " + e.getMessage());
			} catch (IOException e) {
				Log.d("TAG", "Error accessing file: " + e.getMessage());
			}
		}
	}

}

/*
 * Opens the device camera and shows a full-screen preview with a red square guide drawn over it. A
 * capture crops the centred square out of the photo and writes it as a PNG to a file-cache entry
 * named after the "profemail" extra plus " cache". The same bitmap goes into a memory cache, and
 * the activity finishes with RESULT_OK. Layout sizes are percentages of the screen width taken
 * from MultiplierSize, so MultiplierSize is given this activity before any size is read. The
 * camera is held from onCreate until onDestroy releases it.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.PictureCallback;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public class CameraActivity extends Activity {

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
        setContentView(R.layout.camera_main);

        // Create an instance of Camera
        mCamera = getCameraInstance();
        // A null means the camera is busy or absent: the user is told and the screen closes.
        if (mCamera == null) {
            Toast.makeText(this, "Kamera tidak dapat dibuka", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mPreview = new CameraPreview(this, mCamera);
        MultiplierSize.getInstance().setActivity(this);
        MultiplierSize.getInstance().setContext(this);
        imageLoader = new ImageLoader(this);
        fileCache = new FileCache(this);

        // When the extra is missing this is null, and string concatenation then turns the key into
        // "null cache".
        profemail = getIntent().getStringExtra("profemail");

        // dapatin camera preview width and height
        FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);

        int previewWidth = ((MultiplierSize.getInstance().getScreenWidth()) * (60)) / 100;
        // Ten percent of the screen width, for example 108 px on a 1080 px wide screen. It is used
        // as the preview's right margin and the title's left margin.
        int margin = ((MultiplierSize.getInstance().getScreenWidth()) * (10)) / 100;

        RelativeLayout.LayoutParams previewP = (RelativeLayout.LayoutParams) preview
                .getLayoutParams();
        // atur margin kanan preview
        previewP.rightMargin = margin;

        tvTitleInfo = (TextView) findViewById(R.id.tvTitleInfo);
        RelativeLayout.LayoutParams tvTitleInfoP = (RelativeLayout.LayoutParams) tvTitleInfo
                .getLayoutParams();

        tvTitleInfoP.leftMargin = margin;

        // The preview is added before Box, so the box is drawn on top of the camera image.
        preview.addView(mPreview);

        final Box box = new Box(this);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        preview.addView(box, param);

        Button captureButton = (Button) findViewById(R.id.button_capture);
        RelativeLayout.LayoutParams captureButtonP = (RelativeLayout.LayoutParams) captureButton
                .getLayoutParams();
        captureButtonP.width = MultiplierSize.getInstance().getNewSize(40);
        captureButtonP.height = MultiplierSize.getInstance().getNewSize(30);

        captureButton.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // Only the JPEG callback is passed; the shutter and
                                                 // raw callbacks are null.
                                                 mCamera.takePicture(null, null,
                                                         new PhotoHandler(getApplicationContext()));
                                             }
                                         }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera opened in onCreate is given back for later opens and other apps.
        if (mCamera != null) {
            mCamera.release();
        }
    }

    // crops a centered square (30% of the width) out of the bitmap
    public static Bitmap rotate(Bitmap bitmap) {
        // The height also comes from the width, so the crop is square. Example: for 1600x1200, the
        // side is 480, left is 800-240=560 and top is 600-240=360. The image height must be at
        // least 30% of its width.
        int canvasW = bitmap.getWidth();
        int canvasH = bitmap.getHeight();

        Point centerOfCanvas = new Point(canvasW / 2, canvasH / 2);

        int rectW = (canvasW * 30) / 100;
        int rectH = (canvasW * 30) / 100;

        int left = centerOfCanvas.x - (rectW / 2);
        int top = centerOfCanvas.y - (rectH / 2);

        Log.d("canvasW", canvasW + "");
        Log.d("canvasH", canvasH + "");
        Log.d("left", left + "");
        Log.d("top", top + "");
        Log.d("rectW", rectW + "");

        return Bitmap.createBitmap(bitmap, left, top, rectW, rectH);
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

    /**
     * Draws the guide square at 30% of the screen width, centred in the view, matching the crop's
     * 30% of the photo width.
     */
    public class Box extends View {
        private final Paint paint = new Paint();

        Box(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            super.onDraw(canvas);
            // Paint settings are applied on every draw: a 3 px red outline with no fill.
            paint.setStyle(Style.STROKE);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(3);
            int canvasW = getWidth();
            int canvasH = getHeight();

            Point centerOfCanvas = new Point(canvasW / 2, canvasH / 2);

            // Example: on a 1080 px wide screen each side is 324 px, so left is the centre x minus
            // 162.
            int rectW = (MultiplierSize.getInstance().getScreenWidth() * 30) / 100;
            int rectH = (MultiplierSize.getInstance().getScreenWidth() * 30) / 100;

            int left = centerOfCanvas.x - (rectW / 2);
            int top = centerOfCanvas.y - (rectH / 2);
            int right = centerOfCanvas.x + (rectW / 2);
            int bottom = centerOfCanvas.y + (rectH / 2);
            Rect rect = new Rect(left, top, right, bottom);
            canvas.drawRect(rect, paint);
        }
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
            // The same key names both the file and the memory-cache entry. The old file is cleared
            // before the new one is written.
            File pictureFile = fileCache.getFile(profemail + " cache");
            fileCache.clearFile(profemail + " cache");
            try {
                // Opening the stream creates the file or truncates an existing one.
                FileOutputStream fos = new FileOutputStream(pictureFile);

                Bitmap realImage = BitmapFactory.decodeByteArray(data, 0, data.length);
                ExifInterface exif = new ExifInterface(
                        pictureFile.toString());
                realImage = rotate(realImage);
                Log.d("www" + realImage.getWidth(), "hhh" + realImage.getHeight());
                boolean bo = realImage.compress(
                        Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                // Putting the cropped bitmap under the file's key lets readers of the memory cache
                // see the new photo without decoding the file.
                memoryCache.put(profemail + " cache", realImage);
                Log.d("Info", bo + "");
                // RESULT_OK is set only when writing succeeds. If an exception is caught, it is
                // logged and the activity stays open.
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

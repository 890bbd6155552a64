/*
 * Opens the back camera, shows its live preview in a frame with a red guide rectangle drawn over
 * it, and takes a picture when the capture button is tapped. PhotoHandler receives the JPEG bytes.
 * cropCenter cuts out a centred region half the image width wide with a 4:3 shape. The result is
 * written as PNG to a cache file and put in memoryCache, both keyed by profemail plus " cache",
 * and the activity then returns RESULT_OK and closes. MultiplierSize is given this activity before
 * any size is read from it, and the camera opened in onCreate is released in onDestroy.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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

public class CameraActivityTPS extends Activity{
	/**
	 * Opened once in onCreate, used by the capture button and released in onDestroy; it stays null
	 * only when opening failed, and then the activity finishes at once.
	 */
	private Camera mCamera;
    private CameraPreview mPreview;
    FileCache fileCache;
    ImageLoader imageLoader;
    MemoryCache memoryCache = new MemoryCache();
    TextView tvTitleInfo;
    /**
     * Taken from the launching intent's "profemail" extra; if the extra is absent, string
     * concatenation turns the cache key into "null cache".
     */
    String profemail;
    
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
        
        // Create our Preview view; it is added to the preview frame below.
        mPreview = new CameraPreview(this, mCamera);
        
        // The activity and context are set on the shared MultiplierSize instance before the screen
        // width and scaled sizes below are read from it.
        MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		imageLoader = new ImageLoader(this);
		fileCache = new FileCache(this);
		profemail = getIntent().getStringExtra("profemail");
        
        FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);
		int previewWidth = MultiplierSize.getInstance().getScreenWidth()*60/100;
		// One tenth of the screen width, e.g. 108 px on a 1080 px screen, used as the preview's
		// right margin and the title's left margin.
		int margin = MultiplierSize.getInstance().getScreenWidth()*10/100;
		
		RelativeLayout.LayoutParams previewP = (RelativeLayout.LayoutParams) preview.getLayoutParams();
		previewP.rightMargin = margin;
		
		tvTitleInfo = (TextView) findViewById(R.id.tvTitleInfo);
		RelativeLayout.LayoutParams tvTitleInfoP = (RelativeLayout.LayoutParams) tvTitleInfo.getLayoutParams();
		tvTitleInfoP.leftMargin = margin;
        // The preview is added before Box, so the frame draws the red rectangle on top of the
        // camera image.
        preview.addView(mPreview);

        Box box = new Box(this);
        preview.addView(box, new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        
        Button captureButton = (Button) findViewById(R.id.button_capture);
        
        RelativeLayout.LayoutParams captureButtonP = (RelativeLayout.LayoutParams) captureButton.getLayoutParams();
        captureButtonP.width = MultiplierSize.getInstance().getNewSize(40);
        captureButtonP.height = MultiplierSize.getInstance().getNewSize(30);
        
        captureButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // get an image from the camera
                    mCamera.takePicture(null, null, new PhotoHandler(getApplicationContext()));
                }
            }
        );
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy also runs after the early finish in onCreate, when mCamera is null, hence the
        // check.
        if (mCamera != null) {
            mCamera.release();
        }
    }
    
    /**
     * Inner class: it writes into the outer activity's fileCache and memoryCache, reads profemail,
     * and ends the activity through setResult and finish.
     */
    public class PhotoHandler implements PictureCallback {
        private final Context context;

        public PhotoHandler(Context context) {
            this.context = context;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");            
            final Date time = new Date();
            
            // The key used for the file is the same one used for the memoryCache entry below.
            final File pictureFile = fileCache.getFile(profemail+" cache");
            fileCache.clearFile(profemail+" cache");
            
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                
                Bitmap realImage = BitmapFactory.decodeByteArray(data, 0, data.length);
                ExifInterface exif = new ExifInterface(pictureFile.toString());
                
                
                // cropCenter only crops the central region; no rotation is applied.
                realImage = cropCenter(realImage);
                
                Log.d("www"+realImage.getWidth(), "hhh"+realImage.getHeight());
                
                // PNG is lossless, so the quality argument of 100 has no effect; the boolean
                // result is only logged.
                boolean compressed = realImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                
                memoryCache.put(profemail+" cache", realImage);
                
                Log.d("Info",compressed+"");
                
                // Reached only when writing succeeded; on an exception below, the error is only
                // logged, no result is set and the camera screen stays open.
                setResult(RESULT_OK);
                finish();
                
            } catch (FileNotFoundException e) {
                Log.d("Info", "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.d("TAG", "Error accessing file: " + e.getMessage());
            }  
        }
    }
    
    /**
     * Camera.open() with no argument opens the first back-facing camera; any exception it throws
     * is swallowed and null is returned, which onCreate treats as unavailable.
     */
    public static Camera getCameraInstance(){
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        }
        catch (Exception e){
            // Camera is not available (in use or does not exist)
        }
        return c; // returns null if camera is unavailable
    }
    
    /**
     * Overlay view that draws the framing guide, a red 3 px outline centred in the view.
     */
    public class Box extends View {
        private Paint paint = new Paint();
       
        Box(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
         
           
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(3);
       
            int width = MultiplierSize.getInstance().getScreenWidth()*50/100;
            final int canvasW = getWidth();
            final int canvasH = getHeight();
            final Point center = new Point(canvasW / 2, canvasH / 2);
            final int rectW = width;
            // The box is half the screen width wide and three quarters of that high; e.g. screen
            // width 1080 on a 1080 by 1500 view gives 540 by 405, with left 270, top 548, right
            // 810, bottom 952.
            final int rectH = (rectW * 3) / 4;
            final int left = center.x - rectW / 2;
            final int top = center.y - rectH / 2;
            final int right = center.x + rectW / 2;
            final int bottom = center.y + rectH / 2;
           
            Rect rect = new Rect(left, top, right, bottom);
            canvas.drawRect(rect, paint);
            
         }
    }
    
    /**
     * Cuts a centred rectangle half the bitmap width wide and 3/4 of that high, the same shape as
     * the Box guide; e.g. 1600 by 1200 gives rectW 800, rectH 600, left 400, top 300.
     */
    public static Bitmap cropCenter(final Bitmap canvasBmp) {
    	
    	final int canvasW = canvasBmp.getWidth();
        final int canvasH = canvasBmp.getHeight();
        
        final int width = (canvasW * 50) / 100;
        
        final Point center = new Point(canvasW / 2, canvasH / 2);
        final int rectW = width;
        final int rectH = (rectW * 3) / 4;
        final int left = center.x - rectW / 2;
        final int top = center.y - rectH / 2;
        
        Log.d("canvasW", canvasW+"");
        Log.d("canvasH", canvasH+"");
        Log.d("left", left+"");
        Log.d("top", top+"");
        Log.d("rectW", rectW+"");
    	
        // The region fits only while rectH is at most the bitmap height, roughly a height of at
        // least 3/8 of the width; otherwise createBitmap throws IllegalArgumentException.
        return Bitmap.createBitmap(canvasBmp, left, top, rectW, rectH);
    }
}

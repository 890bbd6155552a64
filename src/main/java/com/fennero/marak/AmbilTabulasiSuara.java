/*
 * Runs a screen where the user photographs a vote tally, types vote counts for three entries,
 * waits for one GPS fix and uploads all of it. A Google API client checks the location settings,
 * and once cekLocationService reaches 2 it requests updates. The first fix fills lat and lgt,
 * stops the updates and lets LocationControl show the coordinates. The camera writes to a file
 * under Pictures, and previewCapturedImage decodes that file and rotates it by its EXIF tag into
 * photoBitmap. The send button resizes photoBitmap, turns it into Base64 JPEG and posts it with
 * the counts through AmbilTabulasiSuaraTask, which records the outcome in the local database,
 * while RequestImgTask fills a ViewPager of instruction images that a Handler advances every five
 * seconds.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.fennero.adapter.ImageInstruksiAdapter;
import com.fennero.adapter.InstructionUpdate;
import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.lazy.ImageLoader;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.dev.misc.Utility;
import com.fennero.network.Network;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class AmbilTabulasiSuara extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, ResultCallback<LocationSettingsResult> {
	/**
	 * Both dialogs come from DialogHelper in onCreate. The submit task shows and hides
	 * pDialogAmbilTabulasiSuara, and onBackPressed dismisses whichever one is showing.
	 */
	ProgressDialog pDialogWaiting;
	ProgressDialog pDialogAmbilTabulasiSuara;
	
	private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private String userChoosenTask;
	ImageView ivBackD, ivMaRakIcon, ivPaslon1, ivPaslon2, ivPaslon3, ivAmbilFoto, ivHasilFoto, ivKirim;
	RelativeLayout rlHeaderTitle, rlPaslon1, rlPaslon2, rlPaslon3, rlAmbilFoto;
	TextView tvAppTitle, tvNamePaslon1, tvNamePaslon2, tvNamePaslon3, tvAmbilFoto, tvKoordinatTitle, tvKoordinat;
	EditText etTabPaslon1, etTabPaslon2, etTabPaslon3;
	/**
	 * runnable() replaces handler and animateViewPager together, so removeCallbacks only reaches
	 * the runnable posted on the current handler.
	 */
	private Handler handler;
    private Runnable animateViewPager;

	ViewPager mViewPager;
	Intent intent;
	
	/**
	 * Set after the first fix, or at once when updates can't be requested. LocationControl's wait
	 * loop polls it from its background thread.
	 */
	boolean hasLocation =false;
	/**
	 * Zero in both means no fix. The send button refuses to submit while both are 0, and
	 * LocationControl resets both to 0 when either one is 0.
	 */
	double lat = 0.0, lgt = 0.0;
	
	boolean network_enabled = false;
	String email = "";
	/**
	 * Built by the send button just before AmbilTabulasiSuaraTask runs. The task reads this and
	 * the other fields from its background thread, so they must be set before execute().
	 */
	String encodedImage = "";
	
	ImageLoader imageLoader = new ImageLoader(this);
	
	private ValidateReturnModel validateResult = null;
	DatabaseHandler dbHandler = new DatabaseHandler();
	
	/**
	 * The three counts are read from the fields on send. tdkSah keeps its initial "0" because no
	 * line here assigns it.
	 */
	String paslon1 = "0", paslon2 = "0", paslon3 = "0", tdkSah = "0";
	
	private static final int TAKE_PHOTO_CODE = 1;
    public static final int MEDIA_TYPE_IMAGE = 1;
    private static final String IMAGE_DIRECTORY_NAME = "MARAK";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    private Uri fileUri;
    
    /**
     * True while the user drags the pager. The slide runnable stops reposting itself when it sees
     * true.
     */
    boolean stopSliding = false;
    
    AmbilTabulasiSuaraTask aTST;
    
    /**
     * The pager slides every 5 s, and waits 10 s before resuming after the user lifts a finger.
     */
    private static final long ANIM_VIEWPAGER_DELAY = 5000;
    private static final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    RequestImgTask rIT;
    /**
     * Instruction list from RequestImgTask. If it is null or empty the pager gets no adapter and
     * never auto-slides.
     */
    List<InstructionUpdate> iu;
    AlertDialog.Builder builderGPSNotFound;
    
    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity. The steps after it only tidy up: they
        // dismiss open dialogs and cancel running tasks, so a cancelled task's onPostExecute never
        // touches the closed screen.
        super.onBackPressed();
        
    	if(pDialogAmbilTabulasiSuara.isShowing()){
			pDialogAmbilTabulasiSuara.dismiss();
		}
		
		if(pDialogWaiting.isShowing()){
			pDialogWaiting.dismiss();
		}
		
		if(aTST!=null){
			if(aTST.getStatus()==AsyncTask.Status.RUNNING){
				aTST.cancel(true);
			}
			
		}
		
		if(rIT != null){
			if(rIT.getStatus() == AsyncTask.Status.RUNNING){
				rIT.cancel(true);
			}
		}
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ambil_tabulasi_suara);
        
        // Both singletons point at this activity before setDisplay, which sizes every view through
        // MultiplierSize.
        MultiplierSize.getInstance().setActivity(AmbilTabulasiSuara.this);
        MultiplierSize.getInstance().setContext(AmbilTabulasiSuara.this);

        // The helper must be initialized with this activity before the three dialogs are fetched
        // from it.
        DialogHelper.getInstance().initializeDialog(AmbilTabulasiSuara.this);
        
        pDialogWaiting = DialogHelper.getInstance().getProgressDialogWaiting();
        pDialogAmbilTabulasiSuara = DialogHelper.getInstance().getProgressDialogAmbilTabulasiSuara();
        builderGPSNotFound = DialogHelper.getInstance().getErrGPSDialog();
        // Clears the stored coordinates so a value from an earlier visit isn't reused. They are
        // stored again only when a fix arrives or when updates can't start.
        LocalPreference.setLat(AmbilTabulasiSuara.this, "");
	    LocalPreference.setLng(AmbilTabulasiSuara.this, "");
        mRequestingLocationUpdates = false;
        mLastUpdateTime = "";
        
        // The client is built here. connectGoogleApiClient only connects it, so this line must come
        // first.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        // State 0 means no settings answer has come yet. The four calls keep this order because
        // buildLocationSettingsRequest wraps mLocationRequest and checkLocationSettings sends
        // mLocationSettingsRequest. connect() is asynchronous, so onResult and onConnected can
        // arrive in either order.
        cekLocationService = 0;
        connectGoogleApiClient();
        createLocationRequest();
        buildLocationSettingsRequest();
        checkLocationSettings();
        // Restores the location fields for a recreated instance; a fresh start passes null and
        // nothing changes.
        updateValuesFromBundle(savedInstanceState);
        
    	rlHeaderTitle = (RelativeLayout)findViewById(R.id.rlHeaderTitle);
        ivBackD = (ImageView)findViewById(R.id.ivBackD);
        ivMaRakIcon = (ImageView)findViewById(R.id.ivMaRakIcon);
        tvAppTitle = (TextView)findViewById(R.id.tvAppTitle);   
        mViewPager = (ViewPager)findViewById(R.id.view_pager);
        rlPaslon1 = (RelativeLayout)findViewById(R.id.rlPaslon1);
        rlPaslon2 = (RelativeLayout)findViewById(R.id.rlPaslon2);
        rlPaslon3 = (RelativeLayout)findViewById(R.id.rlPaslon3);
        rlAmbilFoto = (RelativeLayout)findViewById(R.id.rlAmbilFoto);
        ivPaslon1 = (ImageView)findViewById(R.id.ivPaslon1);
        ivPaslon2 = (ImageView)findViewById(R.id.ivPaslon2);
        ivPaslon3 = (ImageView)findViewById(R.id.ivPaslon3);
        ivAmbilFoto = (ImageView)findViewById(R.id.ivAmbilFoto);
        ivHasilFoto = (ImageView)findViewById(R.id.ivHasilFoto);
        etTabPaslon1 = (EditText)findViewById(R.id.etTabPaslon1);
        etTabPaslon2 = (EditText)findViewById(R.id.etTabPaslon2);
        etTabPaslon3 = (EditText)findViewById(R.id.etTabPaslon3);
        tvNamePaslon1 = (TextView)findViewById(R.id.tvNamePaslon1);
        tvNamePaslon2 = (TextView)findViewById(R.id.tvNamePaslon2);
        tvNamePaslon3 = (TextView)findViewById(R.id.tvNamePaslon3);
        tvAmbilFoto = (TextView)findViewById(R.id.tvAmbilFoto);
        tvKoordinatTitle = (TextView)findViewById(R.id.tvKoordinatTitle);
        tvKoordinat = (TextView)findViewById(R.id.tvKoordinat);
        ivKirim = (ImageView)findViewById(R.id.ivKirim);
        
    	email = LocalPreference.getEmail(AmbilTabulasiSuara.this);
    	intent = getIntent();
    	
    	// Fetches the instruction images in the background. Sliding starts only if the list comes
    	// back non-empty.
    	rIT = new RequestImgTask();
		rIT.execute();
        
        mViewPager.setOnTouchListener(new View.OnTouchListener() {	
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the parent views from taking the gesture, so horizontal drags stay with
                // the pager.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                
                switch (event.getAction()){
                    
                case MotionEvent.ACTION_UP:
                	if(iu != null && iu.size() != 0){
                		stopSliding = false;
                		// After the finger lifts, the pending slide is removed, the runnable is rebuilt
                		// and auto-sliding resumes after the longer 10 s delay.
                		if(handler != null){
                			handler.removeCallbacks(animateViewPager);
                		}
                		runnable(iu.size());
                		handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                	}
                    break;
                    
                // Only the first move event of a drag cancels the pending slide. stopSliding then
                // also keeps the runnable from reposting.
                case MotionEvent.ACTION_MOVE:
                	if(handler != null){
	                	if(!stopSliding){
		            		stopSliding = true;
		            		handler.removeCallbacks(animateViewPager);
	                	}
                	}
                    break;
                }
                // Returning false lets the ViewPager still handle the event itself, so paging by
                // hand keeps working.
                return false;
            }
        });
        
        setDisplay();
        setListener();
    }
    
    private void setDisplay(){
    	// Writes sizes into each view's existing LayoutParams without calling setLayoutParams.
    	// This works because it runs from onCreate, before the first layout pass.
    	RelativeLayout.LayoutParams rlHeaderTitleP = (RelativeLayout.LayoutParams)rlHeaderTitle.getLayoutParams();
        RelativeLayout.LayoutParams ivBackDP = (RelativeLayout.LayoutParams)ivBackD.getLayoutParams();
        RelativeLayout.LayoutParams ivMaRakIconP = (RelativeLayout.LayoutParams)ivMaRakIcon.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tvAppTitle.getLayoutParams();
        RelativeLayout.LayoutParams mViewPagerP = (RelativeLayout.LayoutParams)mViewPager.getLayoutParams();
        RelativeLayout.LayoutParams rlPaslon1P = (RelativeLayout.LayoutParams)rlPaslon1.getLayoutParams();
        RelativeLayout.LayoutParams ivPaslon1P = (RelativeLayout.LayoutParams)ivPaslon1.getLayoutParams();
        RelativeLayout.LayoutParams etTabPaslon1P = (RelativeLayout.LayoutParams)etTabPaslon1.getLayoutParams();
        RelativeLayout.LayoutParams rlPaslon2P = (RelativeLayout.LayoutParams)rlPaslon2.getLayoutParams();
        RelativeLayout.LayoutParams ivPaslon2P = (RelativeLayout.LayoutParams)ivPaslon2.getLayoutParams();
        RelativeLayout.LayoutParams etTabPaslon2P = (RelativeLayout.LayoutParams)etTabPaslon2.getLayoutParams();
        RelativeLayout.LayoutParams rlPaslon3P = (RelativeLayout.LayoutParams)rlPaslon3.getLayoutParams();
        RelativeLayout.LayoutParams ivPaslon3P = (RelativeLayout.LayoutParams)ivPaslon3.getLayoutParams();
        RelativeLayout.LayoutParams etTabPaslon3P = (RelativeLayout.LayoutParams)etTabPaslon3.getLayoutParams();
        RelativeLayout.LayoutParams rlAmbilFotoP = (RelativeLayout.LayoutParams)rlAmbilFoto.getLayoutParams();
        RelativeLayout.LayoutParams ivAmbilFotoP = (RelativeLayout.LayoutParams)ivAmbilFoto.getLayoutParams();
        RelativeLayout.LayoutParams ivHasilFotoP = (RelativeLayout.LayoutParams)ivHasilFoto.getLayoutParams();
        RelativeLayout.LayoutParams ivKirimP = (RelativeLayout.LayoutParams)ivKirim.getLayoutParams();
    	
    	ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
        ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
        ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
        ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
        
        // The width is the height times 76/48 to keep that icon ratio. If getNewSize(34) gives 34,
        // the width is 34*76/48 = 53 after integer division.
        ivMaRakIconP.width = MultiplierSize.getInstance().getNewSize(34) * 76 / 48;
        ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
        ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
        ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);

		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
		
		mViewPagerP.width = MultiplierSize.getInstance().getScreenWidth();
		// The pager height is two fifths of the screen width; for example, a screen 1080 wide
		// gives 432.
		mViewPagerP.height = MultiplierSize.getInstance().getScreenWidth() * 2 / 5;
		mViewPagerP.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
		
		int oneWidth = MultiplierSize.getInstance().getScreenWidth();
		
		rlPaslon1P.width = oneWidth - MultiplierSize.getInstance().getNewSize(30);
		rlPaslon1P.height = MultiplierSize.getInstance().getNewSize(80);
		rlPaslon1P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		
		ivPaslon1P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.rightMargin = MultiplierSize.getInstance().getNewSize(15);
		
		// Each count field is a third of the screen width, so 360 on a screen 1080 wide.
		etTabPaslon1P.width = oneWidth / 3;
		etTabPaslon1P.height = MultiplierSize.getInstance().getNewSize(60);
		etTabPaslon1.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		
		rlPaslon2P.width = oneWidth - MultiplierSize.getInstance().getNewSize(30);
		rlPaslon2P.height = MultiplierSize.getInstance().getNewSize(80);
		rlPaslon2P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		
		ivPaslon2P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.rightMargin = MultiplierSize.getInstance().getNewSize(15);
		
		etTabPaslon2P.width = oneWidth / 3;
		etTabPaslon2P.height = MultiplierSize.getInstance().getNewSize(60);
		etTabPaslon2.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		
		rlPaslon3P.width = oneWidth - MultiplierSize.getInstance().getNewSize(30);
		rlPaslon3P.height = MultiplierSize.getInstance().getNewSize(80);
		rlPaslon3P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		
		ivPaslon3P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.rightMargin = MultiplierSize.getInstance().getNewSize(15);
		
		etTabPaslon3P.width = oneWidth / 3;
		etTabPaslon3P.height = MultiplierSize.getInstance().getNewSize(60);
		etTabPaslon3.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
        
		tvNamePaslon1.setTypeface(null, Typeface.BOLD);
		tvNamePaslon2.setTypeface(null, Typeface.BOLD);
		tvNamePaslon3.setTypeface(null, Typeface.BOLD);
		tvAmbilFoto.setTypeface(null, Typeface.BOLD);
		tvKoordinat.setTypeface(null, Typeface.BOLD);
		
		rlAmbilFotoP.width = oneWidth;
		// The photo frame is 4:3 at full width, for example 1080 by 810. ivHasilFoto below uses
		// the same box.
		rlAmbilFotoP.height = oneWidth * 3 / 4;
		rlAmbilFotoP.topMargin = MultiplierSize.getInstance().getNewSize(5);
		rlAmbilFotoP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		
		ivAmbilFotoP.width = MultiplierSize.getInstance().getNewSize(30);
		ivAmbilFotoP.height = MultiplierSize.getInstance().getNewSize(30);
		ivAmbilFotoP.rightMargin = MultiplierSize.getInstance().getNewSize(15);
		
		ivHasilFotoP.width = oneWidth;
		ivHasilFotoP.height = oneWidth * 3 / 4;
		
		tvKoordinatTitle.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		tvKoordinat.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		
		ivKirimP.width = oneWidth - MultiplierSize.getInstance().getNewSize(30);
		ivKirimP.height = MultiplierSize.getInstance().getNewSize(70);
		ivKirimP.topMargin = MultiplierSize.getInstance().getNewSize(20);
		
    }
    
    private void setListener(){
    	ivBackD.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AmbilTabulasiSuara.this.finish();
			}
		});
    	
    	rlAmbilFoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// State 1 means the user declined the location-settings dialog on the first check,
				// so the camera stays blocked. States 0 and 2 both open it.
				if(cekLocationService == 1){
					Intent i = new Intent(AmbilTabulasiSuara.this, PopUpActivity.class);
					i.putExtra("text_display", "Aktifkan Location Setting dan coba lagi");
	                startActivity(i);
				}
				else{
					selectImage();
				}
			}
		});
    	
    	ivKirim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty preview means no photo has been taken. Lat and lgt both at 0 mean no
				// fix, which blocks sending even when a photo exists.
				if(ivHasilFoto.getDrawable()==null){
					Intent i = new Intent(AmbilTabulasiSuara.this, PopUpActivity.class);
					i.putExtra("text_display", "Anda harus mengambil foto tabulasi suara");
	                startActivity(i);
				}
				else{
					if(lat==0&&lgt==0){
						Intent i = new Intent(AmbilTabulasiSuara.this, PopUpActivity.class);
						i.putExtra("text_display", "Aktifkan Location Setting dan coba lagi");
		                startActivity(i);
					}
					else{
						// photoBitmap is replaced by its resized copy. A second tap therefore
						// resizes an image whose shorter side is already within 768, and its size
						// stays the same.
						photoBitmap = getResize(photoBitmap);
						
						paslon1 = etTabPaslon1.getText().toString();
						paslon2 = etTabPaslon2.getText().toString();
						paslon3 = etTabPaslon3.getText().toString();
						
						// An empty field is sent as "0".
						if(paslon1.equals(""))
							paslon1 = "0";
						if(paslon2.equals(""))
							paslon2 = "0";
						if(paslon3.equals(""))
							paslon3 = "0";
						
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						// JPEG at quality 80, then Base64 with NO_WRAP so the string carries no
						// line breaks.
						photoBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
						bArray = bos.toByteArray();
						encodedImage = Base64.encodeToString(bArray, Base64.NO_WRAP);	
					
					// A new task is made on each tap because an AsyncTask can run only once. Its
					// doInBackground reads the fields set just above.
					aTST = new AmbilTabulasiSuaraTask();
					aTST.execute();
					}
				}
			}
		});
    	
    }
    
    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    public void onConnected(Bundle connectionHint) {
         
        // Updates start here only if the settings check or a photo has already set state 2.
        // Otherwise onResult or onActivityResult starts them later.
        if (cekLocationService == 2) 
        	startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// REQUEST_CHECK_SETTINGS (2) and TAKE_PHOTO_CODE (1) differ, so the settings dialog's
    	// result and the camera's each take only their own branch.
    	switch (requestCode) {
            // This is the answer to the dialog that onResult opened with startResolutionForResult.
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i("Ambil Tabulasi Suara", "User agreed to make required location settings changes.");
                        // While the state is still 0, agreeing starts nothing. Updates begin after
                        // a photo sets state 2 and the settings check runs again.
                        if (cekLocationService == 2) {
                        	startLocationUpdates();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.i("Ambil Tabulasi Suara", "User chose not to make required location settings changes.");
                        // Only a decline on the first check moves the state to 1. A decline after
                        // a photo, at state 2, leaves the state unchanged.
                        if (cekLocationService == 0) {
                        	cekLocationService = 1;
                        	
                        	Intent i = new Intent(AmbilTabulasiSuara.this, PopUpActivity.class);
							i.putExtra("text_display", "Aktifkan Location Setting dan coba lagi");
			                startActivity(i);
                        }
                        break;
                }
                break;
        }
    			
		if (resultCode == RESULT_OK) {// Make sure the request was successful
			if (requestCode == TAKE_PHOTO_CODE) {// Check which request we're responding to
		        // The returned data intent is not read because EXTRA_OUTPUT made the camera write
		        // the image to fileUri.
		        ivHasilFoto.setVisibility(View.VISIBLE);
		        Log.d("Berhasil AmbilTabulasi", "masuk");
		        cekLocationService = 2;
		        previewCapturedImage();
		    }
		}
		
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGoogleApiClient.disconnect();
        // Ends the instruction slider, also one that a late RequestImgTask would start.
        stopSliding = true;
        if(handler != null){
        	handler.removeCallbacks(animateViewPager);
        }
    }
    
    @Override
	protected void onStop() {
    	
		super.onStop();
		// Disconnecting here drops any pending location request. In this class, only onCreate and
		// previewCapturedImage connect the client again, the latter after a new photo.
		mGoogleApiClient.disconnect();
	}
    
    @Override
    protected void onPause() {
        super.onPause();
        
        // Stop location updates to save battery, but don't disconnect the GoogleApiClient object.
        if (mGoogleApiClient.isConnected()) {
            Log.d("bacasini","bacasini");
        	stopLocationUpdates();
        }
    }
    
    private void updateValuesFromBundle(Bundle savedInstanceState) {
    	// Each key is read only if it is present. A bundle from this class's onSaveInstanceState
    	// holds only file_uri, so the defaults set in onCreate stay.
    	if (savedInstanceState != null) {          
            if (savedInstanceState.keySet().contains(KEY_REQUESTING_LOCATION_UPDATES)) {
                mRequestingLocationUpdates = savedInstanceState.getBoolean(KEY_REQUESTING_LOCATION_UPDATES);
            }
            
            if (savedInstanceState.keySet().contains(KEY_LOCATION)) {
                mCurrentLocation = savedInstanceState.getParcelable(KEY_LOCATION);
            }
            
            if (savedInstanceState.keySet().contains(KEY_LAST_UPDATED_TIME_STRING)) {
                mLastUpdateTime = savedInstanceState.getString(KEY_LAST_UPDATED_TIME_STRING);
            }
            
        }
    }
    
    protected void checkLocationSettings() {
        // The answer comes back later in onResult, because this activity is passed as the
        // callback.
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest);
        result.setResultCallback(this);
    }
    
    protected void createLocationRequest() {
        // Interval, fastest interval and displacement are all 0, so updates are asked for as often
        // and after as little movement as the provider gives. updateLocationUI stops them after
        // the first fix anyway.
        mLocationRequest = new LocationRequest();       
        mLocationRequest.setInterval(UPDATE_INTERVAL);        
        mLocationRequest.setFastestInterval(FATEST_INTERVAL);
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT);     
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }
    
    protected void buildLocationSettingsRequest() {
        // The settings request wraps mLocationRequest, so createLocationRequest has to run first.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }
    
    protected synchronized void connectGoogleApiClient() {   
        Log.i("Ambil Tabulasi Suara", "Building GoogleApiClient");
        
        // connect() is skipped when the client is already connected, for example after a second
        // photo. onConnected then doesn't fire again, and onResult is left to start the updates.
        if(mGoogleApiClient.isConnected() == false){
        	mGoogleApiClient.connect();
        }
        
    }
    
	@Override
	public void onResult(LocationSettingsResult locationSettingsResult) {

    	final Status status = locationSettingsResult.getStatus();
        // SUCCESS starts updates only if the state was already 2, and then sets it to 2. On the
        // first check from onCreate the state is 0, so nothing starts here; onConnected starts
        // updates if it fires after this sets 2.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                Log.i("Ambil Tabulasi Suara", "All location settings are satisfied.");           
                if (cekLocationService == 2)
            		startLocationUpdates();
            	cekLocationService = 2;
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i("Ambil Tabulasi Suara", "Location settings are not satisfied. Show the user a dialog to" + "upgrade location settings ");

                try {                 
                    // Opens the system dialog. The user's answer arrives in onActivityResult under
                    // REQUEST_CHECK_SETTINGS, and the state is not changed here.
                    status.startResolutionForResult(AmbilTabulasiSuara.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    Log.i("Ambil Tabulasi Suara", "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Log.i("Ambil Tabulasi Suara", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                break;
        }
    }
    
    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        // mLastUpdateTime holds the fix time as a localized time-of-day string.
        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        updateLocationUI();
    }
    
    private LocationControl locationControlTask;
    private void updateLocationUI() {
        // Uses only the first fix. It stores the coordinates as strings, so -6.2 becomes "-6.2",
        // then stops further updates and sets hasLocation, which ends LocationControl's wait.
        if (mCurrentLocation != null) { 
        	
        	lat = mCurrentLocation.getLatitude();
            lgt = mCurrentLocation.getLongitude();
            LocalPreference.setLat(AmbilTabulasiSuara.this, lat+"");
            LocalPreference.setLng(AmbilTabulasiSuara.this, lgt+"");
            
            // The task starts before hasLocation is set, so its first check can still see false;
            // it then sleeps once more before it finishes.
            locationControlTask = new LocationControl();
            locationControlTask.execute(AmbilTabulasiSuara.this);
            
            stopLocationUpdates();
        	
            hasLocation = true;
        }        
    }
    
    protected void startLocationUpdates() {
    	// Needs the client connected with the location API. The callback sets
    	// mRequestingLocationUpdates whatever status comes back.
    	if (mGoogleApiClient.hasConnectedApi(LocationServices.API)) {
	        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this).setResultCallback(new ResultCallback<Status>() {
	            @Override
	            public void onResult(Status status) {
	                mRequestingLocationUpdates = true;
	            }
	        });
    	} else {
    		// Without a connected API the stored coordinates are cleared and hasLocation is set at
    		// once. LocationControl then ends its wait within about a second and shows whatever
    		// lat and lgt hold, which is 0 and 0 if no fix came.
    		LocalPreference.setLat(AmbilTabulasiSuara.this, "");
		    LocalPreference.setLng(AmbilTabulasiSuara.this, "");
		    
		    locationControlTask = new LocationControl();
            locationControlTask.execute(AmbilTabulasiSuara.this);
		    
		    hasLocation = true;
        }        
    }
    
    protected void stopLocationUpdates() {
        // The flag clears when the removal result arrives, not at once.
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                mRequestingLocationUpdates = false;
            }
        });
    }
    
    protected GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    protected LocationSettingsRequest mLocationSettingsRequest;
    protected Location mCurrentLocation;
    protected String mLastUpdateTime;   
    /**
     * All three are 0, and createLocationRequest passes them as they are.
     */
    private static int UPDATE_INTERVAL = 0;
    private static int FATEST_INTERVAL = 0;
    private static int DISPLACEMENT = 0;
    private boolean mRequestingLocationUpdates = false;
    /**
     * Bundle keys read by updateValuesFromBundle.
     */
    protected static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";
    protected static final String KEY_LOCATION = "location";
    protected static final String KEY_LAST_UPDATED_TIME_STRING = "last-updated-time-string";
    protected static final int REQUEST_CHECK_SETTINGS = 2;
    
    LocationManager locationManager;
    private static final long MIN_TIME_FOR_UPDATE = 0;
    private static final float MIN_DISTANCE_FOR_UPDATE = 0;
    
    /**
	* Waits up to 30 seconds for a location, then shows the coordinates.
	*/
	private class LocationControl extends AsyncTask<Context, Void, Void> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Context... params) {
			// Polls hasLocation once a second and stops 30000 ms after the start, so with no fix
			// it returns after about 30 sleeps. An interrupt is only printed, and the loop goes
			// on.
			Long t = Calendar.getInstance().getTimeInMillis();
			while (!hasLocation && Calendar.getInstance().getTimeInMillis() - t < 30000) {
				try {
					Thread.sleep(1000);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			// Either coordinate at exactly 0 counts as no fix. The signs become hemisphere
			// letters: lat -6.2 and lgt 106.8 show as "6.2° S - 106.8° E".
			if (lat != 0 && lgt != 0) {
				tvKoordinat.setText(Math.abs(lat)+(lat < 0 ? "° S - " : "° N - ")+Math.abs(lgt)+(lgt < 0 ? "° W" : "° E"));
			}else{
				// Both are reset to 0 so the send button's no-fix check blocks, and the label
				// reads "0.0° S - 0.0° E".
				lat = 0;
		        lgt = 0;
			    
			    tvKoordinat.setText(lat+"° S - "+lgt+"° E");
			}
		}

	}
	
	@Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 123 opens the camera only when the first result is a grant and the pending choice,
        // set by selectImage, is "Take Photo". A denial does nothing, so the user has to tap
        // again.
        switch (requestCode) {
            case 123: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (userChoosenTask.equals("Take Photo"))
                        cameraIntent();
                }
                break;
            }
        }
    }
	
	
	 private void selectImage() {
	        // When Utility.checkPermission returns false, nothing opens here. If a grant under
	        // request code 123 follows, onRequestPermissionsResult opens the camera.
	        userChoosenTask = "Take Photo";
            boolean result=Utility.checkPermission(AmbilTabulasiSuara.this);
            if(result)
            	cameraIntent();
	    }
	    
	    private void cameraIntent() {
	    	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    	// start the image capture Intent
	        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
	        if (fileUri == null) {
	        	Intent i = new Intent(AmbilTabulasiSuara.this, PopUpActivity.class);
	        	i.putExtra("text_display", "Folder foto tidak dapat dibuat");
	        	startActivity(i);
	        	return;
	        }
	        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
	        startActivityForResult(intent, TAKE_PHOTO_CODE);
	    }
	    
	    @Override
	    protected void onSaveInstanceState(Bundle outState) {
	        // fileUri is kept across recreation, so if the activity is rebuilt while the camera is
	        // open, previewCapturedImage can still find the photo's path.
	        super.onSaveInstanceState(outState);
	        outState.putParcelable("file_uri", fileUri);
	    }

	    @Override
	    protected void onRestoreInstanceState(Bundle savedInstanceState) {
	        super.onRestoreInstanceState(savedInstanceState);
	        fileUri = savedInstanceState.getParcelable("file_uri");
	    }
	    
	    public Uri getOutputMediaFileUri(int type) {
	        File file = getOutputMediaFile(type);
	        // Gives a file URI, or null when getOutputMediaFile returns null.
	        return file == null ? null : Uri.fromFile(file);
	    }
	    
	    private static File getOutputMediaFile(int type) {

	        // External sdcard location
	        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);

	        // Create the storage directory if it does not exist
	        if (! mediaStorageDir.exists()){
	            if (! mediaStorageDir.mkdirs()){
	                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create " + IMAGE_DIRECTORY_NAME + " directory");
	                return null;
	            }
	        }

	        // Create a media file name
	        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
	        File mediaFile = null;
	        
	        if (type == MEDIA_TYPE_IMAGE) {
	            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
	        }

	        return mediaFile;
	    }
	    
	    /**
	     * The rotated full-size photo from previewCapturedImage. The send button replaces it with
	     * the resized copy before encoding.
	     */
	    Bitmap photoBitmap = null;

	    private void previewCapturedImage() {
	    	// Decodes the file at full size with default options and rotates it upright from the
	    	// EXIF tag; for example, ROTATE_90 gives a 90 degree matrix. A null fileUri or an
	    	// undecodable file throws NullPointerException, which is caught and leaves photoBitmap
	    	// as it was.
	    	try {
	    		ivHasilFoto.setVisibility(View.VISIBLE);

	    		BitmapFactory.Options options = new BitmapFactory.Options();
	    		Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);

	    		int rotate = 0;
	    		ExifInterface exif = null;
	    		
	    		try {
					exif = new ExifInterface(fileUri.getPath());
					
				} catch (IOException e1) {
					e1.printStackTrace();
				}
	    		
	    		// Orientations other than 90, 180 and 270 degrees, including undefined and flipped
	    		// ones and unreadable EXIF, leave rotate at 0.
	    		int exifOrientation = exif == null ? ExifInterface.ORIENTATION_UNDEFINED : exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

	    		switch (exifOrientation) {
	    		case ExifInterface.ORIENTATION_ROTATE_90:
	    			rotate = 90;
	    			break;
	    		case ExifInterface.ORIENTATION_ROTATE_180:
	    			rotate = 180;
	    			break;
	    		case ExifInterface.ORIENTATION_ROTATE_270:
	    			rotate = 270;
	    			break;
	    		}

	    		Matrix matrix = new Matrix();
	    		matrix.setRotate(rotate);
	    		
		    	// Filtering is on so the rotated copy is smoothed. photoBitmap is the image later
		    	// resized and uploaded.
		    	photoBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	    		ivHasilFoto.setImageBitmap(photoBitmap);

	        } catch (NullPointerException e) {
	            e.printStackTrace();
	        }
	    	
	    	// With state 2, repeating the location setup lets the settings check's SUCCESS, or
	    	// onConnected after a new connection, start the updates.
	    	cekLocationService = 2;
	    	
	    	connectGoogleApiClient();
            createLocationRequest();
            buildLocationSettingsRequest();
            checkLocationSettings();
	    }
	    
	    // Scales the bitmap so its shorter side is at most 768 pixels.
	    public Bitmap getResize(Bitmap resizeNeeded){
    		// Keeps the aspect ratio using integer division. For example, 4000x3000 becomes
    		// 768*4000/3000 = 1024 by 768, 3000x4000 becomes 768 by 1024, and 600x800 stays the
    		// same. A square image takes the first branch.
    		int bitWidth = resizeNeeded.getWidth();
    		int bitHeight = resizeNeeded.getHeight(); 
    		int resizeWidth = 0;
    		int resizeHeight = 0;

    		if (bitWidth >= bitHeight) {
    			if (bitHeight > 768) {
	    			resizeWidth = 768 * bitWidth / bitHeight;
	    			resizeHeight = 768;
	    		}else {
	    			resizeWidth = bitWidth;
	    			resizeHeight = bitHeight;
	    		}
    		} else if (bitWidth < bitHeight) {
    			if (bitWidth > 768) {
	    			resizeWidth = 768;
	    			resizeHeight = 768 * bitHeight / bitWidth;
	    		}else {
	    			resizeWidth = bitWidth;
	    			resizeHeight = bitHeight;
	    		}
    		}	

    		return Bitmap.createScaledBitmap(resizeNeeded, resizeWidth, resizeHeight, true);
	    }
	    
	    @SuppressWarnings("deprecation")
		private void onSelectFromGalleryResult(Intent data) {
	        // Reads the picked image through the content resolver. Null data or a failed read
	        // leaves bm null, and the preview is cleared.
	        Bitmap bm = null;
	        if (data != null) {
	            try {
	                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	        ivHasilFoto.setImageBitmap(bm);
	    }
	    
	    /**
	     * JPEG bytes of the last submitted photo, which are then encoded into encodedImage.
	     */
	    byte[] bArray;
	    
	    /**
	     * Location state. It is 0 before any settings answer, 1 after the user declined the
	     * settings dialog on the first check, and 2 once settings passed or a photo was taken;
	     * updates are requested only at 2.
	     */
	    int cekLocationService = 0;  
	
		private class AmbilTabulasiSuaraTask extends AsyncTask<String,Void,String>{
			
			
			@Override
			protected String doInBackground(String... param) {
				// A JSON or malformed-URL error gives "error". Otherwise validateResult holds the
				// server's answer for onPostExecute.
				String result = "";
				
				try {
					
					validateResult = Network.ambilSuara(email, encodedImage, lat, lgt, paslon1, paslon2, paslon3, tdkSah, LocalPreference.getLastVersion(AmbilTabulasiSuara.this), LocalPreference.getPushNotificatonRegistrationId(AmbilTabulasiSuara.this));
					result = "executed";
					
				} catch (JSONException e) {
					e.printStackTrace();
					result = "error";
				} catch (MalformedURLException e) {
					e.printStackTrace();
					result = "error";
				}
				
				return result ;
			}

			@Override
			protected void onPostExecute(String result) {
				pDialogAmbilTabulasiSuara.dismiss();
				
				// A null validateResult is treated the same as a network error.
				if((!result.equals("error")) && (validateResult != null)){
					if(validateResult.getValidateResult()){

						// On success, the task is marked with status 1 for this user and task
						// name. A returned file URL is stored; if there is none,
						// AssignTabulasiService starts with the email instead.
						dbHandler.openDatabase();
						dbHandler.updateTaskUser(email, "Ambil Tabulasi Suara", LocalPreference.getTaskName(AmbilTabulasiSuara.this), 1);
						dbHandler.closeDatabase();
						
						if(validateResult.getURLFile()!=null&&!validateResult.getURLFile().equals("")){
							
							dbHandler.openDatabase();
							dbHandler.insertURLValidasi(email, validateResult.getURLFile(), LocalPreference.getTaskName(AmbilTabulasiSuara.this));
							dbHandler.closeDatabase();
							
						}else{
							Intent i = new Intent(AmbilTabulasiSuara.this, AssignTabulasiService.class);
							i.putExtra("email", email);
							startService(i);
						}
						
						Intent i = new Intent(AmbilTabulasiSuara.this, PopUpActivity.class);
						i.putExtra("text_display", validateResult.getValidateDesc());
		                startActivity(i);
		                
		                // The caller receives RESULT_OK before the screen closes. On a rejection
		                // the screen stays open so the user can try again.
		                setResult(Activity.RESULT_OK);
						AmbilTabulasiSuara.this.finish();
						
					}else{
						Intent i = new Intent(AmbilTabulasiSuara.this, PopUpActivity.class);
						i.putExtra("text_display", validateResult.getValidateDesc());
		                startActivity(i);
					}
				}else{
					Intent i = new Intent(AmbilTabulasiSuara.this, PopUpActivity.class);
					i.putExtra("text_display", getString(R.string.network_error));
					startActivity(i);
				}
				
			}

			@Override
			protected void onPreExecute() {
				pDialogAmbilTabulasiSuara.show();
			}
			
		}
	    
		public void runnable(final int size) {
		    // Creates a new Handler and runnable on each call, and the callers post the first run.
		    // Each run moves one page and reposts itself 5 s later, wrapping from the last page
		    // back to 0: with size 3 the pages go 0, 1, 2, 0. Once stopSliding is true the chain
		    // ends.
		    handler = new Handler();
		    animateViewPager = new Runnable() {
		        @Override
		        public void run() {
		            if (!stopSliding) {
		                if (mViewPager.getCurrentItem() == size-1) {
		                    mViewPager.setCurrentItem(0);
		                }
		                else{
		                	mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
		                }
		                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
		            }
		        }
		    };
		}
	
		private class RequestImgTask extends AsyncTask<String, Void, List<InstructionUpdate>> {
		    
			@Override
		    protected void onPreExecute() { 
		        super.onPreExecute();
		    }
			
			@Override
		    protected List<InstructionUpdate> doInBackground(String... urls) {
				try {
					// iu is written here on the background thread and also returned. An exception
					// leaves it as it was, which on a first run is null.
					iu = Network.getInstruction("tabulasi", LocalPreference.getLastVersion(AmbilTabulasiSuara.this), email, LocalPreference.getPushNotificatonRegistrationId(AmbilTabulasiSuara.this));
				} catch (Exception e) {
					e.printStackTrace();
				}  
				
				return iu;
		    }
			
			@Override
		    protected void onPostExecute(List<InstructionUpdate> result) {
		        super.onPostExecute(result);
		        iu = result;
		        
		        // Only a non-empty list gets an adapter and starts sliding after the 5 s delay.
		        if(result!=null){
			        if(iu != null && iu.size() != 0){
			        	mViewPager.setAdapter(new ImageInstruksiAdapter(AmbilTabulasiSuara.this, iu));
			        	runnable(iu.size());
			            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
			        }
		        }
		        
		    }
		 }
}

/*
 * Photographs a site with the camera, fixes the photo's rotation from EXIF, obtains one location
 * fix, and sends the scaled PNG as Base64 together with the user's email and the coordinates. The
 * camera result starts the location chain: connect the client, build the request, check the
 * settings, then receive the fix. onConnected or a SUCCESS settings result calls
 * startLocationUpdates, and updateLocationUI takes the first fix. Coordinates live in the lat and
 * lgt fields, which location fixes and marker drags write and the send button reads. A pair of
 * exact zeros there means no location. Alongside this, RequestImgTask loads instruction images
 * into a ViewPager that slides by itself through the Handler built in runnable.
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
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerDragListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;

public class AmbilTPS extends FragmentActivity implements ConnectionCallbacks, OnConnectionFailedListener,
LocationListener, ResultCallback<LocationSettingsResult>, OnMarkerDragListener,OnMapLongClickListener,OnMapReadyCallback{
	/**
	 * All three are 0, so the request asks for fixes as often as they come with no minimum
	 * movement; updateLocationUI removes the updates after the first fix anyway.
	 */
	private static int UPDATE_INTERVAL = 0;
	private static int FATEST_INTERVAL = 0;
	private static int DISPLACEMENT = 0;
	/**
	 * Bundle keys that updateValuesFromBundle reads back when the activity is recreated.
	 */
	protected static final String KEY_LOCATION = "location";
	protected static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";
	protected static final String KEY_LAST_UPDATED_TIME_STRING = "last-updated-time-string";
	/**
	 * Passed to startResolutionForResult; the user's answer to the settings dialog comes back in
	 * onActivityResult under this code.
	 */
	protected static final int REQUEST_CHECK_SETTINGS = 2;
	protected String mLastUpdateTime;
	protected GoogleApiClient mGoogleApiClient;
	protected LocationSettingsRequest mLocationSettingsRequest;
	private LocationRequest mLocationRequest;
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
	protected Location mCurrentLocation;
	private static final int TAKE_PHOTO_CODE = 1;
	/**
	 * Milliseconds between automatic slides: 5 s normally, 10 s for the first slide after the user
	 * lifts a finger.
	 */
	private static final long ANIM_VIEWPAGER_DELAY = 5000;
	private static final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
	private boolean mRequestingLocationUpdates = false;
	private LocationControl locationControlTask;
	LocationManager locationManager;
	ProgressDialog pDialogWaiting,pDialogAmbilTPS;
	RelativeLayout rlHeaderTitle,rlAmbilFoto;
	ImageView ivBackD,ivMaRakIcon,ivAmbilFoto,ivHasilFoto,ivKirim;
	TextView tvAppTitle,tvAmbilFoto,tvKoordinat;
	ViewPager mViewPager;
	Intent intent;
	/**
	 * Polled by LocationControl's wait loop; set once a fix is taken, or at once when the location
	 * API is not connected.
	 */
	boolean hasLocation=false;
	/**
	 * 0,0 is the "no location" value; the send button refuses to upload while both are exactly 0.
	 */
	double lat=0.0,lgt=0.0;
	boolean network_enabled=false;
	/**
	 * encodedImage is set on the UI thread just before AmbilTPSTask starts, and its background
	 * step reads it.
	 */
	String email="",encodedImage="";
	private String userChoosenTask;
	ImageLoader imageLoader = new ImageLoader(this);
	AlertDialog.Builder builderGPSNotFound ;
	private ValidateReturnModel validateResult=null;
	DatabaseHandler dbHandler= new DatabaseHandler();
	private int REQUEST_CAMERA=0,SELECT_FILE=1;
	AmbilTPSTask ambilTPSTask;
	byte[] imageBytes;
	RequestImgTask requestImgTask;
	/**
	 * Written by RequestImgTask; its size bounds the slider's page index in runnable.
	 */
	List<InstructionUpdate> instructionUpdates;
	private Handler handler;
	private Runnable animateViewPager;
	AlarmTask alarmTask = new AlarmTask();
	/**
	 * While true, the slide runnable stops posting itself again, which ends the loop.
	 */
	boolean stopSliding = false;
	SupportMapFragment mapFragment; 
	/**
	 * Null until onMapReady runs.
	 */
	private GoogleMap mMap;
	
	
	@Override
	public void onBackPressed() {
		// super finishes the activity first; the dialogs are still dismissed and the tasks
		// cancelled so they do not outlive it.
		super.onBackPressed();
		
		//If the Pending Dialog exists and is show, then dismiss it
		if (pDialogWaiting.isShowing())
		{
			pDialogWaiting.dismiss();
		}
		if (pDialogAmbilTPS.isShowing())
		{
			pDialogAmbilTPS.dismiss();
		}
		
		//If there is an asyncTask running and the status is "RUNNING", then cancel the task
		if (ambilTPSTask !=null && ambilTPSTask.getStatus() == AsyncTask.Status.RUNNING)
		{
			//Cancel/Stop the task
			ambilTPSTask.cancel(true);
		}
		//If there is an asyncTask running and the status is "RUNNING", then cancel the task
		if (requestImgTask !=null && requestImgTask.getStatus() == AsyncTask.Status.RUNNING)
		{
			//Cancel/Stop the task
			requestImgTask.cancel(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ambil_tps);
		
		// MultiplierSize is given this activity before setDisplay asks it for sizes.
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		
		// The dialogs must be initialized here before the three getters below return them.
		DialogHelper.getInstance().initializeDialog(this);
		pDialogWaiting=DialogHelper.getInstance().getProgressDialogWaiting();
		pDialogAmbilTPS=DialogHelper.getInstance().getProgressDialogAmbilTPS();
		builderGPSNotFound=DialogHelper.getInstance().getErrGPSDialog();
		
		// Stored coordinates start empty on every open and are filled only in updateLocationUI or
		// cleared again in startLocationUpdates.
		LocalPreference.setLat(this, "");
		LocalPreference.setLng(this, "");
		
		mRequestingLocationUpdates = false;
		mLastUpdateTime = "";
		
		mapFragment = (SupportMapFragment)
				getSupportFragmentManager().findFragmentById(R.id.map);
		// mMap is assigned in onMapReady once the map is loaded.
		mapFragment.getMapAsync(this);
		
		// Kick off the process of building a GoogleApiClient and requesting the LocationServices
		// API.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.addApi(LocationServices.API)
		.build();
		
		// savedInstanceState is null on a first start, which updateValuesFromBundle checks.
		updateValuesFromBundle(savedInstanceState);
		
		rlHeaderTitle=(RelativeLayout) findViewById(R.id.rlHeaderTitle);
		ivBackD=(ImageView) findViewById(R.id.ivBackD);
		tvAppTitle=(TextView) findViewById(R.id.tvAppTitle);
		ivMaRakIcon=(ImageView) findViewById(R.id.ivMaRakIcon);
		mViewPager=(ViewPager) findViewById(R.id.view_pager);
		rlAmbilFoto=(RelativeLayout) findViewById(R.id.rlAmbilFoto);
		ivAmbilFoto=(ImageView) findViewById(R.id.ivAmbilFoto);
		ivHasilFoto=(ImageView) findViewById(R.id.ivHasilFoto);
		tvAmbilFoto=(TextView) findViewById(R.id.tvAmbilFoto);
		tvKoordinat=(TextView) findViewById(R.id.tvKoordinat);
		ivKirim=(ImageView) findViewById(R.id.ivKirim);
		
		intent=getIntent();
		email=LocalPreference.getEmail(this);
		
		requestImgTask=new RequestImgTask();
		requestImgTask.execute();
		
		mViewPager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Keeps parent views from taking the swipe, so horizontal drags reach the pager.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_MOVE:
					// The first move of a touch pauses auto-sliding; stopSliding makes this happen
					// once per gesture.
					if (handler != null && stopSliding == false) {
						stopSliding = true;
						handler.removeCallbacks(animateViewPager);
					}
					
					break;
				case MotionEvent.ACTION_UP:
					// Auto-sliding resumes only when there are pages, with the longer 10 s delay
					// after user input.
					if (instructionUpdates != null && instructionUpdates.size() != 0) {
						stopSliding = false;
						// runnable() replaces both the handler and animateViewPager, so the
						// pending slide is removed first; a tap without a move would otherwise
						// leave it running beside the new one.
						if (handler != null) {
							handler.removeCallbacks(animateViewPager);
						}
						runnable(instructionUpdates.size());
						handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
					}
					break;
				}
				// Returning false lets the ViewPager still handle the event and scroll.
				return false;
			}
		});
		
		setDisplay();
		setListener();
	}
	
	private void setDisplay(){
		LayoutParams ivBackDP=(LayoutParams) ivBackD.getLayoutParams();
		LayoutParams tvAppTitleP=(LayoutParams) tvAppTitle.getLayoutParams();
		LayoutParams ivMaRakIconP=(LayoutParams) ivMaRakIcon.getLayoutParams();
		LayoutParams mViewPagerP=(LayoutParams) mViewPager.getLayoutParams();
		LayoutParams rlAmbilFotoP=(LayoutParams) rlAmbilFoto.getLayoutParams();
		LayoutParams ivAmbilFotoP=(LayoutParams) ivAmbilFoto.getLayoutParams();
		LayoutParams ivHasilFotoP=(LayoutParams) ivHasilFoto.getLayoutParams();
		LayoutParams ivKirimP=(LayoutParams)  ivKirim.getLayoutParams();
		
		ivBackDP.width=MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.height=MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin=MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin=MultiplierSize.getInstance().getNewSize(10);
		
		// Keeps the icon at a 76:48 ratio to its height; if getNewSize(34) returns 48, the width
		// is 48*76/48 = 76.
		ivMaRakIconP.width = ((MultiplierSize.getInstance().getNewSize(34)*76)/48);
		ivMaRakIconP.height = (MultiplierSize.getInstance().getNewSize(34));
		ivMaRakIconP.leftMargin=MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin=MultiplierSize.getInstance().getNewSize(10);
		
		rlHeaderTitle.getLayoutParams().height=MultiplierSize.getInstance().getNewSize(70);
		
		mViewPagerP.width=MultiplierSize.getInstance().getScreenWidth();
		// Pager height is 40% of screen width; a width of 1080 gives 432.
		mViewPagerP.height=MultiplierSize.getInstance().getScreenWidth()*40/100;
		mViewPagerP.bottomMargin=MultiplierSize.getInstance().getNewSize(10);
		
		int screenWidth=MultiplierSize.getInstance().getScreenWidth();
		tvAmbilFoto.setTypeface(null, Typeface.BOLD);
		tvKoordinat.setTypeface(null,Typeface.BOLD);
		rlAmbilFotoP.width=screenWidth;
		// 4:3 photo box; a width of 1080 gives a height of 810, matching ivHasilFoto below.
		rlAmbilFotoP.height=(screenWidth*3)/4;
		rlAmbilFotoP.topMargin=MultiplierSize.getInstance().getNewSize(5);
		rlAmbilFotoP.bottomMargin=MultiplierSize.getInstance().getNewSize(5);
		
		ivAmbilFotoP.width=MultiplierSize.getInstance().getNewSize(30);
		ivAmbilFotoP.height=MultiplierSize.getInstance().getNewSize(30);
		ivAmbilFotoP.rightMargin=MultiplierSize.getInstance().getNewSize(15);
		
		ivHasilFotoP.width=screenWidth;
		ivHasilFotoP.height=(screenWidth*3)/4;
		
		//mapFragment
		android.view.ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
		params.height = MultiplierSize.getInstance().getNewSize(200);
		params.width = MultiplierSize.getInstance().getScreenWidth();
		
		tvKoordinat.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		
		// The send button spans the screen minus getNewSize(30).
		ivKirimP.width=screenWidth-MultiplierSize.getInstance().getNewSize(30);
		ivKirimP.height=MultiplierSize.getInstance().getNewSize(70);
		ivKirimP.topMargin=MultiplierSize.getInstance().getNewSize(10);
	}
	
	private void setListener(){
		ivBackD.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		rlAmbilFoto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selectImage();
			}
		});
		
		ivKirim.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Two checks in order: a photo must be shown, then coordinates must not be the 0,0
				// "none" value.
				if (ivHasilFoto.getDrawable()==null) {
					Intent popupIntent= new Intent(AmbilTPS.this,PopUpActivity.class);
					popupIntent.putExtra("text_display", "Anda harus mengambil foto TPS");
					startActivity(popupIntent);
				} else {
					// Only the exact pair 0,0 is refused, which is the start value of lat and lgt
					// and what LocationControl writes when either one is 0.
					if (lat==0 && lgt==0) {
						Intent popupIntent= new Intent(AmbilTPS.this,PopUpActivity.class);
						popupIntent.putExtra("text_display", "Anda harus mengaktifkan location service");
						startActivity(popupIntent);
					} else {
						// The drawable is a BitmapDrawable because onCaptureImageResult sets it
						// with setImageBitmap.
						Bitmap bitmap=((BitmapDrawable)ivHasilFoto.getDrawable()).getBitmap();
				        
				        //resize
				        bitmap=getResize(bitmap);
				        
				        ByteArrayOutputStream bos = new ByteArrayOutputStream();
						// PNG is lossless, so the quality argument of 100 has no effect.
						bitmap.compress(Bitmap.CompressFormat.PNG,100,bos);
						imageBytes=bos.toByteArray();
						
						// NO_WRAP keeps the Base64 text on one line, without line breaks.
						encodedImage=Base64.encodeToString(imageBytes, Base64.NO_WRAP);
						Log.d("encodedImage",encodedImage);
						ambilTPSTask=new AmbilTPSTask();
						ambilTPSTask.execute();
					}
				}
			}
		});
		
	}
	
	/**
	 * Uploads the photo: onPreExecute shows the progress dialog, doInBackground fills
	 * validateResult, and onPostExecute dismisses the dialog and acts on the reply.
	 */
	private class AmbilTPSTask extends AsyncTask<String, Void, String> {
		
		protected String doInBackground(String... param) {
			String result;
			try {
				// Reads email, encodedImage, lat and lgt as they stand when the background step
				// runs; JSON or URL exceptions turn into "error".
				validateResult=Network.ambilTPS(email, encodedImage,lat,lgt);
				result="executed";
			} catch (JSONException e1) {
				e1.printStackTrace();
				result="error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				result="error";
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			pDialogAmbilTPS.dismiss();
			// A missing reply is handled like an exception: one generic network-error popup.
			if(result.equals("error") || validateResult==null){
				Intent popupIntent= new Intent(AmbilTPS.this,PopUpActivity.class);
				popupIntent.putExtra("text_display", getString(R.string.network_error));
				startActivity(popupIntent);
			} else {
				// On acceptance the local database is updated and closed before the alarm is
				// scheduled from the server's task time.
				if(validateResult.getValidateResult()){
					dbHandler.openDatabase();
					dbHandler.setAlarm(20, email, 0);
					
					dbHandler.updateTaskUser(email, "Check-In TPS", LocalPreference.getTaskName(AmbilTPS.this), 2);
					dbHandler.closeDatabase();
					
					String taskStartDate = validateResult.getTaskTime();
					// Stays 0 if the task time does not parse. The server gives Jakarta time,
					// whatever zone the device is set to.
					long milliseconds = 0;
					SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					// Parsed with the pattern yyyy-MM-dd HH:mm:ss; if parsing fails, the alarm is
					// set with 0.
					f.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
					Date d;
					try {
						d = f.parse(taskStartDate);
						milliseconds = d.getTime();
						Log.d("milis", milliseconds+"");
					} catch (ParseException e) {
						e.printStackTrace();
					}
					
					alarmTask.setAlarm(AmbilTPS.this,milliseconds,20,"Sekarang tugas anda validasi TPS");
					
					Intent popupIntent= new Intent(AmbilTPS.this,PopUpActivity.class);
					popupIntent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);
					
					// The caller gets RESULT_OK; the popup is started before finish, so it shows
					// after this screen closes.
					AmbilTPS.this.setResult(RESULT_OK);
					AmbilTPS.this.finish();
					} 
				else{
					// On rejection the screen stays open with the photo and coordinates, so the
					// user can send again.
					Intent popupIntent= new Intent(AmbilTPS.this,PopUpActivity.class);
					popupIntent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);
				}
			}
		}
		
		@Override
		protected void onPreExecute() {
			pDialogAmbilTPS.show();
		}
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult result) {
	}
	
	/**
	 * The connection is only opened by connectGoogleApiClient, which runs after a photo is captured.
	 */
	@Override
	public void onConnected(Bundle connectionHint) {
		// A SUCCESS settings check in onResult also calls startLocationUpdates, so updates may be
		// requested twice; the first fix removes them.
		startLocationUpdates();
	}
	
	@Override
	public void onConnectionSuspended(int cause) {
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CHECK_SETTINGS:
			switch (resultCode) {
			case Activity.RESULT_OK:
				// All required changes were successfully made
				Log.i("Ambil Tabulasi Suara", "User agreed to make required location settings changes.");
				// The user turned location on from the dialog, so updates start now.
				startLocationUpdates();
				break;
			case Activity.RESULT_CANCELED:
				Log.i("Ambil Tabulasi Suara", "User chose not to make required location settings changes.");
				Intent popupIntent= new Intent(this,PopUpActivity.class);
				popupIntent.putExtra("text_display", "Anda harus mengaktifkan location service pada device anda.");
				startActivity(popupIntent);
				break;
			}
			break;
		}
		
		// Request code 1 is the camera intent's (REQUEST_CHECK_SETTINGS is 2). The camera writes
		// to the temp file, so the image is read from that file, not from data.
		if (resultCode == Activity.RESULT_OK && requestCode == TAKE_PHOTO_CODE) {
			Log.d("Berhasil","masuk");
			// The image view is made visible before the bitmap is decoded into it.
			ivHasilFoto.setVisibility(View.VISIBLE);
			onCaptureImageResult(data);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mGoogleApiClient.disconnect();
		// Ends the instruction slider, also one that a late RequestImgTask would start.
		stopSliding = true;
		if (handler != null) {
			handler.removeCallbacks(animateViewPager);
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Each later capture calls connect again through onCaptureImageResult.
		mGoogleApiClient.disconnect();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Guarded because removing fused updates needs a connected client.
		if(mGoogleApiClient.isConnected()) {
			stopLocationUpdates();
		}
	}
	
	private void updateValuesFromBundle(Bundle savedInstanceState) {
		// Each of the three values is restored only when its key is present; otherwise the
		// onCreate defaults stay.
		if (savedInstanceState != null) {
			// Update the value of mRequestingLocationUpdates from the Bundle.
			if (savedInstanceState.keySet().contains(KEY_REQUESTING_LOCATION_UPDATES)) {
				mRequestingLocationUpdates = savedInstanceState.getBoolean(KEY_REQUESTING_LOCATION_UPDATES);
			}
			
			if (savedInstanceState.keySet().contains(KEY_LOCATION)) {
				mCurrentLocation = savedInstanceState.getParcelable(KEY_LOCATION);
			}
			
			// Update the value of mLastUpdateTime from the Bundle.
			if (savedInstanceState.keySet().contains(KEY_LAST_UPDATED_TIME_STRING)) {
				mLastUpdateTime = savedInstanceState.getString(KEY_LAST_UPDATED_TIME_STRING);
			}
		}
	}
	
	/**
	 * The answer arrives asynchronously in onResult; mLocationSettingsRequest must already be
	 * built by buildLocationSettingsRequest.
	 */
	protected void checkLocationSettings() {
		PendingResult<LocationSettingsResult> result =
		LocationServices.SettingsApi.checkLocationSettings(
		mGoogleApiClient,
		mLocationSettingsRequest
		);
		result.setResultCallback(this);
	}
	
	protected void createLocationRequest() {
		mLocationRequest = new LocationRequest();
		mLocationRequest.setInterval(UPDATE_INTERVAL);
		mLocationRequest.setFastestInterval(FATEST_INTERVAL);
		mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
		// High accuracy, with the zero interval and displacement from the class constants.
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}
	
	protected void buildLocationSettingsRequest() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		builder.addLocationRequest(mLocationRequest);
		// setAlwaysShow makes the settings dialog appear without an option to stop asking.
		builder.setAlwaysShow(true);
		mLocationSettingsRequest = builder.build();
	}
	
	protected synchronized void connectGoogleApiClient()
	{
		Log.i("Ambil Tabulasi Suara", "Building GoogleApiClient");
		// connect is asynchronous; onConnected runs later on success.
		mGoogleApiClient.connect();
		
	}
	
	
	@Override
	public void onResult(LocationSettingsResult result) {
		final Status status = result.getStatus();
		switch (status.getStatusCode()) {
			case LocationSettingsStatusCodes.SUCCESS:
				Log.i("Ambil Tabulasi Suara", "All location settings are satisfied.");
				startLocationUpdates();
				break;
			case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
				Log.i("Ambil Tabulasi Suara", "Location settings are not satisfied. Show the user a dialog to" +
				"upgrade location settings ");
				try {
					// Show the dialog by calling startResolutionForResult(),and check the result
					// in onActivityResult().
					status.startResolutionForResult(AmbilTPS.this, REQUEST_CHECK_SETTINGS);
					} catch (IntentSender.SendIntentException e) {
						Log.i("Ambil Tabulasi Suara", "PendingIntent unable to execute request.");
					}
				break;
			case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
				// Nothing further is done here, so lat and lgt keep whatever they held before.
				Log.i("Ambil Tabulasi Suara", "Location settings are inadequate, and cannot be fixed here. Dialog " +
				"not created.");
				break;
		}	
	}
	
	@Override
	public void onLocationChanged(Location location) {
		// Assign the new location
		mCurrentLocation = location;
		// Displaying the new location on UI
		mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
		updateLocationUI();
	}
	
	private void updateLocationUI(){
		// Takes the first fix only: it stores it, shows it through LocationControl, removes the
		// updates, and sets hasLocation so the wait loop ends within a second.
		if(mCurrentLocation!=null){
			lat=mCurrentLocation.getLatitude();
			lgt=mCurrentLocation.getLongitude();
			
			// Saved as decimal strings, for example "-6.5" and "106.5".
			LocalPreference.setLat(this, lat+"");
			LocalPreference.setLng(this, lgt+"");
			
			locationControlTask=new LocationControl();
			locationControlTask.execute(this);
			stopLocationUpdates();
			hasLocation=true;
		}
	}
	
	protected void startLocationUpdates() {
		// Fallback when the location API is not connected: stored coordinates are cleared, and
		// LocationControl returns at once because hasLocation is already true, showing the current
		// lat and lgt.
		if(mGoogleApiClient.hasConnectedApi(LocationServices.API)){
			LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,mLocationRequest, this)
			.setResultCallback(new ResultCallback<com.google.android.gms.common.api.Status>() {
				@Override
				public void onResult(Status status) {
					// The flag is set in the callback whatever status is returned.
					mRequestingLocationUpdates = true;
				}
			});
		} else{
			LocalPreference.setLat(this, "");
			LocalPreference.setLng(this, "");
			
			locationControlTask=new LocationControl();
			locationControlTask.execute(this);
			hasLocation=true;
		}
	}
	
	protected void stopLocationUpdates() {
		LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient,this).setResultCallback(
			new ResultCallback<com.google.android.gms.common.api.Status>() {
				@Override
				public void onResult(Status status) {
					mRequestingLocationUpdates = false;
				}
			});
	}
	
	/**
	 * Replaces the markers with one at lat and lgt, then centres on it and zooms to level 15.
	 */
	private void moveMap() {
	/**
	* Creating the latlng object to store lat, long coordinates
	* adding marker to map
	* move the camera with animation
	*/
		LatLng latLng = new LatLng(lat, lgt);
		
		// clear removes every marker, including the 0,0 placeholder from onMapReady and the one
		// from a long click.
		mMap.clear();
		mMap.addMarker(new MarkerOptions().position(latLng).draggable(true).title("Current Location"));
		
		mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
		// The camera jumps to the point first, then animates the zoom.
		mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
	}
	
	 @Override
	public void onRequestPermissionsResult(int requestCode,
	 String permissions[], int[] grantResults) {
	  // Only code 123 is handled; a grant opens the camera when userChoosenTask is "Take Photo",
	  // which selectImage sets before the check.
	  switch (requestCode) {
	   case 123:
	    if (grantResults.length > 0&& grantResults[0] == PackageManager.PERMISSION_GRANTED){
	     if (userChoosenTask.equals("Take Photo")){
		      cameraIntent();
	     } 
	    }
	    break;
	  }
	 }
	
	private void selectImage(){
		// When the check returns false nothing starts here; the camera opens later from
		// onRequestPermissionsResult if permission is granted.
		userChoosenTask="Take Photo";
		boolean result = Utility.checkPermission(AmbilTPS.this);
		if (result)
			cameraIntent();
	}
	
	private void cameraIntent(){
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// With EXTRA_OUTPUT the camera writes the full image to the temp file, which
		// onCaptureImageResult reads instead of the returned Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getTempFile(this)));
		startActivityForResult(intent, TAKE_PHOTO_CODE);
	}
	
	private File getTempFile(Context context){
	    //it will return <external storage>/<package name>/image_tps.tmp
	    final File path = new File( Environment.getExternalStorageDirectory(), context.getPackageName() );
	    if(!path.exists()){
	        path.mkdir();
	    }
	    // Always the same name, so each capture overwrites the previous photo.
	    return new File(path, "image_tps.tmp");
	}
	
	/**
	 * Rotates the captured photo by its EXIF orientation (3 gives 180, 6 gives 90, 8 gives 270,
	 * anything else or unreadable EXIF 0) and then starts the location pipeline. Location is
	 * only requested after a photo is taken, and each new capture runs connect, request and
	 * settings check again.
	 */
	private void onCaptureImageResult(Intent data) {
        Log.d("data", "capture");
        
        File file = getTempFile(this);
        
 		// If the EXIF cannot be read, exif stays null and the orientation falls back to normal,
 		// meaning no rotation.
 		ExifInterface exif = null;
 		try {
 			exif = new ExifInterface(Uri.fromFile(file).getPath());
 	    } 
 		
 		catch (IOException e)
 			{e.printStackTrace();}
 			
 		int orientation = exif == null ? ExifInterface.ORIENTATION_NORMAL : exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
 		int rotationAngle = 0;
 		switch (orientation){
	        case ExifInterface.ORIENTATION_ROTATE_180:
	            rotationAngle = 180;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_90:
	        	rotationAngle = 90;
	            break;
	        case ExifInterface.ORIENTATION_ROTATE_270:
	        	rotationAngle = 270;
	            break;
    	}
    	try {
	        Bitmap captureBmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(file));
	        Matrix matrix = new Matrix();
       	 	matrix.setRotate(rotationAngle);
       	 	// With 90 or 270 the sides swap, so a 4000x3000 photo becomes 3000x4000; with 0 it is
       	 	// an unrotated copy.
       	 	Bitmap rotatedBitmap = Bitmap.createBitmap(captureBmp, 0, 0, captureBmp.getWidth(), captureBmp.getHeight(), matrix, true);
            ivHasilFoto.setImageBitmap(rotatedBitmap);
        }
    	catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // connect is asynchronous; the request must be created before the settings request that
        // wraps it, and the check sends that settings request.
        connectGoogleApiClient();
        createLocationRequest();
        buildLocationSettingsRequest();
        checkLocationSettings();
    }
	
	/**
	 * Scales so the shorter side is at most 600, keeping the aspect ratio with integer division:
	 * 4000x3000 gives 800x600, 3000x4000 gives 600x800, and 1000x1000 takes the else branch to
	 * 600x600. Images already within 600 keep their size.
	 */
	public Bitmap getResize(Bitmap bitmap) {
		int canvasW = bitmap.getWidth();
	    int canvasH = bitmap.getHeight();
	    Log.d("canvasW-"+canvasW, "canvasH-"+canvasH);
	    
	    int newWidth = 0;
	    int newHeight = 0;
	    if (canvasW>canvasH) {
	    	if (canvasH>600) {
	    		newHeight = 600; 
	    		newWidth = (canvasW*600)/canvasH;
			}
	    	else {
	    		newHeight= canvasH;
	    		newWidth=canvasW;
	    	}
		}
	    else {
	    	if (canvasW>600) {
	    		newWidth = 600;
	    		newHeight = (canvasH*600)/canvasW;
			}
	    	else {
	    		newHeight= canvasH;
	    		newWidth=canvasW;
	    	}
		}
	    
	    return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
	}
	
	
	
	/**
	 * Waits on a worker thread until hasLocation is set or 30 s pass, checking once a second, then
	 * writes the coordinates text and recentres the map on the UI thread.
	 */
	private class LocationControl extends AsyncTask<Context, Void, Void>{
		
		@Override
		protected void onPreExecute() {
		}
		
		@Override
		protected Void doInBackground(Context... params) {
			
			Long t = Calendar.getInstance().getTimeInMillis();
	        while (!hasLocation && Calendar.getInstance().getTimeInMillis() - t < 30000) {
	            try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	        }
			
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			// If either axis is 0, both are reset to 0 and shown as "0.0° S - 0.0° E", which the
			// send button then refuses.
			if (lat==0 || lgt==0) {
				lat=0;
				lgt=0;
				
				tvKoordinat.setText(lat + "° S - "+lgt+"° E");
				
				moveMap();
			}
			else {
				// Hemisphere comes from the sign: lat -6.5 and lgt 106.5 show "6.5° S - 106.5° E".
				tvKoordinat.setText(Math.abs(lat) + (lat < 0 ? "° S - " : "° N - ")+Math.abs(lgt)+(lgt < 0 ? "° W" : "° E"));
				
				moveMap();
			}
		}
	}
	
    private class RequestImgTask extends AsyncTask<String, Void,  List<InstructionUpdate>> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected List<InstructionUpdate> doInBackground(String... urls) {
			
			try {
				// On any exception the field keeps its previous value, which is null on the first
				// run, and that value is returned.
				instructionUpdates = Network.getInstruction("checkin", LocalPreference.getLastVersion(AmbilTPS.this), email, LocalPreference.getPushNotificatonRegistrationId(AmbilTPS.this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return instructionUpdates;
		}
		
		@Override
		protected void onPostExecute(List<InstructionUpdate> imgList) {
			super.onPostExecute(imgList);
			instructionUpdates = imgList;
			
			// The adapter and auto-slide start only for a non-empty list; the first slide comes
			// after 5 s.
			if (imgList != null) {
				if (instructionUpdates != null && instructionUpdates.size() != 0) {
					mViewPager.setAdapter(new ImageInstruksiAdapter(AmbilTPS.this, instructionUpdates));
					
					runnable(instructionUpdates.size());
					handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
				}
			}
		
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// A draggable placeholder marker sits at 0,0 until moveMap replaces it with the real
		// location.
		mMap = googleMap;
		LatLng latLng = new LatLng(0.0, 0.0);
		mMap.addMarker(new MarkerOptions().position(latLng).draggable(true));

		mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
		mMap.setOnMarkerDragListener(this);
		mMap.setOnMapLongClickListener(this);
	}

	@Override
	public void onMapLongClick(LatLng point) {
		// The pressed point is not used; the single marker is put back at the stored lat and lgt.
		mMap.clear();

		LatLng latLng = new LatLng(lat, lgt);
		mMap.addMarker(new MarkerOptions().position(latLng).draggable(true));
	}

	@Override
	public void onMarkerDrag(Marker marker) {

		
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
		// The dropped position becomes the coordinates that the send button uploads.
		lat=marker.getPosition().latitude;
		lgt=marker.getPosition().longitude;
		
		moveMap();
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
		
		
	}
	
	/**
	 * Builds a fresh Handler and slide Runnable, replacing the previous pair; the caller must post
	 * it. Each run advances one page and wraps to the first after the last (size 3 gives 0, 1, 2,
	 * 0), then posts itself again 5 s later unless stopSliding is set.
	 */
	public void runnable(final int size) {
		handler = new Handler();
		animateViewPager = new Runnable() {
			public void run() {
				if (!stopSliding) {
					if (mViewPager.getCurrentItem() == size - 1) {
						mViewPager.setCurrentItem(0);
					} 
					else {
						mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
					}
					handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
				}
			}
		};
	}

}

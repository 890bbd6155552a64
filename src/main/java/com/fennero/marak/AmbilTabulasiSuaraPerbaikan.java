/*
 * Lets a user correct a vote tabulation already on record. It loads the stored photo and three
 * counts from a URL kept in the local database, takes a new photo, finds a location fix, and then
 * resubmits or files an appeal instead. onCreate starts RequestImgTask, which fills an
 * auto-sliding instruction pager, and GetDataTask, which prefills the form. The Kirim button
 * encodes the shown photo and counts into fields that AmbilTabulasiSuaraTask sends once
 * doKirimTabulasiTask is called. Each capture runs previewCapturedImage, which connects the Google
 * API client and checks location settings; the first fix fills lat and lgt, stops updates and lets
 * LocationControl print the coordinates.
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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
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
import com.fennero.dev.misc.ConfirmPerbaikanData;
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

/**
 * The activity is its own listener for the API client's connection events, fused location updates
 * and the location settings check, so every one of these callbacks arrives on this instance.
 */
public class AmbilTabulasiSuaraPerbaikan extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ResultCallback<LocationSettingsResult> {
	
	/**
	 * The slide step built by runnable(). Each call to runnable() replaces it, so removeCallbacks
	 * must be given the current instance before a new one is made.
	 */
	private Runnable animateViewPager;
	/**
	 * Gap in milliseconds between automatic slides, so 5 seconds per instruction image.
	 */
	private static final long ANIM_VIEWPAGER_DELAY = 5000;
	/**
	 * Longer first wait, 10 seconds, used after the user lifts a finger off the pager, so a page
	 * just chosen stays in view before the slider moves on.
	 */
	private static final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
	/**
	 * Name of the folder under the public Pictures directory where captures are written; it is
	 * also used as the log tag when that folder cannot be made.
	 */
	private static final String IMAGE_DIRECTORY_NAME = "MARAK";
	public static final int MEDIA_TYPE_IMAGE = 1;
	private static final float MIN_DISTANCE_FOR_UPDATE = 0.0F;
	private static final long MIN_TIME_FOR_UPDATE = 0L;
	private Handler handler;
	protected Location mCurrentLocation;
	/**
	 * The three values below go into createLocationRequest. With zero interval and zero
	 * displacement, updates are asked for as often as the provider can give them; updateLocationUI
	 * stops them after the first fix.
	 */
	private static int UPDATE_INTERVAL = 0;
	private static int FATEST_INTERVAL = 0;
	private static int DISPLACEMENT = 0;
	/**
	 * Keys that updateValuesFromBundle looks up in a restored state bundle; each one is read only
	 * if present.
	 */
	protected static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";
	protected static final String KEY_LOCATION = "location";
	protected static final String KEY_LAST_UPDATED_TIME_STRING = "last-updated-time-string";
	
	protected String mLastUpdateTime;
	protected LocationSettingsRequest mLocationSettingsRequest;
	protected GoogleApiClient mGoogleApiClient;
	/**
	 * Request code for the settings resolution dialog started in onResult; onActivityResult
	 * matches its answer on this value.
	 */
	protected static final int REQUEST_CHECK_SETTINGS = 2;
	private LocationRequest mLocationRequest;
	/**
	 * Set true by the callback of requestLocationUpdates and false by the callback of
	 * removeLocationUpdates, so it follows the acknowledged state rather than the call.
	 */
	private boolean mRequestingLocationUpdates = false;
	
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
	
	LocationManager locationManager;
	
	RelativeLayout rlHeaderTitle;
	ImageView ivBackD;
	ImageView ivMaRakIcon;
	TextView tvAppTitle;
	
	ViewPager mViewPager;
	
	RelativeLayout rlPaslon1;
	RelativeLayout rlPaslon2;
	RelativeLayout rlPaslon3;
	RelativeLayout rlAmbilFoto;
	
	ImageView ivPaslon1;
	ImageView ivPaslon2;
	ImageView ivPaslon3;
	ImageView ivAmbilFoto;
	ImageView ivHasilFoto;
	
	EditText etTabPaslon1;
	EditText etTabPaslon2;
	EditText etTabPaslon3;
	
	TextView tvNamePaslon1;
	TextView tvNamePaslon2;
	TextView tvNamePaslon3;
	TextView tvAmbilFoto;
	TextView tvKoordinatTitle;
	TextView tvKoordinat;
	
	RelativeLayout rlButton;
	ImageView ivAppeal;
	ImageView ivKirim;

	/**
	 * Polled by LocationControl to end its wait. It is set by updateLocationUI on a fix, or by
	 * startLocationUpdates when the location API is not connected.
	 */
	boolean hasLocation = false;
	/**
	 * Latitude and longitude sent with the upload; 0 stands for no fix, and LocationControl resets
	 * both to 0 when either is 0.
	 */
	double lat=0;
	double lgt=0;
	boolean network_enabled =  false;
	
	String email ="";
	/**
	 * Base64 of the JPEG built in the Kirim click handler; AmbilTabulasiSuaraTask sends it as is.
	 */
	String encodedImage ="";
	ImageLoader imageLoader = new ImageLoader(this);
	/**
	 * Written in doInBackground by each of the three network tasks and read back in their
	 * onPostExecute; null there is treated the same as a network error.
	 */
	private ValidateReturnModel validateResult=null;
	
	private static final int TAKE_PHOTO_CODE = 1;   
	byte[] bArray;
	
	DatabaseHandler dbHandler = new DatabaseHandler();
	private String userChoosenTask;
	private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
	
	/**
	 * Path the camera app writes the full-size photo to. It is kept in the saved state, so
	 * previewCapturedImage can still find the file if the activity is recreated while the camera
	 * is open.
	 */
	private Uri fileUri;
	/**
	 * Vote counts as text, taken from the three fields on Kirim. They start at "0", and empty
	 * input is turned back into "0".
	 */
	String paslon1="0";
	String paslon2="0";
	String paslon3="0";
	String tdkSah="0";
	
	ProgressDialog pDialogWaiting;
	ProgressDialog pDialogAmbilTabulasiSuara;
	AlertDialog.Builder builderGPSNotFound;
	AmbilTabulasiSuaraTask aTST;
	AppealTask AT;
	/**
	 * Address of the stored tabulation, read from the database in onCreate and used by
	 * GetDataTask.
	 */
	String url="";
	GetDataTask gDT;
	Intent intent;
	int statusAlasan =1;
	RequestImgTask rIT;
	/**
	 * Instruction items from RequestImgTask; the touch listener reads its size to restart the
	 * slider.
	 */
	List<InstructionUpdate> iu;
	
	/**
	 * Read by the slide runnable before it moves a page or posts itself again, so setting it true
	 * ends the chain at the next tick.
	 */
	boolean stopSliding = false;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();			
		if (pDialogAmbilTabulasiSuara.isShowing())
			pDialogAmbilTabulasiSuara.dismiss();
		if (pDialogWaiting.isShowing())
			pDialogWaiting.dismiss();
		if(aTST!=null && aTST.getStatus()==AsyncTask.Status.RUNNING)
			aTST.cancel(true);
		if(rIT!=null && rIT.getStatus()==AsyncTask.Status.RUNNING)
			rIT.cancel(true);
		if(AT!=null && AT.getStatus()==AsyncTask.Status.RUNNING)
			AT.cancel(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ambil_tabulasi_suara_perbaikan);
		
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		DialogHelper.getInstance().initializeDialog(this);
		pDialogWaiting =DialogHelper.getInstance().getProgressDialogWaiting();
		pDialogAmbilTabulasiSuara =DialogHelper.getInstance().getProgressDialogAmbilTabulasiSuara();
		builderGPSNotFound = DialogHelper.getInstance().getErrGPSDialog();
		
		// Stored coordinates are cleared, so preferences only ever hold a fix made on this screen,
		// or stay empty.
		LocalPreference.setLat(this, "");
		LocalPreference.setLng(this, "");
		mRequestingLocationUpdates=false;
		mLastUpdateTime="";
		
		// The client is only built here. It connects in connectGoogleApiClient, which
		// previewCapturedImage calls, so location lookup starts only after a photo has been
		// captured.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.addApi(LocationServices.API)
		.build();
		
		// Restores the location fields only when the activity is being recreated; on a fresh start
		// the bundle is null and the defaults above stay.
		updateValuesFromBundle(savedInstanceState);
		
		rlHeaderTitle = (RelativeLayout) findViewById(R.id.rlHeaderTitle);
		ivBackD = (ImageView) findViewById(R.id.ivBackD);
		ivMaRakIcon = (ImageView) findViewById(R.id.ivMaRakIcon);
		tvAppTitle = (TextView) findViewById(R.id.tvAppTitle);
		
		mViewPager = (ViewPager)findViewById(R.id.view_pager);
		
		rlPaslon1 = (RelativeLayout) findViewById(R.id.rlPaslon1);
		rlPaslon2 = (RelativeLayout) findViewById(R.id.rlPaslon2);
		rlPaslon3 = (RelativeLayout) findViewById(R.id.rlPaslon3);
		rlAmbilFoto = (RelativeLayout) findViewById(R.id.rlAmbilFoto);
		
		ivPaslon1 = (ImageView) findViewById(R.id.ivPaslon1);
		ivPaslon2 = (ImageView) findViewById(R.id.ivPaslon2);
		ivPaslon3 = (ImageView) findViewById(R.id.ivPaslon3);
		ivAmbilFoto = (ImageView) findViewById(R.id.ivAmbilFoto);
		ivHasilFoto = (ImageView) findViewById(R.id.ivHasilFoto);
		
		etTabPaslon1 = (EditText) findViewById(R.id.etTabPaslon1);
		etTabPaslon2 = (EditText) findViewById(R.id.etTabPaslon2);
		etTabPaslon3 = (EditText) findViewById(R.id.etTabPaslon3);
		
		tvNamePaslon1 = (TextView) findViewById(R.id.tvNamePaslon1);
		tvNamePaslon2 = (TextView) findViewById(R.id.tvNamePaslon2);
		tvNamePaslon3 = (TextView) findViewById(R.id.tvNamePaslon3);
		tvAmbilFoto = (TextView) findViewById(R.id.tvAmbilFoto);
		tvKoordinatTitle = (TextView) findViewById(R.id.tvKoordinatTitle);
		tvKoordinat = (TextView) findViewById(R.id.tvKoordinat);
		
		rlButton = (RelativeLayout) findViewById(R.id.rlButton);
		ivAppeal = (ImageView) findViewById(R.id.ivAppeal);
		ivKirim = (ImageView) findViewById(R.id.ivKirim);
		
		tvAppTitle.setText("Ambil Tabulasi Suara Perbaikan");
		
		email = LocalPreference.getEmail(this);
		intent = getIntent();
		ivHasilFoto.setVisibility(View.VISIBLE);
		// Fetches the instruction images for the pager in the background; the slider starts only
		// when they arrive.
		rIT=new RequestImgTask();
		rIT.execute();
		mViewPager.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stops parent views from taking over the drag, so horizontal swipes reach the
				// pager. Returning false below still lets the pager handle the event itself.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: 
					
					break;

				case MotionEvent.ACTION_MOVE: 
					// pause the auto slide while the user drags the pager
					if(handler!=null && !stopSliding)
					{
						stopSliding=true;
						handler.removeCallbacks(animateViewPager);
					}
					break;
					
				// After lifting a finger, a fresh slider is built and its first step waits 10
				// seconds instead of 5.
				case MotionEvent.ACTION_UP: 
					if(iu!=null&& iu.size()!=0)
					{
						stopSliding=false;
						// runnable() replaces both handler and animateViewPager, so the pending
						// slide is removed first; a tap without a move would otherwise leave it
						// running beside the new one.
						if(handler!=null)
							handler.removeCallbacks(animateViewPager);
						runnable(iu.size());
						handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
					}
					break;
					
				case MotionEvent.ACTION_CANCEL: 
					
					break;

				default:
					break;
				}
				return false;
			};

		});	
		
		// The database is opened only for these two reads keyed by email and task name, and closed
		// before GetDataTask needs the URL.
		dbHandler.openDatabase();
		url = dbHandler.getURLTabulasi(email, LocalPreference.getTaskName(AmbilTabulasiSuaraPerbaikan.this));
		statusAlasan = dbHandler.getStatusAlasan(email, LocalPreference.getTaskName(AmbilTabulasiSuaraPerbaikan.this));
		dbHandler.closeDatabase();
		// Prefills the photo and the three counts from the stored tabulation behind url.
		gDT= new GetDataTask();
		gDT.execute();
		
		// Layout sizes are set only after every view above has been looked up, because setDisplay
		// reads their layout params.
		setDisplay();
		setListener();
	}
	
	/**
	 * Sizes views from the screen width and from values passed through MultiplierSize.getNewSize.
	 * Changes to the layout params are picked up when the first layout pass runs after onCreate.
	 */
	private void setDisplay()
	{
		RelativeLayout.LayoutParams rlHeaderTitleP = (android.widget.RelativeLayout.LayoutParams) rlHeaderTitle.getLayoutParams();
		RelativeLayout.LayoutParams ivBackDP = (android.widget.RelativeLayout.LayoutParams) ivBackD.getLayoutParams();
		RelativeLayout.LayoutParams ivMaRakIconP = (android.widget.RelativeLayout.LayoutParams) ivMaRakIcon.getLayoutParams();
		RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) tvAppTitle.getLayoutParams();
		
		RelativeLayout.LayoutParams mViewPagerP = (android.widget.RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
		
		RelativeLayout.LayoutParams rlPaslon1P = (android.widget.RelativeLayout.LayoutParams) rlPaslon1.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon1P = (android.widget.RelativeLayout.LayoutParams) ivPaslon1.getLayoutParams();
		RelativeLayout.LayoutParams etTabPaslon1P = (android.widget.RelativeLayout.LayoutParams) etTabPaslon1.getLayoutParams();
		
		RelativeLayout.LayoutParams rlPaslon2P = (android.widget.RelativeLayout.LayoutParams) rlPaslon2.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon2P = (android.widget.RelativeLayout.LayoutParams) ivPaslon2.getLayoutParams();
		RelativeLayout.LayoutParams etTabPaslon2P = (android.widget.RelativeLayout.LayoutParams) etTabPaslon2.getLayoutParams();
		
		RelativeLayout.LayoutParams rlPaslon3P = (android.widget.RelativeLayout.LayoutParams) rlPaslon3.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon3P = (android.widget.RelativeLayout.LayoutParams) ivPaslon3.getLayoutParams();
		RelativeLayout.LayoutParams etTabPaslon3P = (android.widget.RelativeLayout.LayoutParams) etTabPaslon3.getLayoutParams();
		
		RelativeLayout.LayoutParams rlAmbilFotoP = (android.widget.RelativeLayout.LayoutParams) rlAmbilFoto.getLayoutParams();
		RelativeLayout.LayoutParams ivAmbilFotoP = (android.widget.RelativeLayout.LayoutParams) ivAmbilFoto.getLayoutParams();
		RelativeLayout.LayoutParams ivHasilFotoP = (android.widget.RelativeLayout.LayoutParams) ivHasilFoto.getLayoutParams();
		
		RelativeLayout.LayoutParams rlButtonP = (android.widget.RelativeLayout.LayoutParams) rlButton.getLayoutParams();
		RelativeLayout.LayoutParams ivAppealP = (android.widget.RelativeLayout.LayoutParams) ivAppeal.getLayoutParams();
		RelativeLayout.LayoutParams ivKirimP = (android.widget.RelativeLayout.LayoutParams) ivKirim.getLayoutParams();
		
		mViewPagerP.width = MultiplierSize.getInstance().getScreenWidth();
		// Pager height is 40 percent of the screen width; for a width of 1080 that is 432.
		mViewPagerP.height = (MultiplierSize.getInstance().getScreenWidth()*40)/100;
		mViewPagerP.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
		
		ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		// Keeps the icon at a 76:48 ratio; a height of 48 gives a width of 76.
		ivMaRakIconP.width = (MultiplierSize.getInstance().getNewSize(34)*76)/48;
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
		
		int width =MultiplierSize.getInstance().getScreenWidth();
		rlPaslon1P.width = width-MultiplierSize.getInstance().getNewSize(30);
		rlPaslon1P.height = MultiplierSize.getInstance().getNewSize(80);
		rlPaslon1P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		ivPaslon1P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.rightMargin = MultiplierSize.getInstance().getNewSize(15);
		// Each count field takes a third of the screen width; for 1080 that is 360.
		etTabPaslon1P.width = width/3;
		etTabPaslon1P.height = MultiplierSize.getInstance().getNewSize(60);
		etTabPaslon1.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		
		rlPaslon2P.width = width-MultiplierSize.getInstance().getNewSize(30);
		rlPaslon2P.height = MultiplierSize.getInstance().getNewSize(80);
		rlPaslon2P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		ivPaslon2P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.rightMargin = MultiplierSize.getInstance().getNewSize(15);
		etTabPaslon2P.width = width/3;
		etTabPaslon2P.height = MultiplierSize.getInstance().getNewSize(60);
		etTabPaslon2.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		
		rlPaslon3P.width = width-MultiplierSize.getInstance().getNewSize(30);
		rlPaslon3P.height = MultiplierSize.getInstance().getNewSize(80);
		rlPaslon3P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		ivPaslon3P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.rightMargin = MultiplierSize.getInstance().getNewSize(15);
		etTabPaslon3P.width = width/3;
		etTabPaslon3P.height = MultiplierSize.getInstance().getNewSize(60);
		etTabPaslon3.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		
		tvNamePaslon1.setTypeface(null, Typeface.BOLD);
		tvNamePaslon2.setTypeface(null, Typeface.BOLD);
		tvNamePaslon3.setTypeface(null, Typeface.BOLD);
		tvAmbilFoto.setTypeface(null, Typeface.BOLD);
		tvKoordinat.setTypeface(null, Typeface.BOLD);
		
		rlAmbilFotoP.width = width;
		// Photo area keeps a 4:3 ratio; for a width of 1080 its height is 810.
		rlAmbilFotoP.height = (width*3)/4;
		rlAmbilFotoP.topMargin = MultiplierSize.getInstance().getNewSize(5);
		rlAmbilFotoP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		ivAmbilFotoP.width = MultiplierSize.getInstance().getNewSize(30);
		ivAmbilFotoP.height = MultiplierSize.getInstance().getNewSize(30);
		ivAmbilFotoP.rightMargin = MultiplierSize.getInstance().getNewSize(15);
		ivHasilFotoP.width = width;
		ivHasilFotoP.height = (width*3)/4;
		
		tvKoordinatTitle.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		tvKoordinat.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		
		rlButtonP.leftMargin = MultiplierSize.getInstance().getNewSize(15);
		rlButtonP.rightMargin = MultiplierSize.getInstance().getNewSize(15);
		rlButtonP.topMargin = MultiplierSize.getInstance().getNewSize(20);
		rlButton.setPadding(0, 0, 0, MultiplierSize.getInstance().getNewSize(10));
		// Two buttons share the width left after the scaled side margins, and each gets half.
		int buttonWidth = (MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(40))/2;
		ivAppealP.width = buttonWidth;
		// Height keeps the 238:54 ratio of the button image; a button width of 500 gives
		// 27000/238, which is 113 after integer division.
		ivAppealP.height = (buttonWidth*54)/238;
		ivKirimP.width = buttonWidth;
		ivKirimP.height = (buttonWidth*54)/238;
		ivAppealP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
	}
	
	private void setListener()
	{
		ivBackD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Tapping the photo area starts the permission check and the camera.
		rlAmbilFoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectImage();
			}
		});
		// The appeal is sent straight away, with no confirmation step, and closes the screen on
		// success.
		ivAppeal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AT = new AppealTask();
				AT.execute();
			}
		});
		// Reads whatever bitmap ivHasilFoto is showing, so a prefilled stored photo is sent again
		// unless a new one was taken.
		ivKirim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The cast needs ivHasilFoto to hold a BitmapDrawable. It is set either by
				// previewCapturedImage after a capture or by imageLoader with the stored photo;
				// until then the user is asked for a photo.
				if(!(ivHasilFoto.getDrawable() instanceof BitmapDrawable)){
					Intent popupIntent = new Intent(AmbilTabulasiSuaraPerbaikan.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", "Anda harus mengambil foto tabulasi suara");
					startActivity(popupIntent);
					return;
				}
				Bitmap bitmap = ((BitmapDrawable)ivHasilFoto.getDrawable()).getBitmap();
				// Scales the bitmap down so its shorter side is at most 768 before encoding.
				bitmap = getResize(bitmap);
				
				paslon1=etTabPaslon1.getText().toString();
				paslon2=etTabPaslon2.getText().toString();
				paslon3=etTabPaslon3.getText().toString();
				
				// empty fields count as zero votes
				if(paslon1.equals(""))
					paslon1="0";
				if(paslon2.equals(""))
					paslon2="0";
				if(paslon3.equals(""))
					paslon3="0";
				
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// JPEG quality 80 of 100, applied to the resized bitmap.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
				bArray = bos.toByteArray();
				
				// NO_WRAP gives one line of Base64 with no newline characters.
				encodedImage = Base64.encodeToString(bArray, Base64.NO_WRAP);	
				// Only shows the non-cancelable confirmation; nothing is sent here, the upload
				// starts when doKirimTabulasiTask is called.
				ConfirmPerbaikanData cDialog=new ConfirmPerbaikanData(AmbilTabulasiSuaraPerbaikan.this,"", "Pastikan tabulasi suara sudah anda benahi sebelum kirim ulang!");
				cDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				cDialog.setCancelable(false);
				cDialog.show();  
			}
		});
		
	}
	
	/**
	 * Public entry point that starts the upload. It must run after the Kirim click handler has
	 * filled the vote fields and encodedImage. tdkSah is still "0" because nothing in this class
	 * assigns it.
	 */
	public void doKirimTabulasiTask()
	{
		// A new task each time, since an AsyncTask instance can be executed only once.
		aTST = new AmbilTabulasiSuaraTask();
		aTST.execute();
	}
	
	/**
	 * Nothing is done here, so after a failed connection no updates are requested, and lat and lgt
	 * keep their last values.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
	
	}
	
	@Override
	public void onConnected(Bundle connectionHint) {
		startLocationUpdates();
	}

	@Override
	public void onConnectionSuspended(int cause) {
		
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	switch (requestCode) {
            // REQUEST_CHECK_SETTINGS (2) and TAKE_PHOTO_CODE (1) differ, so a photo result only
            // takes the preview below.
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        Log.i("Ambil Tabulasi Suara", "User agreed to make required location settings changes.");
                        
                        // The user turned location on, so updates are requested with the request
                        // built earlier.
                        startLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.i("Ambil Tabulasi Suara", "User chose not to make required location settings changes.");
                        break;
                }
                break;
        }
    	
    	// Passes the success up to the activity that opened this one and closes.
    	if(resultCode==RESULT_OK && requestCode==221){
    		setResult(RESULT_OK);
    		finish();
    	}
	    
	    // With EXTRA_OUTPUT set, the photo is in the file at fileUri, so the preview reads that
	    // file instead of data.
	    if (resultCode == RESULT_OK && requestCode == TAKE_PHOTO_CODE) {
	    	Log.d("Berhasil","masuk");
	    	ivHasilFoto.setVisibility(View.VISIBLE);
	    	previewCapturedImage();
		}
    }

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		mGoogleApiClient.disconnect();
		// Ends the instruction slider, also one that a late RequestImgTask would start.
		stopSliding=true;
		if(handler!=null)
			handler.removeCallbacks(animateViewPager);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mGoogleApiClient.disconnect();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(mGoogleApiClient.isConnected()) {
			Log.d("bacasini","bacasini");
			stopLocationUpdates();
		}
		
	}
	
	/**
	 * Each key is optional; a missing key leaves the value set in onCreate.
	 */
	private void updateValuesFromBundle(Bundle savedInstanceState) {
	    if (savedInstanceState != null) {
	        if (savedInstanceState.keySet().contains(KEY_REQUESTING_LOCATION_UPDATES)) {
	            mRequestingLocationUpdates = savedInstanceState.getBoolean(
	                    KEY_REQUESTING_LOCATION_UPDATES);
	        }

	        if (savedInstanceState.keySet().contains(KEY_LOCATION)) {
	            mCurrentLocation = savedInstanceState.getParcelable(KEY_LOCATION);
	        }

	        if (savedInstanceState.keySet().contains(KEY_LAST_UPDATED_TIME_STRING)) {
	            mLastUpdateTime = savedInstanceState.getString(KEY_LAST_UPDATED_TIME_STRING);
	        }
	    }
	}
	
	/**
	 * Asks whether the device settings meet mLocationSettingsRequest, so
	 * buildLocationSettingsRequest must run first. The answer arrives in
	 * onResult(LocationSettingsResult), because this activity is the callback.
	 */
	protected void checkLocationSettings() {
	    PendingResult<LocationSettingsResult> result =
	            LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest);
	    result.setResultCallback(this);
	}
	
	/**
	 * High accuracy with zero interval, fastest interval and displacement, so the first available
	 * fix is delivered as soon as possible.
	 */
	protected void createLocationRequest() {
	    mLocationRequest = new LocationRequest();
	    mLocationRequest.setInterval(UPDATE_INTERVAL);
	    mLocationRequest.setFastestInterval(FATEST_INTERVAL);
	    mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
	    mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}
	/**
	 * Needs mLocationRequest from createLocationRequest. setAlwaysShow(true) asks the resolution
	 * dialog to offer only yes or no.
	 */
	protected void buildLocationSettingsRequest() {
	    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
	    builder.addLocationRequest(mLocationRequest);
	    builder.setAlwaysShow(true);
	    mLocationSettingsRequest = builder.build();
	}
	
	/**
	 * connect() is asynchronous; the result arrives later in onConnected or onConnectionFailed.
	 */
	protected synchronized void connectGoogleApiClient() {
        Log.i("Ambil Tabulasi Suara", "Building GoogleApiClient");
        if(!mGoogleApiClient.isConnected()){
            mGoogleApiClient.connect();
        }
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
                Log.i("Ambil Tabulasi Suara", "Location settings are not satisfied. Show the user a dialog toupgrade location settings ");
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    status.startResolutionForResult(AmbilTabulasiSuaraPerbaikan.this, REQUEST_CHECK_SETTINGS);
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
	    mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
	    updateLocationUI();
	}
	
	/**
	 * Saves the coordinates as text, starts LocationControl to display them and removes updates,
	 * so only one fix is used. hasLocation is set last; LocationControl polls once a second, so it
	 * sees the flag about a second later at most.
	 */
	private void updateLocationUI() {
	    if (mCurrentLocation != null) {
	    	lat=mCurrentLocation.getLatitude();
 			lgt=mCurrentLocation.getLongitude();	
 			LocalPreference.setLat(this, lat+"");
 			LocalPreference.setLng(this, lgt+"");	
 			
 			locationControlTask = new LocationControl();
 			locationControlTask.execute(this);
 			
 			stopLocationUpdates();
 			
 			hasLocation=true;
	    }
	}
	
	/**
	 * When the location API is connected, updates are requested. Otherwise the stored coordinates
	 * are cleared and LocationControl shows lat and lgt as they stand, 0 unless an earlier fix set
	 * them.
	 */
	protected void startLocationUpdates() {
	    if(mGoogleApiClient.hasConnectedApi(LocationServices.API)){
	    	
	    	LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this).setResultCallback(new ResultCallback<Status>() {
	            @Override
	            public void onResult(Status status) {
	            	mRequestingLocationUpdates = true;
	            }
	        });
	    }else{
	    	LocalPreference.setLat(this, "");
 			LocalPreference.setLng(this, "");
 			
 			locationControlTask = new LocationControl();
 			locationControlTask.execute(this);
 			
 			hasLocation=true;
	    }
	}
	
	/**
	 * The flag turns false only when the removal is acknowledged.
	 */
	protected void stopLocationUpdates() {
	    
		LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this).setResultCallback(new ResultCallback<Status>() {
	        @Override
	        public void onResult(Status status) {
	        	mRequestingLocationUpdates = false;
	        }
	    });
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 123:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if(userChoosenTask.equals("Take Photo"))
						cameraIntent();
				}
				break;
		}
	}
	
	/**
	 * When checkPermission returns false, the camera is opened later by onRequestPermissionsResult
	 * instead.
	 */
	private void selectImage() {
		userChoosenTask = "Take Photo";
		boolean result = Utility.checkPermission(AmbilTabulasiSuaraPerbaikan.this);
		if (result)
			cameraIntent();
	}
	
	/**
	 * If the folder cannot be made, a message is shown and no camera is started, so fileUri is
	 * null and no capture happens.
	 */
	private void cameraIntent() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
		if (fileUri == null) {
			Intent popupIntent = new Intent(AmbilTabulasiSuaraPerbaikan.this, PopUpActivity.class);
			popupIntent.putExtra("text_display", "Folder foto tidak dapat dibuat");
			startActivity(popupIntent);
			return;
		}

		// Tells the camera app to write the full-size image to this file rather than return a
		// thumbnail.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

		// start the image capture Intent
		startActivityForResult(intent, TAKE_PHOTO_CODE);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves only the capture target; onRestoreInstanceState reads it back.
		outState.putParcelable("file_uri", fileUri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		fileUri = savedInstanceState.getParcelable("file_uri");
	}
	
	/**
	 * getOutputMediaFile returns null if the folder cannot be created or the type is not
	 * MEDIA_TYPE_IMAGE; the Uri is then null too.
	 */
	public  Uri getOutputMediaFileUri(int type) {
		File file = getOutputMediaFile(type);
		return file == null ? null : Uri.fromFile(file);
	}
	
	/**
	 * Builds a path "IMG_" plus the date and time to the second, with a .jpg extension. Two
	 * captures in the same second get the same name, so the later one replaces the file.
	 */
	private static  File getOutputMediaFile(int type){
		File mediaStorageDir = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				IMAGE_DIRECTORY_NAME);
		
		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
						+ IMAGE_DIRECTORY_NAME + " directory");
				return null;
			}
		}
		
		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		File mediaFile;
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + ".jpg");
		} else {
			return null;
		}

		return mediaFile;
	}
	
	/**
	 * Decodes the captured file and rotates it to match its EXIF orientation. Only the 90, 180 and
	 * 270 tags rotate, and every other value or unreadable EXIF leaves it at 0. A null bitmap
	 * lands in the NullPointerException catch.
	 */
	private void previewCapturedImage() {
	    try {
	    	ivHasilFoto.setVisibility(View.VISIBLE);

	        BitmapFactory.Options options = new BitmapFactory.Options();

	        // Decodes the whole file at full resolution with default options.
	        final Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(),
	                options);
	        
	        ExifInterface exif = null;
	        try {
	            exif = new ExifInterface(fileUri.getPath());
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	        // Without readable EXIF the orientation falls back to undefined, which leaves rotate
	        // at 0.
	        int exifOrientation = exif == null ? ExifInterface.ORIENTATION_UNDEFINED : exif.getAttributeInt(
	                ExifInterface.TAG_ORIENTATION,
	                ExifInterface.ORIENTATION_UNDEFINED);

	        int rotate = 0;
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

	        // recreate the new Bitmap
	        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
	                bitmap.getHeight(), matrix, true);
	        
	        ivHasilFoto.setImageBitmap(rotatedBitmap);
	    } catch (NullPointerException e) {
	        e.printStackTrace();
	    }
	    
	    // Every capture runs the location chain in this order: connect, build the request, wrap it
	    // in a settings request, then check settings.
	    connectGoogleApiClient();
	    createLocationRequest();
	    buildLocationSettingsRequest();
	    
	    checkLocationSettings();
	}
	
	/**
	 * Keeps the aspect ratio and caps the shorter side at 768, using integer division. 4000x3000
	 * gives 1024x768, 3000x4000 gives 768x1024, 1000x1000 gives 768x768, and an image already
	 * within the cap keeps its size.
	 */
	public Bitmap getResize(Bitmap bitmap)
	{
		int sizeWidth =bitmap.getWidth();
		int sizeHeight = bitmap.getHeight();
		int heightNew =0;
		int widthNew =0;
		
		if(sizeWidth>sizeHeight)//landscape
		{
			if(sizeHeight>768)
			{
				heightNew=768;
				widthNew =(sizeWidth*768)/sizeHeight;
			}else
			{
				heightNew=sizeHeight;
				widthNew =sizeWidth;
			}
		}else
		if(sizeWidth<sizeHeight)//potrait
		{
			if(sizeWidth>768)
			{
				widthNew=768;
				heightNew = (sizeHeight*768)/sizeWidth;
			}else
			{
				heightNew=sizeHeight;
				widthNew =sizeWidth;
			}
		}else
			if(sizeWidth==sizeHeight)//kotak
			{
				if(sizeWidth>768)
				{
					widthNew=768;
					heightNew=768;
				}else
				{
					heightNew=sizeHeight;
					widthNew =sizeWidth;
				}
			}
		return Bitmap.createScaledBitmap(bitmap, widthNew, heightNew, true);
	}
	
	/**
	 * Loads the chosen image from the Uri in data; with no data or a read failure the view is
	 * given a null bitmap and shows nothing.
	 */
	private void onSelectFromGalleryResult(Intent data) {

		Bitmap bm = null;
		if (data != null) {
			try {
				bm = MediaStore.Images.Media.getBitmap(getApplicationContext()
						.getContentResolver(), data.getData());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		ivHasilFoto.setImageBitmap(bm);
	}
	
	/**
	 * Builds a new handler and a step that moves one page forward and wraps after the last. With
	 * size 3 the pages go 0, 1, 2, 0, and each step posts itself again after 5 seconds while
	 * stopSliding is false.
	 */
	public void runnable(final int size) {
		handler = new Handler();
		animateViewPager = new Runnable() {
			public void run() {
				if (!stopSliding) {
					if (mViewPager.getCurrentItem() == size - 1) {
						mViewPager.setCurrentItem(0);
					} else {

						mViewPager.setCurrentItem(mViewPager.getCurrentItem()
								+ 1,true);
					}
					handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
				}
			}
		};
	}
	
	/**
	 * Loads the instruction items for the pager and starts the slider when there is at least one.
	 */
	private class RequestImgTask extends AsyncTask<String, Void, List<InstructionUpdate>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected List<InstructionUpdate> doInBackground(String... urls) {

			try {
				// Writes iu from the background thread; if the call throws, iu keeps its earlier
				// value and that is returned.
				iu = Network.getInstruction("tabulasi", LocalPreference.getLastVersion(AmbilTabulasiSuaraPerbaikan.this), email,LocalPreference.getPushNotificatonRegistrationId(AmbilTabulasiSuaraPerbaikan.this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return iu;
		}

		@Override
		protected void onPostExecute(List<InstructionUpdate> result) {
			super.onPostExecute(result);
			iu=result;
			
			if (result != null) {
				if (iu != null && iu.size()!=0) {
					// A non-empty list gets an adapter and starts sliding after the first 5
					// seconds.
					mViewPager.setAdapter(new ImageInstruksiAdapter(AmbilTabulasiSuaraPerbaikan.this, iu));
					
					runnable(iu.size());
					handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
				}
			}
		}
		
	}
	
	
	/**
	 * Sends the corrected tabulation: email, encoded photo, coordinates, three counts, tdkSah, app
	 * version and push registration id.
	 */
	private class AmbilTabulasiSuaraTask extends AsyncTask<String, Void, String> {
		
		@Override
		protected void onPreExecute()
		{
			pDialogAmbilTabulasiSuara.show();
		}
		
		@Override
		protected String doInBackground(String... param) {
			String result = "";
			try {
				// Only JSON and malformed URL errors are caught, and either one becomes "error".
				validateResult = Network.ambilSuaraPerbaikan(email,encodedImage, lat , lgt,paslon1,paslon2,paslon3, tdkSah,LocalPreference.getLastVersion(AmbilTabulasiSuaraPerbaikan.this),LocalPreference.getPushNotificatonRegistrationId(AmbilTabulasiSuaraPerbaikan.this));
				result = "executed";
				
			} catch (JSONException e) {
				e.printStackTrace();
				result = "error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				result = "error";
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			pDialogAmbilTabulasiSuara.dismiss();
			// Both an error and a null reply show the network error text and keep the screen open,
			// so the user can try again.
			if (result.equals("error") || validateResult == null){
				Intent popupIntent = new Intent(AmbilTabulasiSuaraPerbaikan.this, PopUpActivity.class);
				popupIntent.putExtra("text_display", getString(R.string.network_error));
				startActivity(popupIntent);
			}else{
				if (validateResult.getValidateResult())
				{
					dbHandler.openDatabase();
					// On acceptance the task is marked in the local table with value 1 before the
					// screen closes with RESULT_OK.
					dbHandler.updateTaskUser(email, "Ambil Tabulasi Suara", LocalPreference.getTaskName(AmbilTabulasiSuaraPerbaikan.this), 1);
					dbHandler.closeDatabase();
					
					Intent popupIntent = new Intent(AmbilTabulasiSuaraPerbaikan.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);
					setResult(RESULT_OK);
					finish();
				}
				else
				{
					// A rejection shows the server's message and keeps the screen open.
					Intent popupIntent = new Intent(AmbilTabulasiSuaraPerbaikan.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);			
				}
			}
			
		}
	}

	/**
	 * Sends an appeal for the user's email alone; its result handling follows
	 * AmbilTabulasiSuaraTask.
	 */
	private class AppealTask extends AsyncTask<String, Void, String> {
		
		@Override
		protected void onPreExecute()
		{
			pDialogWaiting.show();
		}
		
		@Override
		protected String doInBackground(String... param) {
			String result = "";
			try {
				validateResult = Network.appealTask(email);
				result = "executed";
				
			} catch (JSONException e) {
				e.printStackTrace();
				result = "error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				result = "error";
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			pDialogWaiting.dismiss();
			if (result.equals("error") || validateResult == null){
				Intent popupIntent = new Intent(AmbilTabulasiSuaraPerbaikan.this, PopUpActivity.class);
				popupIntent.putExtra("text_display", getString(R.string.network_error));
				startActivity(popupIntent);
			}else{
				if (validateResult.getValidateResult()){
					
					dbHandler.openDatabase();
					// Uses the email from preferences again, the same source onCreate read it
					// from.
					dbHandler.updateTaskUser(LocalPreference.getEmail(AmbilTabulasiSuaraPerbaikan.this), "Ambil Tabulasi Suara", LocalPreference.getTaskName(AmbilTabulasiSuaraPerbaikan.this), 1);
					dbHandler.closeDatabase();
					
					Intent popupIntent = new Intent(AmbilTabulasiSuaraPerbaikan.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);
					setResult(RESULT_OK);
					finish();
				}else{
					Intent popupIntent = new Intent(AmbilTabulasiSuaraPerbaikan.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);			
				}
			}
			
		}
	}
	
	/**
	 * Reads the stored tabulation behind url and, when accepted, shows its photo and counts.
	 */
	private class GetDataTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute()
		{
			pDialogWaiting.show();
		}
		
		@Override
		protected String doInBackground(String... param) {
			String result = "";
			try {
				validateResult = Network.detailSuara(url);
				result = "executed";
				
			} catch (JSONException e) {
				e.printStackTrace();
				result = "error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				result = "error";
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			pDialogWaiting.dismiss();
			
			if (result.equals("error") || validateResult == null){
				Intent popupIntent = new Intent(AmbilTabulasiSuaraPerbaikan.this, PopUpActivity.class);
				popupIntent.putExtra("text_display", getString(R.string.network_error));
				startActivity(popupIntent);
			}else{
				if (validateResult.getValidateResult())
				{
					// The cached copy of the photo is dropped first, so DisplayImage fetches the
					// current file rather than an older cached one.
					imageLoader.clearCacheFoto(validateResult.getProfilImage());
					imageLoader.DisplayImage(validateResult.getProfilImage(), ivHasilFoto);
					// Numbers are turned into text by appending an empty string.
					etTabPaslon1.setText(validateResult.getPaslon1()+"");
					etTabPaslon2.setText(validateResult.getPaslon2()+"");
					etTabPaslon3.setText(validateResult.getPaslon3()+"");
				}
			}
		}
	}
	
	//Location Controller
	private LocationControl locationControlTask;
	/**
	 * Waits in the background for a fix, then shows the coordinates on the main thread.
	 */
	private class LocationControl extends AsyncTask<Context, Void, Void> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Context... params) {
			// Start time in milliseconds, the base of the 30 second limit.
			Long t = Calendar.getInstance().getTimeInMillis();
			
			// wait up to 30 seconds for a location fix
			while (!hasLocation && Calendar.getInstance().getTimeInMillis() - t < 30000) {
				try {
					// Checks once a second; the limit is tested only between sleeps, so the wait
					// can run up to about a second past 30 seconds.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			// A coordinate of exactly 0 counts as no fix, so both values are reset and shown as
			// zero. A fix takes the form "<lat>° S|N - <lgt>° E|W", the hemisphere from the sign.
			if(lat!=0 && lgt!=0){
				// For lat -6.2 and lgt 106.8 the text reads "6.2° S - 106.8° E"; absolute values
				// are shown with N, S, E or W taken from the sign.
				tvKoordinat.setText(Math.abs(lat)+(lat<0 ? "\u00b0 S - " : "\u00b0 N - ")+Math.abs(lgt)+(lgt<0 ? "\u00b0 W" : "\u00b0 E"));
			}else{
				lat=0;
				lgt=0;
				tvKoordinat.setText(lat+"\u00b0 S - "+lgt+"\u00b0 E");
			}
		}
	}
}

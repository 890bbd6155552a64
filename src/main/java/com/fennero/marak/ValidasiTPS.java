/*
 * Shows the TPS assigned to the signed-in email, with its photo and its coordinate on a map, and
 * sends back the user's verdict on it. onCreate starts AmbilTPSTask, which asks Network.assignTPS
 * for a detail URL; on success getData chains GetDataTask to fetch the photo, id and coordinate,
 * and the send button starts KirimValidasi to post the verdict. All three tasks write and read the
 * shared validateResult field, and lat/lgt are shared between GetDataTask and the map callbacks. A
 * successful send records the task in the local database, returns RESULT_OK and closes the screen.
 */
package com.fennero.marak;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.lazy.ImageLoader;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.network.Network;

import java.net.MalformedURLException;

import org.json.JSONException;

/**
 * Registers itself for the map's ready, marker-drag and long-click callbacks, so the map events
 * arrive in the methods below.
 */
public class ValidasiTPS extends FragmentActivity implements
		GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLongClickListener, OnMapReadyCallback {

	protected static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";

	private static final float MIN_DISTANCE_FOR_UPDATE = 0;
	private static final long MIN_TIME_FOR_UPDATE = 0;

	protected static final int REQUEST_CHECK_SETTINGS = 1;

	protected static final String KEY_LOCATION = "location";
	protected static final String KEY_LAST_UPDATED_TIME_STRING = "last-updated-time-string";

	protected GoogleApiClient mGoogleApiClient;

	protected Location mCurrentLocation;

	protected String mLastUpdateTime;
	protected LocationSettingsRequest mLocationSettingsRequest;

	private GoogleMap mMap;

	/**
	 * Both start at 0, so the marker first drawn in onCreate sits at 0,0 until GetDataTask or a
	 * marker drag replaces them.
	 */
	double lat = 0;
	double lgt = 0;
	boolean network_enabled = false;
	String email = "";
	String encodedImage = "";

	String url = "";
	
	String urlFoto = "";
	
	LocationManager locationManager;

	Intent intent;

	/**
	 * Used only by GetDataTask to load the TPS photo from its URL into ivHasilFoto.
	 */
	ImageLoader imageLoader = new ImageLoader(this);

	TextView tvAppTitle;
	RelativeLayout rlHeaderTitle;
	ImageView ivBackD, ivMaRakIcon;

	RelativeLayout rlAmbilFoto;
	
	ImageView ivHasilFoto;
	
	TextView tvKoordinat;

	RelativeLayout containerRdBenarSalah, containerRdAlasan;

	RadioButton radioBenar, radioSalah, radioAlasan1, radioAlasan2;
	
	TextView tvTitleSalah;
	
	ImageView ivKirim;

	byte[] bArray;

	// MAP 
	SupportMapFragment mapFragment;
	AlertDialog.Builder builderGPSNotFound;

	/**
	 * The latest instance of each task is kept here so onBackPressed can cancel it while it is
	 * still running.
	 */
	AmbilTPSTask aTTs;
	GetDataTask gDT;
	KirimValidasi kV;

	ProgressDialog pDialogValidasiTPS;

	ProgressDialog pDialogWaiting;

	/**
	 * Each task's doInBackground overwrites this and its onPostExecute reads it. When a call
	 * throws, the field keeps the previous task's value, so the "error" result string, not a null
	 * check, is what reports the failure.
	 */
	private ValidateReturnModel validateResult = null;

	DatabaseHandler dbHandler = new DatabaseHandler();

	/**
	 * statusValid is 1 while radioBenar is checked and 0 otherwise. statusAlasan is 1 for
	 * radioAlasan1 and 2 otherwise. idEsaksi stays 0 until GetDataTask succeeds. All three are
	 * sent as they stand by KirimValidasi.
	 */
	int statusValid = 1;
	int statusAlasan = 1;
	int idEsaksi = 0;

	/**
	 * super.onBackPressed finishes the activity first, and then the waiting dialog is closed and
	 * any running task is cancelled. A cancelled AsyncTask does not run onPostExecute, so no popup
	 * or map update follows the user out.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (pDialogWaiting.isShowing()) {
			pDialogWaiting.dismiss();
		}
		if (aTTs != null && aTTs.getStatus() == AsyncTask.Status.RUNNING) {
			aTTs.cancel(true);
		}
		if (gDT != null && gDT.getStatus() == AsyncTask.Status.RUNNING) {
			gDT.cancel(true);
		}
		if (kV != null && kV.getStatus() == AsyncTask.Status.RUNNING) {
			kV.cancel(true);
		}
	}

	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.validasi_tps);
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);

		// INI BUAT DIALOG
		DialogHelper.getInstance().initializeDialog(this);
		pDialogWaiting = DialogHelper.getInstance().getProgressDialogSignIn();
		pDialogValidasiTPS = DialogHelper.getInstance()
				.getProgressDialogValidasiTPS();
		builderGPSNotFound = DialogHelper.getInstance().getErrGPSDialog();

		mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);

		// MAP DISINI
		mMap = mapFragment.getMap();

		rlHeaderTitle = (RelativeLayout) findViewById(R.id.rlHeaderTitle);
		ivBackD = (ImageView) findViewById(R.id.ivBackD);
		tvAppTitle = (TextView) findViewById(R.id.tvAppTitle);
		ivMaRakIcon = (ImageView) findViewById(R.id.ivMaRakIcon);

		rlAmbilFoto = (RelativeLayout) findViewById(R.id.rlAmbilFoto);
		
		ivHasilFoto = (ImageView) findViewById(R.id.ivHasilFoto);
		
		tvKoordinat = (TextView) findViewById(R.id.tvKoordinat);

		ivKirim = (ImageView) findViewById(R.id.ivKirim);
		
		tvTitleSalah = (TextView) findViewById(R.id.tvTitleSalah);
		
		radioBenar = (RadioButton) findViewById(R.id.radioBenar);
		radioSalah = (RadioButton) findViewById(R.id.radioSalah);

		radioAlasan1 = (RadioButton) findViewById(R.id.radioAlasan1);
		radioAlasan2 = (RadioButton) findViewById(R.id.radioAlasan2);
		
		containerRdBenarSalah = (RelativeLayout) findViewById(R.id.containerRdBenarSalah);
		containerRdAlasan = (RelativeLayout) findViewById(R.id.containerRdAlasan);
		
		intent = getIntent();
		email = LocalPreference.getEmail(this);

		setDisplay();

		// The reason group starts hidden, which matches the default statusValid of 1. From then on
		// the radioBenar listener shows or hides it.
		containerRdAlasan.setVisibility(View.GONE);
		tvTitleSalah.setVisibility(View.GONE);
		
		moveMap();

		aTTs = new AmbilTPSTask();
		aTTs.execute();

		setListener();
	}

	@SuppressWarnings("deprecation")
	private void setDisplay() {
		RelativeLayout.LayoutParams ivBackDP = (RelativeLayout.LayoutParams) ivBackD.getLayoutParams();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvAppTitle.getLayoutParams();
		RelativeLayout.LayoutParams ivMaRakIconP = (RelativeLayout.LayoutParams) ivMaRakIcon.getLayoutParams();

		RelativeLayout.LayoutParams rlAmbilFotoP = (RelativeLayout.LayoutParams) rlAmbilFoto.getLayoutParams();
		RelativeLayout.LayoutParams ivHasilFotoP = (RelativeLayout.LayoutParams) ivHasilFoto.getLayoutParams();
		
		RelativeLayout.LayoutParams containerRdBenarSalahP = (RelativeLayout.LayoutParams) containerRdBenarSalah.getLayoutParams();
		RelativeLayout.LayoutParams containerRdAlasanP = (RelativeLayout.LayoutParams) containerRdAlasan.getLayoutParams();
		RelativeLayout.LayoutParams tvTitleSalahP = (RelativeLayout.LayoutParams) tvTitleSalah.getLayoutParams();
		
		RelativeLayout.LayoutParams ivKirimP = (RelativeLayout.LayoutParams) ivKirim.getLayoutParams();

		ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);

		ivMaRakIconP.width = (MultiplierSize.getInstance().getNewSize(34) * 76 / 48);
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);

		rlHeaderTitle.getLayoutParams().height = MultiplierSize.getInstance().getNewSize(70);

		
		// GAMBAR DAN MAPS
		int width = MultiplierSize.getInstance().getScreenWidth();
		rlAmbilFotoP.width = width;
		rlAmbilFotoP.height = width * 3 / 4;
		rlAmbilFotoP.topMargin = MultiplierSize.getInstance().getNewSize(5);
		rlAmbilFotoP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		ivHasilFotoP.width = width;
		ivHasilFotoP.height = width * 3 / 4;
		ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
		params.height = MultiplierSize.getInstance().getNewSize(200);
		params.width = MultiplierSize.getInstance().getScreenWidth();
		tvKoordinat.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		
		
		// BAGIAN REDIBUTTON
		containerRdBenarSalahP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		containerRdAlasanP.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
		tvTitleSalahP.leftMargin = MultiplierSize.getInstance().getNewSize(15);
		// This fires on both check and uncheck. Leaving radioBenar, for example by picking
		// radioSalah, sets statusValid to 0 and shows the reason choices. Checking radioBenar
		// again restores 1 and hides them.
		radioBenar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					statusValid = 1;
					containerRdAlasan.setVisibility(View.GONE);
					tvTitleSalah.setVisibility(View.GONE);
				} else {
					statusValid = 0;
					containerRdAlasan.setVisibility(View.VISIBLE);
					tvTitleSalah.setVisibility(View.VISIBLE);
				}
			}
		});
		// Only radioAlasan1 has a listener, so choosing radioAlasan2 is recorded through
		// radioAlasan1 becoming unchecked, which sets 2.
		radioAlasan1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					statusAlasan = 1;
				} else {
					statusAlasan = 2;
				}
			}
		});
		
		ivKirimP.width = width - MultiplierSize.getInstance().getNewSize(30);
		ivKirimP.height = MultiplierSize.getInstance().getNewSize(70);
		ivKirimP.topMargin = MultiplierSize.getInstance().getNewSize(20);
		

	}

	private void setListener() {
		

		ivBackD.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Leaves as the back key does, so running tasks are cancelled too.
				onBackPressed();
			}
		});
		
		rlAmbilFoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		
		// Opens the photo full-screen. urlFoto is empty until GetDataTask has succeeded.
		ivHasilFoto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ValidasiTPS.this, PhotoViewer.class);
				intent.putExtra("url", urlFoto);
				startActivity(intent);
			}
		});
		
		// Each tap builds a new KirimValidasi, because an AsyncTask instance can only execute
		// once. kV keeps the newest one for cancellation.
		ivKirim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kV = new KirimValidasi();
				kV.execute();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Clearing first leaves exactly one marker, at the stored lat/lgt. The camera then jumps there
	 * and animates to zoom 15.
	 */
	private void moveMap() {

		LatLng coordinate = new LatLng(lat, lgt);
		mMap.clear();
		mMap.addMarker(new MarkerOptions().position(coordinate).draggable(true)
				.title("Current Location"));

		mMap.moveCamera(CameraUpdateFactory.newLatLng(coordinate));

		mMap.animateCamera(CameraUpdateFactory.zoomTo(15));

	}

	// MAP METHOD
	

	@Override
	public void onMapReady(GoogleMap googleMap) {
		
		// Replaces the map taken in onCreate with the one delivered here. Without the two listener
		// registrations below, marker drags and long clicks would never reach this class.
		mMap = googleMap;
		
		LatLng coordinate = new LatLng(0, 0);
		mMap.addMarker(new MarkerOptions().position(coordinate).draggable(true));

		mMap.moveCamera(CameraUpdateFactory.newLatLng(coordinate));
		
		mMap.setOnMarkerDragListener(this);
		mMap.setOnMapLongClickListener(this);
	}

	/**
	 * The pressed point arg0 is ignored. The map is cleared and one marker is redrawn at the
	 * stored lat/lgt, without moving the camera.
	 */
	@Override
	public void onMapLongClick(LatLng arg0) {
		mMap.clear();

		LatLng coordinate = new LatLng(lat, lgt);
		mMap.addMarker(new MarkerOptions().position(coordinate).draggable(true));

	}

	@Override
	public void onMarkerDrag(Marker arg0) {
		
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
		// The dragged position becomes the stored coordinate. moveMap then puts the one marker there
		// and recentres the camera.
		lat = marker.getPosition().latitude;
		lgt = marker.getPosition().longitude;
		moveMap();

	}

	@Override
	public void onMarkerDragStart(Marker arg0) {
		
	}

	/**
	 * Called on the UI thread from AmbilTPSTask.onPostExecute once the assignment succeeds and url
	 * holds the detail address.
	 */
	public void getData() {
		gDT = new GetDataTask();
		gDT.execute();
	}

	/**
	 * Asks the server which TPS belongs to the user's email. The waiting dialog is shown in
	 * onPreExecute and closed in onPostExecute. There are three outcomes: an exception or null
	 * result gives the network-error popup, a false getValidateResult shows the server's
	 * description, and a true one stores the URL and chains GetDataTask.
	 */
	private class AmbilTPSTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... param) {
			// Exceptions are caught on the background thread and cannot reach the UI, so this
			// string carries success or failure to onPostExecute.
			String result = "executed";

			try {
				validateResult = Network.assignTPS(email);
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
			if (result.equals("error") || validateResult == null) {
				Intent popupIntent = new Intent(ValidasiTPS.this,
						PopUpActivity.class);
				popupIntent.putExtra("text_display",
						getString(R.string.network_error));
				startActivity(popupIntent);
			}

			else {
				if (validateResult.getValidateResult()) {

					url = validateResult.getURLFile();
					getData();

				} else {
					Intent popupIntent = new Intent(ValidasiTPS.this,
							PopUpActivity.class);
					popupIntent.putExtra("text_display",
							validateResult.getValidateDesc());
					startActivity(popupIntent);
				}

			}
		}

		@Override
		protected void onPreExecute() {
			pDialogWaiting.show();
		}
	}

	/**
	 * Fetches the TPS details from the URL stored by AmbilTPSTask. It shows no progress dialog of
	 * its own, and when getValidateResult is false it shows nothing at all.
	 */
	private class GetDataTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... param) {
			String result = "executed";

			try {
				validateResult = Network.detailTPS(url);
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
			if (result.equals("error") || validateResult == null) {
				Intent popupIntent = new Intent(ValidasiTPS.this,
						PopUpActivity.class);
				popupIntent.putExtra("text_display",
						getString(R.string.network_error));
				startActivity(popupIntent);
			}

			else {
				if (validateResult.getValidateResult()) {
					
					// This id is what KirimValidasi later sends, so a verdict is tied to the TPS
					// fetched here.
					idEsaksi = validateResult.getEsaksiID();
					
					urlFoto = validateResult.getProfilImage();
					
					imageLoader.DisplayImage(validateResult.getProfilImage(), ivHasilFoto);
					
					lat = validateResult.getLat();
					lgt = validateResult.getLgt();
					// The hemisphere labels follow the signs. For example, lat = -6.2 and lgt =
					// 106.8 display as "6.2° S - 106.8° E".
					tvKoordinat.setText(Math.abs(lat) + (lat < 0 ? "\u00B0 S - " : "\u00B0 N - ") + Math.abs(lgt) + (lgt < 0 ? "\u00B0 W" : "\u00B0 E"));
					moveMap();

				}

			}
		}

		@Override
		protected void onPreExecute() {

		}
	}

	/**
	 * Posts email, idEsaksi, statusValid and statusAlasan, with pDialogValidasiTPS shown while the
	 * request runs. A failure or a rejected result only shows a popup and leaves the screen open,
	 * so the user can change the choice and send again.
	 */
	private class KirimValidasi extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... param) {
			String result = "executed";

			try {
				validateResult = Network.validasiTPS(email, idEsaksi, statusValid, statusAlasan);
				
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
			pDialogValidasiTPS.dismiss();
			if (result.equals("error") || validateResult == null) {
				Intent popupIntent = new Intent(ValidasiTPS.this,
						PopUpActivity.class);
				popupIntent.putExtra("text_display",
						getString(R.string.network_error));
				startActivity(popupIntent);
			}

			else {
				if (validateResult.getValidateResult()) {
					// The database is opened only around the single update, which marks this
					// user's current task as status 2.
					dbHandler.openDatabase();
					dbHandler.updateTaskUser(email, "Validasi TPS", LocalPreference.getTaskName(ValidasiTPS.this), 2);
					dbHandler.closeDatabase();
					Intent popupIntent = new Intent(ValidasiTPS.this,
							PopUpActivity.class);
					popupIntent.putExtra("text_display",
							validateResult.getValidateDesc());
					startActivity(popupIntent);
					// The result is set before finish so the caller receives RESULT_OK with the
					// launching intent. The popup started just above stays in front as this screen
					// closes.
					setResult(RESULT_OK, intent);
					finish();
				} else {
					Intent popupIntent = new Intent(ValidasiTPS.this,
							PopUpActivity.class);
					popupIntent.putExtra("text_display",
							validateResult.getValidateDesc());
					startActivity(popupIntent);
				}

			}
		}

		@Override
		protected void onPreExecute() {
			pDialogValidasiTPS.show();
		}
	}
}

/*
 * Collects a registrant's name, NIK, phone number, a WhatsApp flag and a profile photo, then
 * submits them on a background task through Network.register_user, together with the stored email,
 * the push registration id and a TPS id. The photo starts from the Facebook Graph or Google+
 * profile of the signed-in account and can be replaced from the gallery or a camera screen; on
 * each send tap, setBLOB turns whatever ivProfil shows into Base64 JPEG. The server's result code
 * decides between storing the returned data locally and going home, or opening one of several
 * popups whose results come back through onActivityResult. A wilayah, kecamatan, kelurahan and TPS
 * cascade appears only when a request-224 popup is cancelled with the manual flag set: the first
 * three lists come from the local database, the TPS list comes from the network through loadTPS,
 * and the final pick sets the mTPS sent on the next submit.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.fennero.adapter.KecamatanItem;
import com.fennero.adapter.KelurahanItem;
import com.fennero.adapter.TPSSearchItem;
import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.lazy.ImageLoader;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.dev.misc.Utility;
import com.fennero.network.Network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DaftarSaksi4 extends Activity {

	RelativeLayout rlHeaderTitle, containerWilayah, containerKecamatan,
			containerKelurahan, containerTPS, rlIsiManual;
	ImageView ivBackD, ivKirim, ivMaRakIcon, ivProfil;
	TextView tvAppTitle, tvSaksiTitle, tvEdit, tvEmail, txtWilayahTitle,
			txtKecamatanTitle, txtKelurahanTitle, txtTPSTitle,
			tvKeteranganRegistrasi;
	EditText etNama, etNIK, etNomorHP;
	RelativeLayout rlNoHp;
	/**
	 * Base64 text of the squared JPEG profile image, rebuilt by setBLOB at every send tap and
	 * passed as the photo argument of register_user.
	 */
	String encodedImage;
	ProgressDialog pDialogRegiter;

	Spinner spWilayah, spKecamatan, spKelurahan, spTPS;

	/**
	 * Read from LocalPreference in onCreate. It is shown in tvEmail, copied into the HomeActivity
	 * extras after a successful registration, and used as the prefix of the image cache key in
	 * imLoad.
	 */
	String email = "";
	/**
	 * Replaced by a fresh instance when the camera screen returns RESULT_OK, before imLoad looks
	 * up the cached photo.
	 */
	ImageLoader imageLoader = new ImageLoader(this);
	CheckBox checkWA;

	/**
	 * Held so onBackPressed can cancel a registration that is still running.
	 */
	RegistrationSaksi rS;

	private String userChoosenTask;
	/**
	 * SELECT_FILE (1) is the request code the gallery chooser is started with and that
	 * onActivityResult matches; the camera screen is launched with code 100.
	 */
	private int REQUEST_CAMERA = 0, SELECT_FILE = 1;

	String nama, nik, noHp;
	/**
	 * 1 when checkWA is ticked at send time, otherwise 0; it is sent to register_user and stored
	 * locally on success.
	 */
	int wa;

	/**
	 * Raw JPEG bytes from the last setBLOB run; encodedImage is the Base64 form that is actually
	 * sent.
	 */
	byte[] bArray;
	/**
	 * Connection-error dialog builder taken from DialogHelper, shown when a TPS load throws or
	 * yields no list.
	 */
	AlertDialog.Builder builderNotFound;

	DatabaseHandler dbHandler = new DatabaseHandler();
	/**
	 * Written by RegistrationSaksi.doInBackground and read in its onPostExecute. It stays null
	 * when register_user throws before returning, and onPostExecute treats that as a network
	 * error.
	 */
	private ValidateReturnModel validateResult = null;
	/**
	 * Static, so one value is shared by every instance of this activity; its current value is
	 * forwarded as the "haveMsg" extra of each HomeActivity intent built here.
	 */
	public static Boolean haveMsg = false;

	@Override
	public void onBackPressed() {

		// super.onBackPressed finishes the activity first, and the dialog and tasks are cleaned up
		// afterwards. Calling cancel(true) on a running AsyncTask stops its onPostExecute from
		// running, so no popup, database write or spinner update happens after leaving.
		super.onBackPressed();
		if (pDialogRegiter.isShowing()) {
			pDialogRegiter.dismiss();
		}
		if (rS != null && rS.getStatus() == AsyncTask.Status.RUNNING) {
			rS.cancel(true);
		}
		if (tPS != null && tPS.getStatus() == AsyncTask.Status.RUNNING) {
			tPS.cancel(true);
		}
	}

	String mWilayahName = "";
	String mKecamatanName = "";
	String mKelurahanName = "";
	String mTPSName = "";
	/**
	 * 300 marks "no wilayah chosen yet", and the wilayah container click tests for exactly this
	 * value before taking one from the dropdown. mKecamatan and mKelurahan start at the same value
	 * and are overwritten by spinner picks.
	 */
	int mWilayah = 300;
	int mKelurahan = 300;
	int mKecamatan = 300;
	/**
	 * Sent unchanged to register_user when no TPS has been picked, because only the TPS spinner
	 * overwrites mTPS.
	 */
	int mTPS = 20000;

	/**
	 * The latest TPS loader. Each kelurahan pick replaces it, so onBackPressed can cancel only the
	 * most recent one.
	 */
	loadTPS tPS;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before the findViewById calls below, which would otherwise
		// return null.
		setContentView(R.layout.daftar_saksi4);

		// call class MultiplierSize and DialogHelper and find all the layout ID
		MultiplierSize.getInstance().setActivity(DaftarSaksi4.this);
		// The size helper gets this activity before setDisplay calls getNewSize and getScreenWidth
		// on it.
		MultiplierSize.getInstance().setContext(DaftarSaksi4.this);

		// DialogHelper is initialized for this activity before the registration progress dialog
		// and the error dialog builder are fetched from it.
		DialogHelper.getInstance().initializeDialog(DaftarSaksi4.this);
		pDialogRegiter = DialogHelper.getInstance().getProgressDialogRegister();
		builderNotFound = DialogHelper.getInstance().getErrConDialog();
		rlHeaderTitle = (RelativeLayout) findViewById(R.id.rlHeaderTitle);
		ivBackD = (ImageView) findViewById(R.id.ivBackD);
		tvAppTitle = (TextView) findViewById(R.id.tvAppTitle);
		ivMaRakIcon = (ImageView) findViewById(R.id.ivMaRakIcon);

		tvSaksiTitle = (TextView) findViewById(R.id.tvSaksiTitle);
		ivProfil = (ImageView) findViewById(R.id.ivProfil);
		tvEdit = (TextView) findViewById(R.id.tvEdit);

		etNama = (EditText) findViewById(R.id.etNama);
		etNIK = (EditText) findViewById(R.id.etNIK);
		rlNoHp = (RelativeLayout) findViewById(R.id.rlNoHp);
		etNomorHP = (EditText) findViewById(R.id.etNomorHP);
		checkWA = (CheckBox) findViewById(R.id.checkWA);
		tvEmail = (TextView) findViewById(R.id.tvEmail);

		rlIsiManual = (RelativeLayout) findViewById(R.id.rlIsiManual);

		containerWilayah = (RelativeLayout) findViewById(R.id.containerWilayah);
		containerKecamatan = (RelativeLayout) findViewById(R.id.containerKecamatan);
		containerKelurahan = (RelativeLayout) findViewById(R.id.containerKelurahan);
		containerTPS = (RelativeLayout) findViewById(R.id.containerTPS);

		txtWilayahTitle = (TextView) findViewById(R.id.txtWilayahTitle);
		txtKecamatanTitle = (TextView) findViewById(R.id.txtKecamatanTitle);
		txtKelurahanTitle = (TextView) findViewById(R.id.txtKelurahanTitle);
		txtTPSTitle = (TextView) findViewById(R.id.txtTPSTitle);

		spWilayah = (Spinner) findViewById(R.id.spWilayah);
		spKecamatan = (Spinner) findViewById(R.id.spKecamatan);
		spKelurahan = (Spinner) findViewById(R.id.spKelurahan);
		spTPS = (Spinner) findViewById(R.id.spTPS);

		/*
		 * set 0 for get data from server and set 1 for get data from manual
		 * input (spinner)
		 */
		LocalPreference.setIsiTPSManual(DaftarSaksi4.this, 0);

		// text for keterangan
		tvKeteranganRegistrasi = (TextView) findViewById(R.id.tvKeteranganRegistrasi);
		// The view stays hidden; setDisplay only fills its text and size.
		tvKeteranganRegistrasi.setVisibility(View.GONE);

		// The remaining setup runs setDisplay, then getImage, then setListener. The location
		// spinners are not built in onCreate at all.
		email = LocalPreference.getEmail(DaftarSaksi4.this);
		ivKirim = (ImageView) findViewById(R.id.ivKirim);

		// set it in text email
		tvEmail.setText(email);
		// auto set size
		setDisplay();
		// here to set all your image view get from your account social media
		getImage();
		// here to set your action of each your button
		setListener();

	}

	/*
	 * use this method to set your UI with MultiplierSize class or another set
	 * Size function
	 */
	private void setDisplay() {
		// SET PARAM LAYOUT FOR ALL UI
		RelativeLayout.LayoutParams rlHeaderTitleP = (RelativeLayout.LayoutParams) rlHeaderTitle
				.getLayoutParams();
		RelativeLayout.LayoutParams ivBackDP = (RelativeLayout.LayoutParams) ivBackD
				.getLayoutParams();
		RelativeLayout.LayoutParams tvAppTitleP = (RelativeLayout.LayoutParams) tvAppTitle
				.getLayoutParams();
		RelativeLayout.LayoutParams tvSaksiTitleP = (RelativeLayout.LayoutParams) tvSaksiTitle
				.getLayoutParams();
		RelativeLayout.LayoutParams ivMaRakIconP = (RelativeLayout.LayoutParams) ivMaRakIcon
				.getLayoutParams();

		RelativeLayout.LayoutParams ivProfilP = (RelativeLayout.LayoutParams) ivProfil
				.getLayoutParams();
		RelativeLayout.LayoutParams tvEditP = (RelativeLayout.LayoutParams) tvEdit
				.getLayoutParams();

		RelativeLayout.LayoutParams ivKirimP = (RelativeLayout.LayoutParams) ivKirim
				.getLayoutParams();
		RelativeLayout.LayoutParams etNamaP = (RelativeLayout.LayoutParams) etNama
				.getLayoutParams();
		RelativeLayout.LayoutParams etNIKP = (RelativeLayout.LayoutParams) etNIK
				.getLayoutParams();
		RelativeLayout.LayoutParams etNomorHPP = (RelativeLayout.LayoutParams) etNomorHP
				.getLayoutParams();
		RelativeLayout.LayoutParams checkWAP = (RelativeLayout.LayoutParams) checkWA
				.getLayoutParams();
		RelativeLayout.LayoutParams rlNoHpP = (RelativeLayout.LayoutParams) rlNoHp
				.getLayoutParams();
		RelativeLayout.LayoutParams tvEmailP = (RelativeLayout.LayoutParams) tvEmail
				.getLayoutParams();
		RelativeLayout.LayoutParams tvKeteranganRegistrasiP = (RelativeLayout.LayoutParams) tvKeteranganRegistrasi
				.getLayoutParams();

		RelativeLayout.LayoutParams containerWilayahP = (RelativeLayout.LayoutParams) containerWilayah
				.getLayoutParams();
		RelativeLayout.LayoutParams containerKelurahanP = (RelativeLayout.LayoutParams) containerKelurahan
				.getLayoutParams();
		RelativeLayout.LayoutParams containerKecamatanP = (RelativeLayout.LayoutParams) containerKecamatan
				.getLayoutParams();
		RelativeLayout.LayoutParams containerTPSP = (RelativeLayout.LayoutParams) containerTPS
				.getLayoutParams();

		// SET SIZE PARAM FOR ALL UI
		ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
		// Every size and margin below passes through getNewSize, so the layout is written in one
		// set of units and converted into the values the views use.
		ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);

		// Multiplying before dividing keeps the icon at a 76:48 aspect with integer math. If
		// getNewSize(34) gave 68, width is 68 * 76 / 48 = 5168 / 48 = 107; dividing first would
		// give 68 / 48 * 76 = 76.
		ivMaRakIconP.width = MultiplierSize.getInstance().getNewSize(34) * 76
				/ 48;
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);

		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
		// The shared header gets this form's title, and the second title view is hidden.
		tvAppTitle.setText("Form Registrasi");
		tvSaksiTitle.setVisibility(View.GONE);

		ivProfilP.width = MultiplierSize.getInstance().getNewSize(120);
		ivProfilP.height = MultiplierSize.getInstance().getNewSize(120);
		ivProfilP.topMargin = MultiplierSize.getInstance().getNewSize(25);

		tvEditP.width = MultiplierSize.getInstance().getNewSize(120);
		tvEditP.height = MultiplierSize.getInstance().getNewSize(30);

		tvEmailP.topMargin = MultiplierSize.getInstance().getNewSize(15);

		// Common row width: the full screen width less a margin. For example, a 1080 screen with
		// getNewSize(30) = 45 gives 1035 for every form row below.
		int width = MultiplierSize.getInstance().getScreenWidth()
				- MultiplierSize.getInstance().getNewSize(30);

		etNamaP.width = width;
		etNamaP.height = MultiplierSize.getInstance().getNewSize(55);
		etNama.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etNamaP.topMargin = MultiplierSize.getInstance().getNewSize(30);
		etNamaP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);

		etNIKP.width = width;
		etNIKP.height = MultiplierSize.getInstance().getNewSize(55);
		etNIK.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etNIKP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		etNIKP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);

		rlNoHpP.width = width;
		rlNoHpP.height = MultiplierSize.getInstance().getNewSize(55);
		etNomorHP
				.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		// The phone field takes half of the rlNoHp row. With a 1035 row it gets 1035 / 2 = 517 by
		// integer division, and the rest of the row stays free.
		etNomorHPP.width = width / 2;
		etNomorHPP.height = MultiplierSize.getInstance().getNewSize(55);
		rlNoHpP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		rlNoHpP.bottomMargin = MultiplierSize.getInstance().getNewSize(15);

		ivKirimP.width = width;
		ivKirimP.height = MultiplierSize.getInstance().getNewSize(70);

		checkWAP.width = MultiplierSize.getInstance().getNewSize(50);
		checkWAP.height = MultiplierSize.getInstance().getNewSize(50);
		checkWAP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
		checkWAP.rightMargin = MultiplierSize.getInstance().getNewSize(15);

		containerWilayahP.width = width;
		containerWilayahP.height = MultiplierSize.getInstance().getNewSize(55);
		// setMargins takes (left, top, right, bottom), so only the vertical gaps are scaled and
		// both horizontal margins are set to zero.
		containerWilayahP.setMargins(0,
				MultiplierSize.getInstance().getNewSize(7), 0,
				MultiplierSize.getInstance().getNewSize(5));
		txtWilayahTitle.setPadding(MultiplierSize.getInstance().getNewSize(10),
				0, MultiplierSize.getInstance().getNewSize(10), 0);

		containerKecamatanP.width = width;
		containerKecamatanP.height = MultiplierSize.getInstance()
				.getNewSize(55);
		containerKecamatanP.setMargins(0,
				MultiplierSize.getInstance().getNewSize(7), 0,
				MultiplierSize.getInstance().getNewSize(5));
		txtKecamatanTitle.setPadding(
				MultiplierSize.getInstance().getNewSize(10), 0,
				MultiplierSize.getInstance().getNewSize(10), 0);

		containerKelurahanP.width = width;
		containerKelurahanP.height = MultiplierSize.getInstance()
				.getNewSize(55);
		containerKelurahanP.setMargins(0,
				MultiplierSize.getInstance().getNewSize(7), 0,
				MultiplierSize.getInstance().getNewSize(5));
		txtKelurahanTitle.setPadding(
				MultiplierSize.getInstance().getNewSize(10), 0,
				MultiplierSize.getInstance().getNewSize(10), 0);

		containerTPSP.width = width;
		containerTPSP.height = MultiplierSize.getInstance().getNewSize(55);
		containerTPSP
				.setMargins(0, MultiplierSize.getInstance().getNewSize(7), 0,
						MultiplierSize.getInstance().getNewSize(5));
		txtTPSTitle.setPadding(
				MultiplierSize.getInstance().getNewSize(10), 0,
				MultiplierSize.getInstance().getNewSize(10), 0);

		tvKeteranganRegistrasiP.topMargin = MultiplierSize.getInstance()
				.getNewSize(10);
		tvKeteranganRegistrasiP.bottomMargin = MultiplierSize.getInstance()
				.getNewSize(10);
		tvKeteranganRegistrasiP.width = width;
		tvKeteranganRegistrasi
				.setText("Kode registrasi (OTP) akan dikirimkan melalui nomor hp yang didaftarkan.");
	}

	private void getSpinner() {
		// Wires the four location pickers. It runs only from onActivityResult, and each run sets
		// the adapters and listeners again. Each container forwards taps to its spinner through
		// performClick, which opens the dropdown, and mirrors the pick into its own title view.
		spWilayah.setSelected(false);
		containerWilayah.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings({ "deprecation" })
			@Override
			public void onClick(View v) {
				// With no wilayah yet, tapping the container takes the wilayah the dropdown shows
				// (id = position + 1) and loads its kecamatan list before opening the dropdown. A
				// later pick in the dropdown then overwrites this through onItemSelected.
				if (mWilayah == 300) {
				mWilayah = spWilayah.getSelectedItemPosition() + 1;
				mWilayahName = spWilayah.getSelectedItem().toString();
				txtWilayahTitle.setText(spWilayah.getSelectedItem().toString());

				// The database is opened and closed around every query, so no connection stays
				// open between picks.
				dbHandler.openDatabase();
				kecamatanItem = dbHandler.getKecamatan(mWilayah);
				dbHandler.closeDatabase();
				kecamatanAdapter = new KecamatanAdapter(DaftarSaksi4.this,
						kecamatanItem);
				kecamatanAdapter.notifyDataSetChanged();
				spKecamatan.setAdapter(kecamatanAdapter);
				}

				// Runs whether or not a default was taken, so a tap on the container always opens
				// the wilayah dropdown.
				spWilayah.performClick();
			}
		});

		// Declared final so the anonymous listener below can index it. The names come from the
		// wilayah string-array resource, and their order fixes the ids because id = position + 1.
		final String[] arrayRel2 = getResources().getStringArray(
				R.array.wilayah);
		ArrayAdapter<String> adapterRel = new ArrayAdapter<String>(
				DaftarSaksi4.this, android.R.layout.simple_spinner_item,
				arrayRel2);
		adapterRel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spWilayah.setAdapter(adapterRel);

		spWilayah.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int pos, long id) {

				// the first call comes from the initial selection and is skipped
				if (setText3 > 0) {
					txtWilayahTitle.setText(arrayRel2[pos]);
					// Same mapping as the container click: position 0 gives wilayah 1, and
					// position 4 gives 5.
					mWilayah = pos + 1;
					mWilayahName = arrayRel2[pos];
					dbHandler.openDatabase();
					// kecamatanItem and its adapter are replaced together, so the position the
					// kecamatan listener receives indexes the same list the spinner shows.
					kecamatanItem = dbHandler.getKecamatan(mWilayah);
					dbHandler.closeDatabase();
					kecamatanAdapter = new KecamatanAdapter(DaftarSaksi4.this,
							kecamatanItem);
					kecamatanAdapter.notifyDataSetChanged();
					spKecamatan.setAdapter(kecamatanAdapter);
				} else {
					// Counts the skipped first call; after it, every call for this spinner is
					// treated as a real pick.
					setText3 = setText3 + 1;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		spKecamatan.setSelected(false);
		// Tapping the container only opens the dropdown; the actual choice arrives through
		// onItemSelected below.
		containerKecamatan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				spKecamatan.performClick();
			}
		});
		spKecamatan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int pos, long id) {

				// setText plays the same first-call role for the kecamatan spinner that setText3
				// plays for wilayah.
				if (setText > 0) {
					txtKecamatanTitle
							.setText(kecamatanItem.get(pos).getKecamatanName());
					// Unlike wilayah, the id comes from the item itself rather than from the
					// position, and it keys the kelurahan query.
					mKecamatan = kecamatanItem.get(pos).getKecamatanID();
					mKecamatanName = kecamatanItem.get(pos).getKecamatanName();

					dbHandler.openDatabase();
					// Rebuilds the kelurahan list and its adapter as a pair for the chosen
					// kecamatan.
					kelurahanItem = dbHandler.getKelurahan(mKecamatan);
					dbHandler.closeDatabase();
					kelurahanAdapter = new KelurahanAdapter(DaftarSaksi4.this,
							kelurahanItem);
					kelurahanAdapter.notifyDataSetChanged();
					spKelurahan.setAdapter(kelurahanAdapter);
				} else {
					setText = setText + 1;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		spKelurahan.setSelected(false);
		containerKelurahan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				spKelurahan.performClick();
			}
		});
		spKelurahan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int pos, long id) {

				// setText2 skips the first kelurahan selection call.
				if (setText2 > 0) {
					txtKelurahanTitle.setText(kelurahanItem.get(pos)
							.getKelurahanName());
					mKelurahan = kelurahanItem.get(pos).getKelurahanID();
					mKelurahanName = kelurahanItem.get(pos).getKelurahanName();
					// Each kelurahan pick starts a fresh network load of its TPS list; the field
					// keeps only the newest loader for onBackPressed.
					tPS = new loadTPS();
					tPS.execute();
				} else {
					setText2 = setText2 + 1;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});
		spTPS.setSelected(false);
		containerTPS.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				spTPS.performClick();

			}
		});
		spTPS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int pos, long id) {

				// setText4 skips the first TPS selection call.
				if (setText4 > 0) {
					// The picked item is read from the adapter the spinner shows, not from
					// tpsSearchItem, which loadTPS replaces off the main thread on every run.
					TPSSearchItem picked = (TPSSearchItem) parentView.getItemAtPosition(pos);
					txtTPSTitle.setText(picked.getTPSName());
					// This id is what the next submit sends as the TPS of the registration.
					mTPS = picked.getTPSId();
					mTPSName = picked.getTPSName();
				} else {
					setText4 = setText4 + 1;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});
	}

	/**
	 * Current kecamatan list, assigned together with kecamatanAdapter so that positions from
	 * spKecamatan index into it.
	 */
	ArrayList<KecamatanItem> kecamatanItem;
	/**
	 * Current kelurahan list, paired with kelurahanAdapter in the same way.
	 */
	ArrayList<KelurahanItem> kelurahanItem;

	KecamatanAdapter kecamatanAdapter;
	KelurahanAdapter kelurahanAdapter;

	/*
	 * here to set your profil image from your account from signin
	 */
	private void getImage() {
		// The sign-in type chooses the photo source. "manual facebook" and "facebook" use the
		// Graph API, "manual google" and "google" use the connected Google+ client, and any other
		// type leaves ivProfil as the layout set it.
		if (LocalPreference.getSigninType(DaftarSaksi4.this).equals(
				"manual facebook")
				|| LocalPreference.getSigninType(DaftarSaksi4.this).equals(
						"facebook")) {
			LocalPreference.getFbID(DaftarSaksi4.this);
			Bundle params = new Bundle();
			// Only these profile fields are requested. The callback needs just picture.data.url,
			// taken from the large variant.
			params.putString("fields", "id,email,gender,cover,picture.type(large)");
			// The "me" request runs with the current access token. executeAsync returns at once,
			// and the callback sets the image later.
			GraphRequest gr = new GraphRequest(AccessToken.getCurrentAccessToken(), "me",
					params, HttpMethod.GET, new GraphRequest.Callback() {
						@Override
						public void onCompleted(GraphResponse response) {
							if (response != null) {
								try {
									// A missing body or missing keys raise an exception, which the
									// catch below prints; the image then stays as it was.
									JSONObject data = response.getJSONObject();
									if (data.has("picture")) {
										String profilePicUrl = data
												.getJSONObject("picture")
												.getJSONObject("data")
												.getString("url");
										imageLoader.DisplayImage(profilePicUrl,
												ivProfil);
									}

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
			gr.executeAsync();

		} else if (LocalPreference.getSigninType(DaftarSaksi4.this).equals(
				"manual google")
				|| LocalPreference.getSigninType(DaftarSaksi4.this).equals(
						"google")) {

			// The Google+ client is a static field of LoginPage. Without a live connection nothing
			// is loaded and only a debug line is logged.
			if (LoginPage.mPlusClient.isConnected()) {
				Person org = Plus.PeopleApi
						.getCurrentPerson(LoginPage.mPlusClient);
				String imgUrl = org.getImage().getUrl();
				imageLoader.DisplayImage(imgUrl, ivProfil);
			} else {
				Log.d("blmconek", "blm");
			}
		}
	}

	/*
	 * here section camera/image from gallery
	 */
	private void selectImage() {

		// The two labels double as the keys compared in the click handler, so renaming one means
		// changing it in both places.
		final CharSequence[] items = { "Take Photo", "Choose from Library" };

		AlertDialog.Builder builder = new AlertDialog.Builder(DaftarSaksi4.this);
		builder.setTitle("Add Photo!");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {

				// The permission check runs for either choice. When it returns false, the choice
				// is only stored in userChoosenTask and nothing is launched.
				boolean result = Utility.checkPermission(DaftarSaksi4.this);
				if (items[item].equals("Take Photo")) {
					userChoosenTask = "Take Photo";
					if (result)
						cameraIntent();
				} else if (items[item].equals("Choose from Library")) {
					userChoosenTask = "Choose from Library";
					if (result)
						galleryIntent();
				}
			}
		});
		builder.show();

	}

	private void galleryIntent() {
		Intent intent = new Intent();
		// Accepts any image type through ACTION_GET_CONTENT, wrapped in a chooser. The result
		// returns with SELECT_FILE and goes to onSelectFromGalleryResult.
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select File"),
				SELECT_FILE);
	}

	private void cameraIntent() {
		// The camera screen gets the stored email as "profemail". On RESULT_OK with code 100,
		// imLoad looks for a cached image keyed on that same stored email.
		Intent intent = new Intent(DaftarSaksi4.this, CameraActivity.class);
		intent.putExtra("profemail", LocalPreference.getEmail(DaftarSaksi4.this));
		startActivityForResult(intent, 100);

	}

	private void setListener() {
		ivBackD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The back icon only finishes the activity; it does not cancel running tasks here
				// the way the hardware back key does.
				finish();
			}
		});

		tvEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectImage();
			}
		});

		ivKirim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// setBLOB runs first on every tap, even when validation then stops. It needs
				// ivProfil to hold a BitmapDrawable at that moment.
				setBLOB();
				nama = etNama.getText().toString();
				nik = etNIK.getText().toString();
				noHp = etNomorHP.getText().toString();
				if (checkWA.isChecked()) {
					wa = 1;
				} else {
					wa = 0;
				}
				// Checks run in the order name, NIK, phone, and only the first empty field is
				// reported. For example, name "x" with NIK "" shows "NIK harus diisi" and sends
				// nothing. A value made only of spaces counts as filled.
				if (nama == null || nama.equals("")) {
					Intent popupIntent = new Intent(DaftarSaksi4.this,
							PopUpActivity.class);
					popupIntent.putExtra("text_display", "Nama harus diisi");
					startActivity(popupIntent);
				} else if (nik == null || nik.equals("")) {
					Intent popupIntent = new Intent(DaftarSaksi4.this,
							PopUpActivity.class);
					popupIntent.putExtra("text_display", "NIK harus diisi");
					startActivity(popupIntent);
				} else if (noHp == null || noHp.equals("")) {
					Intent popupIntent = new Intent(DaftarSaksi4.this,
							PopUpActivity.class);
					popupIntent.putExtra("text_display", "No HP harus diisi");
					startActivity(popupIntent);
				} else {
					// A new task is created per submit, because one AsyncTask instance can execute
					// only once.
					rS = new RegistrationSaksi();
					rS.execute();

				}
			}
		});
	}

	/**
	 * Submits the registration. onPreExecute shows the progress dialog, doInBackground calls
	 * register_user with the fields captured at tap time, and onPostExecute dismisses the dialog
	 * and routes on the result.
	 */
	private class RegistrationSaksi extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... param) {
			// "executed" means register_user returned without a JSON or URL exception; only those
			// two exceptions turn the result into "error".
			String mResult = "executed";

			try {
				// The field is written on the background thread and read in onPostExecute, which
				// AsyncTask runs after doInBackground returns.
				validateResult = Network.register_user(nama,
						LocalPreference.getEmail(DaftarSaksi4.this), nik,
						noHp, wa, LocalPreference
						.getPushNotificatonRegistrationId(DaftarSaksi4.this),
						encodedImage, mTPS);

			} catch (JSONException e) {
				e.printStackTrace();
				mResult = "error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				mResult = "error";
			}

			return mResult;
		}

		@Override
		protected void onPostExecute(String result) {
			pDialogRegiter.dismiss();

			// An exception or a null model both end in the generic network-error popup and leave
			// the form as it was.
			if (result.equals("error") || (validateResult == null)) {
				Intent popupIntent = new Intent(DaftarSaksi4.this,
						PopUpActivity.class);
				popupIntent.putExtra("text_display",
						getString(R.string.network_error));
				startActivity(popupIntent);
			} else {
				if (validateResult.getValidateResult()) {
					// Success stores the server's copy of the profile under the stored email. It
					// mixes returned values with the nik, noHp and wa entered on this form.
					dbHandler.openDatabase();
					dbHandler.updateSaksiVerify(
							LocalPreference.getEmail(DaftarSaksi4.this),
							validateResult.getNama(), nik, noHp,
							validateResult.getKota(),
							validateResult.getKecamatan(),
							validateResult.getKelurahan(),
							validateResult.getProfilImage(),
							validateResult.getKotaId(),
							validateResult.getKecamatanId(),
							validateResult.getKelurahanId(), 
							wa, 
							validateResult.getTPS(), 
							validateResult.getAlamat());
					dbHandler.closeDatabase();
					finish();

					Intent popupIntent = new Intent(DaftarSaksi4.this,
							PopUpActivity.class);
					popupIntent.putExtra("text_display",
							validateResult.getValidateDesc());
					startActivity(popupIntent);
					finish();

					Intent intent = new Intent(DaftarSaksi4.this,
							HomeActivity.class);
					// NEW_TASK combined with CLEAR_TASK starts HomeActivity in a fresh task,
					// clearing the task this form ran in.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);

					// The literal comes first, so a null sign-in type does not throw. Both
					// Facebook types map to "facebook" and both Google types to "google", "manual
					// email" keeps its own value, and any other type starts HomeActivity without
					// extras.
					if ("manual facebook".equals(LocalPreference.getSigninType(DaftarSaksi4.this))
							|| "facebook".equals(LocalPreference.getSigninType(DaftarSaksi4.this))) {
						intent.putExtra("email", email);
						intent.putExtra("SignIn_type", "facebook");
						intent.putExtra("haveMsg", haveMsg);
					} else if ("manual google".equals(LocalPreference.getSigninType(DaftarSaksi4.this))
							|| "google".equals(LocalPreference.getSigninType(DaftarSaksi4.this))) {
						intent.putExtra("email", email);
						intent.putExtra("SignIn_type", "google");
						intent.putExtra("haveMsg", haveMsg);
					} else if ("manual email".equals(LocalPreference.getSigninType(DaftarSaksi4.this))) {
						intent.putExtra("email", email);
						intent.putExtra("SignIn_type", "manual email");
						intent.putExtra("haveMsg", haveMsg);
					}

					startActivity(intent);
				} else {
					// A failed validation is routed by its data result. Code 2 shows a plain
					// popup, 3 opens the manual-fail popup under request 224, and 0 and 1 both
					// open the other fail popup under request 221. Any other code shows nothing
					// more, since the progress dialog is already dismissed.
					if (validateResult.getDataResult() == 2) {
						Intent popupIntent = new Intent(DaftarSaksi4.this,
								PopUpActivity.class);
						popupIntent.putExtra("text_display",
								validateResult.getValidateDesc());
						startActivity(popupIntent);
					} else if (validateResult.getDataResult() == 3) {
						Intent popupIntent = new Intent(DaftarSaksi4.this,
								PopUpActivityRegisFailManual.class);
						popupIntent.putExtra("text_display",
								validateResult.getValidateDesc());
						startActivityForResult(popupIntent, 224);
					} else if (validateResult.getDataResult() == 0) {
						Intent popupIntent = new Intent(DaftarSaksi4.this,
								PopUpActivityRegisFail1.class);
						popupIntent.putExtra("text_display",
								validateResult.getValidateDesc());
						startActivityForResult(popupIntent, 221);
					} else if (validateResult.getDataResult() == 1) {
						Intent popupIntent = new Intent(DaftarSaksi4.this,
								PopUpActivityRegisFail1.class);
						popupIntent.putExtra("text_display",
								validateResult.getValidateDesc());
						startActivityForResult(popupIntent, 221);
					}
				}
			}
		}

		@Override
		protected void onPreExecute() {
			pDialogRegiter.show();
		}
	}

	public void imLoad(){
		Log.d("udh ms","udh");
		if(imageLoader.checkImage(email + " cache")){
			imageLoader.DisplayImage(email + " cache", ivProfil);
		}
	}

	/**
	 * One counter per spinner for the skipped first onItemSelected call: setText for kecamatan,
	 * setText2 for kelurahan, setText3 for wilayah and setText4 for TPS.
	 */
	int setText = 0;
	int setText2 = 0;
	int setText3 = 0;
	int setText4 = 0;
	int tpsid = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The checks below are independent ifs. Each pairs a distinct request code with a result
		// code, so any one result matches at most one of them.
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && requestCode == SELECT_FILE)
			onSelectFromGalleryResult(data);

		if (requestCode == 100 && resultCode == RESULT_OK) {
			// The loader is recreated before imLoad reads from it.
			imageLoader = new ImageLoader(DaftarSaksi4.this);
			imLoad();
		}

		// Request 221 with OK (the fail popup for codes 0 and 1) still leads home with a cleared
		// task. Here only the Facebook and Google types get extras; a "manual email" sign-in
		// starts HomeActivity without any.
		if (resultCode == RESULT_OK && requestCode == 221) {
			Intent intent_reminder = new Intent(DaftarSaksi4.this,
					HomeActivity.class);
			intent_reminder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);

			if ("manual facebook".equals(LocalPreference.getSigninType(DaftarSaksi4.this))
					|| "facebook".equals(LocalPreference.getSigninType(DaftarSaksi4.this))) {
				intent_reminder.putExtra("email", LocalPreference.getEmail(DaftarSaksi4.this));
				intent_reminder.putExtra("SignIn_type", "facebook");
				intent_reminder.putExtra("haveMsg", haveMsg);
			} else if ("manual google".equals(LocalPreference.getSigninType(DaftarSaksi4.this))
					|| "google".equals(LocalPreference.getSigninType(DaftarSaksi4.this))) {
				intent_reminder.putExtra("email", LocalPreference.getEmail(DaftarSaksi4.this));
				intent_reminder.putExtra("SignIn_type", "google");
				intent_reminder.putExtra("haveMsg", haveMsg);
			}

			startActivity(intent_reminder);
		}
		
		// Request 224 with OK behaves exactly like request 221 with OK.
		if (resultCode == RESULT_OK && requestCode == 224) {
			Intent intent_reminder = new Intent(DaftarSaksi4.this,
					HomeActivity.class);
			intent_reminder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);

			if ("manual facebook".equals(LocalPreference.getSigninType(DaftarSaksi4.this))
					|| "facebook".equals(LocalPreference.getSigninType(DaftarSaksi4.this))) {
				intent_reminder.putExtra("email", LocalPreference.getEmail(DaftarSaksi4.this));
				intent_reminder.putExtra("SignIn_type", "facebook");
				intent_reminder.putExtra("haveMsg", haveMsg);
			} else if ("manual google".equals(LocalPreference.getSigninType(DaftarSaksi4.this))
					|| "google".equals(LocalPreference.getSigninType(DaftarSaksi4.this))) {
				intent_reminder.putExtra("email", LocalPreference.getEmail(DaftarSaksi4.this));
				intent_reminder.putExtra("SignIn_type", "google");
				intent_reminder.putExtra("haveMsg", haveMsg);
			}

			startActivity(intent_reminder);
		}
		
		// Cancelling the 224 popup reveals the manual location block only when the stored flag is
		// 1. onCreate wrote 0, so the flag must have been set to 1 since then. After a TPS is
		// picked, the next submit sends the new mTPS.
		if (resultCode == Activity.RESULT_CANCELED && requestCode == 224) {
			if (LocalPreference.getIsiTPSManual(DaftarSaksi4.this) == 1) {
				rlIsiManual.setVisibility(View.VISIBLE);
				getSpinner();
			}
		}
	}


	@SuppressWarnings("deprecation")
	private void onSelectFromGalleryResult(Intent data) {

		// If data is null or reading fails, bm stays null and the profile image shown stays.
		Bitmap bm = null;
		if (data != null) {
			try {
				bm = MediaStore.Images.Media.getBitmap(getApplicationContext()
						.getContentResolver(), data.getData());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (bm != null)
			ivProfil.setImageBitmap(bm);
	}

	private void onCaptureImageResult(Intent data) {
		// Reads the bitmap from the "data" extra and shows it; the intent and its extras must be
		// non-null.
		Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

		ivProfil.setImageBitmap(thumbnail);

	}

	private void setBLOB() {
		// Pads the shown bitmap to a white square, compresses it as JPEG at quality 80, then
		// Base64-encodes it with NO_WRAP so the text has no line breaks. The cast requires the
		// ImageView to hold a BitmapDrawable.
		Bitmap bitmap = ((BitmapDrawable) ivProfil.getDrawable()).getBitmap();
		bitmap = createSquaredBitmap(bitmap);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		bArray = bos.toByteArray();
		encodedImage = Base64.encodeToString(bArray, Base64.NO_WRAP);
	}

	/**
	 * Scales so the longer side equals maxSize while keeping the ratio. 800x600 with 400 gives
	 * ratio 1.33, width 400 and height (int)(400 / 1.33) = 300. A square or taller image takes the
	 * else branch, so 600x800 gives height 400 and width 300.
	 */
	public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
		int width = image.getWidth();
		int height = image.getHeight();

		float bitmapRatio = (float) width / (float) height;
		if (bitmapRatio > 1) {
			width = maxSize;
			height = (int) (width / bitmapRatio);
		} else {
			height = maxSize;
			width = (int) (height * bitmapRatio);
		}

		return Bitmap.createScaledBitmap(image, width, height, true);
	}

	private static Bitmap createSquaredBitmap(Bitmap srcBmp) {
		// Pads to a square of the longer side on white, with the source centred: 400x300 gives a
		// 400x400 bitmap with the source drawn at (0, 50). Integer halving puts any odd spare
		// pixel at the bottom or right; for example, 400x301 leaves 49 pixels above and 50 below.
		int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
		Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(dstBmp);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2,
				(dim - srcBmp.getHeight()) / 2, null);

		return dstBmp;
	}

	/**
	 * Spinner adapter over the kecamatan list it was given. It keeps the caller's list reference,
	 * so list and adapter are replaced together, as the wilayah handlers do. Closed and dropdown
	 * rows use the platform spinner layouts and show only the name in text1, and a recycled
	 * convertView is reused as it is.
	 */
	public class KecamatanAdapter extends BaseAdapter {

		private Activity activity;
		private ArrayList<KecamatanItem> kecamatanItem;

		private Context mContext;

		public KecamatanAdapter(Activity activity, ArrayList<KecamatanItem> _kecamatan) {
			this.activity = activity;
			kecamatanItem = _kecamatan;
			// screen size
			MultiplierSize.getInstance().setActivity(activity);
		}

		@Override
		public int getCount() {
			return kecamatanItem.size();
		}

		@Override
		public Object getItem(int position) {
			return kecamatanItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids stay stable only while the list does not
			// change.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(android.R.layout.simple_spinner_item,
						null);
			}

			TextView tvKelurahan = (TextView) convertView
					.findViewById(android.R.id.text1);
			tvKelurahan.setText(kecamatanItem.get(position).getKecamatanName());

			return convertView;
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item,
						null);
			}

			TextView tvKelurahan = (TextView) convertView
					.findViewById(android.R.id.text1);
			tvKelurahan.setText(kecamatanItem.get(position).getKecamatanName());

			return convertView;
		}

	}

	/**
	 * Same pattern for kelurahan names. Like the other two adapters, the constructor also hands
	 * this activity to MultiplierSize.
	 */
	public class KelurahanAdapter extends BaseAdapter {

		private Activity activity;
		private ArrayList<KelurahanItem> mallItem;

		private Context mContext;

		public KelurahanAdapter(Activity activity, ArrayList<KelurahanItem> mall) {
			this.activity = activity;
			mallItem = mall;
			// screen size
			MultiplierSize.getInstance().setActivity(activity);
		}

		@Override
		public int getCount() {
			return mallItem.size();
		}

		@Override
		public Object getItem(int position) {
			return mallItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(android.R.layout.simple_spinner_item,
						null);
			}

			TextView tvKelurahan = (TextView) convertView
					.findViewById(android.R.id.text1);
			tvKelurahan.setText(mallItem.get(position).getKelurahanName());

			return convertView;
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item,
						null);
			}

			TextView tvKelurahan = (TextView) convertView
					.findViewById(android.R.id.text1);
			tvKelurahan.setText(mallItem.get(position).getKelurahanName());

			return convertView;
		}

	}

	/**
	 * Written by loadTPS on its background thread and read in its onPostExecute. The TPS selection
	 * listener reads from the spinner's adapter instead.
	 */
	ArrayList<TPSSearchItem> tpsSearchItem;
	TPSAdapter tpsAdapter;

	/**
	 * Same pattern for TPS names. getItem returns the TPSSearchItem that the TPS selection
	 * listener casts.
	 */
	public class TPSAdapter extends BaseAdapter {

		private Activity activity;
		private ArrayList<TPSSearchItem> mallItem;

		private Context mContext;

		public TPSAdapter(Activity activity, ArrayList<TPSSearchItem> _ts) {
			this.activity = activity;
			mallItem = _ts;
			// screen size
			MultiplierSize.getInstance().setActivity(activity);
		}

		@Override
		public int getCount() {
			return mallItem.size();
		}

		@Override
		public Object getItem(int position) {
			return mallItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(android.R.layout.simple_spinner_item,
						null);
			}

			TextView tvKelurahan = (TextView) convertView
					.findViewById(android.R.id.text1);
			tvKelurahan.setText(mallItem.get(position).getTPSName());

			return convertView;
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item,
						null);
			}

			TextView tvKelurahan = (TextView) convertView
					.findViewById(android.R.id.text1);
			tvKelurahan.setText(mallItem.get(position).getTPSName());

			return convertView;
		}

	}

	/**
	 * Loads the TPS list for the kelurahan held in mKelurahan when doInBackground runs. A result
	 * of "" means success, and "error" means a JSON or URL exception.
	 */
	private class loadTPS extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String mResult = "";

			try {
				// On an exception the field keeps its earlier value, and only the "error" result
				// sends onPostExecute to the error dialog.
				tpsSearchItem = Network.getTPSDetail(mKelurahan);

			} catch (JSONException e) {
				e.printStackTrace();
				mResult = "error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				mResult = "error";
			}
			

			return mResult;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// A thrown exception or a null list shows the connection dialog. An empty list empties
			// the TPS spinner, so no TPS of the previous kelurahan stays offered.
			if (tpsSearchItem == null || result.equals("error")) {
				builderNotFound.show();
			} else if (tpsSearchItem.size() != 0) {
				// A fresh adapter is built for each non-empty list, so the spinner shows the TPS
				// entries of this kelurahan.
				tpsAdapter = new TPSAdapter(DaftarSaksi4.this, tpsSearchItem);
				tpsAdapter.notifyDataSetChanged();
				spTPS.setAdapter(tpsAdapter);
			} else {
				// no Result
				spTPS.setAdapter(new TPSAdapter(DaftarSaksi4.this, tpsSearchItem));
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}

}

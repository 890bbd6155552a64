/*
 * Shows the signed-in user's stored registration data in a form that cannot be edited, then lets
 * the user send an OTP token to activate the profile or ask for a new OTP. onCreate reads the
 * profile for the stored email from the local database, fills the views, sizes them in setDisplay
 * and wires the two buttons in setListener. The activate button runs AktivasiProfile and the
 * resend button runs ResendOTP; both show the same progress dialog, call the network on a
 * background thread and store the reply in the shared validateResult field. Each outcome is shown
 * through PopUpActivity with a text_display extra, and a successful activation also marks the user
 * valid in the database and restarts HomeActivity in a fresh task.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.lazy.ImageLoader;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.network.Network;

import java.net.MalformedURLException;

import org.json.JSONException;

public class TPSManual extends Activity {
	
	private int PICK_IMAGE_REQUEST = 1;
	private int REQUEST_CAMERA = 0;
	
	/**
	 * Holds the OTP typed by the user; it is copied from etToken on the UI thread before
	 * AktivasiProfile starts, because doInBackground reads this field and not the view.
	 */
	String token="";
	
	String nama;
	String nik;
	String noHp;
	String kota;
	String kecamatan;
	String kelurahan;
	String profileimage;
	int tps;
	/**
	 * Set from the database; only the value 1 ticks checkWA.
	 */
	int wa;
	String email;
	
	byte[] bArray;
	private Bitmap bitmap;
	String encodedImage;
	private String userChoosenTask;
	
	RelativeLayout rlHeaderTitle;
	ImageView ivMaRakIcon;
	TextView tvSaksiTitle;
	TextView tvAppTitle;
	ImageView ivProfil;
	EditText etNama;
	EditText etNIK;
	RelativeLayout rlNoHp;
	EditText etNomorHP;
	CheckBox checkWA;
	TextView tvEmail;
	EditText etKota;
	EditText etKecamatan;
	EditText etKelurahan;
	EditText etTPS;
	EditText etToken;
	RelativeLayout rlButton;
	ImageView ivResend;
	ImageView ivDaftar;
    int saksi;

	/**
	 * Static, so the value is shared by every instance of this activity; it is passed unchanged to
	 * HomeActivity as the haveMsg extra.
	 */
	public static Boolean haveMsg = false;
	
	/**
	 * Comes from DialogHelper once initializeDialog has run; both background tasks show it before
	 * their call and dismiss it in onPostExecute.
	 */
	ProgressDialog pDialogRegiter;
	
	/**
	 * Written by whichever task's doInBackground ran last and read in that task's onPostExecute;
	 * it is only read when the call returned without a caught exception.
	 */
	private ValidateReturnModel validateResult = null;
	
	/**
	 * Each group of reads or writes is wrapped in its own openDatabase/closeDatabase pair.
	 */
	DatabaseHandler dbHandler = new DatabaseHandler();
	
	ImageLoader imageLoader = new ImageLoader(this);

	ResendOTP rO;
	AktivasiProfile rS;


	 @Override
	    public void onBackPressed() {
	        super.onBackPressed();
	    }
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.tps_manual);
		
		// MultiplierSize must hold this activity and context before setDisplay calls getNewSize
		// and getScreenWidth.
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);		
		 
		// The dialog helper has to be initialized with this activity before the progress dialog
		// can be fetched from it.
		DialogHelper.getInstance().initializeDialog(this);
		pDialogRegiter = DialogHelper.getInstance().getProgressDialogUpdateProfile();
		
		rlHeaderTitle = (RelativeLayout) findViewById(R.id.rlHeaderTitle);
		tvAppTitle = (TextView) findViewById(R.id.tvAppTitle);
		ivMaRakIcon = (ImageView) findViewById(R.id.ivMaRakIcon);
		tvSaksiTitle = (TextView) findViewById(R.id.tvSaksiTitle);
		ivProfil = (ImageView) findViewById(R.id.ivProfil);
		etNama = (EditText) findViewById(R.id.etNama);
		etNIK = (EditText) findViewById(R.id.etNIK);
		rlNoHp = (RelativeLayout) findViewById(R.id.rlNoHp);
		etNomorHP = (EditText) findViewById(R.id.etNomorHP);
		checkWA = (CheckBox) findViewById(R.id.checkWA);
		tvEmail = (TextView) findViewById(R.id.tvEmail);
		etKota = (EditText) findViewById(R.id.etKota);
		etKecamatan = (EditText) findViewById(R.id.etKecamatan);
		etKelurahan = (EditText) findViewById(R.id.etKelurahan);
		etTPS = (EditText) findViewById(R.id.etTPS);
		etToken = (EditText) findViewById(R.id.etToken);
		rlButton = (RelativeLayout) findViewById(R.id.rlButton);
		ivResend = (ImageView) findViewById(R.id.ivResend);
		ivDaftar = (ImageView) findViewById(R.id.ivDaftar);

		// This email is the key for every database lookup below and is also the one sent in both
		// network calls.
		email = LocalPreference.getEmail(TPSManual.this);

		dbHandler.openDatabase();
		saksi = dbHandler.getStatusSaksi(email);
		nama = dbHandler.getNama(email);
		nik = dbHandler.getNIK(email);
		noHp = dbHandler.getNoHp(email);
		kota = dbHandler.getKota(email);
		kecamatan = dbHandler.getKecamatan(email);
		kelurahan = dbHandler.getKelurahan(email);
		tps = dbHandler.getUserTPS(email);
		wa = dbHandler.getWA(email);
		profileimage =  dbHandler.getProfilImage(email);
		dbHandler.closeDatabase();


		etNama.setText(nama);
		etNIK.setText(nik);
		etNomorHP.setText(noHp);
		etKota.setText(kota);
		etKecamatan.setText(kecamatan);
		etKelurahan.setText(kelurahan);
		// Concatenating with an empty string turns the int into text; setText with a plain int
		// would be read as a string resource id.
		etTPS.setText(""+tps);
		if(wa == 1) checkWA.setChecked(true);

		// An empty path skips the image load and leaves ivProfil as it is.
		if(!"".equals(profileimage)) imageLoader.DisplayImage(profileimage, ivProfil);

		tvEmail.setText(email);
		
		// Must run after every findViewById above, because setDisplay changes the layout params of
		// these views.
		setDisplay();
		setListener();
		
	}
	
	private void setDisplay(){
		LayoutParams rlHeaderTitleP = (LayoutParams) rlHeaderTitle.getLayoutParams();
		LayoutParams tvAppTitleP = (LayoutParams) tvAppTitle.getLayoutParams();
		LayoutParams tvSaksiTitleP = (LayoutParams) tvSaksiTitle.getLayoutParams();		
		LayoutParams ivMaRakIconP = (LayoutParams) ivMaRakIcon.getLayoutParams();
		
		LayoutParams ivProfilP = (LayoutParams) ivProfil.getLayoutParams();
		
		LayoutParams etNamaP = (LayoutParams) etNama.getLayoutParams();
		LayoutParams etNIKP = (LayoutParams) etNIK.getLayoutParams();
		LayoutParams etNomorHPP = (LayoutParams) etNomorHP.getLayoutParams();
		LayoutParams checkWAP = (LayoutParams) checkWA.getLayoutParams();
		LayoutParams rlNoHpP = (LayoutParams) rlNoHp.getLayoutParams();
		LayoutParams tvEmailP = (LayoutParams) tvEmail.getLayoutParams();
		LayoutParams etKotaP = (LayoutParams) etKota.getLayoutParams();
		LayoutParams etKecamatanP = (LayoutParams) etKecamatan.getLayoutParams();
		LayoutParams etKelurahanP = (LayoutParams) etKelurahan.getLayoutParams();
		LayoutParams etTPSP = (LayoutParams) etTPS.getLayoutParams();
		LayoutParams etTokenP = (LayoutParams) etToken.getLayoutParams();
		LayoutParams rlButtonP = (LayoutParams) rlButton.getLayoutParams();
		LayoutParams ivResendP = (LayoutParams) ivResend.getLayoutParams();
		LayoutParams ivDaftarP = (LayoutParams) ivDaftar.getLayoutParams();

		
		// Width keeps the 76:48 ratio of the icon height, multiplied before dividing so integer
		// division loses less; if getNewSize(34) gave 68, the width would be 68*76/48 = 5168/48 =
		// 107 after truncation.
		ivMaRakIconP.width = MultiplierSize.getInstance().getNewSize(34)*76/48;
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);

		tvAppTitle.setText("Form Registrasi");
		tvSaksiTitle.setVisibility(View.GONE);
		
		ivProfilP.width = MultiplierSize.getInstance().getNewSize(120);
		ivProfilP.height = MultiplierSize.getInstance().getNewSize(120);
		ivProfilP.topMargin = MultiplierSize.getInstance().getNewSize(25);
			
		tvEmailP.topMargin = MultiplierSize.getInstance().getNewSize(15);
		
		// Shared width of the text fields: the screen width minus a scaled margin of 30, so with a
		// 1080 screen and getNewSize(30) = 60 each field is 1020 wide.
		int width = MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(30);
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
		etNomorHP.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		// The phone field takes only half of the rlNoHp row width.
		etNomorHPP.width = width/2;
		etNomorHPP.height = MultiplierSize.getInstance().getNewSize(55);
		rlNoHpP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		rlNoHpP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);

		
		
		etKotaP.width = width;
		etKotaP.height = MultiplierSize.getInstance().getNewSize(55);
		etKota.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etKotaP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		etKotaP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		etKecamatanP.width = width;
		etKecamatanP.height = MultiplierSize.getInstance().getNewSize(55);
		etKecamatan.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etKecamatanP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		etKecamatanP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		etKelurahanP.width = width;
		etKelurahanP.height = MultiplierSize.getInstance().getNewSize(55);
		etKelurahan.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etKelurahanP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		etKelurahanP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		etTPSP.width = width;
		etTPSP.height = MultiplierSize.getInstance().getNewSize(55);
		etTPS.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etTPSP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		etTPSP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		etTokenP.width = width;
		etTokenP.height = MultiplierSize.getInstance().getNewSize(55);
		etToken.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etTokenP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		etTokenP.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
		
		checkWAP.width = MultiplierSize.getInstance().getNewSize(50);
		checkWAP.height = MultiplierSize.getInstance().getNewSize(50);
		checkWAP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
		checkWAP.rightMargin = MultiplierSize.getInstance().getNewSize(15);
		

		// Each profile field is disabled and given TYPE_NULL so it neither takes focus nor opens a
		// keyboard; etToken is the only field left editable.
		checkWA.setEnabled(false);
		etNama.setEnabled(false);
		etNama.setInputType(InputType.TYPE_NULL);
		etNIK.setEnabled(false);
		etNIK.setInputType(InputType.TYPE_NULL);
		etNomorHP.setEnabled(false);
		etNomorHP.setInputType(InputType.TYPE_NULL);
		etKota.setEnabled(false);
		etKota.setInputType(InputType.TYPE_NULL);
		etKecamatan.setEnabled(false);
		etKecamatan.setInputType(InputType.TYPE_NULL);
		etKelurahan.setEnabled(false);
		etKelurahan.setInputType(InputType.TYPE_NULL);
		etTPS.setEnabled(false);
		etTPS.setInputType(InputType.TYPE_NULL);
		

		rlButtonP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
		rlButtonP.rightMargin = MultiplierSize.getInstance().getNewSize(25);
		rlButton.setPadding(0, 0, 0, MultiplierSize.getInstance().getNewSize(10));

		// The two buttons split the screen width minus 70 scaled units, which matches the 25 + 25
		// side margins of rlButton plus the 20 gap on ivResend; with a 1080 screen and
		// getNewSize(70) = 140, each is (1080-140)/2 = 470 wide and 470*132/488 = 127 high.
		width = ((MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(70))/2);
		ivResendP.width = width;
		ivResendP.height = width*132/488;
		
		ivDaftarP.width = width;
		ivDaftarP.height = width*132/488;

		ivResendP.rightMargin = MultiplierSize.getInstance().getNewSize(20);

	}
	
	private void setListener(){
		
		ivResend.setOnClickListener(new View.OnClickListener() {
			
            @Override
            public void onClick(View v) {
                finish();
            }
            
             
        });
		
		ivDaftar.setOnClickListener(new View.OnClickListener() {
			
            @Override
            public void onClick(View v) {

				// getText().toString() never gives null, so only the empty check below can
				// trigger; a token of spaces still goes to the server.
				token = etToken.getText().toString();

				if(token == null || token.equals("")){

					Intent popupIntent = new Intent(TPSManual.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", "Mohon masukkan OTP");
					startActivity(popupIntent);

				}else{

					// A fresh task object is needed on every click, since an AsyncTask instance
					// can be executed only once and a second execute throws IllegalStateException.
					rS = new AktivasiProfile();
					rS.execute();
				}

            }
            
             
        });

		// replaces the listener set above
		ivResend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				rO = new ResendOTP();
				rO.execute();


			}


		});
			
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
		/**
		 * Sends the email and token to Network.activateProfil off the UI thread, then chooses
		 * between three outcomes in onPostExecute: activated, refused by the server, or call
		 * failed.
		 */
		private class AktivasiProfile extends AsyncTask<String, Void, String> {
			
			
	        protected void onPreExecute() {
	    		pDialogRegiter.show();
	        }

	        protected String doInBackground(String... param) {
	            
		        // The result string only tells onPostExecute whether the call finished; the reply
		        // itself travels through validateResult. Only JSONException and
		        // MalformedURLException are caught here.
		        String result = "";
                try {
                	validateResult = Network.activateProfil(email, token);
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

			protected void onPostExecute(String result) {
				pDialogRegiter.dismiss();
				// A call that threw or returned null is reported as a network error, so
				// getValidateResult is never called on null.
				if (!result.equals("error") && validateResult != null) {
					if(validateResult.getValidateResult()){
						
						// The local record is marked valid before leaving, so the next database
						// read of this user sees the activated state.
						dbHandler.openDatabase();
						dbHandler.updateValidSaksi(email);
						dbHandler.closeDatabase();
						
						Intent popupIntent = new Intent(TPSManual.this, PopUpActivity.class);
						popupIntent.putExtra("text_display", validateResult.getValidateDesc());
						startActivity(popupIntent);
						
						// Finishing after the popup has been started still lets the popup and the
						// home screen below open, because startActivity has already been called.
						finish();
						
						Intent intent = new Intent(TPSManual.this, HomeActivity.class);
						// NEW_TASK together with CLEAR_TASK removes the existing back stack, so
						// Back from HomeActivity cannot return to this form.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);

						// Both "manual facebook" and "facebook" map to the "facebook" sign-in
						// extra, and the google branch does the same; any other sign-in type
						// starts HomeActivity with no extras.
						if("manual facebook".equals(LocalPreference.getSigninType(TPSManual.this)) || "facebook".equals(LocalPreference.getSigninType(TPSManual.this))){
							intent.putExtra("email", email);
							intent.putExtra("SignIn_type", "facebook");
							intent.putExtra("haveMsg",haveMsg);
						}else if("manual google".equals(LocalPreference.getSigninType(TPSManual.this)) || "google".equals(LocalPreference.getSigninType(TPSManual.this))){
							intent.putExtra("email", email);
							intent.putExtra("SignIn_type", "google");
							intent.putExtra("haveMsg",haveMsg);
						}


						startActivity(intent);
						
					}else{
						// The server's own description explains why the token was refused.
						Intent popupIntent = new Intent(TPSManual.this, PopUpActivity.class);
						popupIntent.putExtra("text_display", validateResult.getValidateDesc());
						startActivity(popupIntent);
					}
				} else {
					Intent popupIntent = new Intent(TPSManual.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", getString(R.string.network_error));
					startActivity(popupIntent);
			}
		}
		
	}

	/**
	 * Asks Network.resendOTP to send a new code to the phone registered for this email, sharing
	 * the dialog and the validateResult field with AktivasiProfile.
	 */
	private class ResendOTP extends AsyncTask<String, Void, String> {


		protected void onPreExecute() {
			pDialogRegiter.show();
		}

		protected String doInBackground(String... param) {

			String result = "";
			try {
				validateResult = Network.resendOTP(email);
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

		protected void onPostExecute(String result) {
			pDialogRegiter.dismiss();
			// The same rule as activation applies: a thrown or null reply gives the network error
			// popup.
			if (!result.equals("error") && validateResult != null) {
				if(validateResult.getValidateResult()){

					// On success a fixed message is shown instead of the server's description.
					Intent popupIntent = new Intent(TPSManual.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", "Kode OTP sudah dikirmkan ke HP anda");
					startActivity(popupIntent);

				}else{
					Intent popupIntent = new Intent(TPSManual.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);
				}
			} else {
				Intent popupIntent = new Intent(TPSManual.this, PopUpActivity.class);
				popupIntent.putExtra("text_display", getString(R.string.network_error));
				startActivity(popupIntent);
			}
		}

	}
}

/*
 * Shows the signed-in user's stored profile as a read-only form and lets them activate the account
 * with an OTP, ask for a new OTP, or change their phone number. onCreate takes the email from
 * LocalPreference, reads each profile field for that email from DatabaseHandler, and fills the
 * form. setDisplay then sizes the views through MultiplierSize, and setListener wires three
 * buttons. Each button starts an AsyncTask that calls Network in the background and stores the
 * reply in the shared validateResult field. onPostExecute reads that reply on the UI thread and
 * shows it through PopUpActivity. A successful activation marks the user valid locally and
 * restarts HomeActivity in a cleared task.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.lazy.ImageLoader;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.network.Network;

import java.net.MalformedURLException;

import org.json.JSONException;

public class ActivateProfile extends Activity{
	
	RelativeLayout rlHeaderTitle, rlButton, rlNoHp;
	private Bitmap bitmap;
	ImageView ivProfil, ivMaRakIcon, ivResend, ivDaftar, ivEditNoHp;
	EditText etNama, etNIK, etNomorHP, etKota, etKecamatan, etKelurahan, etTPS, etToken;
	/**
	 * Filled from the local database in onCreate, keyed by email. The phone dialog later
	 * overwrites noHp, and ChangeNoHp reads that new value.
	 */
	String email, nama, nik, noHp, kota, kecamatan, kelurahan, profileimage, encodedImage;
	/**
	 * wa is compared with 1 to set the checkbox, and tps is shown as text.
	 */
	int saksi, tps, wa;
	CheckBox checkWA;
	byte[] bArray;
	Dialog forgotPasswordDialog;
	TextView tvAppTitle, tvEmail, tvSaksiTitle;
	private int PICK_IMAGE_REQUEST = 1;
	private int REQUEST_CAMERA = 0;
	private String userChoosenTask;
	/**
	 * Shared reply slot. Every task's doInBackground writes it, and its onPostExecute reads it.
	 * When a call throws, the old value is left in place, but the "error" result is checked first,
	 * so that stale value is not shown.
	 */
	private ValidateReturnModel validateResult = null;
	/**
	 * pDialogRegiter is shown and dismissed by both AktivasiProfile and ResendOTP. pDialogChangeHp
	 * is used only for the phone change.
	 */
	ProgressDialog pDialogRegiter, pDialogChangeHp;
	DatabaseHandler dbHandler = new DatabaseHandler();
	/**
	 * Set from etToken on each Daftar click before AktivasiProfile runs. doInBackground reads it
	 * on the worker thread.
	 */
	String token = "";
	/**
	 * An AsyncTask can run only once, so each click builds a new task and stores the latest one in
	 * these fields.
	 */
	ResendOTP rO;
	AktivasiProfile rS;
	ImageLoader imageLoader = new ImageLoader(this);
	/**
	 * Static flag passed unchanged to HomeActivity as the "haveMsg" extra after a successful
	 * activation.
	 */
	public static Boolean haveMsg = false;

	
	@Override
	public void onBackPressed() {	  

	    super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activate_profile);
		// The MultiplierSize singleton must know this activity before setDisplay and the dialog
		// code call getNewSize. DialogHelper must also be initialized before its progress dialogs
		// are fetched.
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		DialogHelper.getInstance().initializeDialog(this);
		pDialogRegiter = DialogHelper.getInstance().getProgressDialogUpdateProfile();
		pDialogChangeHp = DialogHelper.getInstance().getProgressDialogChangeNoHp();
		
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
		ivEditNoHp = (ImageView) findViewById(R.id.ivEditNoHp);
		
		// This email is the key for every database read below and for all three network calls.
		email = LocalPreference.getEmail(ActivateProfile.this);
		// The database is opened once, read field by field, then closed before any view is
		// touched.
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
		profileimage = dbHandler.getProfilImage(email);
		dbHandler.closeDatabase();
		
		etNama.setText(nama);
		etNIK.setText(nik);
		etNomorHP.setText(noHp);
		etKota.setText(kota);
		etKecamatan.setText(kecamatan);
		etKelurahan.setText(kelurahan);
		// String.valueOf is needed because setText(int) would treat the number as a resource id.
		etTPS.setText(String.valueOf(tps));
		// Only the value 1 checks the box. Any other value leaves the checkbox as the layout
		// defines it.
		if(wa==1){
			checkWA.setChecked(true);
		}
		// Only an exactly empty path skips loading the profile picture.
		if(!"".equals(profileimage)){
			imageLoader.DisplayImage(profileimage,ivProfil);
		}
		
		tvEmail.setText(email);
		
		// Runs after the fields are filled, so the layout changes apply to views that already have
		// content.
		setDisplay();
		setListener();
	}

	/**
	 * Turns design sizes into screen sizes with getNewSize. The layout params are changed in
	 * place, and the new values take effect at the next layout pass.
	 */
	private void setDisplay() {
//		header
		RelativeLayout.LayoutParams rlHeaderTitleP = (android.widget.RelativeLayout.LayoutParams) rlHeaderTitle.getLayoutParams();
		RelativeLayout.LayoutParams tvAppTitleP = (android.widget.RelativeLayout.LayoutParams) tvAppTitle.getLayoutParams();
		RelativeLayout.LayoutParams tvSaksiTitleP = (android.widget.RelativeLayout.LayoutParams) tvSaksiTitle.getLayoutParams();
		RelativeLayout.LayoutParams ivMaRakIconP = (android.widget.RelativeLayout.LayoutParams) ivMaRakIcon.getLayoutParams();
		
		RelativeLayout.LayoutParams ivProfilP = (android.widget.RelativeLayout.LayoutParams) ivProfil.getLayoutParams();
		RelativeLayout.LayoutParams etNamaP = (android.widget.RelativeLayout.LayoutParams) etNama.getLayoutParams();
		RelativeLayout.LayoutParams etNIKP = (android.widget.RelativeLayout.LayoutParams) etNIK.getLayoutParams();
		RelativeLayout.LayoutParams etNomorHPP = (android.widget.RelativeLayout.LayoutParams) etNomorHP.getLayoutParams();
		RelativeLayout.LayoutParams checkWAP = (android.widget.RelativeLayout.LayoutParams) checkWA.getLayoutParams();
		RelativeLayout.LayoutParams rlNoHpP = (android.widget.RelativeLayout.LayoutParams) rlNoHp.getLayoutParams();
		RelativeLayout.LayoutParams tvEmailP = (android.widget.RelativeLayout.LayoutParams) tvEmail.getLayoutParams();
		RelativeLayout.LayoutParams etKotaP = (android.widget.RelativeLayout.LayoutParams) etKota.getLayoutParams();
		RelativeLayout.LayoutParams etKecamatanP = (android.widget.RelativeLayout.LayoutParams) etKecamatan.getLayoutParams();
		RelativeLayout.LayoutParams etKelurahanP = (android.widget.RelativeLayout.LayoutParams) etKelurahan.getLayoutParams();
		RelativeLayout.LayoutParams etTPSP = (android.widget.RelativeLayout.LayoutParams) etTPS.getLayoutParams();
		RelativeLayout.LayoutParams etTokenP = (android.widget.RelativeLayout.LayoutParams) etToken.getLayoutParams();
		RelativeLayout.LayoutParams ivEditNoHpP = (android.widget.RelativeLayout.LayoutParams) ivEditNoHp.getLayoutParams();
		RelativeLayout.LayoutParams rlButtonP = (android.widget.RelativeLayout.LayoutParams) rlButton.getLayoutParams();
		RelativeLayout.LayoutParams ivResendP = (android.widget.RelativeLayout.LayoutParams) ivResend.getLayoutParams();
		RelativeLayout.LayoutParams ivDaftarP = (android.widget.RelativeLayout.LayoutParams) ivDaftar.getLayoutParams();
		
//		setsize
			ivMaRakIconP.width = 76*MultiplierSize.getInstance().getNewSize(34)/48;
			ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
			ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
			ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
			
			rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
			
			tvAppTitle.setText("Form Registrasi");
			tvSaksiTitle.setVisibility(View.GONE);
			
//			konten
			ivProfilP.width = MultiplierSize.getInstance().getNewSize(120);
			ivProfilP.height = MultiplierSize.getInstance().getNewSize(120);
			ivProfilP.topMargin = MultiplierSize.getInstance().getNewSize(25);
			
			tvEmailP.topMargin = MultiplierSize.getInstance().getNewSize(15);
//			edittext
			int width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(30);
			
			etNamaP.width = width;
			etNamaP.height = MultiplierSize.getInstance().getNewSize(55);
			etNama.setPadding(MultiplierSize.getInstance().getNewSize(10),0,0,0);
			etNamaP.topMargin = MultiplierSize.getInstance().getNewSize(30);
			etNamaP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
			
			etNIKP.width = width;
			etNIKP.height = MultiplierSize.getInstance().getNewSize(55);
			etNIK.setPadding(MultiplierSize.getInstance().getNewSize(10),0,0,0);
			etNIKP.topMargin = MultiplierSize.getInstance().getNewSize(7);
			etNIKP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
			
			rlNoHpP.width = width;
			rlNoHpP.height = MultiplierSize.getInstance().getNewSize(55);
			etNomorHP.setPadding(MultiplierSize.getInstance().getNewSize(10),0,0,0);
//			checkwa
			etNomorHPP.width = width/2;
			etNomorHPP.height = MultiplierSize.getInstance().getNewSize(55);
			
			rlNoHpP.topMargin = MultiplierSize.getInstance().getNewSize(7);
			rlNoHpP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
			
			etKotaP.width = width;
			etKotaP.height = MultiplierSize.getInstance().getNewSize(55);
			etKota.setPadding(MultiplierSize.getInstance().getNewSize(10),0,0,0);
			etKotaP.topMargin = MultiplierSize.getInstance().getNewSize(7);
			etKotaP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
			
			etKecamatanP.width = width;
			etKecamatanP.height = MultiplierSize.getInstance().getNewSize(55);
			etKecamatan.setPadding(MultiplierSize.getInstance().getNewSize(10),0,0,0);
			etKecamatanP.topMargin = MultiplierSize.getInstance().getNewSize(7);
			etKecamatanP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
			
			etKelurahanP.width = width;
			etKelurahanP.height = MultiplierSize.getInstance().getNewSize(55);
			etKelurahan.setPadding(MultiplierSize.getInstance().getNewSize(10),0,0,0);
			etKelurahanP.topMargin = MultiplierSize.getInstance().getNewSize(7);
			etKelurahanP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
			
			etTPSP.width = width;
			etTPSP.height = MultiplierSize.getInstance().getNewSize(55);
			etTPS.setPadding(MultiplierSize.getInstance().getNewSize(10),0,0,0);
			etTPSP.topMargin = MultiplierSize.getInstance().getNewSize(7);
			etTPSP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);

			etTokenP.width = width;
			etTokenP.height = MultiplierSize.getInstance().getNewSize(55);
			etToken.setPadding(MultiplierSize.getInstance().getNewSize(10),0,0,0);
			etTokenP.topMargin = MultiplierSize.getInstance().getNewSize(7);
			etTokenP.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
			
//			check 
			checkWAP.width = MultiplierSize.getInstance().getNewSize(50);
			checkWAP.height = MultiplierSize.getInstance().getNewSize(50);
			checkWAP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
			checkWAP.rightMargin = MultiplierSize.getInstance().getNewSize(15);
			
			
			//data harus di show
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
			
	//		edit hp
			ivEditNoHpP.width = width - MultiplierSize.getInstance().getNewSize(20);
			ivEditNoHpP.height = width*132/996;
			ivEditNoHpP.topMargin = MultiplierSize.getInstance().getNewSize(7);
			ivEditNoHpP.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
			
	//		button
			rlButtonP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
			rlButtonP.rightMargin = MultiplierSize.getInstance().getNewSize(25);
			rlButton.setPadding(0, 0, 0, MultiplierSize.getInstance().getNewSize(10));
			
			// Two buttons sit side by side and split what remains after a scaled 70 margin. For
			// example, 1080 minus 210 gives 870/2 = 435 each, and a height of 435*132/488 = 117.
			// The right margin on ivResend separates them.
			int scrollwidth = (MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(70))/2;
			ivResendP.width = scrollwidth;
			ivResendP.height = scrollwidth*132/488;
			ivDaftarP.width = scrollwidth;
			ivDaftarP.height = scrollwidth*132/488;
			ivResendP.rightMargin = MultiplierSize.getInstance().getNewSize(20);
	}
	
	/**
	 * Wires the phone-change dialog, the OTP submit button and the OTP resend button.
	 */
	private void setListener() {
		ivEditNoHp.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is built on every click. The save and close handlers read it
				// through the forgotPasswordDialog field, which always holds the newest instance.
				DisplayMetrics metrics = getResources().getDisplayMetrics();
				forgotPasswordDialog = new Dialog(ActivateProfile.this);
				forgotPasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				forgotPasswordDialog.setContentView(R.layout.change_hp);
				forgotPasswordDialog.setCanceledOnTouchOutside(true);

				EditText nohp = (EditText) forgotPasswordDialog.findViewById(R.id.edtEmailForgotPassword);
				ImageView btnSave = (ImageView) forgotPasswordDialog.findViewById(R.id.btnSave);
				ImageView imgForgotPasswordLogo = (ImageView) forgotPasswordDialog.findViewById(R.id.imgForgotPasswordLogo);
				ImageView btnClose = (ImageView) forgotPasswordDialog.findViewById(R.id.btnClose);
				imgForgotPasswordLogo.getLayoutParams().width = MultiplierSize.getInstance().getNewSize(60);
				imgForgotPasswordLogo.getLayoutParams().height = MultiplierSize.getInstance().getNewSize(60);
				btnClose.getLayoutParams().width = MultiplierSize.getInstance().getNewSize(40);
				btnClose.getLayoutParams().height = MultiplierSize.getInstance().getNewSize(40);
				
				// Dividing pixels by density gives the screen width in dp. The multiplier compares
				// it with a 320dp baseline. For example, 1080px at density 3 gives 360dp and a
				// multiplier of 1.125, so 16 becomes 18.
				float widthINCH = metrics.widthPixels / metrics.density;
				float multipliers = widthINCH / 320;
				// getTextSize returns pixels, so the size is divided by density to match the
				// COMPLEX_UNIT_DIP unit used in setTextSize.
				float textSizeBef = nohp.getTextSize() / metrics.density;
				float newTextSize = textSizeBef * multipliers;
				// The text is never shrunk. Narrow screens, or any result below the starting size,
				// keep the original size.
				if(newTextSize<textSizeBef || widthINCH <= 320){
					newTextSize = textSizeBef;
				}
				
				nohp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newTextSize);
				nohp.setBackgroundResource(android.R.drawable.edit_text);
				RelativeLayout.LayoutParams btnSaveP = (android.widget.RelativeLayout.LayoutParams) btnSave.getLayoutParams();
				// The save button's width comes from its scaled height using the 996:132 image
				// ratio.
				btnSaveP.width = MultiplierSize.getInstance().getNewSize(50)*996/132;
				btnSaveP.height = MultiplierSize.getInstance().getNewSize(50);
				btnSaveP.topMargin = MultiplierSize.getInstance().getNewSize(10);
				btnSave.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The input is read fresh from the dialog when save is pressed. Empty
						// input shows a popup and sends no request.
						String noHp = ((EditText)forgotPasswordDialog.findViewById(R.id.edtEmailForgotPassword)).getText().toString();
						if(!noHp.equals("")){
							// ChangeNoHp has no onPreExecute, so its progress dialog is shown here
							// and dismissed in its onPostExecute.
							pDialogChangeHp.show();
							// The local noHp shadows the field, so the field is named explicitly.
							// It must be set before execute because ChangeNoHp reads the field,
							// not this local.
							ActivateProfile.this.noHp = noHp;
							new ChangeNoHp().execute();
						} else{
							Intent popupIntent = new Intent(ActivateProfile.this, PopUpActivity.class);
		    				popupIntent.putExtra("text_display", "Email harus diisi");
		    				startActivity(popupIntent);
						}
					}
				});
				forgotPasswordDialog.show();
				
				btnClose.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The isShowing check makes repeated taps on close harmless.
						if (forgotPasswordDialog.isShowing()) forgotPasswordDialog.dismiss();
					}
				});
			}
		});
		
		ivDaftar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				token = etToken.getText().toString();
				// An empty token shows a popup asking for the OTP instead of starting a request.
				if(token != null && !token.equals("")){
					rS = new AktivasiProfile();
					rS.execute();
				} else {
					Intent popupIntent = new Intent(ActivateProfile.this, PopUpActivity.class);
    				popupIntent.putExtra("text_display", "Mohon masukkan OTP");
    				startActivity(popupIntent);
				}
			}
		});
		
		ivResend.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new task is needed on every tap because an AsyncTask can be executed only
				// once.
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
     * Order: onPreExecute shows the progress dialog, doInBackground sends the email and token, and
     * onPostExecute dismisses the dialog and acts on the reply. The string result only signals
     * whether a caught exception occurred.
     */
    private class AktivasiProfile extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... param) {			
			String temp = "";
			try {
				validateResult = Network.activateProfil(email, token);
				temp = "executed";
			} catch (JSONException e) {
				e.printStackTrace();
				temp = "error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				temp = "error";
			}

			return temp;
		}

		@Override
		protected void onPostExecute(String result) {
			pDialogRegiter.dismiss();
			// There are three outcomes. An exception or null reply shows the network error. A
			// rejected reply shows the server's description. An accepted reply marks the user
			// valid and moves on to Home.
			if (!result.equals("error") && validateResult != null) {
				if (validateResult.getValidateResult()) {
					// The local record is marked valid only after the server accepts the OTP.
					dbHandler.openDatabase();
	        		dbHandler.updateValidSaksi(email);
	        		dbHandler.closeDatabase();
	        		
	        		Intent popupIntent = new Intent(ActivateProfile.this, PopUpActivity.class);
    				popupIntent.putExtra("text_display", validateResult.getValidateDesc());
    				startActivity(popupIntent);

    				// The activity finishes first, but it can still start Home.
    				// FLAG_ACTIVITY_NEW_TASK with CLEAR_TASK starts Home in a fresh task with
    				// every earlier activity removed.
    				ActivateProfile.this.finish();
    				
    				Intent intent = new Intent(ActivateProfile.this, HomeActivity.class);
    				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    				// "facebook" and "manual facebook" both send the "facebook" sign-in type, and
    				// the two Google values send "google". Any other sign-in type starts Home with
    				// no extras.
    				if("manual facebook".equals(LocalPreference.getSigninType(ActivateProfile.this)) || "facebook".equals(LocalPreference.getSigninType(ActivateProfile.this))) {
    					intent.putExtra("email", email);
    					intent.putExtra("SignIn_type", "facebook");
    					intent.putExtra("haveMsg", haveMsg);
    				} else if("manual google".equals(LocalPreference.getSigninType(ActivateProfile.this)) || "google".equals(LocalPreference.getSigninType(ActivateProfile.this))) {
    					intent.putExtra("email", email);
    					intent.putExtra("SignIn_type", "google");
    					intent.putExtra("haveMsg", haveMsg);
    				}
    				startActivity(intent);
				
				} else {
    				Intent popupIntent = new Intent(ActivateProfile.this, PopUpActivity.class);
    				popupIntent.putExtra("text_display", validateResult.getValidateDesc());
    				startActivity(popupIntent);
				}
			} else {
				Intent popupIntent = new Intent(ActivateProfile.this, PopUpActivity.class);
				popupIntent.putExtra("text_display", getString(R.string.network_error));
				startActivity(popupIntent);
			}
		}

		@Override
		protected void onPreExecute() {
			pDialogRegiter.show();
		}
    }
    
    
    /**
     * Same flow as AktivasiProfile, but it sends only the email. On success it shows a fixed
     * message instead of the server's description.
     */
    private class ResendOTP extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... param) {			
			String temp = "";
			try {
				validateResult = Network.resendOTP(email);
				temp = "executed";
			} catch (JSONException e) {
				e.printStackTrace();
				temp = "error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				temp = "error";
			}

			return temp;
		}

		@Override
		protected void onPostExecute(String result) {
			// This is the same progress dialog AktivasiProfile uses, so it is shown in
			// onPreExecute and dismissed here.
			pDialogRegiter.dismiss();
			if (!result.equals("error") && validateResult != null) {
				if (validateResult.getValidateResult()) {	        		
	        		Intent popupIntent = new Intent(ActivateProfile.this, PopUpActivity.class);
    				popupIntent.putExtra("text_display", "Kode OTP sudah dikirmkan ke HP anda");
    				startActivity(popupIntent);
				
				} else {
    				Intent popupIntent = new Intent(ActivateProfile.this, PopUpActivity.class);
    				popupIntent.putExtra("text_display", validateResult.getValidateDesc());
    				startActivity(popupIntent);
				}
			} else {
				Intent popupIntent = new Intent(ActivateProfile.this, PopUpActivity.class);
				popupIntent.putExtra("text_display", getString(R.string.network_error));
				startActivity(popupIntent);
			}
		}

		@Override
		protected void onPreExecute() {
			pDialogRegiter.show();
		}
    }


    
    /**
     * Sends the activity's current noHp for this email. Any exception, not just JSON or URL
     * errors, is turned into the "error" result.
     */
    private class ChangeNoHp extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String temp = "";
			try {
				validateResult = Network.editNoHp(email, noHp);
				// onPostExecute only checks for "error", so this different success string works
				// the same way.
				temp = "execute";
			} catch (Exception e) {
				e.printStackTrace();
				temp = "error";
			}

			return temp;
		}

		@Override
		protected void onPostExecute(String result) {
			pDialogChangeHp.dismiss();
			if (!result.equals("error") && validateResult != null) {
				if (validateResult.getValidateResult()) {
					// The form and the local database change only after the server accepts the
					// number. A rejected number leaves both as they were.
					etNomorHP.setText(String.valueOf(noHp));
					
					dbHandler.openDatabase();
					dbHandler.updatePonselSaksi(email, noHp); 
					dbHandler.closeDatabase();
					
					Intent popupIntent = new Intent(ActivateProfile.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);
				} else {
					Intent popupIntent = new Intent(ActivateProfile.this, PopUpActivity.class);
    				popupIntent.putExtra("text_display", validateResult.getValidateDesc());
    				startActivity(popupIntent);
				}
			} else {
				Intent popupIntent = new Intent(ActivateProfile.this, PopUpActivity.class);
				popupIntent.putExtra("text_display", getString(R.string.network_error));
				startActivity(popupIntent);
			}
		}
    
    }
}

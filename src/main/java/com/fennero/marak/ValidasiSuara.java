/*
 * Loads one vote-count record from a server, shows its photo and three read-only counts, and lets
 * the user mark the record correct or wrong (with a reason) before sending that verdict back.
 * onCreate finds the record URL, first from the local database by email and task name and
 * otherwise from the launching intent, then sizes the views and starts GetDataTask. GetDataTask
 * fills idEsaksi, urlFoto and the counts. Tapping ivKirim runs KirimValidasi, which sends
 * idEsaksi, statusValid and statusAlasan. Both tasks write the shared validateResult field, and
 * idEsaksi stays 0 until the load task has succeeded.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.lazy.ImageLoader;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.network.Network;

import java.net.MalformedURLException;

import org.json.JSONException;

public class ValidasiSuara extends Activity{
	
	RelativeLayout rlHeaderTitle, rlPengantar, rlPaslon1, rlPaslon2, rlPaslon3, containerRdBenarSalah, containerRdAlasan; 
	EditText etTabPaslon1, etTabPaslon2, etTabPaslon3;
	ImageView ivBackD, ivMaRakIcon, ivHasilSuara, ivPaslon1, ivPaslon2, ivPaslon3, ivKirim;
	TextView tvAppTitle, tvNamePaslon1, tvNamePaslon2, tvNamePaslon3, tvTitleSalah;
	RadioButton radioBenar, radioSalah, radioAlasan1, radioAlasan2;
	/**
	 * statusValid is 1 while radioBenar is checked and 0 otherwise; statusAlasan is 1 while
	 * radioAlasan1 is checked and 2 otherwise; both keep their default of 1 until a radio listener
	 * fires.
	 */
	int statusValid = 1, statusAlasan = 1, suara1, suara2, suara3, idEsaksi = 0;
			/**
			 * urlFoto stays empty until GetDataTask succeeds, so opening the photo viewer before
			 * then passes an empty string.
			 */
			String url = "", email = "", urlFoto = "";
			/**
			 * Each task has its own dialog, and both come from DialogHelper after initializeDialog
			 * has run for this activity.
			 */
			ProgressDialog pDialogWaiting, pDialogValidasiSuara;
			/**
			 * Shared by both tasks: the load task stores the record here and the send task
			 * overwrites it with the server's reply.
			 */
			ValidateReturnModel validateResult = null;
			int statusRehersal;
			
			/**
			 * Each use is wrapped in openDatabase/closeDatabase, as shown in onCreate and
			 * KirimValidasi.
			 */
			DatabaseHandler dbHandler = new DatabaseHandler();
			/**
			 * Task references are kept so onBackPressed can cancel whichever one is still running.
			 */
			GetDataTask gDT;
			KirimValidasi kV;
			ImageLoader imageLoader = new ImageLoader(this);
			/**
			 * The launching intent, handed back through setResult when a validation succeeds.
			 */
			Intent intent;
	
			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				
				setContentView(R.layout.validasi_suara);
				
				// The scaling singleton is pointed at this activity before setDisplay, which sizes
				// every view through getNewSize.
				MultiplierSize.getInstance().setActivity(ValidasiSuara.this);
				MultiplierSize.getInstance().setContext(ValidasiSuara.this);
				// Dialogs must be initialised for this activity before the two progress dialogs
				// are fetched from the helper.
				DialogHelper.getInstance().initializeDialog(ValidasiSuara.this);
				pDialogWaiting = DialogHelper.getInstance().getProgressDialogSignIn();
				pDialogValidasiSuara = DialogHelper.getInstance().getProgressDialogValidasiSuara();
				
				rlHeaderTitle = (RelativeLayout) findViewById(R.id.rlHeaderTitle);
				ivBackD = (ImageView) findViewById(R.id.ivBackD);
				tvAppTitle = (TextView) findViewById(R.id.tvAppTitle);
				ivMaRakIcon = (ImageView) findViewById(R.id.ivMaRakIcon);
				ivHasilSuara = (ImageView) findViewById(R.id.ivHasilSuara);
				rlPengantar = (RelativeLayout) findViewById(R.id.rlPengantar);
				rlPaslon1 = (RelativeLayout) findViewById(R.id.rlPaslon1); 
				rlPaslon2 = (RelativeLayout) findViewById(R.id.rlPaslon2);
				rlPaslon3 = (RelativeLayout) findViewById(R.id.rlPaslon3);
				ivPaslon1 = (ImageView) findViewById(R.id.ivPaslon1);
				ivPaslon2 = (ImageView) findViewById(R.id.ivPaslon2);
				ivPaslon3 = (ImageView) findViewById(R.id.ivPaslon3);
				etTabPaslon1 = (EditText) findViewById(R.id.etTabPaslon1);
				etTabPaslon2 = (EditText) findViewById(R.id.etTabPaslon2);
				etTabPaslon3 = (EditText) findViewById(R.id.etTabPaslon3);
				tvNamePaslon1 = (TextView) findViewById(R.id.tvNamePaslon1);
				tvNamePaslon2 = (TextView) findViewById(R.id.tvNamePaslon2);
				tvNamePaslon3 = (TextView) findViewById(R.id.tvNamePaslon3);
				
				ivKirim = (ImageView) findViewById(R.id.ivKirim);
				tvTitleSalah = (TextView) findViewById(R.id.tvTitleSalah);
				radioBenar = (RadioButton) findViewById(R.id.radioBenar);
				radioSalah = (RadioButton) findViewById(R.id.radioSalah);
				radioAlasan1 = (RadioButton) findViewById(R.id.radioAlasan1);
				radioAlasan2 = (RadioButton) findViewById(R.id.radioAlasan2);
				containerRdBenarSalah = (RelativeLayout) findViewById(R.id.containerRdBenarSalah);
				containerRdAlasan = (RelativeLayout) findViewById(R.id.containerRdAlasan);
				
				intent = getIntent();
				
				// The stored URL is looked up by the signed-in email and the current task name
				// from local preferences.
				email = LocalPreference.getEmail(ValidasiSuara.this);
				dbHandler.openDatabase();
				url = dbHandler.getURLValidasi(email, LocalPreference.getTaskName(ValidasiSuara.this));
				dbHandler.closeDatabase();
				
				// A null or empty stored URL falls back to the "url" extra, so a first visit with
				// no saved row still has something to load.
				if(url == null || url.equals("")) {
					url = getIntent().getStringExtra("url");
				}
				
				setDisplay();
				// The reason choices start hidden because statusValid starts at 1, which means the
				// record is correct.
				containerRdAlasan.setVisibility(View.GONE);
				tvTitleSalah.setVisibility(View.GONE);
				
				// Loading starts only after every view is bound, because onPostExecute writes into
				// the count fields and the photo view.
				gDT = new GetDataTask();
				gDT.execute();
				
				setListener();
			}
			
			private void setDisplay() {
				// Each cast assumes the view's parent is a RelativeLayout; any other parent would
				// throw ClassCastException here.
				RelativeLayout.LayoutParams rlHeaderTitleP = (RelativeLayout.LayoutParams) rlHeaderTitle.getLayoutParams();
				RelativeLayout.LayoutParams ivBackDP = (RelativeLayout.LayoutParams) ivBackD.getLayoutParams();
				RelativeLayout.LayoutParams tvAppTitleP = (RelativeLayout.LayoutParams) tvAppTitle.getLayoutParams(); 
				RelativeLayout.LayoutParams ivMaRakIconP = (RelativeLayout.LayoutParams) ivMaRakIcon.getLayoutParams(); 
				RelativeLayout.LayoutParams ivHasilSuaraP = (RelativeLayout.LayoutParams) ivHasilSuara.getLayoutParams();
				RelativeLayout.LayoutParams rlPengantarP = (RelativeLayout.LayoutParams) rlPengantar.getLayoutParams();
				RelativeLayout.LayoutParams rlPaslon1P = (RelativeLayout.LayoutParams) rlPaslon1.getLayoutParams();
				RelativeLayout.LayoutParams ivPaslon1P = (RelativeLayout.LayoutParams) ivPaslon1.getLayoutParams();
				RelativeLayout.LayoutParams etTabPaslon1P = (RelativeLayout.LayoutParams) etTabPaslon1.getLayoutParams();
				RelativeLayout.LayoutParams rlPaslon2P = (RelativeLayout.LayoutParams) rlPaslon2.getLayoutParams();
				RelativeLayout.LayoutParams ivPaslon2P = (RelativeLayout.LayoutParams) ivPaslon2.getLayoutParams();
				RelativeLayout.LayoutParams etTabPaslon2P = (RelativeLayout.LayoutParams) etTabPaslon2.getLayoutParams();
				RelativeLayout.LayoutParams rlPaslon3P = (RelativeLayout.LayoutParams) rlPaslon3.getLayoutParams();
				RelativeLayout.LayoutParams ivPaslon3P = (RelativeLayout.LayoutParams) ivPaslon3.getLayoutParams();
				RelativeLayout.LayoutParams etTabPaslon3P = (RelativeLayout.LayoutParams) etTabPaslon3.getLayoutParams();
				RelativeLayout.LayoutParams containerRdBenarSalahP = (RelativeLayout.LayoutParams) containerRdBenarSalah.getLayoutParams();
				RelativeLayout.LayoutParams containerRdAlasanP = (RelativeLayout.LayoutParams) containerRdAlasan.getLayoutParams();
				RelativeLayout.LayoutParams tvTitleSalahP = (RelativeLayout.LayoutParams) tvTitleSalah.getLayoutParams();
				RelativeLayout.LayoutParams ivKirimP = (RelativeLayout.LayoutParams) ivKirim.getLayoutParams();
				
				ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
				ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
				ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
				ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
				// Keeps the icon at a 76:48 aspect ratio and multiplies before dividing to limit
				// integer truncation; if getNewSize(34) were 51, the width would be 51*76/48 = 80.
				ivMaRakIconP.width =  MultiplierSize.getInstance().getNewSize(34)*76/48; 
				ivMaRakIconP.height =  MultiplierSize.getInstance().getNewSize(34);
				ivMaRakIconP.leftMargin =  MultiplierSize.getInstance().getNewSize(10);
				ivMaRakIconP.rightMargin =  MultiplierSize.getInstance().getNewSize(10); 
				rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
			
				// The content width is the screen width minus a scaled 30; for a 1080 screen where
				// getNewSize(30) is 45, that gives 1035, and each count field below gets 1035/3 =
				// 345.
				int contentWidth = MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(30);
				
				int screenWidth = MultiplierSize.getInstance().getScreenWidth();
				// The intro area and the photo use a 4:3 box the full screen wide, so a 1080 width
				// gives an 810 height.
				rlPengantarP.width = screenWidth;
				rlPengantarP.height = screenWidth*3/4;
				
				ivHasilSuaraP.width = screenWidth;
				ivHasilSuaraP.height = screenWidth*3/4;
			
				rlPaslon1P.width = contentWidth;
				rlPaslon1P.height = MultiplierSize.getInstance().getNewSize(80);
				rlPaslon1P.topMargin = MultiplierSize.getInstance().getNewSize(15);
				ivPaslon1P.width = MultiplierSize.getInstance().getNewSize(60);
				ivPaslon1P.height = MultiplierSize.getInstance().getNewSize(60);
				ivPaslon1P.rightMargin = MultiplierSize.getInstance().getNewSize(15);
				etTabPaslon1P.width = contentWidth/3; 
				etTabPaslon1P.height = MultiplierSize.getInstance().getNewSize(60);
				etTabPaslon1.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
				
				rlPaslon2P.width = contentWidth;
				rlPaslon2P.height = MultiplierSize.getInstance().getNewSize(80);
				rlPaslon2P.topMargin = MultiplierSize.getInstance().getNewSize(15);
				ivPaslon2P.width = MultiplierSize.getInstance().getNewSize(60);
				ivPaslon2P.height = MultiplierSize.getInstance().getNewSize(60);
				ivPaslon2P.rightMargin = MultiplierSize.getInstance().getNewSize(15);
				etTabPaslon2P.width = contentWidth/3; 
				etTabPaslon2P.height = MultiplierSize.getInstance().getNewSize(60);
				etTabPaslon2.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
				
				rlPaslon3P.width = contentWidth;
				rlPaslon3P.height = MultiplierSize.getInstance().getNewSize(80);
				rlPaslon3P.topMargin = MultiplierSize.getInstance().getNewSize(15);
				ivPaslon3P.width = MultiplierSize.getInstance().getNewSize(60);
				ivPaslon3P.height = MultiplierSize.getInstance().getNewSize(60);
				ivPaslon3P.rightMargin = MultiplierSize.getInstance().getNewSize(15);
				etTabPaslon3P.width = contentWidth/3; 
				etTabPaslon3P.height = MultiplierSize.getInstance().getNewSize(60);
				etTabPaslon3.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
				
				tvNamePaslon1.setTypeface(null, Typeface.BOLD);
				tvNamePaslon2.setTypeface(null, Typeface.BOLD);
				tvNamePaslon3.setTypeface(null, Typeface.BOLD);
				
				// Disabling the fields and setting TYPE_NULL keeps the keyboard away, so the
				// counts are display-only and only come from the server.
				etTabPaslon1.setEnabled(false);
				etTabPaslon1.setInputType(InputType.TYPE_NULL);
				etTabPaslon2.setEnabled(false);
				etTabPaslon2.setInputType(InputType.TYPE_NULL);
				etTabPaslon3.setEnabled(false);
				etTabPaslon3.setInputType(InputType.TYPE_NULL);
			
				containerRdBenarSalahP.bottomMargin = MultiplierSize.getInstance().getNewSize(5); 
				containerRdAlasanP.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
				tvTitleSalahP.leftMargin = MultiplierSize.getInstance().getNewSize(15); 
				
				// Any uncheck of radioBenar counts as "wrong": statusValid becomes 0 and the
				// reason choices appear. statusAlasan is left unchanged, so it keeps its last
				// value.
				radioBenar.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked) {
							statusValid = 1;
							
							containerRdAlasan.setVisibility(View.GONE);
							tvTitleSalah.setVisibility(View.GONE);
						}
						else {
							statusValid = 0;
							
							containerRdAlasan.setVisibility(View.VISIBLE);
							tvTitleSalah.setVisibility(View.VISIBLE);
						}
					}
				});
				
				// Only radioAlasan1 has a listener, so any state other than checked is recorded as
				// reason 2.
				radioAlasan1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked)
							statusAlasan = 1;
						else
							statusAlasan = 2;
					}
				});
			
				ivKirimP.width = contentWidth;
				ivKirimP.height = MultiplierSize.getInstance().getNewSize(70);
				ivKirimP.topMargin = MultiplierSize.getInstance().getNewSize(20);
			}
			
			private void setListener() {
				ivBackD.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Leaves as the back key does, so running tasks are cancelled and dialogs
						// dismissed too.
						onBackPressed();
					}
				});
				
				ivKirim.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// An AsyncTask instance can run only once, so each tap builds a new one,
						// and kV then points at the latest.
						kV = new KirimValidasi();
						kV.execute();
					}
				});
				
				ivHasilSuara.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// This local intent shadows the field, so the launching intent kept for
						// setResult is not touched.
						Intent intent = new Intent(ValidasiSuara.this, PhotoViewer.class);
						intent.putExtra("url", urlFoto);
						startActivity(intent);
					}
				});
			}
			
			@Override
			public void onBackPressed() {
				// The base call finishes the activity first, then the running tasks and any
				// visible dialogs are cleaned up.
				super.onBackPressed();
				
				if(pDialogWaiting.isShowing())
					pDialogWaiting.dismiss();
				
				// cancel(true) interrupts the background thread, and a cancelled AsyncTask skips
				// onPostExecute, so no popup or finish follows.
				if(gDT != null && gDT.getStatus() == Status.RUNNING) gDT.cancel(true);
				if(kV != null && kV.getStatus() == Status.RUNNING) kV.cancel(true);
				if(pDialogValidasiSuara.isShowing()) pDialogValidasiSuara.dismiss();
			}
			
			private class GetDataTask extends AsyncTask<String, Void, String> {
				
				@Override
				protected void onPreExecute() {
					pDialogWaiting.show();
				}
			
				@Override
				protected String doInBackground(String... param) { 
					String result;
					
					try {
						// Only JSONException and MalformedURLException become "error"; any other
						// exception thrown here would reach the AsyncTask's own handling.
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
					
					// A reply whose validate flag is false shows nothing and leaves the fields
					// empty and idEsaksi at 0. Only an error or a null reply brings up the
					// network-error popup.
					if(!result.equals("error") && validateResult != null) {
						if(validateResult.getValidateResult()) {
							// idEsaksi identifies the record for the later send, and urlFoto is
							// kept for the full-screen photo viewer.
							idEsaksi = validateResult.getEsaksiID();
							urlFoto = validateResult.getProfilImage();
							
							imageLoader.DisplayImage(validateResult.getProfilImage(), ivHasilSuara);
							
							suara1 = validateResult.getPaslon1();
							suara2 = validateResult.getPaslon2();
							suara3 = validateResult.getPaslon3();
							
							// Appending "" turns each int into its decimal text, so a count of 0
							// shows as "0".
							etTabPaslon1.setText(suara1+"");
							etTabPaslon2.setText(suara2+""); 
							etTabPaslon3.setText(suara3+"");
						}
					}
					else { 
						Intent popupIntent = new Intent(ValidasiSuara.this, PopUpActivity.class);
						popupIntent.putExtra("text_display", getString(R.string.network_error));
						startActivity(popupIntent);
					}
				}
			}
			
			private class KirimValidasi extends AsyncTask<String, Void, String> {
				
				@Override
				protected void onPreExecute() {
					pDialogValidasiSuara.show();
				}
			
				@Override
				protected String doInBackground(String... param) { 
					String result;
					
					try {
						// Sends the current radio states as they are at this moment; if the load
						// task never succeeded, idEsaksi is still 0.
						validateResult = Network.validasiSuara(email, idEsaksi, statusValid, statusAlasan);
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
					pDialogValidasiSuara.dismiss(); 
					
					if(!result.equals("error") && validateResult != null) {
						// On success, the task row for this email and task name is set to 2 under
						// "Validasi Suara" before the popup shows the server's message.
						if(validateResult.getValidateResult()) { 
							dbHandler.openDatabase();
							
							dbHandler.updateTaskUser(email, "Validasi Suara", LocalPreference.getTaskName(ValidasiSuara.this), 2); 
							
							dbHandler.closeDatabase();
							
							Intent popupIntent = new Intent(ValidasiSuara.this, PopUpActivity.class);
							popupIntent.putExtra("text_display", validateResult.getValidateDesc());
							startActivity(popupIntent); 
							
							// RESULT_OK with the launching intent tells the caller the task is
							// done, and then the screen closes.
							setResult(RESULT_OK, intent);
							finish();
						}
						else {
							// A rejected validation shows the server's description and keeps the
							// screen open, so the user can change the choice and send again.
							Intent popupIntent = new Intent(ValidasiSuara.this, PopUpActivity.class);
							popupIntent.putExtra("text_display", validateResult.getValidateDesc());
							startActivity(popupIntent); 
						}
					}
					else {
						// An error or a null reply gives the generic network message, and the
						// screen stays open.
						Intent popupIntent = new Intent(ValidasiSuara.this, PopUpActivity.class);
						popupIntent.putExtra("text_display", getString(R.string.network_error));
						startActivity(popupIntent);
					}
				}
			}
	
}

/*
 * Screen for typing and sending a question. onCreate binds the views, reads the stored email and
 * sizes the layout. Tapping the send image copies the text into etReview and starts a
 * KirimPertanyaan task. That task shows the progress dialog, calls Network.kirim_pertanyaan off
 * the main thread and stores the reply in validateResult. onPostExecute then opens PopUpActivity
 * with a network error, a thank-you text (closing this screen) or the server's description, and a
 * back press dismisses the dialog and cancels a running task.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.network.Network;

import java.net.MalformedURLException;

import org.json.JSONException;

public class TambahPertanyaan extends Activity {
	RelativeLayout rlHeaderTitle, rlButton;
	ImageView ivBackD, ivMaRakIcon, ivKirim;
	TextView tvAppTitle, tvSaksiTitle;
	KirimPertanyaan kP;
	EditText etPertanyaan;
	
	/**
	 * email is loaded once in onCreate; etReview holds the text prepared on each send tap and is
	 * read by the background task, so it must be set before execute is called.
	 */
	String email = "", etReview = "";
	
	ProgressDialog pDialogKirim;
	
	/**
	 * Written by doInBackground on a worker thread and read in onPostExecute; it stays null until
	 * the first network call returns a reply.
	 */
	private ValidateReturnModel validateResult = null;
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Dismissing here hides the dialog opened in onPreExecute; cancel(true) below also
		// interrupts the worker, and a cancelled AsyncTask skips onPostExecute, so no popup
		// appears after leaving the screen.
		if(pDialogKirim.isShowing())
		{
			pDialogKirim.dismiss();
		}
		if(kP != null)
		{
			if(kP.getStatus() == AsyncTask.Status.RUNNING)
			{
				kP.cancel(true);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.tambah_pertanyaan);
		// MultiplierSize and DialogHelper are shared instances, so both are pointed at this
		// activity before setDisplay and the dialog lookup use them.
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		
		DialogHelper.getInstance().initializeDialog(this);
		pDialogKirim = DialogHelper.getInstance().getProgressDialogTambahPertanyaan();
		
		rlHeaderTitle = (RelativeLayout)findViewById(R.id.rlHeaderTitle);
		ivBackD = (ImageView)findViewById(R.id.ivBackD);
		tvAppTitle = (TextView)findViewById(R.id.tvAppTitle);
		ivMaRakIcon = (ImageView)findViewById(R.id.ivMaRakIcon);
		tvSaksiTitle = (TextView)findViewById(R.id.tvSaksiTitle);
		etPertanyaan = (EditText)findViewById(R.id.etPertanyaan);
		ivKirim = (ImageView)findViewById(R.id.ivKirim);
		rlButton = (RelativeLayout)findViewById(R.id.rlButton);
		
		email = LocalPreference.getEmail(this);
		
		setDisplay();
		setListener();
	}
	
	private void setDisplay()
	{
		LayoutParams rlHeaderTitleP = (LayoutParams)rlHeaderTitle.getLayoutParams();
		LayoutParams ivBackDP = (LayoutParams)ivBackD.getLayoutParams();
		LayoutParams layoutParams = (LayoutParams)tvAppTitle.getLayoutParams();
		LayoutParams ivMaRakIconP = (LayoutParams)ivMaRakIcon.getLayoutParams();
		LayoutParams tvSaksiTitleP = (LayoutParams)tvSaksiTitle.getLayoutParams();
		LayoutParams etPertanyaanP = (LayoutParams)etPertanyaan.getLayoutParams();
		LayoutParams rlButtonP = (LayoutParams)rlButton.getLayoutParams();
		LayoutParams ivKirimP = (LayoutParams)ivKirim.getLayoutParams();
		
		ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		// Width follows height in a 76:48 proportion; if getNewSize(34) returned 60, the width
		// would be 60 * 76 / 48 = 95 after integer truncation.
		ivMaRakIconP.width = (MultiplierSize.getInstance().getNewSize(34) * 76 / 48);
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
		tvAppTitle.setText("Tanya Jawab");
		
		tvSaksiTitle.setText("Pertanyaan");
		tvSaksiTitleP.topMargin = MultiplierSize.getInstance().getNewSize(15);
		tvSaksiTitleP.leftMargin = MultiplierSize.getInstance().getNewSize(15);
		
		rlButtonP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
		rlButtonP.rightMargin = MultiplierSize.getInstance().getNewSize(25);
		rlButton.setPadding(0, 0, 0, MultiplierSize.getInstance().getNewSize(10));
		
		// The text box and the send image share this width so their edges line up; with a 720
		// screen and getNewSize(30) returning 30, both get 690.
		int width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(30);
		etPertanyaanP.width = width;
		etPertanyaanP.height = MultiplierSize.getInstance().getNewSize(150);
		etPertanyaanP.topMargin = MultiplierSize.getInstance().getNewSize(10);
		
		etPertanyaan.setPadding(MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10));
		
		
		ivKirimP.width = width;
		ivKirimP.height = MultiplierSize.getInstance().getNewSize(70);
	}
	
	private void setListener() {
		ivBackD.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		ivKirim.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Line breaks are turned into "<br />" before sending, so a two-line entry "a\nb"
				// goes out as "a<br />b".
				etReview = etPertanyaan.getText().toString().replaceAll("\\n", "<br />");
				// An AsyncTask instance can run only once, so each tap builds a new one; the field
				// keeps the latest task for onBackPressed to cancel.
				kP = new KirimPertanyaan();
				kP.execute();
			}
		});
	}
	
	private class KirimPertanyaan extends AsyncTask<String, Void, String> {
		protected void onPreExecute() {
			pDialogKirim.show();
		}

		protected String doInBackground(String... param) {
			// Returns "executed" when the network call completes and "error" when it throws a JSON
			// or malformed URL exception; onPostExecute branches on this string.
			String sipHasil = "";

			try {
				validateResult = Network.kirim_pertanyaan(email, etReview);
				sipHasil = "executed";
			} catch (JSONException e1) {
				e1.printStackTrace();
				sipHasil = "error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				sipHasil = "error";
			}
			return sipHasil;
		}

		protected void onPostExecute(String result) {
			pDialogKirim.dismiss();

			// A null reply is handled the same way as a thrown exception and shows the network
			// error text.
			if (result.equals("error") || validateResult == null) {
				Intent popupIntent = new Intent(TambahPertanyaan.this, PopUpActivity.class);
				popupIntent.putExtra("text_display", getString(R.string.network_error));
				startActivity(popupIntent);
			} else { 
				// On acceptance the popup thanks the user and this screen closes; on rejection the
				// server's description is shown and the screen stays open with the typed text
				// intact for another try.
				if (validateResult.getValidateResult()) {
					Intent popupIntent = new Intent(TambahPertanyaan.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", "Terima kasih. Pertanyaan anda akan segera dijawab Admin dan akan ditampilkan disini");
					startActivity(popupIntent);
					finish();
				} else {
					Intent popupIntent = new Intent(TambahPertanyaan.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);
				}
			}
		}
	}
}

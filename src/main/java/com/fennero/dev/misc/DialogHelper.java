/*
 * Keeps one shared set of progress dialogs and alert builders, each tied to one kind of app
 * operation. initializeDialog must run with an Activity before any getter. Until then every getter
 * returns null, and getErrConDialogDetail throws on the null builderConn. Every progress dialog is
 * non-cancelable and gets a fixed message passed through MultiplierSize with factor 1f. The alert
 * builders use 1f for titles, 0.8f for messages and 0.85f for the OK button. Callers show and
 * dismiss what the getters return.
 */
package com.fennero.dev.misc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fennero.marak.MultiplierSize;
import com.fennero.marak.R;

public class DialogHelper {
	/**
	 * Created on the first getInstance call and reused after that. The dialogs it holds belong to
	 * whichever Activity last went through initializeDialog.
	 */
	static DialogHelper _instance = null;
	/**
	 * Each field is its own ProgressDialog, so operations with identical text (pDialog3 and
	 * pDialog4 both show "Loading...") can be shown and dismissed independently.
	 */
	ProgressDialog pDialog, pDialog2, pDialog3, pDialog4, pDialogWatiting,pDialogRegister, pDialogSignIn, pDialogUpdateProfile;
	ProgressDialog pDialogTambahPertanyaan, pDialogWatitingNews, pDialogSendingEmail, pDialogChangeHp, pDialogAmbilTPS;
	ProgressDialog pDialogValidasiTPS, pDialogValidasiSuara, pDialogAmbilTabulasi, pDialogCariDataURL;
	AlertDialog.Builder builderConn, builderNotFound, builerNotFoundGPS;
	Context contextT;
	public static DialogHelper getInstance(){
		if(_instance ==null){
			_instance = new DialogHelper();
		}
		return _instance;
	}

	public void setContext(Context mContext){
		contextT = mContext;
	}

	/**
	 * Rebuilds every dialog and builder against the given activity. Calling it again replaces all
	 * fields, so references fetched earlier still point at the previous activity's dialogs.
	 */
	public void initializeDialog(Activity activity){
		pDialog = new ProgressDialog(activity, R.style.MyTheme);
		// Non-cancelable, like every progress dialog here, so back presses and outside taps do not
		// close it and the caller must dismiss it when the work ends.
		pDialog.setCancelable(false);
		// This message comes from a string resource. The other progress messages below are literal
		// strings.
		pDialog.setMessage(MultiplierSize.getInstance().getDialogContent(activity.getString(R.string.load_data), 1f));

		pDialogSignIn = new ProgressDialog(activity, R.style.MyTheme);
		pDialogSignIn.setCancelable(false);
		pDialogSignIn.setMessage(MultiplierSize.getInstance().getDialogContent("Loading...", 1f));

		pDialogRegister = new ProgressDialog(activity, R.style.MyTheme);
		pDialogRegister.setCancelable(false);
		pDialogRegister.setMessage(MultiplierSize.getInstance().getDialogContent("Kirim data eSaksi ...", 1f));

		pDialogUpdateProfile = new ProgressDialog(activity, R.style.MyTheme);
		pDialogUpdateProfile.setCancelable(false);
		pDialogUpdateProfile.setMessage(MultiplierSize.getInstance().getDialogContent("Update profile ...", 1f));
		
		pDialogTambahPertanyaan = new ProgressDialog(activity, R.style.MyTheme);
		pDialogTambahPertanyaan.setCancelable(false);
		pDialogTambahPertanyaan.setMessage(MultiplierSize.getInstance().getDialogContent("Kirim pertannyaan ...", 1f));

		pDialog2 = new ProgressDialog(activity, R.style.MyTheme);
		pDialog2.setCancelable(false);
		// Same text as pDialogUpdateProfile, but a separate instance reached only through
		// getProgressDialog2.
		pDialog2.setMessage(MultiplierSize.getInstance().getDialogContent("Update profile ...", 1f));

		pDialog3 = new ProgressDialog(activity, R.style.MyTheme);
		pDialog3.setCancelable(false);
		pDialog3.setMessage(MultiplierSize.getInstance().getDialogContent("Loading...", 1f));

		pDialog4 = new ProgressDialog(activity, R.style.MyTheme);
		pDialog4.setCancelable(false);
		pDialog4.setMessage(MultiplierSize.getInstance().getDialogContent("Loading...", 1f));

		pDialogWatiting = new ProgressDialog(activity, R.style.MyTheme);
		pDialogWatiting.setCancelable(false);
		pDialogWatiting.setMessage(MultiplierSize.getInstance().getDialogContent("Checking your current location...", 1f));

		pDialogWatitingNews = new ProgressDialog(activity, R.style.MyTheme);
		pDialogWatitingNews.setCancelable(false);
		pDialogWatitingNews.setMessage(MultiplierSize.getInstance().getDialogContent("Retrieving news ...", 1f));

		pDialogSendingEmail = new ProgressDialog(activity, R.style.MyTheme);
		pDialogSendingEmail.setCancelable(false);
		pDialogSendingEmail.setMessage(MultiplierSize.getInstance().getDialogContent("Proses reset password ...", 1f));

		pDialogChangeHp = new ProgressDialog(activity, R.style.MyTheme);
		pDialogChangeHp.setCancelable(false);
		pDialogChangeHp.setMessage(MultiplierSize.getInstance().getDialogContent("Edit nomor hp ...", 1f));

		pDialogAmbilTPS = new ProgressDialog(activity, R.style.MyTheme);
		pDialogAmbilTPS.setCancelable(false);
		pDialogAmbilTPS.setMessage(MultiplierSize.getInstance().getDialogContent("Mengirim data TPS ...", 1f));

		pDialogValidasiTPS = new ProgressDialog(activity, R.style.MyTheme);
		pDialogValidasiTPS.setCancelable(false);
		pDialogValidasiTPS.setMessage(MultiplierSize.getInstance().getDialogContent("Mengirim data validasi TPS ...", 1f));

		pDialogAmbilTabulasi = new ProgressDialog(activity, R.style.MyTheme);
		pDialogAmbilTabulasi.setCancelable(false);
		pDialogAmbilTabulasi.setMessage(MultiplierSize.getInstance().getDialogContent("Mengirim data tabulasi suara ...", 1f));

		pDialogValidasiSuara = new ProgressDialog(activity, R.style.MyTheme);
		pDialogValidasiSuara.setCancelable(false);
		pDialogValidasiSuara.setMessage(MultiplierSize.getInstance().getDialogContent("Mengirim data validasi suara ...", 1f));

		pDialogCariDataURL = new ProgressDialog(activity, R.style.MyTheme);
		pDialogCariDataURL.setCancelable(false);
		pDialogCariDataURL.setMessage(MultiplierSize.getInstance().getDialogContent("Mencari data ...", 1f));

		// A Builder rather than a dialog. Each show() on it creates a fresh AlertDialog, so the
		// same builder can report repeated connection failures.
		builderConn = new AlertDialog.Builder(activity);
		builderConn.setTitle(MultiplierSize.getInstance().getDialogContent(activity.getString(R.string.err_connect), 1f))
		.setMessage(MultiplierSize.getInstance().getDialogContent(activity.getString(R.string.err_connect_msg), 0.8f))
		.setCancelable(false)
		.setPositiveButton(MultiplierSize.getInstance().getDialogContent(activity.getString(R.string.ok), 0.85f), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// With setCancelable(false), this button is the only way to close the alert, and
				// it just dismisses without any other action.
				dialogInterface.dismiss();
			}
		});

		builderNotFound = new AlertDialog.Builder(activity);
		builderNotFound.setTitle(MultiplierSize.getInstance().getDialogContent(activity.getString(R.string.err_server), 1f))
		.setMessage(MultiplierSize.getInstance().getDialogContent(activity.getString(R.string.err_server_msg), 0.8f))
		.setCancelable(false)
		.setPositiveButton(MultiplierSize.getInstance().getDialogContent(activity.getString(R.string.ok), 0.85f), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});

		builerNotFoundGPS = new AlertDialog.Builder(activity);
		// Unlike the two builders above, its title and message are literal strings rather than
		// string resources.
		builerNotFoundGPS.setTitle(MultiplierSize.getInstance().getDialogContent("Location not found.", 1f))
		.setMessage(MultiplierSize.getInstance().getDialogContent("Can't get your location now. Will use previous/default location instead", 0.8f))
		.setCancelable(false)
		.setPositiveButton(MultiplierSize.getInstance().getDialogContent(activity.getString(R.string.ok), 0.85f), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		
	}
	
	/**
	 * Each getter returns whatever initializeDialog last stored, or null before the first call.
	 */
	public ProgressDialog getProgressDialog() {
		return pDialog;	
	}
	public ProgressDialog getProgressDialogRegister() {
		return pDialogRegister;
	}
	public ProgressDialog getProgressDialogSignIn() {
		return pDialogSignIn;
	}

	public ProgressDialog getProgressDialogAmbilTPS() {
		return pDialogAmbilTPS;
	}
	
	public ProgressDialog getProgressDialogValidasiTPS() {
		return pDialogValidasiTPS;
	}
	
	public ProgressDialog getProgressDialogSendingEmail() {
		return pDialogSendingEmail;
	}

	public ProgressDialog getProgressDialogChangeNoHp() {
		return pDialogChangeHp;
	}

	public ProgressDialog getProgressDialogValidasiSuara() {
		return pDialogValidasiSuara;
	}
	
	public ProgressDialog getProgressDialogAmbilTabulasiSuara() {
		return pDialogAmbilTabulasi;
	}
	
	public ProgressDialog getProgressDialogUpdateProfile() {
		return pDialogUpdateProfile;
	}
	public ProgressDialog getProgressDialogTambahPertanyaan() {
		return pDialogTambahPertanyaan;
	}
	public ProgressDialog getProgressDialogWaitingNews() {
		return pDialogWatitingNews;
	}
	public ProgressDialog getProgressDialogCariDataURL() {
		return pDialogCariDataURL;
	}
	
	public ProgressDialog getProgressDialogWaiting() {
		return pDialogWatiting;
	}
	
	public ProgressDialog getProgressDialog2() {
		return pDialog2;	
	}
	
	public ProgressDialog getProgressDialog3() {
		return pDialog3;	
	}
	
	public ProgressDialog getProgressDialog4() {
		return pDialog4;	
	}
	
	public AlertDialog.Builder getErrConDialog() {
		return builderConn;
	}
	
	/**
	 * A new builder on builderConn's context, so getErrConDialog keeps the connection error text.
	 */
	public AlertDialog.Builder getErrConDialogDetail(String msg) {
		// Makes a new builder on every call, so each error message gets its own dialog.
		// builderConn.getContext() ties it to the Activity given to initializeDialog, and a
		// builderConn still null before initialization throws NullPointerException here.
		return new AlertDialog.Builder(builderConn.getContext()).setTitle(MultiplierSize.getInstance().getDialogContent("Error", 1f))
		.setMessage(MultiplierSize.getInstance().getDialogContent(msg, 0.8f))
		.setCancelable(false)
		.setPositiveButton(MultiplierSize.getInstance().getDialogContent("Ok", 0.85f), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
	}
	
	public AlertDialog.Builder getErrServerNFDialog() {
		return builderNotFound;
	}

	public AlertDialog.Builder getErrGPSDialog() {
		return builerNotFoundGPS;
	}
}

/*
 * Shows the vote counts for one kota, chosen by the "id" and "nama" extras of the launching
 * Intent. onCreate binds the views, builds a JSON URL from the id and starts the loadData task,
 * then sizes the layout in setDisplay and wires clicks in setListener. The background task fills
 * realCount through Network.getRealAll. onPostExecute reads the first row's paslon and TPS totals
 * into fields, which the setProgress methods turn into animated bars, and hands the whole list to
 * a RealQuickCountAdapter for the grid. Back navigation, the back icon and onDestroy all dismiss
 * the loading dialog and cancel a running load.
 */
package com.fennero.marak;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableGridView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.fennero.adapter.RealQuickCount1;
import com.fennero.adapter.RealQuickCountAdapter;
import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.lazy.ImageLoader;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.dev.misc.LockableScrollView;
import com.fennero.network.Network;

import java.net.MalformedURLException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Screen-wide state is kept in fields because the AsyncTask and the progress methods share it. The
 * count fields must be set in onPostExecute before the setProgress methods read them.
 */
public class RealQuickCountKota  extends Activity implements ObservableScrollViewCallbacks{
	private ValidateReturnModel validateResult = null;
	DatabaseHandler dbHandler = new DatabaseHandler();
	ProgressDialog pDialogLoading;
	AlertDialog.Builder builderNotFound;
	ImageLoader imageLoader=new ImageLoader(this);

	/**
	 * Assigned on the background thread in doInBackground and read on the main thread in
	 * onPostExecute. It stays null if the very first load throws, which sends onPostExecute to the
	 * error branch.
	 */
	ArrayList<RealQuickCount1> realCount;
	RealQuickCountAdapter adapter ;

	/**
	 * totalsuara is not the sum of the three paslon values but a bar scale taken from the largest
	 * of them; zero means no data, and the progress methods treat it as 0%.
	 */
	int paslon1 = 0, paslon2 = 0, paslon3 = 0, totalsuara = 0;
	/**
	 * masukTPS and totalTPS feed the overall progress bar; idKota becomes part of url.
	 */
	int masukTPS = 0, totalTPS = 0,idKota = 0;
	String url = "";
	String keterangan = "";
	String nama = "";

	/**
	 * Kept so onBackPressed and onDestroy can cancel it while it is still RUNNING.
	 */
	loadData dataLoader;

	ImageView ivBackD,ivMaRakIcon,ivPaslon1,ivPaslon2,ivPaslon3,ivSimulasiWater,icRincian;
	RelativeLayout rlHeaderTitle,rlPaslon1,rlPaslon2,rlPaslon3,rlProgressPaslon1,rlProgressPaslon2,rlProgressPaslon3,rlData,rlSuaraPaslon1,rlSuaraPaslon2,rlSuaraPaslon3,rlFotoPaslon;
	TextView textTitleData,tvAppTitle,totalSuara1,totalSuara2,totalSuara3,noPaslon1,noPaslon2,noPaslon3;
	ObservableGridView gvHasil;

	RelativeLayout rlProgress,daftar_esaksi;
	ProgressBar progressSuara,progressPaslon1,progressPaslon2,progressPaslon3;
	TextView myTextProgress,myTextProgressKanan;

	LockableScrollView svDaftar;

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity first. The steps after it still run, so the
		// dialog and task cleanup happen during the finish.
		super.onBackPressed();
		if(pDialogLoading.isShowing()){
			pDialogLoading.dismiss();
		}
		if (dataLoader != null) {
			if(dataLoader.getStatus()==AsyncTask.Status.RUNNING)
			{
				dataLoader.cancel(true);
			}
		}
		// When getFromSearch is 1, HomeActivity is started with NEW_TASK|CLEAR_TASK, which clears
		// the back stack so Home becomes the only screen. The back icon in setListener repeats
		// this rule.
		if(LocalPreference.getFromSearch(RealQuickCountKota.this)==1){
			Intent resultIntent = new Intent(RealQuickCountKota.this,HomeActivity.class);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(resultIntent);
		}
	}

	/**
	 * A load still running when the screen goes another way (back icon, rotation) is cancelled
	 * too, and its dialog dismissed, so onPostExecute never touches the gone screen's windows.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(pDialogLoading.isShowing()){
			pDialogLoading.dismiss();
		}
		if (dataLoader != null && dataLoader.getStatus()==AsyncTask.Status.RUNNING) {
			dataLoader.cancel(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.realquickcount2);
		// MultiplierSize must know this activity before setDisplay calls getNewSize and
		// getScreenWidth/Height. That is why this comes right after setContentView.
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		DialogHelper.getInstance().initializeDialog(this);
		// The dialog must exist before dataLoader.execute, because onPreExecute shows it and
		// onBackPressed/onDestroy call isShowing on it without a null check.
		pDialogLoading = DialogHelper.getInstance().getProgressDialogSignIn();
		builderNotFound = DialogHelper.getInstance().getErrConDialog();
		
		
		// A missing extra gives 0, which still builds a URL ending in "0.json".
		idKota = getIntent().getIntExtra("id", 0);
		nama = getIntent().getStringExtra("nama");
		daftar_esaksi = (RelativeLayout) findViewById(R.id.daftar_esaksi);
		rlHeaderTitle = (RelativeLayout) findViewById(R.id.rlHeaderTitle);
		ivBackD = (ImageView) findViewById(R.id.ivBackD);
		tvAppTitle = (TextView) findViewById(R.id.tvAppTitle);
		ivMaRakIcon = (ImageView) findViewById(R.id.ivMaRakIcon);

		rlPaslon1 = (RelativeLayout) findViewById(R.id.rlPaslon1);
		rlSuaraPaslon1 = (RelativeLayout) findViewById(R.id.rlSuaraPaslon1);
		rlProgressPaslon1 = (RelativeLayout) findViewById(R.id.rlProgressPaslon1);
		ivPaslon1 = (ImageView) findViewById(R.id.ivPaslon1);
		noPaslon1 = (TextView) findViewById(R.id.noPaslon1);
		totalSuara1 = (TextView) findViewById(R.id.totalSuara1);
		progressPaslon1 = (ProgressBar) findViewById(R.id.progressPaslon1);
		
		rlPaslon2 = (RelativeLayout) findViewById(R.id.rlPaslon2);
		rlSuaraPaslon2 = (RelativeLayout) findViewById(R.id.rlSuaraPaslon2);
		rlProgressPaslon2 = (RelativeLayout) findViewById(R.id.rlProgressPaslon2);
		ivPaslon2 = (ImageView) findViewById(R.id.ivPaslon2);
		noPaslon2 = (TextView) findViewById(R.id.noPaslon2);
		totalSuara2 = (TextView) findViewById(R.id.totalSuara2);
		progressPaslon2 = (ProgressBar) findViewById(R.id.progressPaslon2);
		
		rlPaslon3 = (RelativeLayout) findViewById(R.id.rlPaslon3);
		rlSuaraPaslon3 = (RelativeLayout) findViewById(R.id.rlSuaraPaslon3);
		rlProgressPaslon3 = (RelativeLayout) findViewById(R.id.rlProgressPaslon3);
		ivPaslon3 = (ImageView) findViewById(R.id.ivPaslon3);
		noPaslon3 = (TextView) findViewById(R.id.noPaslon3);
		totalSuara3 = (TextView) findViewById(R.id.totalSuara3);
		progressPaslon3 = (ProgressBar) findViewById(R.id.progressPaslon3);
		
		ivSimulasiWater = (ImageView) findViewById(R.id.ivSimulasiWater);
		textTitleData = (TextView) findViewById(R.id.textTitleData);
		rlProgress = (RelativeLayout) findViewById(R.id.rlProgress);
		progressSuara = (ProgressBar) findViewById(R.id.progressSuara);
		myTextProgress = (TextView)findViewById(R.id.myTextProgress);
		myTextProgressKanan = (TextView)findViewById(R.id.myTextProgressKanan);

		svDaftar = (LockableScrollView) findViewById(R.id.svDaftar);
		rlData = (RelativeLayout) findViewById(R.id.rlData);
		icRincian = (ImageView) findViewById(R.id.ivRincian);
		gvHasil = (ObservableGridView) findViewById(R.id.gvHasil);
		gvHasil.setScrollViewCallbacks(this);
		// The grid stays disabled until onPostExecute re-enables it in every branch, so it takes
		// no touches while loading.
		gvHasil.setEnabled(false);
		// Only a getPilkada value of 0 shows the ivSimulasiWater overlay; any other value hides
		// it.
		if(LocalPreference.getPilkada(RealQuickCountKota.this)==0)
		{
			ivSimulasiWater.setVisibility(View.VISIBLE);
		}
		else
		{
			ivSimulasiWater.setVisibility(View.GONE);
		}
		
		tvAppTitle.setText(nama);
		textTitleData.setText("Klik untuk melihat data per Kecamatan");

		// The base can be overridden with the "marak.data" system property. The path then gets
		// "suarakotajson/", the kota id and ".json".
		url = System.getProperty("marak.data", "https://results.example/") + "suarakotajson/" + idKota + ".json";
		// keterangan tells RealQuickCountAdapter which level of data it renders.
		keterangan = "kota";

		// Starting the task before setDisplay is harmless because onPostExecute runs on the main
		// thread and so cannot run until onCreate has returned.
		dataLoader = new loadData();
		dataLoader.execute();

		setDisplay();
		setListener();
	}

	/**
	 * Overall TPS bar. For masukTPS=37 and totalTPS=120 the left label reads "37/120", the bar
	 * gets 3700/120=30 and the right label reads "30.83 %". A totalTPS of 0 gives 0 and "0.00 %"
	 * instead of dividing by zero.
	 */
	private void setProgress() {
		myTextProgress.setText(masukTPS+"/"+totalTPS);
		int progress = 0;
		double doubleProg = 0;
		if(totalTPS==0)
		{
			progress = 0;
			doubleProg = 0;
		}
		else
		{
			// Integer division truncates, so the bar can sit up to one point below the two-decimal
			// label.
			progress = (masukTPS*100)/totalTPS;
			doubleProg = (masukTPS*100.0)/(double)totalTPS;
		}
		
	    // String.format uses the device's default locale, so the decimal separator can be a comma.
	    myTextProgressKanan.setText(String.format("%.2f", doubleProg)+" %");
		progressSuara.setProgress(progress);
		progressSuara.setMax(100);
		
		
		// The bar is animated from 0 up to the computed value over 4 seconds, slowing toward the
		// end.
		ObjectAnimator anim = ObjectAnimator.ofInt(progressSuara, "progress", 0, progress);
		anim.setDuration(4000);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}

	/**
	 * The bar for paslon1 is measured against totalsuara, not against the vote sum. With
	 * totalsuara=1000 and paslon1=450, the bar shows 45.
	 */
	private void setProgressSuara1() {
		int progress = 0;
		if(totalsuara==0)
		{
			progress = 0;
		}
		else
		{
			progress = (paslon1*100)/totalsuara;
		}
		progressPaslon1.setProgress(progress);
		progressPaslon1.setMax(100);
		
		ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon1, "progress", 0, progress);
		anim.setDuration(4000);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}
	/**
	 * Same as setProgressSuara1, for paslon2.
	 */
	private void setProgressSuara2() {
		int progress = 0;
		if(totalsuara==0)
		{
			progress = 0;
		}
		else
		{
			progress = (paslon2*100)/totalsuara;
		}
		progressPaslon2.setProgress(progress);
		progressPaslon2.setMax(100);
		
		ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon2, "progress", 0, progress);
		anim.setDuration(4000);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}
	/**
	 * Same as setProgressSuara1, for paslon3.
	 */
	private void setProgressSuara3() {
		int progress = 0;
		if(totalsuara==0)
		{
			progress = 0;
		}
		else
		{
			progress = (paslon3*100)/totalsuara;
		}
		progressPaslon3.setProgress(progress);
		progressPaslon3.setMax(100);
		
		ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon3, "progress", 0, progress);
		anim.setDuration(4000);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}

	/**
	 * Overrides layout params in code, with every dimension passed through
	 * MultiplierSize.getNewSize so sizes follow the scale that helper computes. It runs once in
	 * onCreate, after the views are bound.
	 */
	private void setDisplay() {
		RelativeLayout.LayoutParams rlHeaderTitleP = (RelativeLayout.LayoutParams) rlHeaderTitle.getLayoutParams();
		RelativeLayout.LayoutParams ivBackDP = (RelativeLayout.LayoutParams) ivBackD.getLayoutParams();
		RelativeLayout.LayoutParams tvAppTitleP = (RelativeLayout.LayoutParams) tvAppTitle.getLayoutParams();
		RelativeLayout.LayoutParams ivMaRakIconP = (RelativeLayout.LayoutParams) ivMaRakIcon.getLayoutParams();
		RelativeLayout.LayoutParams rlPaslon1P = (RelativeLayout.LayoutParams) rlPaslon1.getLayoutParams();
		RelativeLayout.LayoutParams rlPaslon2P = (RelativeLayout.LayoutParams) rlPaslon2.getLayoutParams();
		RelativeLayout.LayoutParams rlPaslon3P = (RelativeLayout.LayoutParams) rlPaslon3.getLayoutParams();
		RelativeLayout.LayoutParams rlProgressPaslon1P = (RelativeLayout.LayoutParams) rlProgressPaslon1.getLayoutParams();
		RelativeLayout.LayoutParams rlSuaraPaslon1P = (RelativeLayout.LayoutParams) rlSuaraPaslon1.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon1P = (RelativeLayout.LayoutParams) ivPaslon1.getLayoutParams();
		RelativeLayout.LayoutParams noPaslon1P = (RelativeLayout.LayoutParams) noPaslon1.getLayoutParams();
		RelativeLayout.LayoutParams totalSuara1P = (RelativeLayout.LayoutParams) totalSuara1.getLayoutParams();
		RelativeLayout.LayoutParams progressPaslon1P = (RelativeLayout.LayoutParams) progressPaslon1.getLayoutParams();
		RelativeLayout.LayoutParams rlProgressPaslon2P = (RelativeLayout.LayoutParams) rlProgressPaslon2.getLayoutParams();
		RelativeLayout.LayoutParams rlSuaraPaslon2P = (RelativeLayout.LayoutParams) rlSuaraPaslon2.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon2P = (RelativeLayout.LayoutParams) ivPaslon2.getLayoutParams();
		RelativeLayout.LayoutParams noPaslon2P = (RelativeLayout.LayoutParams) noPaslon2.getLayoutParams();
		RelativeLayout.LayoutParams totalSuara2P = (RelativeLayout.LayoutParams) totalSuara2.getLayoutParams();
		RelativeLayout.LayoutParams progressPaslon2P = (RelativeLayout.LayoutParams) progressPaslon2.getLayoutParams();
		RelativeLayout.LayoutParams rlProgressPaslon3P = (RelativeLayout.LayoutParams) rlProgressPaslon3.getLayoutParams();
		RelativeLayout.LayoutParams rlSuaraPaslon3P = (RelativeLayout.LayoutParams) rlSuaraPaslon3.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon3P = (RelativeLayout.LayoutParams) ivPaslon3.getLayoutParams();
		RelativeLayout.LayoutParams noPaslon3P = (RelativeLayout.LayoutParams) noPaslon3.getLayoutParams();
		RelativeLayout.LayoutParams totalSuara3P = (RelativeLayout.LayoutParams) totalSuara3.getLayoutParams();
		RelativeLayout.LayoutParams progressPaslon3P = (RelativeLayout.LayoutParams) progressPaslon3.getLayoutParams();
		RelativeLayout.LayoutParams rlProgressP = (RelativeLayout.LayoutParams) rlProgress.getLayoutParams();
		RelativeLayout.LayoutParams progressSuaraP = (RelativeLayout.LayoutParams) progressSuara.getLayoutParams();
		RelativeLayout.LayoutParams gvHasilP = (RelativeLayout.LayoutParams) gvHasil.getLayoutParams();
		RelativeLayout.LayoutParams icRincianP = (RelativeLayout.LayoutParams) icRincian.getLayoutParams();
		
		ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		// The width is derived from the height by 76/48 to keep that aspect ratio. If
		// getNewSize(34) returned 48, the width would be 76.
		ivMaRakIconP.width = (MultiplierSize.getInstance().getNewSize(34)*76)/48;
	    ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
	    ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
	    ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
		
		rlPaslon1P.topMargin = MultiplierSize.getInstance().getNewSize(10);
		rlPaslon1.setPadding(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5),MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));
		ivPaslon1P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.rightMargin = MultiplierSize.getInstance().getNewSize(25);
		
		rlPaslon2P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		rlPaslon2.setPadding(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5),MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));
		ivPaslon2P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.rightMargin = MultiplierSize.getInstance().getNewSize(25);
		
		rlPaslon3P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		rlPaslon3P.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
		rlPaslon3.setPadding(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5),MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));
		ivPaslon3P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.rightMargin = MultiplierSize.getInstance().getNewSize(25);
		
		noPaslon1.setTypeface(null, Typeface.BOLD); 
		noPaslon2.setTypeface(null, Typeface.BOLD);
		noPaslon3.setTypeface(null,Typeface.BOLD);
		
		noPaslon1P.height = MultiplierSize.getInstance().getNewSize(30);
		totalSuara1P.height = MultiplierSize.getInstance().getNewSize(30);
		// Each paslon bar spans the screen width minus getNewSize(115), which leaves room for the
		// photo and its margin on the same row.
		progressPaslon1P.width = MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(115);
		progressPaslon1P.height = MultiplierSize.getInstance().getNewSize(30);
		
		noPaslon2P.height = MultiplierSize.getInstance().getNewSize(30);
		totalSuara2P.height = MultiplierSize.getInstance().getNewSize(30);
		progressPaslon2P.width = MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(115);
		progressPaslon2P.height = MultiplierSize.getInstance().getNewSize(30);
		
		noPaslon3P.height = MultiplierSize.getInstance().getNewSize(30);
		totalSuara3P.height = MultiplierSize.getInstance().getNewSize(30);
		progressPaslon3P.width = MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(115);
		progressPaslon3P.height = MultiplierSize.getInstance().getNewSize(30);
				
		rlProgressP.width = MultiplierSize.getInstance().getScreenWidth();
		rlProgressP.height = MultiplierSize.getInstance().getNewSize(50);
		rlProgress.setPadding(MultiplierSize.getInstance().getNewSize(15), 0,MultiplierSize.getInstance().getNewSize(15), 0);
		rlProgressP.bottomMargin = MultiplierSize.getInstance().getNewSize(15);
		
		// The overall bar is getNewSize(30) narrower than the screen, matching the getNewSize(15)
		// padding set on each side of rlProgress.
		progressSuaraP.width = MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(30);
		progressSuaraP.height = MultiplierSize.getInstance().getNewSize(50);

		myTextProgress.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		myTextProgressKanan.setPadding(0, 0, MultiplierSize.getInstance().getNewSize(10), 0);
		
		
		textTitleData.getLayoutParams().height = MultiplierSize.getInstance().getNewSize(25);
		textTitleData.setTypeface(null, Typeface.BOLD); 
		textTitleData.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		
		RelativeLayout.LayoutParams rlDataP = (RelativeLayout.LayoutParams) rlData.getLayoutParams();
		rlDataP.topMargin = MultiplierSize.getInstance().getNewSize(10);
		
		int statusH = 0;
	    // getIdentifier returns 0 when the platform has no such dimen, and statusH then stays 0.
	    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

	    if (resourceId > 0)
	        statusH = getResources().getDimensionPixelSize(resourceId);
		// grid fills the screen height left below the status bar and the fixed header/candidate area
		int heightSisa = MultiplierSize.getInstance().getScreenHeight()-statusH-MultiplierSize.getInstance().getNewSize(450);
		gvHasilP.height = heightSisa;
	    // The rincian icon keeps a 346:46 width-to-height ratio against its scaled height of 50.
	    icRincianP.width = MultiplierSize.getInstance().getNewSize(50)*346/46;
	    icRincianP.height = MultiplierSize.getInstance().getNewSize(50);
	}

	/**
	 * Two click handlers: the back icon, and the icon that opens SearchRealCount.
	 */
	private void setListener() {
		ivBackD.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// finish() does not return early, so the HomeActivity restart below still runs
				// when getFromSearch is 1.
				finish();
				if(LocalPreference.getFromSearch(RealQuickCountKota.this)==1){
					Intent resultIntent = new Intent(RealQuickCountKota.this,HomeActivity.class);
					resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(resultIntent);
				}
			}
		});
		
		icRincian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A plain startActivity, so this screen stays on the back stack under
				// SearchRealCount.
				Intent intent = new Intent(RealQuickCountKota.this,SearchRealCount.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Only delegates to the superclass; no request codes are handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * These three methods are required by ObservableScrollViewCallbacks, which gvHasil reports to.
	 * The events are received and ignored.
	 */
	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		
	}

	@Override
	public void onDownMotionEvent() {
		
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
		
	}

	/**
	 * Loads the kota results off the main thread. The String params are ignored, since the URL
	 * comes from the url field. It returns "" on success and "error" when parsing or the URL
	 * fails.
	 */
	private class loadData extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = "";
			try {
				// Only JSONException and MalformedURLException are caught; on those, realCount
				// keeps its previous value.
				realCount = Network.getRealAll(url);
			} catch (JSONException e) {
				result = "error";
				e.printStackTrace();
			} catch (MalformedURLException e) {
				result = "error";
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed first on every path, whatever the outcome.
			pDialogLoading.dismiss();

			// A null list and an "error" result both show the builderNotFound dialog and re-enable
			// the outer scroll view.
			if (realCount != null) {
				if (result.equals("error")) {
					builderNotFound.show();
					svDaftar.setEnabled(true);
				} else {
					if (realCount.size() == 0) {
						// On an empty result the grid keeps its space but shows nothing.
						gvHasil.setVisibility(View.INVISIBLE);
					} else {
						// Only the first row is read for the header totals. The adapter below
						// still gets every row.
						paslon1 = realCount.get(0).getPaslon1Total();
						paslon2 = realCount.get(0).getPaslon2Total();
						paslon3 = realCount.get(0).getPaslon3Total();
						// With paslon totals 900, 600 and 300, maks is 900 and totalsuara is
						// 9000/9=1000, so the bars show 90, 60 and 30.
						int maks = Math.max(Math.max(paslon1, paslon2),paslon3);
						// bar scale: the leading candidate fills 90% of the bar
						totalsuara = (maks * 10) / 9;
						
						// Groups thousands, so 1234567 prints as "1,234,567", with the separator
						// taken from the default locale.
						DecimalFormat formatter = new DecimalFormat("#,###,###");
						String yourFormattedString1 = formatter.format(paslon1);
						String yourFormattedString2 = formatter.format(paslon2);
						String yourFormattedString3 = formatter.format(paslon3);
						totalSuara1.setText(yourFormattedString1);
						totalSuara2.setText(yourFormattedString2);
						totalSuara3.setText(yourFormattedString3);
						
						// These must be set before setProgress, which reads them from the fields.
						masukTPS = realCount.get(0).getMasukTPSTotal();
						totalTPS = realCount.get(0).getTotalTPSTotal();

						// Each of the four bars starts its own 4-second animation.
						setProgress();
						setProgressSuara1();
						setProgressSuara2();
						setProgressSuara3();

						// The outer scroll view is locked while data is shown,
						// so scrolling happens only inside the grid.
						gvHasil.setVisibility(View.VISIBLE);
						svDaftar.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
						svDaftar.setEnabled(false);
						svDaftar.setScrollingEnabled(false);

						// A new adapter is built for each load, over the same realCount list, with
						// keterangan set in onCreate.
						adapter = new RealQuickCountAdapter(keterangan, RealQuickCountKota.this, realCount);
						adapter.notifyDataSetChanged();
						gvHasil.setAdapter(adapter);
					}
				}
			} else {
				// Reached when realCount is null; the outer scroll view stays usable.
				builderNotFound.show();
				svDaftar.setEnabled(true);
			}
			// Re-enabled whatever the outcome, undoing the setEnabled(false) in onCreate.
			gvHasil.setEnabled(true);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is not shown when the activity is already finishing, because showing a
			// dialog for a closing window can fail.
			if (!isFinishing()) {
				pDialogLoading.show();
			}
		}

	}
}

/*
 * Shows vote totals for three candidates for one record chosen by the "id" intent extra, with a
 * count line and an optional grid of detail rows. onCreate binds the views and builds a JSON
 * address from the system property "marak.data" (or a default base), "suaratpsjson/" and the id.
 * It then starts loadData before setDisplay scales every view through MultiplierSize. loadData
 * fetches a list through Network.getRealTPS off the main thread; its onPostExecute writes the
 * shared paslon and totalsuara fields, which the three setProgressSuara methods read to animate
 * their bars. Leaving by back key or back icon may restart HomeActivity as a fresh task when
 * LocalPreference.getFromSearch returns 1.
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
import com.fennero.adapter.RealQuickCount3;
import com.fennero.adapter.RealQuickCountTPSAdapter;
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

public class RealQuickCountTPS extends Activity implements ObservableScrollViewCallbacks{
	private ValidateReturnModel validateResult=null;
	DatabaseHandler dbHandler=new DatabaseHandler();
	ImageLoader imageLoader=new ImageLoader(this);
	
	RelativeLayout rlHeaderTitle,rlPaslon1,rlSuaraPaslon1,rlProgressPaslon1,rlPaslon2,rlSuaraPaslon2,rlProgressPaslon2,rlPaslon3,rlSuaraPaslon3,rlProgressPaslon3,daftar_esaksi,rlData;
	TextView tvAppTitle,noPaslon1,totalSuara1,noPaslon2,totalSuara2,noPaslon3,totalSuara3,tvJumlahSaksi;
	ImageView ivMaRakIcon,ivPaslon1,ivPaslon2,ivPaslon3,ivBackD,ivSimulasiWater,icRincian;
	LockableScrollView svDaftar;
	
	ProgressDialog pDialogLoading;
	AlertDialog.Builder builderNotFound;
	
	loadData loadDataTask;
	
	RealQuickCountTPSAdapter adapter;
	ProgressBar progressPaslon1,progressPaslon2,progressPaslon3;
	/**
	 * Per-candidate counts and the shared denominator for all three bars, set only in
	 * loadData.onPostExecute before the setProgressSuara calls read them; masukTPS and totalTPS
	 * are not touched in this class.
	 */
	int paslon1=0,paslon2=0,paslon3=0,totalsuara=0,masukTPS=0,totalTPS=0;
	
	/**
	 * Read from the intent with default 0, so a missing extra still builds an address ending in
	 * "0.json".
	 */
	int idTPS=0;
	ObservableGridView gvHasil;
	
	/**
	 * keterangan is fixed to "TPS" in onCreate and passed to the adapter; nama becomes the header
	 * title.
	 */
	String url="",keterangan="",nama="";
	/**
	 * Assigned on the AsyncTask background thread and read in onPostExecute on the main thread; it
	 * stays null if the fetch threw a caught exception.
	 */
	ArrayList<RealQuickCount3> realCount;
	
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		// super.onBackPressed runs first and finishes the activity, so the loading dialog is
		// closed here to avoid leaving it on a closing window.
		if(pDialogLoading.isShowing())pDialogLoading.dismiss();
		// Cancelling a running task with interruption means onPostExecute will not run for it
		// (AsyncTask calls onCancelled instead), so no views are touched after leaving.
		if ((loadDataTask != null)	&& (loadDataTask.getStatus() == AsyncTask.Status.RUNNING)) {
			loadDataTask.cancel(true);
        	
        }
		// NEW_TASK plus CLEAR_TASK drops the existing back stack and makes HomeActivity the only
		// screen when this page was reached from search.
		if(LocalPreference.getFromSearch(RealQuickCountTPS.this)==1){
			Intent resultIntent = new Intent(RealQuickCountTPS.this, HomeActivity.class);
	  	    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK); 
	  	    startActivity(resultIntent);
		}
        
		
		
	}
	/**
	 * Empty callbacks below exist only because ObservableScrollViewCallbacks requires them; no
	 * scroll behaviour is attached to the grid.
	 */
	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
		
	}

        /**
         * Bar value is paslon1 as an integer percentage of totalsuara, truncated: 450 of 500 gives
         * 90. The zero check avoids an ArithmeticException when every count is 0.
         */
        private void setProgressSuara1() {
        int progress_status;
	
        if(totalsuara==0)
        	progress_status=0;
        else
        	progress_status = (paslon1*100)/totalsuara;
        
        progressPaslon1.setProgress(progress_status);
        progressPaslon1.setMax(100);
        // Animates the "progress" property from 0 to the target over 4 seconds with deceleration,
        // so the bar visibly fills rather than jumping.
        ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon1, "progress", 0, progress_status);
        anim.setDuration(4000);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
    }
        
        /**
         * Same computation as setProgressSuara1 for the second candidate: e.g. 300 of 500 gives
         * 60.
         */
        private void setProgressSuara2() {
        int progress_status;
        if(totalsuara==0)
        	progress_status=0;
        else
        	progress_status = (paslon2*100)/totalsuara;
        
        progressPaslon2.setProgress(progress_status);
        progressPaslon2.setMax(100);
        ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon2, "progress", 0, progress_status);
        anim.setDuration(4000);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
    }
        
        /**
         * Same computation for the third candidate; with totalsuara 0 the bar stays at 0.
         */
        private void setProgressSuara3() {
        int progress_status;
        if(totalsuara==0)
        	progress_status=0;
        else
        	progress_status = (paslon3*100)/totalsuara;
        
        progressPaslon3.setProgress(progress_status);
        progressPaslon3.setMax(100);
        ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon3, "progress", 0, progress_status);
        anim.setDuration(4000);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.realquickcounttps2);
		
		// The singletons get this activity before any call that uses them, since setDisplay and
		// the dialogs below depend on them.
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		DialogHelper.getInstance().initializeDialog(this);
		Network.getInstance().setContext(this);
		
		// Both dialogs come from DialogHelper and are valid only after initializeDialog(this)
		// above.
		pDialogLoading=DialogHelper.getInstance().getProgressDialogSignIn();
		builderNotFound=DialogHelper.getInstance().getErrConDialog();
		
		idTPS=getIntent().getIntExtra("id", 0);
		nama=getIntent().getStringExtra("nama");

		
		rlHeaderTitle=(RelativeLayout)findViewById(R.id.rlHeaderTitle);
		ivBackD=(ImageView)findViewById(R.id.ivBackD);
		tvAppTitle=(TextView)findViewById(R.id.tvAppTitle);
		ivMaRakIcon=(ImageView)findViewById(R.id.ivMaRakIcon);
		
		ivSimulasiWater=(ImageView)findViewById(R.id.ivSimulasiWater);
		
		daftar_esaksi=(RelativeLayout)findViewById(R.id.daftar_esaksi);
		rlPaslon1=(RelativeLayout)findViewById(R.id.rlPaslon1);
		rlSuaraPaslon1=(RelativeLayout)findViewById(R.id.rlSuaraPaslon1);
		rlProgressPaslon1=(RelativeLayout)findViewById(R.id.rlProgressPaslon1);
		ivPaslon1=(ImageView)findViewById(R.id.ivPaslon1);
		noPaslon1=(TextView)findViewById(R.id.noPaslon1);
		totalSuara1=(TextView)findViewById(R.id.totalSuara1);
		progressPaslon1=(ProgressBar)findViewById(R.id.progressPaslon1);
		
		rlPaslon2=(RelativeLayout)findViewById(R.id.rlPaslon2);
		rlSuaraPaslon2=(RelativeLayout)findViewById(R.id.rlSuaraPaslon2);
		rlProgressPaslon2=(RelativeLayout)findViewById(R.id.rlProgressPaslon2);
		ivPaslon2=(ImageView)findViewById(R.id.ivPaslon2);
		noPaslon2=(TextView)findViewById(R.id.noPaslon2);
		totalSuara2=(TextView)findViewById(R.id.totalSuara2);
		progressPaslon2=(ProgressBar)findViewById(R.id.progressPaslon2);
		
		rlPaslon3=(RelativeLayout)findViewById(R.id.rlPaslon3);
		rlSuaraPaslon3=(RelativeLayout)findViewById(R.id.rlSuaraPaslon3);
		rlProgressPaslon3=(RelativeLayout)findViewById(R.id.rlProgressPaslon3);
		ivPaslon3=(ImageView)findViewById(R.id.ivPaslon3);
		noPaslon3=(TextView)findViewById(R.id.noPaslon3);
		totalSuara3=(TextView)findViewById(R.id.totalSuara3);
		progressPaslon3=(ProgressBar)findViewById(R.id.progressPaslon3);
	

		svDaftar=(LockableScrollView)findViewById(R.id.svDaftar);
		
		rlData=(RelativeLayout)findViewById(R.id.rlData);
		tvJumlahSaksi=(TextView)findViewById(R.id.tvJumlahSaksi);
		icRincian=(ImageView)findViewById(R.id.ivRincian);
		
		gvHasil=(ObservableGridView) findViewById(R.id.gvHasil);
		
		gvHasil.setScrollViewCallbacks(this);
		
		// Grid stays disabled until loadData finishes; onPostExecute enables it in every outcome.
		gvHasil.setEnabled(false);
		// The watermark image shows only when getPilkada returns 0; any other value hides it
		// without reserving space.
		if(LocalPreference.getPilkada(RealQuickCountTPS.this)==0){
			ivSimulasiWater.setVisibility(View.VISIBLE);
		}else{
			ivSimulasiWater.setVisibility(View.GONE);
		}
		
		tvAppTitle.setText(nama);
		
		url=System.getProperty("marak.data", "https://vote-data.example/") + "suaratpsjson/"+idTPS+".json";
	    keterangan="TPS";
	    // execute() runs onPreExecute synchronously on this thread, so the loading dialog appears
	    // before setDisplay runs.
	    loadDataTask=new loadData();
		loadDataTask.execute();
		
		setDisplay();
	    setListener();
	}

	/**
	 * Changes layout params in place and scales each size through MultiplierSize.getNewSize; it
	 * runs in onCreate, before the first layout pass, so the new values are used when the views
	 * are first measured.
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
		
		RelativeLayout.LayoutParams tvJumlahSaksiP = (RelativeLayout.LayoutParams) tvJumlahSaksi.getLayoutParams();
		
		RelativeLayout.LayoutParams gvHasilP = (RelativeLayout.LayoutParams) gvHasil.getLayoutParams();
		
		RelativeLayout.LayoutParams icRincianP = (RelativeLayout.LayoutParams) icRincian.getLayoutParams();
		
		ivBackDP.width=MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.height=MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin=MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin=MultiplierSize.getInstance().getNewSize(10);
		
		// Keeps the icon at a 76:48 aspect ratio: if getNewSize(34) returns 34, width is 34*76/48
		// = 53 after integer truncation.
		ivMaRakIconP.width = (MultiplierSize.getInstance().getNewSize(34)*76)/48;
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin=MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin=MultiplierSize.getInstance().getNewSize(10);
		
		
		rlHeaderTitleP.height=MultiplierSize.getInstance().getNewSize(70);
		
		rlPaslon1P.topMargin=MultiplierSize.getInstance().getNewSize(10);
		// Padding is applied directly on the view because setPadding is not part of the layout
		// params.
		rlPaslon1.setPadding(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));
		ivPaslon1P.width=MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.height=MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.rightMargin=MultiplierSize.getInstance().getNewSize(25);
		
		rlPaslon2P.topMargin=MultiplierSize.getInstance().getNewSize(5);
		rlPaslon2.setPadding(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));
		ivPaslon2P.width=MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.height=MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.rightMargin=MultiplierSize.getInstance().getNewSize(25);
		
		
		rlPaslon3P.topMargin=MultiplierSize.getInstance().getNewSize(5);
		rlPaslon3P.bottomMargin=MultiplierSize.getInstance().getNewSize(10);
		rlPaslon3.setPadding(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));
		ivPaslon3P.width=MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.height=MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.rightMargin=MultiplierSize.getInstance().getNewSize(25);
		
		
			noPaslon1.setTypeface(null, Typeface.BOLD);
			noPaslon2.setTypeface(null, Typeface.BOLD);
			noPaslon3.setTypeface(null, Typeface.BOLD);
		
		noPaslon1P.height=MultiplierSize.getInstance().getNewSize(30);
		totalSuara1P.height=MultiplierSize.getInstance().getNewSize(30);
		
		// Each bar spans the screen width minus a scaled 115, the room left for the candidate
		// image and its margin in the row.
		progressPaslon1P.width=MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(115);
		progressPaslon1P.height=MultiplierSize.getInstance().getNewSize(30);
		
		noPaslon2P.height=MultiplierSize.getInstance().getNewSize(30);
		totalSuara2P.height=MultiplierSize.getInstance().getNewSize(30);
		
		progressPaslon2P.width=MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(115);
		progressPaslon2P.height=MultiplierSize.getInstance().getNewSize(30);
		
		noPaslon3P.height=MultiplierSize.getInstance().getNewSize(30);
		totalSuara3P.height=MultiplierSize.getInstance().getNewSize(30);
		
		progressPaslon3P.width=MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(115);
		progressPaslon3P.height=MultiplierSize.getInstance().getNewSize(30);
		
		RelativeLayout.LayoutParams rlDataP = (RelativeLayout.LayoutParams) rlData.getLayoutParams();
		rlDataP.topMargin=MultiplierSize.getInstance().getNewSize(10);
		
		
		tvJumlahSaksiP.leftMargin=MultiplierSize.getInstance().getNewSize(15);
		
		// The grid takes the screen height left below the status bar and the header content
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int result=0;
		 // Without the system dimension the status bar height is taken as 0, so the grid gets that
		 // much more height.
		 if (resourceId > 0) {
	            result = getResources().getDimensionPixelSize(resourceId);
	        }
		
		// Example: screen 1920, status bar 63, and getNewSize(395) returning 395 give 1920-63-395
		// = 1462 pixels for the grid.
		int heightSisa=(MultiplierSize.getInstance().getScreenHeight()-result)-MultiplierSize.getInstance().getNewSize(395);
		gvHasilP.height=heightSisa;
		
		// Keeps the detail button at a 346:46 ratio: 50*346/46 = 376 when getNewSize(50) returns
		// 50.
		icRincianP.width = (MultiplierSize.getInstance().getNewSize(50)*346)/46;
		icRincianP.height = MultiplierSize.getInstance().getNewSize(50);
	}

	
	/**
	 * Wires the two clickable views: the back icon repeats the back-key navigation, and the detail
	 * icon opens SearchRealCount on top of this screen without finishing it.
	 */
	private void setListener() {

		ivBackD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish() is called before startActivity; the new task is still launched because
				// the intent flags start HomeActivity independently of this one.
				RealQuickCountTPS.this.finish();
				if(LocalPreference.getFromSearch(RealQuickCountTPS.this)==1){
					Intent resultIntent = new Intent(RealQuickCountTPS.this, HomeActivity.class);
			  	    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK); 
			  	    startActivity(resultIntent);
				}
				
			}
		});
		
		icRincian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RealQuickCountTPS.this,
						SearchRealCount.class);
				startActivity(intent);
			}

		});

	}


	
	/**
	 * Only delegates to the framework; no request codes are handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns "" on success and "error" when Network.getRealTPS throws JSONException or
	 * MalformedURLException; onPostExecute branches on that string together with realCount.
	 */
	private class loadData extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			String val = "";
			try {

				realCount=Network
						.getRealTPS(url);
				val = "";
			} catch (JSONException e) {
				e.printStackTrace();
				val = "error";

			} catch (MalformedURLException e) {
				e.printStackTrace();
				val = "error";
			}

			return val;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			// Dismissed before any branching so the loading dialog closes whether the fetch
			// succeeded or not.
			pDialogLoading.dismiss();

			// A null list counts as failure too, so the error dialog also covers a fetch that
			// returned nothing.
			if (realCount!=null && !result.equals("error")) {
				
				// An empty list hides the grid (INVISIBLE keeps its space) and takes the counts
				// and the saksi count from LocalPreference instead of the server.
				if(realCount.size()==0){
					gvHasil.setVisibility(View.INVISIBLE);
					
					paslon1=LocalPreference.getSuaraTPSPaslon1(RealQuickCountTPS.this);
					paslon2=LocalPreference.getSuaraTPSPaslon2(RealQuickCountTPS.this);
					paslon3=LocalPreference.getSuaraTPSPaslon3(RealQuickCountTPS.this);
					
					// Scale so that the leading candidate fills about 90% of its bar
					int max=Math.max(Math.max(paslon1, paslon2), paslon3);
					// Integer math: max 900 gives totalsuara 1000, so the leader's bar is
					// 900*100/1000 = 90. Small counts truncate: max 5 gives 50/9 = 5, so the
					// leader fills 100%. All zeros give 0 and the bars stay empty.
					totalsuara=max*10/9;
					// Groups thousands with the default locale's separator: 1234567 becomes
					// "1,234,567" under an English locale.
					DecimalFormat formatter = new DecimalFormat("#,###,###");
					
					totalSuara1.setText(formatter.format(paslon1));
					totalSuara2.setText(formatter.format(paslon2));
					totalSuara3.setText(formatter.format(paslon3));
					tvJumlahSaksi.setText("Jumlah eSaksi : "+LocalPreference.getTotalTPSEsaksi(RealQuickCountTPS.this));
					
					setProgressSuara1();
					setProgressSuara2();
					setProgressSuara3();
					
				}else{
					// Only the first element supplies the bar totals and the saksi count; the
					// whole list still goes to the grid adapter below.
					paslon1=realCount.get(0).getPaslon1Total();
					paslon2=realCount.get(0).getPaslon2Total();
					paslon3=realCount.get(0).getPaslon3Total();
					
					int max=Math.max(Math.max(paslon1, paslon2), paslon3);
					totalsuara=max*10/9;
					DecimalFormat formatter = new DecimalFormat("#,###,###");
					
					totalSuara1.setText(formatter.format(paslon1));
					totalSuara2.setText(formatter.format(paslon2));
					totalSuara3.setText(formatter.format(paslon3));
					tvJumlahSaksi.setText("Jumlah eSaksi : "+realCount.get(0).getJumlahSaksi());
					
					
					setProgressSuara1();
					setProgressSuara2();
					setProgressSuara3();
					
					gvHasil.setVisibility(View.VISIBLE);
					// Scrolling of the outer LockableScrollView is switched off here so touch
					// scrolling goes to the grid, which has its own computed height.
					svDaftar.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
					svDaftar.setEnabled(false);
					svDaftar.setScrollingEnabled(false);
					
					// The adapter receives the "TPS" label, this activity and the same list used
					// for the totals above.
					adapter=new RealQuickCountTPSAdapter(keterangan, RealQuickCountTPS.this,realCount);
					adapter.notifyDataSetChanged();
					gvHasil.setAdapter(adapter);
				}
			} else{
				// Failure shows the shared connection-error dialog and leaves the outer scroll
				// view usable, since no grid content is shown.
				builderNotFound.show();
				svDaftar.setEnabled(true);
			}
			// Runs after every branch, undoing the disable made in onCreate.
			gvHasil.setEnabled(true);

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is not shown while the activity is finishing, because a dialog cannot be
			// attached to a closing window.
			if(!isFinishing())
				pDialogLoading.show();
		}

	}
	/**
	 * Required by ObservableScrollViewCallbacks; scroll position changes are ignored.
	 */
	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll,
			boolean dragging) {
		
	}
	/**
	 * Required by ObservableScrollViewCallbacks; touch-down events are ignored.
	 */
	@Override
	public void onDownMotionEvent() {
		
	}
	

}

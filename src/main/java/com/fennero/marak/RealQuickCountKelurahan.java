/*
 * Shows election vote totals for one area, identified by the int extra "id", with its title from
 * the string extra "nama". onCreate binds the views, builds the JSON URL, starts the loadData task
 * and then sizes the layout. loadData fetches a list of RealQuickCount2 in the background and, on
 * the UI thread, reads the totals from the first element into the shared int fields. The
 * setProgress methods turn those fields into animated bars, and the full list feeds the grid
 * adapter. Back navigation cancels a running task, and it can restart HomeActivity as a fresh
 * task.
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
import com.fennero.adapter.RealQuickCount2;
import com.fennero.adapter.RealQuickCountKelurahanAdapter;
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

public class RealQuickCountKelurahan extends Activity implements ObservableScrollViewCallbacks{
	
	private ValidateReturnModel validateResult = null;
	RelativeLayout daftar_esaksi;
	RelativeLayout rlHeaderTitle;
	ImageView ivBackD, ivMaRakIcon;
	TextView tvAppTitle;
	RelativeLayout rlPaslon1, rlSuaraPaslon1, rlSuaraPaslon2, rlSuaraPaslon3, rlProgressPaslon1, rlProgressPaslon2, rlProgressPaslon3;
	ImageView ivPaslon1, ivPaslon2, ivPaslon3;
	TextView noPaslon1, noPaslon2, noPaslon3, totalSuara1, totalSuara2, totalSuara3;
	ProgressBar progressPaslon1, progressPaslon2, progressPaslon3;
	ImageView ivSimulasiWater;
	RelativeLayout rlPaslon2, rlPaslon3;
	TextView textTitleData;
	
	LockableScrollView svDaftar;
	RelativeLayout rlProgress, rlData;
	ProgressBar progressSuara;
	TextView myTextProgress, myTextProgressKanan;
	ObservableGridView gvHasil;
	ImageView icRincian;
	
	DatabaseHandler dbHandler = new DatabaseHandler();
	/**
	 * Written by loadData.doInBackground on a worker thread and read only in onPostExecute on the
	 * UI thread. It is null until the first fetch returns, and it stays null if
	 * Network.getRealKelurahan throws.
	 */
	ArrayList<RealQuickCount2> realCount;
	RealQuickCountKelurahanAdapter adapter;
	
	AlertDialog.Builder builderNotFound;
	ProgressDialog pDialogLoading;
    ImageLoader imageLoader = new ImageLoader(this);
	
    /**
     * Holds the single download started in onCreate, so that onBackPressed and onDestroy can
     * cancel it while its status is RUNNING.
     */
    loadData lD;
	/**
	 * Candidate vote totals copied from realCount.get(0) in onPostExecute. They stay 0 when the
	 * fetch fails or returns an empty list, and the setProgressSuara methods read them afterwards.
	 */
	int paslon1 = 0, paslon2 = 0, paslon3 = 0;
	/**
	 * totalsuara is the scaled denominator for the candidate bars, not a sum of votes. masukTPS
	 * and totalTPS drive the overall progress bar and its two labels.
	 */
	int totalsuara = 0, masukTPS = 0, totalTPS = 0;
	int idKelurahan = 0;
	/**
	 * Set in onCreate before the task runs. doInBackground reads it from the worker thread, so it
	 * must be assigned before execute().
	 */
	String url = "";
	String keterangan = "";
	String nama = "";
	
	/**
	 * Takes no real parameters or progress; its String result is only a status flag, "" on success
	 * and "error" on a caught exception.
	 */
	private class loadData extends AsyncTask<String, Void, String> {
		 
        /**
         * The params are ignored. The URL comes from the url field.
         */
        protected String doInBackground(String... params) {
        	String responseText = "";
	        try {
	        	// Only JSONException and MalformedURLException are caught here. Any other
	        	// exception from the network call is not handled in this method.
	        	realCount = Network.getRealKelurahan(url);
			} catch (JSONException e) {
				e.printStackTrace();
				responseText = "error";
			}catch (MalformedURLException e) {
				e.printStackTrace();
				responseText = "error";
			}
			return responseText;
        }
        
        /**
         * Runs only if the task was not cancelled. onBackPressed and onDestroy cancel it, and
         * AsyncTask then calls onCancelled instead.
         */
        protected void onPostExecute(String result){
            super.onPostExecute(result);
            pDialogLoading.dismiss();
            // A null list and a caught exception are handled the same way: the connection error
            // dialog is shown and the outer scroll view is re-enabled.
            if(realCount==null || result.equals("error")){
            	builderNotFound.show();
            	svDaftar.setEnabled(true);
            }else{
            	// An empty list hides the grid and leaves the bars, labels and adapter untouched,
            	// so they keep the values set in onCreate.
            	if(realCount.size()==0){
                	gvHasil.setVisibility(View.INVISIBLE);
                }else{
                	// Only the first element supplies the area totals. The rest of the list is
                	// used only as grid rows through the adapter.
                	paslon1 = realCount.get(0).getPaslon1Total();
        			paslon2 = realCount.get(0).getPaslon2Total();
        			paslon3 = realCount.get(0).getPaslon3Total();
        			
        			int biggest = Math.max(Math.max(paslon1, paslon2), paslon3);
        			// Scales the largest total up by 10/9 so that the leading candidate's bar
        			// stops at about 90%. For example, totals 900, 450 and 120 give biggest 900
        			// and totalsuara 1000, so the bars read 90, 45 and 12. Integer division
        			// truncates: a biggest of 95 gives 105.
        			totalsuara = (biggest*10)/9;
        			// Inserts grouping separators from the default locale, so 1234567 is shown as
        			// 1,234,567 in an English locale.
        			DecimalFormat formatter = new DecimalFormat("#,###,###");
        			totalSuara1.setText(formatter.format(paslon1));
        			totalSuara2.setText(formatter.format(paslon2));
        			totalSuara3.setText(formatter.format(paslon3));
        			
        			masukTPS = realCount.get(0).getMasukTPSTotal();
        			totalTPS = realCount.get(0).getTotalTPSTotal();
        			
        			// Must run after the fields above are set, because each set method reads them
        			// and not the list.
        			setProgress();
        			setProgressSuara1();
        			setProgressSuara2();
        			setProgressSuara3();
        			
		    		gvHasil.setVisibility(View.VISIBLE);
		    		svDaftar.setScrollBarStyle(LockableScrollView.SCROLLBARS_INSIDE_OVERLAY);
		    		// Once data is shown, the outer LockableScrollView is disabled and locked from
		    		// scrolling. Only the error branch turns it back on.
		    		svDaftar.setEnabled(false);
		    		svDaftar.setScrollingEnabled(false);
			    		
            		// Receives keterangan ("kelurahan"), this activity as context, and the whole
            		// fetched list.
            		adapter = new RealQuickCountKelurahanAdapter(keterangan,RealQuickCountKelurahan.this,realCount);
    			    adapter.notifyDataSetChanged();
    			    gvHasil.setAdapter(adapter);
                }
            }
            // Runs on every non-cancelled result, error included, and undoes the setEnabled(false)
            // applied to the grid in onCreate.
            gvHasil.setEnabled(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs synchronously inside execute(), so pDialogLoading must already be assigned when
            // onCreate calls execute. The check skips showing the dialog on a finishing activity.
            if(!RealQuickCountKelurahan.this.isFinishing()){
	            pDialogLoading.show();
            }
        }

    }
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed has already started finishing the activity, so the dialog and task
		// are cleaned up here rather than left to a later callback.
		if (pDialogLoading.isShowing()){
			pDialogLoading.dismiss();
		}
		// A task that has already finished, or was never started, is left alone. Only a RUNNING
		// one is cancelled.
		if (lD != null && lD.getStatus()==AsyncTask.Status.RUNNING){
			lD.cancel(true);
		}
		// When getFromSearch returns 1, HomeActivity is started. NEW_TASK together with CLEAR_TASK
		// clears the existing task, so Home becomes its root instead of sitting on top of the
		// previous screens.
		if(LocalPreference.getFromSearch(this)==1){
			Intent resultIntent = new Intent(this, HomeActivity.class);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(resultIntent);
		}
	}
	
	/**
	 * A download still running when the screen goes another way (back icon, rotation) is
	 * cancelled too, so onPostExecute never touches the dialogs of the gone screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pDialogLoading.isShowing()){
			pDialogLoading.dismiss();
		}
		if (lD != null && lD.getStatus()==AsyncTask.Status.RUNNING){
			lD.cancel(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.realquickcount2);
		// MultiplierSize gets this activity before setDisplay runs, because every size computed
		// there goes through getNewSize and getScreenWidth or getScreenHeight.
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		// initializeDialog has to come first, because the two getters below hand back dialogs
		// built for this activity.
		DialogHelper.getInstance().initializeDialog(RealQuickCountKelurahan.this);
		pDialogLoading = DialogHelper.getInstance().getProgressDialogSignIn();
		builderNotFound = DialogHelper.getInstance().getErrConDialog();
		
		// A missing extra gives id 0, which still builds a URL ending in "0.json".
		idKelurahan = getIntent().getIntExtra("id", 0);
		nama= getIntent().getStringExtra("nama");
		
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
		myTextProgress = (TextView) findViewById(R.id.myTextProgress);
		myTextProgressKanan = (TextView) findViewById(R.id.myTextProgressKanan);
		svDaftar = (LockableScrollView) findViewById(R.id.svDaftar);
		rlData = (RelativeLayout) findViewById(R.id.rlData);
		icRincian = (ImageView) findViewById(R.id.ivRincian);
		gvHasil = (ObservableGridView) findViewById(R.id.gvHasil);
		gvHasil.setScrollViewCallbacks(this);
		
		// Keeps the grid inert until loadData delivers a result. onPostExecute enables it again.
		gvHasil.setEnabled(false);
		// ivSimulasiWater is visible only when getPilkada returns 0, and hidden without taking
		// space otherwise.
		if(LocalPreference.getPilkada(this)==0){
			ivSimulasiWater.setVisibility(View.VISIBLE);
		}else{
			ivSimulasiWater.setVisibility(View.GONE);
		}
		
		tvAppTitle.setText(nama);
		textTitleData.setText("Klik untuk melihat data per TPS");
		
		url = System.getProperty("marak.data", "https://storage.example/") + "suarakelurahanjson/"+idKelurahan+".json";
		keterangan = "kelurahan";
        // The download starts before setDisplay. The work is asynchronous, so the results arrive
        // after layout sizing, in onPostExecute.
        lD = new loadData();
		lD.execute();
		
		setDisplay();
		setListener();
	}
	
	/**
	 * Overall reporting progress. The left label shows the raw count and the right label the
	 * percentage. A totalTPS of 0 yields 0 to avoid dividing by zero.
	 */
	private void setProgress(){
		myTextProgress.setText(masukTPS+"/"+totalTPS);
	    double ongoingPercentage = 0;
	    int percentage = 0;
	    if(totalTPS==0){
	    	percentage = 0;
	    	ongoingPercentage = 0;
	    }else{
	    	// The bar uses truncated integer percent, while the label keeps two decimals. For
	    	// example, masukTPS 37 of totalTPS 120 gives a bar of 30 and a label of "30.83 %".
	    	// String.format uses the default locale, so the decimal separator can be a comma.
	    	percentage = masukTPS*100/totalTPS;
	    	ongoingPercentage = masukTPS * 100.0 / (double)totalTPS;
	    }
		myTextProgressKanan.setText(String.format("%.2f",ongoingPercentage)+" %");
		
		// The progress set here is replaced at once when the animator starts from 0. The bar then
		// climbs to percentage over 4 s and slows down near the end.
		progressSuara.setProgress(percentage);
		progressSuara.setMax(100);
		ObjectAnimator anim = ObjectAnimator.ofInt(progressSuara, "progress", 0, percentage);
	    anim.setDuration(4000);
	    anim.setInterpolator(new DecelerateInterpolator());
	    anim.start(); 
	}
	
	/**
	 * Candidate 1 bar as an integer percent of the scaled total, not of all votes. totalsuara 0,
	 * as before any successful fetch, gives 0.
	 */
	private void setProgressSuara1(){
		int percentage = 0;
		if(totalsuara==0){
			percentage = 0;
		}else{
			percentage = (paslon1*100)/totalsuara;
		}
		progressPaslon1.setProgress(percentage);
		progressPaslon1.setMax(100);
		ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon1, "progress", 0, percentage);
	    anim.setDuration(4000);
	    anim.setInterpolator(new DecelerateInterpolator());
	    anim.start();
	}
	
	/**
	 * Same computation as setProgressSuara1, using paslon2 and progressPaslon2.
	 */
	private void setProgressSuara2(){
		int percentage = 0;
		if(totalsuara==0){
			percentage = 0;
		}else{
			percentage = (paslon2*100)/totalsuara;
		}
		progressPaslon2.setProgress(percentage);
		progressPaslon2.setMax(100);
		ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon2, "progress", 0, percentage);
	    anim.setDuration(4000);
	    anim.setInterpolator(new DecelerateInterpolator());
	    anim.start();
	}
	
	/**
	 * Same computation as setProgressSuara1, using paslon3 and progressPaslon3.
	 */
	private void setProgressSuara3(){
		int percentage = 0;
		if(totalsuara==0){
			percentage = 0;
		}else{
			percentage = (paslon3*100)/totalsuara;
		}
		progressPaslon3.setProgress(percentage);
		progressPaslon3.setMax(100);
		ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon3, "progress", 0, percentage);
	    anim.setDuration(4000);
	    anim.setInterpolator(new DecelerateInterpolator());
	    anim.start();
	}
	
	/**
	 * Overwrites the layout params and padding loaded from the XML with sizes scaled through
	 * MultiplierSize. It mutates the existing LayoutParams objects in place and does not call
	 * setLayoutParams.
	 */
	private void setDisplay(){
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
		// Keeps the icon's 76:48 width-to-height ratio. For example, a scaled height of 48 gives a
		// width of 76.
		ivMaRakIconP.width = (MultiplierSize.getInstance().getNewSize(34)*76)/48;
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
		
		rlPaslon1P.topMargin = MultiplierSize.getInstance().getNewSize(10);
		rlPaslon1.setPadding(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), 
				MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));
		ivPaslon1P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.rightMargin = MultiplierSize.getInstance().getNewSize(25);
		
		rlPaslon2P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		rlPaslon2.setPadding(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), 
				MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));
		ivPaslon2P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.rightMargin = MultiplierSize.getInstance().getNewSize(25);
		
		rlPaslon3P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		rlPaslon3P.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
		rlPaslon3.setPadding(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), 
				MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));
		ivPaslon3P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.rightMargin = MultiplierSize.getInstance().getNewSize(25);
		
		noPaslon1.setTypeface(null, Typeface.BOLD);
		noPaslon2.setTypeface(null, Typeface.BOLD);
		noPaslon3.setTypeface(null, Typeface.BOLD);
		noPaslon1P.height = MultiplierSize.getInstance().getNewSize(30);
		totalSuara1P.height = MultiplierSize.getInstance().getNewSize(30);
		// Each candidate bar fills the screen width minus a scaled 115, leaving room for the image
		// and its margin in the row.
		progressPaslon1P.width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(115);
		progressPaslon1P.height = MultiplierSize.getInstance().getNewSize(30);
		
		noPaslon2P.height = MultiplierSize.getInstance().getNewSize(30);
		totalSuara2P.height = MultiplierSize.getInstance().getNewSize(30);
		progressPaslon2P.width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(115);
		progressPaslon2P.height = MultiplierSize.getInstance().getNewSize(30);
		
		noPaslon3P.height = MultiplierSize.getInstance().getNewSize(30);
		totalSuara3P.height = MultiplierSize.getInstance().getNewSize(30);
		progressPaslon3P.width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(115);
		progressPaslon3P.height = MultiplierSize.getInstance().getNewSize(30);
		
		rlProgressP.width = MultiplierSize.getInstance().getScreenWidth();
		rlProgressP.height = MultiplierSize.getInstance().getNewSize(50);
		rlProgress.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, MultiplierSize.getInstance().getNewSize(15), 0);
		rlProgressP.bottomMargin = MultiplierSize.getInstance().getNewSize(15);
		progressSuaraP.width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(30);
		progressSuaraP.height = MultiplierSize.getInstance().getNewSize(50);
		
		myTextProgress.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		myTextProgressKanan.setPadding(0, 0, MultiplierSize.getInstance().getNewSize(10), 0);
		
		textTitleData.getLayoutParams().height = MultiplierSize.getInstance().getNewSize(25);
		textTitleData.setTypeface(null, Typeface.BOLD);
		textTitleData.setPadding(MultiplierSize.getInstance().getNewSize(15), 0, 0, 0);
		
		RelativeLayout.LayoutParams rlDataP = (RelativeLayout.LayoutParams) rlData.getLayoutParams();
		rlDataP.topMargin = MultiplierSize.getInstance().getNewSize(10);
		
		int statusH = 0;
		// Looks up the platform's status bar height resource by name. If it is not found, statusH
		// stays 0 and the grid gets that much more height.
		int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
        	statusH = this.getResources().getDimensionPixelSize(resourceId);
        }
        // The grid takes whatever screen height remains below the status bar and a scaled 450 used
        // by the content above it. On a very small screen this value can go negative.
        int heightSisa = MultiplierSize.getInstance().getScreenHeight()-statusH-MultiplierSize.getInstance().getNewSize(450);
        gvHasilP.height = heightSisa;
        // Keeps icRincian at a 346:46 width-to-height ratio. For example, a scaled height of 46
        // gives a width of 346.
        icRincianP.width = (MultiplierSize.getInstance().getNewSize(50)*346)/46;
        icRincianP.height = MultiplierSize.getInstance().getNewSize(50);
	}
	
	/**
	 * Wires two click handlers. ivBackD finishes the activity and, like onBackPressed, may restart
	 * HomeActivity. icRincian opens SearchRealCount with no extras.
	 */
	private void setListener(){
		ivBackD.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// finish() is only requested here. The Home intent below still starts, and
				// onDestroy later dismisses the dialog and cancels a running task.
				finish();
				if(LocalPreference.getFromSearch(RealQuickCountKelurahan.this)==1){
					Intent resultIntent = new Intent(RealQuickCountKelurahan.this, HomeActivity.class);
					resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(resultIntent);
				}
			}
		});
		
		// This launch uses startActivity, so the result path in onActivityResult is never fed by
		// it.
		icRincian.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(RealQuickCountKelurahan.this, SearchRealCount.class);
				startActivity(intent);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * gvHasil reports its scroll and touch events to this activity through setScrollViewCallbacks.
	 * This and the two callbacks below take no action.
	 */
	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll,
			boolean dragging) {
		
	}

	@Override
	public void onDownMotionEvent() {
		
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {
		
	}
}

/*
 * Builds the home screen. It scales the inflated views from the screen width, runs a countdown to
 * a fixed Jakarta time, and fills the panels from the server and the local database. onCreateView
 * reads the signed-in user's row by email to choose between the profile panel and the sign-up
 * prompt. It then starts three AsyncTasks whose onPostExecute methods write shared fields and
 * update views on the main thread: RequestImgTask loads the slides and starts the auto-slide
 * Runnable, StatistikTotalAsync fills the witness progress, and checkTaskCount fills the
 * quick-count panel from the local task record. CekTask runs on a to-do click and reuses the
 * response field that checkTaskCount writes; onDestroy stops the timer, the slide chain and any
 * running task.
 */
package com.fennero.marak;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.plus.Plus;
import com.fennero.adapter.ImageSlideAdapter;
import com.fennero.adapter.StatistikTotal;
import com.fennero.adapter.TaskHome;
import com.fennero.adapter.ValidateReturnModel;
import com.fennero.adapter.VideoUpdate;
import com.fennero.dev.lazy.ImageLoader;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.network.Network;

import java.net.MalformedURLException;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class HomeFragment3 extends Fragment {

	/**
	 * Slide pager; its adapter is set only once RequestImgTask returns a non-empty list, and the
	 * touch listener and runnable() drive its paging.
	 */
	ViewPager mViewPager;
	RelativeLayout rlProfil,rlProfilText,rlToDo,rlCount,rlCountTitle,rlQuickCount,rlImagePaslon1,rlImagePaslon2,rlImagePaslon3,rlImageProgress,
	rlTextSaksi,rlProgressText,rlTask,rlProgress,rlCalendar;
	ImageView ivProfil,ivPaslon1,ivPaslon2,ivPaslon3,ivSimulasiWatermark,ivCoverage,ivInvite,iveSaksi,ivSeparator,ivCalendar;
	ProgressBar progressPaslon,progressSaksi;
	TextView tvNama,tvKeterangan1,tvKeterangan2,tvKeterangan3,tvToDo,tvCountTitle,tvDay,tvDayTitle,tvHour,tvHourTitle,tvMinute,tvMinuteTitle,tvSecond,tvSecondTitle,tvRealQuickCountTitle,
	tvPaslon1,tvPaslon2,tvPaslon3,textProgressPaslon,tvStatistikTitle,textProgressSaksi,tvSaksiButuh,tvSaksiDaftar,tvProgressPaslon,tvTanggal,tvBulan,tvTaskName,tvTaskHour,tvPartisipasiTitle;
	    /**
	     * Both stay null until the first non-empty slide list arrives and runnable() builds them,
	     * which is why every use is guarded by a null or list check.
	     */
	    private Runnable animateViewPager;
	    private Handler handler;
	    /**
	     * Started in setTime and cancelled in onDestroy so onTick stops writing to the countdown
	     * views.
	     */
	    private CountDownTimer mCountDown;
	    /**
	     * Milliseconds between automatic page steps; the USER_VIEW delay, twice as long, is used
	     * only for the first step after the user lifts a finger from the pager.
	     */
	    private static final long ANIM_VIEWPAGER_DELAY = 5000;
	    private static final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
	    /**
	     * Set true by the first ACTION_MOVE and back to false on ACTION_UP; the slide Runnable
	     * checks it before each step, and when it is true the Runnable neither steps nor reposts,
	     * so the chain ends.
	     */
	    boolean stopSliding = false;
	    /**
	     * Epoch milliseconds of the countdown target and of the moment setTime ran; diffTime is
	     * their difference and becomes the CountDownTimer length.
	     */
	    long tglPilkada,tglSekarang,diffTime;
	    /**
	     * Overwritten with a dd/MM/yyyy format by checkTaskCount.doInBackground; setTime and the
	     * post-execute code declare their own local formats with the same name.
	     */
	    SimpleDateFormat sdf;
	    FragmentActivity activity;
	    /**
	     * Latest slide list from the server, written by RequestImgTask on its worker thread and
	     * again in onPostExecute; the touch listener restarts sliding only when it is non-null and
	     * non-empty.
	     */
	    List<VideoUpdate> vu = null;
	    /**
	     * References to the last started instance of each task, kept so onDestroy can cancel them;
	     * every refresh click replaces them with new instances.
	     */
	    RequestImgTask rIT;
	    StatistikTotalAsync sTA;
	    CekTask cT;
	    /**
	     * Today's date as dd/MM/yyyy, set during each checkTaskCount run.
	     */
	    String strDate = "";
        checkTaskCount cTC;
	
        /**
         * Witness status and polling-station number read from the local database in onCreateView;
         * statusSaksi 0 hides the profile and to-do panels.
         */
        int statusSaksi,tps;
		String waktu = "";
		/**
		 * Registered and needed counts from StatistikTotalAsync; both stay 0 until a validated
		 * response arrives, and setProgress then shows 0%.
		 */
		int saksiDaftar = 0;
	    int saksiButuh = 0;
	    
        /**
         * Incoming and total counts copied from the local task record by checkTaskCount;
         * setProgressPaslon turns them into the quick-count percentage.
         */
        int suaraMasuk = 0;
        int suaraTotal = 0;
      //Database
    	DatabaseHandler dbHandler = new DatabaseHandler();
    	
    	/**
    	 * Written on StatistikTotalAsync's worker thread and read in its onPostExecute; if a later
    	 * call throws before assigning, it keeps the previous response.
    	 */
    	StatistikTotal validateResult=null;
  
  	    /**
  	     * Response for both checkTaskCount and CekTask: each assigns it in doInBackground and
  	     * reads it in its own onPostExecute.
  	     */
  	    ValidateReturnModel validateResult2=null;
  	  /**
  	   * Shows and recaches the profile photo in onCreateView, and clears all cached images when
  	   * checkTaskCount adds task rows.
  	   */
  	  ImageLoader imageLoader= new ImageLoader(activity);
  	
  	/**
  	 * Profile fields of the signed-in user, read by email in onCreateView and shown only when
  	 * statusSaksi is not 0.
  	 */
  	String nama = "";
  	String kecamatan = "";
  	String kelurahan = "";
  	String image = "";
  	String kota = "";
  	String alamat = "";
  	/**
  	 * Per-candidate counts from the local task record, shown with thousands grouping.
  	 */
  	int paslon1 =0;
  	int paslon2 =0;
  	int paslon3 =0;
  	
  	/**
  	 * Day of month and month name parsed from taskDate; if parsing fails they keep their earlier
  	 * values, which are 0 and empty on the first run.
  	 */
  	int tanggal = 0;
  	String bulan = "";
  	/**
  	 * Task name and date from the local task record; task is what CekTask sends, so it is empty
  	 * until a checkTaskCount run has found a record.
  	 */
  	String taskDate = "";
  	String task = "";
	
  	/**
  	 * Local task record read in checkTaskCount.onPostExecute; when it is null the quick-count
  	 * panel keeps its previous content.
  	 */
  	TaskHome tHome;
  	
  	AlarmTask alarmTask = new AlarmTask();
  	/**
  	 * Taken from DialogHelper in onCreateView; checkTaskCount and CekTask show it in onPreExecute
  	 * and dismiss it first thing in onPostExecute.
  	 */
  	ProgressDialog pDialogWatitingNews;
	
	/**
	 * Cancels any task still running, the auto-slide and the countdown, so nothing touches views
	 * or the dialog after the fragment is gone. cancel(true) also interrupts the worker thread.
	 */
	@Override
		public void onDestroy() {
			super.onDestroy();
			if (handler != null) {
				// Removing the pending step ends the repost chain, since each step reposts itself
				// only after it runs.
				handler.removeCallbacks(animateViewPager);
			}
			if (mCountDown != null) {
				mCountDown.cancel();
			}
			if(pDialogWatitingNews.isShowing()){
				pDialogWatitingNews.dismiss();
			}
			if (rIT != null){
				// The status is checked first, so a task still PENDING in the executor queue, or
				// already FINISHED, is left alone.
				if (rIT.getStatus() == AsyncTask.Status.RUNNING) {
					rIT.cancel(true);
				}
			}
			if (sTA != null){
				if (sTA.getStatus() == AsyncTask.Status.RUNNING) {
					sTA.cancel(true);
				}
			}
			if (cTC != null){
				if (cTC.getStatus() == AsyncTask.Status.RUNNING) {
					cTC.cancel(true);
				}
			}
			if (cT != null){
				if (cT.getStatus() == AsyncTask.Status.RUNNING) {
					cT.cancel(true);
				}
			}
		}
		
	  int count = 0;

	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	  	    
	  }
	  

	    
		 @Override
	     public void onAttach(Activity activity) {
	         super.onAttach(activity);
	         // After super.onAttach, getActivity() returns the host being attached; every listener
	         // and task later uses this field as its context and to start activities.
	         this.activity=getActivity(); 	         
	     }
	
	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {
		  // MultiplierSize needs the activity before setDisplay, which reads getScreenWidth and
		  // getNewSize from it.
		  MultiplierSize.getInstance().setActivity(activity);
		  MultiplierSize.getInstance().setContext(activity);

		  // The dialog must exist before checkTaskCount starts, because execute() runs
		  // onPreExecute, which shows it, immediately on the calling thread.
		  DialogHelper.getInstance().initializeDialog(activity);
		  pDialogWatitingNews = DialogHelper.getInstance().getProgressDialogSignIn();
		  
		  
		    // attachToRoot is false because the fragment framework adds the returned view to the
		    // container itself.
		    final View rootView = inflater.inflate(R.layout.home_fragment_layout, container,
		        false);
		    
		    // Every view looked up here is used by setDisplay, setListener or the tasks, so all
		    // lookups must finish before those calls.
		    mViewPager=(ViewPager) rootView.findViewById(R.id.view_pager);
		    
		    rlProfil=(RelativeLayout) rootView.findViewById(R.id.rlProfil);
		    rlProfilText=(RelativeLayout) rootView.findViewById(R.id.rlProfilText);
		    ivProfil=(ImageView) rootView.findViewById(R.id.ivProfil);
		    tvNama=(TextView) rootView.findViewById(R.id.tvNama);
		    tvKeterangan1=(TextView) rootView.findViewById(R.id.tvKeterangan1);
		    tvKeterangan2=(TextView) rootView.findViewById(R.id.tvKeterangan2);
		    tvKeterangan3=(TextView) rootView.findViewById(R.id.tvKeterangan3);
		    tvToDo=(TextView) rootView.findViewById(R.id.tvToDo);
		    tvCountTitle=(TextView) rootView.findViewById(R.id.tvCountTitle);
		    rlCount=(RelativeLayout) rootView.findViewById(R.id.rlCount);
		    tvDay=(TextView) rootView.findViewById(R.id.tvDay);
		    tvHour=(TextView) rootView.findViewById(R.id.tvHour);
		    tvMinute=(TextView) rootView.findViewById(R.id.tvMinute);
		    tvSecond=(TextView) rootView.findViewById(R.id.tvSecond);
		    rlCountTitle=(RelativeLayout) rootView.findViewById(R.id.rlCountTitle);
		    tvDayTitle=(TextView) rootView.findViewById(R.id.tvDayTitle);
		    tvHourTitle=(TextView) rootView.findViewById(R.id.tvHourTitle);
		    tvMinuteTitle=(TextView) rootView.findViewById(R.id.tvMinuteTitle);
		    tvSecondTitle=(TextView) rootView.findViewById(R.id.tvSecondTitle);
		    tvRealQuickCountTitle=(TextView) rootView.findViewById(R.id.tvRealQuickCountTitle);
		    ivSimulasiWatermark=(ImageView) rootView.findViewById(R.id.ivSimulasiWater);
		    rlQuickCount=(RelativeLayout) rootView.findViewById(R.id.rlQuickCount);
		    rlImagePaslon1=(RelativeLayout) rootView.findViewById(R.id.rlImagePaslon1);
		    rlImagePaslon2=(RelativeLayout) rootView.findViewById(R.id.rlImagePaslon2);
		    rlImagePaslon3=(RelativeLayout) rootView.findViewById(R.id.rlImagePaslon3);
		    rlImageProgress=(RelativeLayout) rootView.findViewById(R.id.rlImageProgress);
		    ivPaslon1=(ImageView) rootView.findViewById(R.id.ivPaslon1);
		    ivPaslon2=(ImageView) rootView.findViewById(R.id.ivPaslon2);
		    ivPaslon3=(ImageView) rootView.findViewById(R.id.ivPaslon3);
		    progressPaslon=(ProgressBar) rootView.findViewById(R.id.progressPaslon);
		    tvPaslon1=(TextView) rootView.findViewById(R.id.tvPaslon1);
		    tvPaslon2=(TextView) rootView.findViewById(R.id.tvPaslon2);
		    tvPaslon3=(TextView) rootView.findViewById(R.id.tvPaslon3);
		    textProgressPaslon=(TextView) rootView.findViewById(R.id.textProgressPaslon);
		    tvProgressPaslon=(TextView) rootView.findViewById(R.id.tvProgressPaslon);
		    rlTextSaksi=(RelativeLayout) rootView.findViewById(R.id.rlTextSaksi);
		    tvStatistikTitle=(TextView) rootView.findViewById(R.id.tvStatistikTitle);
		    rlProgress=(RelativeLayout) rootView.findViewById(R.id.rlProgress);
		    progressSaksi=(ProgressBar) rootView.findViewById(R.id.progressSaksi2);
		    textProgressSaksi=(TextView) rootView.findViewById(R.id.textProgressSaksi);
		    tvSaksiButuh=(TextView) rootView.findViewById(R.id.tvSaksiButuh);
		    tvSaksiDaftar=(TextView) rootView.findViewById(R.id.tvSaksiDaftar);
		    ivSeparator=(ImageView) rootView.findViewById(R.id.ivSeparator);
		    rlProgressText=(RelativeLayout) rootView.findViewById(R.id.rlProgressText);
		    ivCoverage=(ImageView) rootView.findViewById(R.id.ivCoverage);
		    ivInvite=(ImageView) rootView.findViewById(R.id.ivInvite);
		    tvPartisipasiTitle=(TextView) rootView.findViewById(R.id.tvPartisipasiTitle);
		    iveSaksi=(ImageView) rootView.findViewById(R.id.iveSaksi);
		    rlToDo=(RelativeLayout) rootView.findViewById(R.id.rlToDo);
		    rlCalendar=(RelativeLayout) rootView.findViewById(R.id.rlCalendar);
		    ivCalendar=(ImageView) rootView.findViewById(R.id.ivCalendar);
		    tvTanggal=(TextView) rootView.findViewById(R.id.tvTanggal);
		    tvBulan=(TextView) rootView.findViewById(R.id.tvBulan);
		    rlTask=(RelativeLayout) rootView.findViewById(R.id.rlTask);
		    tvTaskName=(TextView) rootView.findViewById(R.id.tvTaskName);
		    tvTaskHour=(TextView) rootView.findViewById(R.id.tvTaskHour);
		    
		   // setDisplay edits each view's layout params in place before the view is first laid
		   // out, so the scaled sizes take effect on the first measure.
		   setDisplay();
		   // setTime starts the countdown right away; its first tick writes the day, hour, minute
		   // and second boxes.
		   setTime();
		   
		  
		  // Started before the database reads below; it works only through the network and saved
		  // preferences, not through dbHandler.
		  sTA = new StatistikTotalAsync();
          sTA.execute();
        
		  // setListener also sets the click listener on HomeActivity's static refresh icon, so it
		  // must run after the views it references are found.
		  setListener();
		  
		  // All reads use the saved email as the key and happen between one open and one close of
		  // the shared handler.
		  dbHandler.openDatabase();
		  statusSaksi=dbHandler.getStatusSaksi(LocalPreference.getEmail(activity));
		  tps = dbHandler.getUserTPS(LocalPreference.getEmail(activity));
		  nama = dbHandler.getNama(LocalPreference.getEmail(activity));
		  kota = dbHandler.getKota(LocalPreference.getEmail(activity));
		  alamat = dbHandler.getAlamat(LocalPreference.getEmail(activity));
		  kecamatan = dbHandler.getKecamatan(LocalPreference.getEmail(activity));
		  kelurahan = dbHandler.getKelurahan(LocalPreference.getEmail(activity));
		  image = dbHandler.getProfilImage(LocalPreference.getEmail(activity));
		  dbHandler.closeDatabase();

		  // checkTaskCount opens and closes dbHandler on its worker thread, so it starts after the reads.
		  cTC = new checkTaskCount();
          cTC.execute();
			
		  // Both branches start the slide load and differ only in which panels are shown. Status 0
		  // shows the participation prompt; any other value shows the filled profile panel and
		  // hides the prompt.
		  if(statusSaksi == 0){
			  rIT = new RequestImgTask();
	          rIT.execute();
			  rlProfil.setVisibility(View.GONE);
			  tvToDo.setVisibility(View.GONE);
			  rlToDo.setVisibility(View.GONE);
		  }else{
			  rIT = new RequestImgTask();
	          rIT.execute();
			  rlProfil.setVisibility(View.VISIBLE);
			  tvNama.setText(nama);
			  // With tps 5 the first line reads "TPS 5 - " followed by the stored address;
			  // kelurahan, kecamatan and kota fill the next two lines.
			  tvKeterangan1.setText("TPS "+tps+" - "+alamat);
			  tvKeterangan2.setText(kelurahan+", "+kecamatan);
			  tvKeterangan3.setText(kota);
			  
			  // The cached copy for this URL is dropped first, so a changed photo at the same
			  // address is downloaded again.
			  imageLoader.clearCacheFoto(image);
			  imageLoader.DisplayImage(image,ivProfil);
			  
			  tvPartisipasiTitle.setVisibility(View.GONE);
			  iveSaksi.setVisibility(View.GONE);
			 
		  }
		  
		  mViewPager.setOnTouchListener(new View.OnTouchListener() {
			    @Override
			    public boolean onTouch(final View v, final MotionEvent event) {
			        // Stops a scrolling parent from taking over the swipe; returning false still
			        // lets the ViewPager handle the event and page normally.
			        v.getParent().requestDisallowInterceptTouchEvent(true);
			        switch (event.getAction()) {
			            // On release the slide chain is rebuilt for the current list size, and its
			            // first step comes after 10 seconds. A tap with no move also lands here:
			            // the pending 5-second step is removed and replaced by one that waits 10
			            // seconds.
			            case MotionEvent.ACTION_UP:
			                // calls when touch release on ViewPager
			                if (vu != null && vu.size() != 0) {
			                    stopSliding = false;
			                    runnable(vu.size());
			                    handler.postDelayed(animateViewPager,ANIM_VIEWPAGER_DELAY_USER_VIEW);
			                }
			                break;
			            // Only the first move event of a drag acts, because stopSliding is already
			            // true for later ones; the pending step is removed so the pager does not
			            // jump during the drag.
			            case MotionEvent.ACTION_MOVE:
			                // calls when ViewPager touch
			                if (handler != null && stopSliding == false) {
			                    stopSliding = true;
			                    handler.removeCallbacks(animateViewPager);
			                }
			                break;
			        }
			        return false;
			    }
			});
		  
		    return rootView;
		    
	  }
	
	  /**
	   * The integer progress drives the bar and the double percent drives the label. With 37
	   * registered and 120 needed, progress is 3700/120 = 30 and the label reads 30.83%. A needed
	   * count of 0 gives 0 for both instead of dividing by zero.
	   */
	  private void setProgress() {
		    int progress = 0;
			double percent = 0;
			if(saksiButuh == 0){
				progress = 0;
				percent = 0;
			}else{
				progress = saksiDaftar*100/saksiButuh;
				percent =saksiDaftar*100.0/saksiButuh;
			}
			
		    progressSaksi.setProgress(progress);
		    progressSaksi.setMax(100);
		    
		    // The animator restarts the bar from 0 and eases up to the same value over 4 seconds,
		    // so the bar grows visibly each time the counts are refreshed.
		    ObjectAnimator anim = ObjectAnimator.ofInt(progressSaksi, "progress", 0, progress);
			anim.setDuration(4000);
			anim.setInterpolator(new DecelerateInterpolator());

			anim.start();
		    
		    // String.format uses the default locale, so the decimal separator follows the device
		    // language.
		    textProgressSaksi.setText(String.format("%.2f", percent) + "%");
		
		    
		    // Groups thousands, so 12345 shows as 12,345, with the grouping mark taken from the
		    // default locale.
		    DecimalFormat formatter = new DecimalFormat("###,###");
		    tvSaksiButuh.setText(formatter.format(saksiButuh));
		    tvSaksiDaftar.setText(formatter.format(saksiDaftar));
		 	
	  }
	  /**
	   * Same scheme as setProgress, with one decimal. With 300 of 800 counted, progress is 37, the
	   * label reads 37.5% and the text below reads 300/800; a total of 0 shows 0.0%.
	   */
	  private void setProgressPaslon() {
		    int progress = 0;
			double percent = 0;
			if(suaraTotal == 0){
				progress = 0;
				percent = 0;
			}else{
				progress = suaraMasuk*100/suaraTotal;
				percent =suaraMasuk*100.0/suaraTotal;
			}
			
		    progressPaslon.setProgress(progress);
		    progressPaslon.setMax(100);
		    
		    ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon, "progress", 0, progress);
			anim.setDuration(4000);
			anim.setInterpolator(new DecelerateInterpolator());

			anim.start();
		    
		    textProgressPaslon.setText(String.format("%.1f", percent) + "%");
		    
		    DecimalFormat formatter = new DecimalFormat("###,###");
		    tvProgressPaslon.setText(formatter.format(suaraMasuk)+"/"+formatter.format(suaraTotal));

		 	
	  }
	  private void setListener() {
		  
		  // Opens witness sign-up; the button is visible only when statusSaksi is 0.
		  iveSaksi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, DaftarSaksi1.class);
					activity.startActivity(intent);
				}
			});
		  
		  // The activity's icon reloads slides, witness statistics and task data; each click
		  // starts fresh task instances and replaces the stored references.
		  HomeActivity.ivMaRakIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					rIT = new RequestImgTask();
					rIT.execute();
					
					 sTA = new StatistikTotalAsync();
			         sTA.execute();
			         
			         cTC = new checkTaskCount();
			         cTC.execute();

				}
			});
		 
		  // Tapping the profile panel opens profile editing.
		  rlProfil.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, EditProfile.class);
					activity.startActivity(intent);

				}
			});
		  
		  // startActivityForResult is called on the host activity, so request code 550 comes back
		  // to the activity's onActivityResult, not to this fragment's.
		  rlQuickCount.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, RealQuickCount.class);
					activity.startActivityForResult(intent, 550);
				}
			});
		  
		  // Asks the server about the current task name before opening the witness to-do list.
		  rlToDo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cT = new CekTask();
					cT.execute();
						
				}
			});
		  
		  // Sends the share text from resources through the system chooser, using the fragment's
		  // own startActivity.
		  ivInvite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.share_marak));
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share Mata Rakyat");
					startActivity(Intent.createChooser(sharingIntent, "Ajak melalui:"));

				}
			});
		  
		  // The coverage image opens the detailed statistics screen.
		  ivCoverage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, DetailStatistik.class);
					activity.startActivity(intent);

				}
			});
		  

	}
	  
      private void setTime() {
      // The target is Jakarta time, whatever zone the device is set to. If parsing fails,
      // tglPilkada stays 0 and diffTime goes negative. CountDownTimer then calls onFinish at once
      // instead of ticking, so every box shows "00". The same happens once the target time has
      // passed.
      String someDate = "02.15.2017 07:00";
	  SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yyyy HH:mm");
	  sdf.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
	  Date date;
	  try {
		date = sdf.parse(someDate);
		tglPilkada= date.getTime();
	} catch (ParseException e) {
		e.printStackTrace();
	}
	  
	  
	  // getTimeInMillis is epoch-based, so setting the zone does not change tglSekarang; only the
	  // parsed target depends on the Jakarta zone.
	  Calendar c1 = Calendar.getInstance();
	  c1.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
	  tglSekarang = c1.getTimeInMillis();
	  
	
	  // For example, when the target is 1 day, 2 hours, 3 minutes and 4 seconds away, diffTime is
	  // 93,784,000.
	  diffTime = tglPilkada - tglSekarang;

      mCountDown = new CountDownTimer(diffTime, 1000) {
    	  
          @Override
          public void onTick(long millisUntilFinished) {
        	  // For 93,784,000 ms, toHours gives 26 and toDays of that gives 1. Hours are 26 minus
        	  // 24 = 2, minutes are 1563 minus 1560 = 3, and seconds are 93784 minus 93780 = 4.
        	  // Values are not zero-padded, so ticks show 2 while onFinish shows 00.
        	  tvDay.setText(""+TimeUnit.HOURS.toDays(TimeUnit.MILLISECONDS.toHours((millisUntilFinished))));
        	  tvHour.setText(""+(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)-TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays((millisUntilFinished)))));
        	  tvMinute.setText(""+(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)-TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours((millisUntilFinished)))));
        	  tvSecond.setText(""+(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((millisUntilFinished)))));
          }       
          @Override
          public void onFinish() {
        	  tvDay.setText("00");
        	  tvHour.setText("00");
        	  tvMinute.setText("00");
        	  tvSecond.setText("00");
          }
      };
      mCountDown.start();
  }
	  
	  
	/**
	 * Sizes go through MultiplierSize.getNewSize, so every value scales with the screen. Each cast
	 * requires the view's parent in the layout to be a RelativeLayout, or it throws
	 * ClassCastException.
	 */
	private void setDisplay() {
		RelativeLayout.LayoutParams mViewPagerP = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
		RelativeLayout.LayoutParams rlProfilP = (RelativeLayout.LayoutParams) rlProfil.getLayoutParams();
		RelativeLayout.LayoutParams rlProfilTextP = (RelativeLayout.LayoutParams) rlProfilText.getLayoutParams();
		RelativeLayout.LayoutParams ivProfilP = (RelativeLayout.LayoutParams) ivProfil.getLayoutParams();
		RelativeLayout.LayoutParams tvToDoP = (RelativeLayout.LayoutParams) tvToDo.getLayoutParams();
		RelativeLayout.LayoutParams tvCountTitleP = (RelativeLayout.LayoutParams) tvCountTitle.getLayoutParams();
		RelativeLayout.LayoutParams rlCountP = (RelativeLayout.LayoutParams) rlCount.getLayoutParams();
		RelativeLayout.LayoutParams tvDayP = (RelativeLayout.LayoutParams) tvDay.getLayoutParams();
		RelativeLayout.LayoutParams tvHourP = (RelativeLayout.LayoutParams) tvHour.getLayoutParams();
		RelativeLayout.LayoutParams tvMinuteP = (RelativeLayout.LayoutParams) tvMinute.getLayoutParams();
		RelativeLayout.LayoutParams tvSecondP = (RelativeLayout.LayoutParams) tvSecond.getLayoutParams();
		RelativeLayout.LayoutParams rlCountTitleP = (RelativeLayout.LayoutParams) rlCountTitle.getLayoutParams();
		RelativeLayout.LayoutParams tvDayTitleP = (RelativeLayout.LayoutParams) tvDayTitle.getLayoutParams();
		RelativeLayout.LayoutParams tvHourTitleP = (RelativeLayout.LayoutParams) tvHourTitle.getLayoutParams();
		RelativeLayout.LayoutParams tvMinuteTitleP = (RelativeLayout.LayoutParams) tvMinuteTitle.getLayoutParams();
		RelativeLayout.LayoutParams tvSecondTitleP = (RelativeLayout.LayoutParams) tvSecondTitle.getLayoutParams();
		RelativeLayout.LayoutParams ivSimulasiWatermarkP = (RelativeLayout.LayoutParams) ivSimulasiWatermark.getLayoutParams();
		RelativeLayout.LayoutParams tvRealQuickCountTitleP = (RelativeLayout.LayoutParams) tvRealQuickCountTitle.getLayoutParams();
		RelativeLayout.LayoutParams rlQuickCountP = (RelativeLayout.LayoutParams) rlQuickCount.getLayoutParams();
		RelativeLayout.LayoutParams rlImagePaslon1P = (RelativeLayout.LayoutParams) rlImagePaslon1.getLayoutParams();
		RelativeLayout.LayoutParams rlImagePaslon2P = (RelativeLayout.LayoutParams) rlImagePaslon2.getLayoutParams();
		RelativeLayout.LayoutParams rlImagePaslon3P = (RelativeLayout.LayoutParams) rlImagePaslon3.getLayoutParams();
		RelativeLayout.LayoutParams rlImageProgressP = (RelativeLayout.LayoutParams) rlImageProgress.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon1P = (RelativeLayout.LayoutParams) ivPaslon1.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon2P = (RelativeLayout.LayoutParams) ivPaslon2.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon3P = (RelativeLayout.LayoutParams) ivPaslon3.getLayoutParams();
		RelativeLayout.LayoutParams progressPaslonP = (RelativeLayout.LayoutParams) progressPaslon.getLayoutParams();
		RelativeLayout.LayoutParams textProgressPaslonP = (RelativeLayout.LayoutParams) textProgressPaslon.getLayoutParams();
		RelativeLayout.LayoutParams rlTextSaksiP = (RelativeLayout.LayoutParams) rlTextSaksi.getLayoutParams();
		RelativeLayout.LayoutParams tvStatistikTitleP = (RelativeLayout.LayoutParams) tvStatistikTitle.getLayoutParams();
		RelativeLayout.LayoutParams rlProgressP = (RelativeLayout.LayoutParams) rlProgress.getLayoutParams();
		RelativeLayout.LayoutParams progressSaksiP = (RelativeLayout.LayoutParams) progressSaksi.getLayoutParams();
		RelativeLayout.LayoutParams textProgressSaksiP = (RelativeLayout.LayoutParams) textProgressSaksi.getLayoutParams();
		RelativeLayout.LayoutParams rlProgressTextP = (RelativeLayout.LayoutParams) rlProgressText.getLayoutParams();
		RelativeLayout.LayoutParams ivCoverageP = (RelativeLayout.LayoutParams) ivCoverage.getLayoutParams();
		RelativeLayout.LayoutParams ivInviteP = (RelativeLayout.LayoutParams) ivInvite.getLayoutParams();
		RelativeLayout.LayoutParams tvPartisipasiTitleP = (RelativeLayout.LayoutParams) tvPartisipasiTitle.getLayoutParams();
		RelativeLayout.LayoutParams iveSaksiP = (RelativeLayout.LayoutParams) iveSaksi.getLayoutParams();
		RelativeLayout.LayoutParams rlToDoP = (RelativeLayout.LayoutParams) rlToDo.getLayoutParams();
		RelativeLayout.LayoutParams rlCalendarP = (RelativeLayout.LayoutParams) rlCalendar.getLayoutParams();
		RelativeLayout.LayoutParams ivCalendarP = (RelativeLayout.LayoutParams) ivCalendar.getLayoutParams();
		RelativeLayout.LayoutParams tvTanggalP = (RelativeLayout.LayoutParams) tvTanggal.getLayoutParams();
		RelativeLayout.LayoutParams tvBulanP = (RelativeLayout.LayoutParams) tvBulan.getLayoutParams();
		RelativeLayout.LayoutParams rlTaskP = (RelativeLayout.LayoutParams) rlTask.getLayoutParams();
		
		
		
		// The pager keeps a 16:9 box across the full width; a 1080-pixel screen gives 1080*9/16 =
		// 607 pixels of height.
		mViewPagerP.width=  MultiplierSize.getInstance().getScreenWidth();
		mViewPagerP.height=  MultiplierSize.getInstance().getScreenWidth()*9/16;
		mViewPagerP.bottomMargin=  MultiplierSize.getInstance().getNewSize(10);
		
		rlProfil.setPadding(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
		ivProfilP.width=  MultiplierSize.getInstance().getNewSize(120);
		ivProfilP.height=  MultiplierSize.getInstance().getNewSize(120);
		ivProfilP.leftMargin=  MultiplierSize.getInstance().getNewSize(35);
		tvNama.setTypeface(null, Typeface.BOLD);
		
		rlProfilTextP.leftMargin=  MultiplierSize.getInstance().getNewSize(35);
	
		tvToDoP.setMargins(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), 0, MultiplierSize.getInstance().getNewSize(8));	
		tvToDo.setText("Tugas & Jadwal");
		tvToDo.setTypeface(null, Typeface.BOLD);
		
		rlToDoP.setMargins(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(8));	
		rlToDo.setPadding(MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10));
		
		
		ivCalendarP.width=  MultiplierSize.getInstance().getNewSize(80);
		ivCalendarP.height=  MultiplierSize.getInstance().getNewSize(80);
		ivCalendarP.leftMargin=  MultiplierSize.getInstance().getNewSize(25);
		
		rlCalendarP.width=  MultiplierSize.getInstance().getNewSize(80);
		rlCalendarP.height=  MultiplierSize.getInstance().getNewSize(80);
		
		tvTanggal.setTypeface(null, Typeface.BOLD);
		tvTanggalP.topMargin=  MultiplierSize.getInstance().getNewSize(5);
		
		rlTaskP.leftMargin=  MultiplierSize.getInstance().getNewSize(25);
		tvTaskName.setTypeface(null, Typeface.BOLD);
			
		tvCountTitleP.setMargins(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), 0, MultiplierSize.getInstance().getNewSize(8));					
		tvCountTitle.setText("Countdown sampai PILKADA DKI 2017");
		tvCountTitle.setTypeface(null, Typeface.BOLD);
		
		rlCountP.setMargins(MultiplierSize.getInstance().getNewSize(15), 0, MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));	
		
		// The width left after the scaled margins is split into four square boxes. If
		// getNewSize(60) returned 60 on a 1080 screen, each box would be 1020/4 = 255 pixels.
		int widthTemp = MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(60);
		
		tvDayP.width=  widthTemp/4;
		tvDayP.height=  widthTemp/4;
		tvDayP.rightMargin= MultiplierSize.getInstance().getNewSize(5);
	
		tvDay.setTypeface(null, Typeface.BOLD);
		
		tvHourP.width=  widthTemp/4;
		tvHourP.height=  widthTemp/4;
		tvHourP.leftMargin= MultiplierSize.getInstance().getNewSize(5);
		tvHourP.rightMargin= MultiplierSize.getInstance().getNewSize(5);
		
		tvHour.setTypeface(null, Typeface.BOLD);
		
		tvMinuteP.width=  widthTemp/4;
		tvMinuteP.height=  widthTemp/4;
		tvMinuteP.leftMargin= MultiplierSize.getInstance().getNewSize(5);
		tvMinuteP.rightMargin= MultiplierSize.getInstance().getNewSize(5);
		
		tvMinute.setTypeface(null, Typeface.BOLD);
		
		tvSecondP.width=  widthTemp/4;
		tvSecondP.height=  widthTemp/4;
		tvSecondP.leftMargin= MultiplierSize.getInstance().getNewSize(5);
		
		tvSecond.setTypeface(null, Typeface.BOLD);
		
		rlCountTitleP.setMargins(MultiplierSize.getInstance().getNewSize(15), 0, MultiplierSize.getInstance().getNewSize(15),  MultiplierSize.getInstance().getNewSize(5));
		
		tvDayTitleP.width=  widthTemp/4;
		tvDayTitleP.rightMargin= MultiplierSize.getInstance().getNewSize(5);
		
		tvHourTitleP.width=  widthTemp/4;
		tvHourTitleP.leftMargin= MultiplierSize.getInstance().getNewSize(5);
		tvHourTitleP.rightMargin= MultiplierSize.getInstance().getNewSize(5);
		
		tvMinuteTitleP.width=  widthTemp/4;
		tvMinuteTitleP.leftMargin= MultiplierSize.getInstance().getNewSize(5);
		tvMinuteTitleP.rightMargin= MultiplierSize.getInstance().getNewSize(5);
		
		tvSecondTitleP.width=  widthTemp/4;
		tvSecondTitleP.leftMargin= MultiplierSize.getInstance().getNewSize(5);

		tvDayTitle.setText("HARI");
		tvHourTitle.setText("JAM");
		tvMinuteTitle.setText("MENIT");
		tvSecondTitle.setText("DETIK");
		
		tvRealQuickCountTitleP.setMargins(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), 0, MultiplierSize.getInstance().getNewSize(8));		
		tvRealQuickCountTitle.setTypeface(null, Typeface.BOLD);
		
		rlQuickCountP.setMargins(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(8));	
		rlQuickCount.setPadding(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
		
		// Reused with a smaller margin for the quick-count row and split into four columns: three
		// candidate images and the progress circle.
		widthTemp = MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(30);
		
		rlImagePaslon1P.width=  widthTemp/4;
		rlImagePaslon2P.width=  widthTemp/4;
		rlImagePaslon3P.width=  widthTemp/4;
		rlImageProgressP.width=  widthTemp/4;
		
		ivPaslon1P.width=  MultiplierSize.getInstance().getNewSize(70);
		ivPaslon1P.height=  MultiplierSize.getInstance().getNewSize(70);
		ivPaslon1P.bottomMargin=  MultiplierSize.getInstance().getNewSize(15);
		
		ivPaslon2P.width=  MultiplierSize.getInstance().getNewSize(70);
		ivPaslon2P.height=  MultiplierSize.getInstance().getNewSize(70);
		ivPaslon2P.bottomMargin=  MultiplierSize.getInstance().getNewSize(15);
		
		ivPaslon3P.width=  MultiplierSize.getInstance().getNewSize(70);
		ivPaslon3P.height=  MultiplierSize.getInstance().getNewSize(70);
		ivPaslon3P.bottomMargin=  MultiplierSize.getInstance().getNewSize(15);
		
		progressPaslonP.width=  MultiplierSize.getInstance().getNewSize(70);
		progressPaslonP.height=  MultiplierSize.getInstance().getNewSize(70);
		progressPaslonP.bottomMargin=  MultiplierSize.getInstance().getNewSize(15);
		
		textProgressPaslonP.width=  MultiplierSize.getInstance().getNewSize(70);
		textProgressPaslonP.height=  MultiplierSize.getInstance().getNewSize(70);
		textProgressPaslon.setTypeface(null, Typeface.BOLD);
				
		// The watermark spans the whole quick-count width.
		ivSimulasiWatermarkP.width=   widthTemp;
		ivSimulasiWatermarkP.height=  MultiplierSize.getInstance().getNewSize(115);
		
		tvSaksiButuh.getLayoutParams().width=  MultiplierSize.getInstance().getNewSize(80);
		tvSaksiDaftar.getLayoutParams().width=  MultiplierSize.getInstance().getNewSize(80);
		ivSeparator.getLayoutParams().width=  MultiplierSize.getInstance().getNewSize(80);
		ivSeparator.getLayoutParams().height=  MultiplierSize.getInstance().getNewSize(25);
		
		
		tvStatistikTitleP.setMargins(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5), 0, MultiplierSize.getInstance().getNewSize(8));
		tvStatistikTitle.setText("eSaksi Statistik");
		tvStatistikTitle.setTypeface(null, Typeface.BOLD);
		
		rlTextSaksiP.leftMargin= MultiplierSize.getInstance().getNewSize(15);
		rlTextSaksiP.rightMargin= MultiplierSize.getInstance().getNewSize(15);
		
		rlProgressP.setMargins(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5),  MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(8));
		
		progressSaksiP.width=  MultiplierSize.getInstance().getNewSize(125);
		progressSaksiP.height=  MultiplierSize.getInstance().getNewSize(125);
		
		textProgressSaksiP.width=  MultiplierSize.getInstance().getNewSize(125);
		textProgressSaksiP.height=  MultiplierSize.getInstance().getNewSize(125);
		
		textProgressSaksi.setTypeface(null, Typeface.BOLD);
		
		rlProgressTextP.leftMargin= MultiplierSize.getInstance().getNewSize(30);
		
		ivCoverageP.width=  MultiplierSize.getInstance().getNewSize(150);
		// The 94/326 factor keeps the image's aspect ratio in integer math: a scaled width of 150
		// gives 14100/326 = 43.
		ivCoverageP.height=  MultiplierSize.getInstance().getNewSize(150)*94/326;
		ivCoverageP.bottomMargin= MultiplierSize.getInstance().getNewSize(10);
		ivInviteP.width=  MultiplierSize.getInstance().getNewSize(150);
		ivInviteP.height=  MultiplierSize.getInstance().getNewSize(150)*94/326;
		
		tvPartisipasiTitleP.setMargins(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(5));
		tvPartisipasiTitle.setText("Ingin berpartisipasi mengawal suara anda?");
		tvPartisipasiTitle.setTypeface(null, Typeface.BOLD);
		
		iveSaksiP.setMargins(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5),  MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));
		
		iveSaksiP.width =widthTemp;
		// Same aspect-ratio approach with 130/998: a width of 998 gives a height of 130.
		iveSaksiP.height=  widthTemp*130/998;
		
	
	}
	
	  //LOG OUT FACEBOOK
   public void logoutFb(){
	   // The email is read from preferences before clearData wipes it, so the local user row is
	   // deleted first. LoginPage then gets LogOut 1, while the Google and manual variants pass 2
	   // and 3.
	   activity.finish();
	   dbHandler.openDatabase();
	   dbHandler.deleteUserInfoHome(LocalPreference.getEmail(activity));
	   dbHandler.closeDatabase();
	   
	   LocalPreference.clearData(activity);
		   
	   // Only this variant also signs out through the Facebook login manager.
	   LoginManager.getInstance().logOut();
	   Intent intent = new Intent(activity, LoginPage.class);
	   intent.putExtra("LogOut",1);
	   startActivity(intent);
	}
   
   //LOG OUT MANUAL
   public void logoutManual(){
	   // Same steps as logoutFb without any SDK sign-out.
	   activity.finish();
	   dbHandler.openDatabase();
	   dbHandler.deleteUserInfoHome(LocalPreference.getEmail(activity));
	   dbHandler.closeDatabase();
	  
	   LocalPreference.clearData(activity);
		

	   Intent intent = new Intent(activity, LoginPage.class);
	   intent.putExtra("LogOut",3);
	   startActivity(intent);
	}
   
   //LOG OUT GOOGLE PLUS
   public void logoutGoogle(){
	   // The account is cleared and the shared client disconnected only while it is connected;
	   // otherwise only a debug line is logged, and the rest of the logout still runs.
	   if(LoginPage.mPlusClient.isConnected()){
		   Plus.AccountApi.clearDefaultAccount(LoginPage.mPlusClient);
			LoginPage.mPlusClient.disconnect();
			LocalPreference.setGoogleID(activity,"");
       }else{
    	   Log.d("blmconek", "blm");
       }
	   
	   dbHandler.openDatabase();
	   dbHandler.deleteUserInfoHome(LocalPreference.getEmail(activity));
	   dbHandler.closeDatabase();

	   // Here the host is finished after the local data is cleared, while the other two variants
	   // finish it first.
	   LocalPreference.clearData(activity);
	   activity.finish();
	   Intent intent = new Intent(activity, LoginPage.class);
	   intent.putExtra("LogOut",2);
	   startActivity(intent);
		
		

	}
   
   /**
    * Month names come from the default locale and are 0-based, so 0 gives January in English; any
    * value outside 0 to 11 returns "wrong".
    */
   String getMonthForInt(int num) {
       String month = "wrong";
       DateFormatSymbols dfs = new DateFormatSymbols();
       String[] months = dfs.getMonths();
       if (num >= 0 && num <= 11 ) {
           month = months[num];
       }
       return month;
   }
      /**
       * Builds the auto-slide step for a pager of size pages. It wraps from the last page back to
       * the first. It reposts itself every ANIM_VIEWPAGER_DELAY while stopSliding is false. size
       * is captured here, so call this again whenever the page count changes. The step built
       * before is taken off the queue; nothing runs until the new Runnable is posted.
       */
      public void runnable(final int size) {
    	  if (handler != null) {
    		  handler.removeCallbacks(animateViewPager);
    	  }
    	  // The Handler binds to the calling thread's Looper. runnable() is called from
    	  // onPostExecute and from the touch listener, both on the main thread, so the steps run
    	  // there.
    	  handler = new Handler();
          animateViewPager = new Runnable() {
              public void run() {
                  if (!stopSliding) {
                      // With size 3 the pages go 0, 1, 2 and then back to 0.
                      if (mViewPager.getCurrentItem() == size - 1) {
                    	  mViewPager.setCurrentItem(0);
                      } else {
                    	  mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                      }
                      handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
                  }
              }
          };
      }
	
	 

      //GET LATEST IMAGE
      private class RequestImgTask extends AsyncTask<String, Void, List<VideoUpdate>> {
          @Override
          protected void onPreExecute() {
              super.onPreExecute();
          }

          @Override
          protected List<VideoUpdate> doInBackground(String... urls) {
              try {
            	  // If getVideo throws, vu keeps its previous list and that list is returned, so a
            	  // failed refresh shows the old slides again.
            	  vu = Network.getVideo();
              } catch (Exception e1) {
                  e1.printStackTrace();
              }
              return vu;
          }

          @Override
          protected void onPostExecute(List<VideoUpdate> result) {
              super.onPostExecute(result);
              vu = result;
              
              // A null or empty result leaves the pager as it was. Otherwise a new adapter
              // replaces the old one, and runnable() removes the previous step before the new
              // chain is posted, so repeated refreshes do not stack chains.
              if(result != null){
	                 if (vu != null && vu.size() != 0) {

	     	   		    mViewPager.setAdapter(new ImageSlideAdapter(activity, vu,HomeFragment3.this));
	     	        	runnable(vu.size());
	     	            handler.postDelayed(animateViewPager,ANIM_VIEWPAGER_DELAY);

		                }
              } 
          }
	   }
      
      //GET SAKSI STATISTIK
      private class StatistikTotalAsync extends AsyncTask<String, Void, String> {

          @Override
          protected void onPreExecute() {
        	  
          }

          @Override
          protected String doInBackground(String... param) {
          	try {
          		// Only JSONException and MalformedURLException are turned into "error"; in both
          		// cases onPostExecute still runs with that string.
          		validateResult = Network.statistikTotal();
          		return "executed";
          	} catch (JSONException e1) {
          		e1.printStackTrace();
          		return "error";
          	} catch (MalformedURLException e) {
          		e.printStackTrace();
          		return "error";
          	}
          }

          @Override
          protected void onPostExecute(String result) {

          	
          	// On "error" or a null response the user sees the network-error pop-up, and the bar is
          	// redrawn with the counts already held.
          	if(!result.equals("error") && validateResult != null){
          		
          		// A response that fails validation redraws the bar with the previous counts; only
          		// a valid one updates the counts and saves them to preferences.
          		if(validateResult.getValidateResult()){
          			saksiDaftar= validateResult.getRegistered();
          			saksiButuh= validateResult.getNeeded();
          			
          			LocalPreference.setSaksiButuh(activity, saksiButuh);
       	           	LocalPreference.setSaksiDaftar(activity, saksiDaftar);
          			setProgress();
          		}else{
          			setProgress();
          		}
          		
          	}else{
          		Intent popupIntent = new Intent(activity, PopUpActivity.class);
          		popupIntent.putExtra("text_display", getString(R.string.network_error));
          		startActivity(popupIntent);
          		setProgress();
        		
          	}
          	
          }

      	}
      
      
      
    //GET QUICKCOUNT STATISTIK
      private class checkTaskCount extends AsyncTask<String, Void, String> {

          @Override
          protected void onPreExecute() {
        	
        	  // Shown on the main thread as soon as execute() is called.
        	  pDialogWatitingNews.show();
          }

          @Override
          protected String doInBackground(String... param) {
          	try {
          		 Calendar c = Calendar.getInstance(); 
          		   // This format and strDate use the device's default zone, unlike the
          		   // Jakarta-based countdown.
          		   sdf = new SimpleDateFormat("dd/MM/yyyy");
          		   strDate = sdf.format(c.getTime());
          		 
          		  dbHandler.openDatabase();
  		          dbHandler.closeDatabase();
  		          
          		 // Sends the saved app version, email and push registration id; the response lands
          		 // in validateResult2.
          		 validateResult2 = Network.task(LocalPreference.getLastVersion(activity),LocalPreference.getEmail(activity),LocalPreference.getPushNotificatonRegistrationId(activity));
          		 
          		return "executed";
          	} catch (JSONException e1) {
          		e1.printStackTrace();
          		return "error";
          	} catch (MalformedURLException e) {
          		e.printStackTrace();
          		return "error";
          	}
          }

          @Override
          protected void onPostExecute(String result) {

          	// Dismissed before any branch, so the dialog closes on success, on validation failure
          	// and on error alike.
          	pDialogWatitingNews.dismiss();
          	if(!result.equals("error") && validateResult2 != null){
          		
          		if(validateResult2.getValidateResult()){
          			
          			// The pilkada flag and the task name are saved to preferences.
          			LocalPreference.setPilkada(activity, validateResult2.getPilkada());
          			String email = LocalPreference.getEmail(activity);
          			LocalPreference.setTaskName(activity, validateResult2.getTaskName());
          			
          			dbHandler.openDatabase();
              		// Reads a fresh witness status into a local that shadows the field, so a
              		// change since onCreateView is honoured here without updating the field.
              		int statusSaksi = dbHandler.getStatusSaksi(email);
              		dbHandler.closeDatabase();
              		
              		dbHandler.openDatabase();
              		tHome = dbHandler.getTaskHome();
              		dbHandler.closeDatabase();
              		
              		// Flag 1 hides the simulation watermark; any other value shows it.
              		if(validateResult2.getPilkada() == 1){
                  		
                  		ivSimulasiWatermark.setVisibility(View.GONE);
                  		
                  	}else{
                  		ivSimulasiWatermark.setVisibility(View.VISIBLE);
                  	}
              		
              		// A task name X gives the title "Real Quick Count X (Unofficial)".
              		tvRealQuickCountTitle.setText("Real Quick Count "+validateResult2.getTaskName()+" (Unofficial)");
          			
          			if(statusSaksi==1 ){
          	    		   
          	    		   dbHandler.openDatabase();
          	    		   
          	    		   // When getStatusListUser returns 0 for this email and task, alarms are
          	    		   // deleted, cached images cleared and two task rows inserted; any other
          	    		   // value keeps the stored rows.
          	    		   int Status = dbHandler.getStatusListUser(email,validateResult2.getTaskName());
          				
          				if(Status == 0){
          					
          					dbHandler.deleteAlarm();

          					imageLoader.clearCache();
          				
          					dbHandler.insertTaskUser(email, "Ambil Tabulasi Suara", validateResult2.getTaskName());
          					dbHandler.insertTaskUser(email, "Validasi Suara", validateResult2.getTaskName());
          					
          				}
          	    		   
          				dbHandler.closeDatabase();
          	    		 
          	    		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          	   		    Calendar c1 = Calendar.getInstance();
          	   		    c1.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
          	   		    // tglSekarang is refreshed here, but the running countdown already has its
          	   		    // length and is not restarted.
          	   		    tglSekarang = c1.getTimeInMillis();
          	           
          	           }
              		
              	    // Without a local task record, none of the quick-count or to-do views are
              	    // touched.
              	    if(tHome != null){
              	    	
              	    	suaraMasuk = tHome.getTotalMasuk();
              	        suaraTotal = tHome.getTotalTPS();
              	        paslon1 = tHome.getPaslon1();
              	        paslon2 = tHome.getPaslon2();
              	        paslon3 = tHome.getPaslon3();
              	      
              	        task= tHome.getTaskName();
              	        taskDate = tHome.getTaskDate();
              	       
              	        setProgressPaslon();
              	      
              	        // Same thousands grouping as the other counters: 1234567 shows as
              	        // 1,234,567.
              	        DecimalFormat formatter = new DecimalFormat("#,###,###");
              	        
              	        tvPaslon1.setText(formatter.format(paslon1));
              	        tvPaslon2.setText(formatter.format(paslon2));
              	        tvPaslon3.setText(formatter.format(paslon3));
              	        tvTaskName.setText(task);
              	        
              	        
              	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      					Date date;
      					try {
      						// taskDate must match yyyy-MM-dd HH:mm:ss. getMonth is 0-based, which
      						// is what getMonthForInt expects, so a March date gives index 2. On a
      						// parse failure only the stack trace is printed, and the previous day
      						// and month stay shown.
      						date = sdf.parse(taskDate);
      						tanggal = date.getDate();
      						bulan = getMonthForInt(date.getMonth());
      					
      					} catch (ParseException e) {
      						e.printStackTrace();
      					}
              	        tvTanggal.setText(tanggal+"");
              	        tvBulan.setText(bulan);
              	        // The hour line shows the raw stored string, not a reformatted time.
              	        tvTaskHour.setText(taskDate);
              	 
              	    }
          	    		
          			
          		}else{
          	    	
          			// When an update is required, the user is logged out according to the stored
          			// sign-in type; the two Google types first connect the shared client if it is
          			// not connected. A type that matches none of the listed strings leads to no
          			// logout.
          			if(validateResult2.getMustUpdate()){
          				String SigninType = LocalPreference.getSigninType(activity);
	    			   	if(SigninType.equals("manual facebook") || SigninType.equals("facebook")){
	    			   		logoutFb();
	    			   	}else if (SigninType.equals("manual google") || SigninType.equals("google")){
	    			   		// connect() starts the connection and returns, and logoutGoogle skips
	    			   		// the account steps while the client is not yet connected.
	    			   		if(!LoginPage.mPlusClient.isConnected()){
	    			   			LoginPage.mPlusClient.connect();
	    			   		}
	    			   		logoutGoogle();
	    			   	}else if (SigninType.equals("manual email")){
	    			   		logoutManual();
	    			   	}
	          		}else{
	          			// A failure that does not require an update shows the server's description
	          			// and redraws the witness bar with the counts already held.
	          			Intent popupIntent = new Intent(activity, PopUpActivity.class);
	          	    	popupIntent.putExtra("text_display", validateResult2.getValidateDesc());
	          	    	startActivity(popupIntent);
	          	    	setProgress();
	          		}
	          	    
          		}
          		
          	}else{
          		
          		// On a network or parse error no pop-up is shown here; only the witness bar is
          		// redrawn.
          		setProgress();
          		
          	}
          	
          }

      	}
      
	    
	   //Cek Task Before Display E-Saksi List Do
	    private class CekTask extends AsyncTask<String, Void, String> {
	  	  
	  	    @Override
	  	    protected void onPreExecute() {

	  	    	// Shown at once on the main thread as the to-do click calls execute().
	  	    	pDialogWatitingNews.show();
	  	    }
	  	    
	        @Override
	        protected String doInBackground(String... param) {
	        	try {
	        		// The timestamp uses the device's default zone.
	        		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    			String currentDateandTime = sdf.format(new Date());
	        		// Sends the task name from the last checkTaskCount run, which is empty if no
	        		// task record has been loaded yet.
	        		validateResult2 = Network.cekTask(task,currentDateandTime,LocalPreference.getLastVersion(activity),LocalPreference.getEmail(activity),LocalPreference.getPushNotificatonRegistrationId(activity));
	        		return "executed";
	        	} catch (JSONException e1) {
	        		e1.printStackTrace();
	        		return "error";
	        	} catch (MalformedURLException e) {
	        		e.printStackTrace();
	        		return "error";
	        	}
	        	 	        
	        }

	        @Override
	        protected void onPostExecute(String result) {

	        	pDialogWatitingNews.dismiss();
	        	// Success opens the to-do list, a failed validation shows the server's
	        	// description, and an error or null response shows the network-error pop-up.
	        	if(!result.equals("error") && validateResult2 != null){
	          		
	          		if(validateResult2.getValidateResult()){
	          		
	          			Intent intent = new Intent(activity, ListESaksiDo.class);
	          			startActivity(intent);
	          		  
	          		}else{

	          			Intent popupIntent = new Intent(activity, PopUpActivity.class);
	          			popupIntent.putExtra("text_display",validateResult2.getValidateDesc());
	    				startActivity(popupIntent);
	          		}
	          		
	          	}else{
		          	Intent popupIntent = new Intent(activity, PopUpActivity.class);
	              	popupIntent.putExtra("text_display", getString(R.string.network_error));
	              	startActivity(popupIntent);
	          	  
	          	}
	        }

	    	}
	}

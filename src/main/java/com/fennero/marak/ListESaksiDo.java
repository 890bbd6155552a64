/*
 * Shows two task rows, one for taking votes and one for validating them, built from the first two
 * tasks in the local database, each with its day, month, time range and a status icon picked from
 * stored status codes. Tapping a row checks the current time against that task's start and end
 * times. Inside that window it either opens a follow-up activity or runs a background server call
 * (cekTabulasiSuara or syncClaim). Each call's reply is written back to the database and reflected
 * in the icons. Results from the follow-up activities come back through onActivityResult on
 * request codes 300, 350 and 400. Both rows share the status fields, urlValidasi, validateResult
 * and one progress dialog.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennero.adapter.TaskList;
import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.misc.ConfirmGotoValidasi;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.network.Network;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ListESaksiDo extends Activity{
	
	ImageView
	ivBackD,
	ivMaRakIcon,
	ivCalendar3,
	ivCalendar4,
	ivClock5,
	ivStatus3,
	ivStatus4;
	
	TextView
	tvAppTitle,
	tvStatusSaksi,
	tvTanggal3,
	tvTanggal4,
	tvBulan3,
	tvBulan4,
	tvDoAct3,
	tvDoAct4,
	tvDoAct5,
	tvDoWaktu13,
	tvDoWaktu14,
	tvDoWaktu23,
	tvDoWaktu24;

	RelativeLayout
	rlHeaderTitle,
	rlStatus,
	rlStatus3,
	rlStatus4,
	rlStatus5,
	rlDo3,
	rlDo4,
	rlDo5,
	rlCalendar3,
	rlCalendar4;
	
	/**
	 * Progress dialog shared by both background tasks: shown in their onPreExecute, dismissed in
	 * their onPostExecute and again on back press.
	 */
	ProgressDialog pDialogCariDataURL;
	
	/**
	 * Most recently started instance of each background task, kept so onBackPressed can cancel it;
	 * null until the first run.
	 */
	syncClaim sC;
	cekTabulasiSuara cTS;
	
	int statusRehersal = 0;
	/**
	 * Replaced in getData by the database list; rows 3 and 4 read entries 0 and 1.
	 */
	ArrayList<TaskList> taskList = new ArrayList<TaskList>();
	DatabaseHandler dbHandler = new DatabaseHandler();
	/**
	 * Expected in "yyyy-MM-dd HH:mm:ss" form: sdf parses them whole and substring(11) takes the
	 * 8-character HH:mm:ss tail of a 19-character value.
	 */
	String 
	starttaskDate1 = "",
	starttaskDate2 = "",
	starttaskDate3 = "",
	starttaskDate4 = "",
	endtaskDate1 = "",
	endtaskDate2 = "",
	endtaskDate3 = "",
	endtaskDate4 = "";
	
	String email = "";
	Long diffTime,tglSekarang,tglStatus;
	/**
	 * status3 and status4 hold the stored codes for the two rows; getData maps them to icons and
	 * to whether a row stays enabled.
	 */
	int status1 = 0;
	int status2 = 0;
	int status3 = 0;
	int status4 = 0;
	/**
	 * Empty means no validation URL is stored; a non-empty URL with status4 still 0 raises the
	 * confirmation dialog.
	 */
	String urlValidasi = "";
	
	/**
	 * Written by either task's doInBackground on a worker thread and read in its onPostExecute; if
	 * the network call throws, the old value stays but the "error" result sends onPostExecute down
	 * the error path.
	 */
	private ValidateReturnModel validateResult = null;
	int timeZ = 0;
	
	/**
	 * Only RESULT_OK is handled, so a cancelled follow-up screen leaves icons and listeners as
	 * they were.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && requestCode == 300)
		{
			// The icon is set to the sand clock before status3 is reread, so it is not recomputed
			// from the fresh value.
			ivStatus3.setBackgroundResource(R.drawable.ic_sand_clock);
			dbHandler.openDatabase();
			urlValidasi = dbHandler.getURLValidasi(email, LocalPreference.getTaskName(this));
			status3 = dbHandler.getTaskAmbilTabulasi(email, LocalPreference.getTaskName(this));
			status4 = dbHandler.getValidasiSuara(email, LocalPreference.getTaskName(this));
			dbHandler.closeDatabase();
			
			// Same check as in getData: a stored URL with validation still at 0 prompts the user
			// again.
			if(!urlValidasi.equals("") && status4 == 0){
				ConfirmGotoValidasi cDialog= new ConfirmGotoValidasi(this,"","Ada suara yang harus anda validasi.\nValidasi sekarang?");
				cDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				cDialog.setCancelable(false);
				cDialog.show();
			}
			
			// Replaces the row 3 listener from setListener, so every later tap runs the server
			// check directly, without the time window check or the status3 branching.
			rlDo3.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					cTS = new cekTabulasiSuara();
					cTS.execute();
				}
			});
		}
		
		// After the correction screen, status3 is reread but the icon is fixed to the sand clock.
		if (resultCode == RESULT_OK && requestCode == 350)
		{
			ivStatus3.setBackgroundResource(R.drawable.ic_sand_clock);
			dbHandler.openDatabase();
			status3 = dbHandler.getTaskAmbilTabulasi(email, LocalPreference.getTaskName(this));
			dbHandler.closeDatabase();
		}
			
		// Only the icon and enabled state change here; the status4 field keeps its old value.
		if (resultCode == RESULT_OK && requestCode == 400)
		{
			ivStatus4.setBackgroundResource(R.drawable.ic_correct);
			rlDo4.setEnabled(false);
		}
	}

	@Override
    public void onBackPressed() {
        // super finishes the activity first; the dialog and any running task are then stopped.
        // cancel(true) interrupts the worker, and a cancelled AsyncTask gets onCancelled instead
        // of onPostExecute, so no popup follows.
        super.onBackPressed();
        if(pDialogCariDataURL.isShowing())
        	pDialogCariDataURL.dismiss();
        if(sC != null){
			if (sC.getStatus() == AsyncTask.Status.RUNNING) {
				sC.cancel(true);
			}
		}
		if(cTS != null){
			if (cTS.getStatus() == AsyncTask.Status.RUNNING) {
				cTS.cancel(true);
			}
		}
    }
	
	/**
	 * Order matters: MultiplierSize and DialogHelper are prepared before setDisplay and the dialog
	 * lookup, views are found before setDisplay resizes them, and getData fills the dates and
	 * statuses that the click listeners read.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.esaksi_list_do);

		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		DialogHelper.getInstance().initializeDialog(this);
		pDialogCariDataURL = DialogHelper.getInstance().getProgressDialogCariDataURL();

		email = LocalPreference.getEmail(ListESaksiDo.this);
		
		rlHeaderTitle = (RelativeLayout) findViewById(R.id.rlHeaderTitle);
		ivBackD = (ImageView) findViewById(R.id.ivBackD);
		
		tvAppTitle = (TextView) findViewById(R.id.tvAppTitle);
		ivMaRakIcon = (ImageView) findViewById(R.id.ivMaRakIcon);
		rlStatus = (RelativeLayout) findViewById(R.id.rlStatus);
		tvStatusSaksi = (TextView) findViewById(R.id.tvStatusSaksi);
		
		rlDo3 = (RelativeLayout) findViewById(R.id.rlDo3);
		rlDo4 = (RelativeLayout) findViewById(R.id.rlDo4);
		ivCalendar3 = (ImageView) findViewById(R.id.ivCalendar3);
		ivCalendar4 = (ImageView) findViewById(R.id.ivCalendar4);
		rlCalendar3 = (RelativeLayout) findViewById(R.id.rlCalendar3);
		rlCalendar4 = (RelativeLayout) findViewById(R.id.rlCalendar4);
		tvTanggal3 = (TextView) findViewById(R.id.tvTanggal3);
		tvTanggal4 = (TextView) findViewById(R.id.tvTanggal4);
		tvBulan3 = (TextView) findViewById(R.id.tvBulan3);
		tvBulan4 = (TextView) findViewById(R.id.tvBulan4);
		tvDoAct3 = (TextView) findViewById(R.id.tvDoAct3);
		tvDoAct4 = (TextView) findViewById(R.id.tvDoAct4);
		ivStatus3 = (ImageView) findViewById(R.id.ivStatus3);
		ivStatus4 = (ImageView) findViewById(R.id.ivStatus4);
		tvDoWaktu13 = (TextView) findViewById(R.id.tvDoWaktu13);
		tvDoWaktu14 = (TextView) findViewById(R.id.tvDoWaktu14);
		tvDoWaktu23 = (TextView) findViewById(R.id.tvDoWaktu23);
		tvDoWaktu24 = (TextView) findViewById(R.id.tvDoWaktu24);
		rlStatus3 = (RelativeLayout) findViewById(R.id.rlStatus3);
		rlStatus4 = (RelativeLayout) findViewById(R.id.rlStatus4);
		
		setDisplay();
		
		// A value of 1 selects the first pair of row labels; any other value selects the second
		// pair.
		if(LocalPreference.getPilkada(ListESaksiDo.this) == 1){
			tvDoAct3.setText("Ambil Suara di TPS");
			tvDoAct4.setText("Validasi Suara");
		}else{
			tvDoAct3.setText("Simulasi Ambil Suara");
			tvDoAct4.setText("Simulasi Validasi Suara");
		}

		getData();
		setListener();
	}
	
	/**
	 * Mutates the LayoutParams objects the views already hold, in onCreate before the first layout
	 * pass, scaling each base size through MultiplierSize.getNewSize.
	 */
	private void setDisplay() {
		RelativeLayout.LayoutParams
		rlHeaderTitleP = (RelativeLayout.LayoutParams)rlHeaderTitle.getLayoutParams(),
		ivBackDP = (RelativeLayout.LayoutParams)ivBackD.getLayoutParams(),
		layoutParams = (RelativeLayout.LayoutParams)tvAppTitle.getLayoutParams(),
		layoutParams1 = (RelativeLayout.LayoutParams)tvStatusSaksi.getLayoutParams(),
		ivMaRakIconP = (RelativeLayout.LayoutParams)ivMaRakIcon.getLayoutParams(),
		rlStatusP = (RelativeLayout.LayoutParams)rlStatus.getLayoutParams(),
		rlStatus3P = (RelativeLayout.LayoutParams)rlStatus3.getLayoutParams(),
		rlStatus4P = (RelativeLayout.LayoutParams)rlStatus4.getLayoutParams(),
		rlDo3P = (RelativeLayout.LayoutParams)rlDo3.getLayoutParams(),
		rlDo4P = (RelativeLayout.LayoutParams)rlDo4.getLayoutParams(),
		ivCalendar3P = (RelativeLayout.LayoutParams)ivCalendar3.getLayoutParams(),
		ivCalendar4P = (RelativeLayout.LayoutParams)ivCalendar4.getLayoutParams(),
		rlCalendar3P = (RelativeLayout.LayoutParams)rlCalendar3.getLayoutParams(),
		rlCalendar4P = (RelativeLayout.LayoutParams)rlCalendar4.getLayoutParams(),
		tvTanggal3P = (RelativeLayout.LayoutParams)tvTanggal3.getLayoutParams(),
		tvTanggal4P = (RelativeLayout.LayoutParams)tvTanggal4.getLayoutParams(),
		ivStatus3P = (RelativeLayout.LayoutParams)ivStatus3.getLayoutParams(),
		ivStatus4P = (RelativeLayout.LayoutParams)ivStatus4.getLayoutParams();
				
		//head event
		ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		// Multiplying before dividing keeps the icon at a 76:48 width-to-height ratio with less
		// truncation; if getNewSize(34) returns 68, width is 68*76/48 = 5168/48 = 107.
		ivMaRakIconP.width = (MultiplierSize.getInstance().getNewSize(34) * 76) / 48;
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
		
		rlStatusP.height = MultiplierSize.getInstance().getNewSize(60);
		
		int width = MultiplierSize.getInstance().getScreenWidth();
		// Row width is the screen width minus a scaled margin: with a 1080 screen and
		// getNewSize(30) returning 60, the row is 1020 wide.
		rlDo3P.width = width - MultiplierSize.getInstance().getNewSize(30);
		rlDo3P.height = MultiplierSize.getInstance().getNewSize(120);
		rlDo3P.topMargin = MultiplierSize.getInstance().getNewSize(15);
		
		ivCalendar3P.width = MultiplierSize.getInstance().getNewSize(80);
		ivCalendar3P.height = MultiplierSize.getInstance().getNewSize(80);
		ivCalendar3P.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivCalendar3P.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		rlCalendar3P.width = MultiplierSize.getInstance().getNewSize(80);
		rlCalendar3P.height = MultiplierSize.getInstance().getNewSize(80);
		
		tvTanggal3.setTypeface(null, Typeface.BOLD);
		tvTanggal3P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		tvDoAct3.setTypeface(null, Typeface.BOLD);
		
		rlStatus3P.width = MultiplierSize.getInstance().getNewSize(115);
		rlStatus3P.height = MultiplierSize.getInstance().getNewSize(120);
		
		ivStatus3P.width = MultiplierSize.getInstance().getNewSize(50);
		ivStatus3P.height = MultiplierSize.getInstance().getNewSize(50);
		
		rlDo4P.width = width - MultiplierSize.getInstance().getNewSize(30);
		rlDo4P.height = MultiplierSize.getInstance().getNewSize(120);
		rlDo4P.topMargin = MultiplierSize.getInstance().getNewSize(15);
		
		ivCalendar4P.width = MultiplierSize.getInstance().getNewSize(80);
		ivCalendar4P.height = MultiplierSize.getInstance().getNewSize(80);
		ivCalendar4P.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivCalendar4P.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		rlCalendar4P.width = MultiplierSize.getInstance().getNewSize(80);
		rlCalendar4P.height = MultiplierSize.getInstance().getNewSize(80);
		
		tvTanggal4.setTypeface(null, Typeface.BOLD);
		tvTanggal4P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		tvDoAct4.setTypeface(null, Typeface.BOLD);
		
		rlStatus4P.width = MultiplierSize.getInstance().getNewSize(115);
		rlStatus4P.height = MultiplierSize.getInstance().getNewSize(120);
		
		ivStatus4P.width = MultiplierSize.getInstance().getNewSize(50);
		ivStatus4P.height = MultiplierSize.getInstance().getNewSize(50);
		
	}
	
	/**
	 * Uses the default locale's full month names; Date.getMonth is 0-based, so 0 gives the first
	 * month, and any value outside 0–11 yields "wrong".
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
	 * taskList must hold at least two entries, since get(1) throws otherwise.
	 */
	private void getData(){
		int 
		tanggal3 = 0,
		tanggal4 = 0;
		String bulan3 = "";
		String bulan4 = "";

		dbHandler.openDatabase();
		String taskName = dbHandler.getTaskName();
		taskList = dbHandler.getTask();
		dbHandler.closeDatabase();
		
		String endTime3,endTime4;
		tvStatusSaksi.setText(taskName);
		tvStatusSaksi.setTypeface(null, Typeface.BOLD);
				
		// This local formatter uses the device's default time zone, unlike the sdf field, which
		// setListener sets to Jakarta time, so the day and month shown follow the device zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Date date3;
		Date date4;
		starttaskDate3 = taskList.get(0).getTaskStartDate();
		starttaskDate4 = taskList.get(1).getTaskStartDate();
		starttaskDate3.substring(11); 
		starttaskDate4.substring(11);
		starttaskDate3.substring(0, 9); 
		starttaskDate4.substring(0, 9);
		endtaskDate3 = taskList.get(0).getTaskEndDate();
		endtaskDate4 = taskList.get(1).getTaskEndDate();
		// A date string shorter than 11 characters makes substring(11) throw.
		endTime3 = endtaskDate3.substring(11);
		endTime4 = endtaskDate4.substring(11);
		
		// If a parse fails, the remaining values keep their defaults of day 0 and an empty month;
		// if only date4 fails, row 3 is filled and row 4 is not.
		try {
			date3 = sdf.parse(starttaskDate3);
			tanggal3= date3.getDate();
			bulan3=getMonthForInt(date3.getMonth());
			date4 = sdf.parse(starttaskDate4);
			tanggal4 = date4.getDate();
			bulan4=getMonthForInt(date4.getMonth());					
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		tvTanggal3.setText(tanggal3+"");
		tvTanggal4.setText(tanggal4+"");
		tvBulan3.setText(bulan3);
		tvBulan4.setText(bulan4);
		// Each row shows the full start string followed by only the end time.
		tvDoWaktu13.setText(starttaskDate3+" - "+endTime3);
		tvDoWaktu14.setText(starttaskDate4+" - "+endTime4);
		
    	// The task name here comes from the database, while onActivityResult and the listeners use
    	// LocalPreference.getTaskName.
    	dbHandler.openDatabase();
    	status3 = dbHandler.getTaskAmbilTabulasi(email, taskName);
		status4 = dbHandler.getValidasiSuara(email, taskName);
		urlValidasi = dbHandler.getURLValidasi(email, taskName);
		dbHandler.closeDatabase();
		
		if(!urlValidasi.equals("") && status4 == 0){
			ConfirmGotoValidasi cDialog= new ConfirmGotoValidasi(this,"","Ada suara yang harus anda validasi.\nValidasi sekarang?");
			cDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			cDialog.setCancelable(false);
			cDialog.show();
		}
		
		// 3 and 4 share an icon; 2 and 5 also disable the row; a code outside 0–5 leaves the
		// layout's own icon.
		switch (status3) {
		case 0:
			ivStatus3.setBackgroundResource(R.drawable.ic_clock);
			break;
		case 1:
			ivStatus3.setBackgroundResource(R.drawable.ic_sand_clock);
			break;
		case 2:
			ivStatus3.setBackgroundResource(R.drawable.ic_correct);
			rlDo3.setEnabled(false);
			break;
		case 3:
			ivStatus3.setBackgroundResource(R.drawable.ic_tanda_seru);
			break;
		case 4:
			ivStatus3.setBackgroundResource(R.drawable.ic_tanda_seru);
			break;
		case 5:
			ivStatus3.setBackgroundResource(R.drawable.ic_wrong);
			rlDo3.setEnabled(false);
			break;
		}
		
		// Codes 1 and 2 disable row 4, so it cannot be tapped again.
		switch (status4) {
		case 0:
			ivStatus4.setBackgroundResource(R.drawable.ic_clock);
			break;
		case 1:
			ivStatus4.setBackgroundResource(R.drawable.ic_sand_clock);
    		rlDo4.setEnabled(false);
			break;
		case 2:
			ivStatus4.setBackgroundResource(R.drawable.ic_correct);
    		rlDo4.setEnabled(false);
    		break;
		case 3:
			ivStatus4.setBackgroundResource(R.drawable.ic_tanda_seru);
			break;
		}
		
	}
	
	private void setListener(){
		// The task dates are Jakarta time, whatever zone the device is set to.
		sdf.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
		ivBackD.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Allows action only from start to end inclusive; before the start or after the end, a
		// popup explains why.
		rlDo3.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// For example, a stored start of "… 10:00:00" parses to the instant 10:00 Jakarta
				// time on that date.
				try {
					// Parsed in Jakarta time. tglMulai and tglAkhir are fields shared by both
					// rows, so on a parse failure they keep the values of the last successful
					// parse.
					Date date = sdf.parse(starttaskDate3);
					tglMulai = date.getTime();
					date = sdf.parse(endtaskDate3);
					tglAkhir = date.getTime();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				Calendar c1 = Calendar.getInstance();
				c1.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
				// getTimeInMillis returns epoch milliseconds whatever zone the Calendar carries,
				// so both sides of the comparison are absolute instants.
				tglSekarang = c1.getTimeInMillis();
				
				// Example: a start at 10:00 and now at 09:30 Jakarta time give differTglMulai =
				// +1,800,000 ms, which is over 0, so the not-yet popup shows.
				differTglMulai = tglMulai-tglSekarang;
				differTglAkhir = tglAkhir-tglSekarang;
				
				if(differTglMulai <= 0){
					if(differTglAkhir >= 0){
						// Status 0 opens the capture screen (300), 3 or 4 the correction screen
						// (350), and 1 the server check; any other status does nothing on tap.
						if(status3 == 0){
			        		Intent intent = new Intent(ListESaksiDo.this, AmbilTabulasiSuara.class);
			        		startActivityForResult(intent, 300);
			        	}else if(status3 == 3 || status3 == 4){
			        		Intent intent = new Intent(ListESaksiDo.this, AmbilTabulasiSuaraPerbaikan.class);
			        		startActivityForResult(intent, 350);
			        	}else if(status3 == 1){
				        	cTS = new cekTabulasiSuara();
							cTS.execute();
			        	}
					}else{
						Intent popupIntent = new Intent(ListESaksiDo.this, PopUpActivity.class);
						popupIntent.putExtra("text_display", "Tugas ini telah berakhir");
						startActivity(popupIntent);
					}
				}else{
					if(differTglMulai > 0){
						Intent popupIntent = new Intent(ListESaksiDo.this, PopUpActivity.class);
						popupIntent.putExtra("text_display", "Baru dapat diakses pd tgl "+starttaskDate3);
						startActivity(popupIntent);
					}
				}
			}
		});
		
		// Same time window logic as row 3, using the second task's dates.
		rlDo4.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				try {
					Date date = sdf.parse(starttaskDate4);
					tglMulai = date.getTime();
					date = sdf.parse(endtaskDate4);
					tglAkhir = date.getTime();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				Calendar c1 = Calendar.getInstance();
				c1.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
				tglSekarang = c1.getTimeInMillis();
				
				// Rereads the URL on every tap so one stored by syncClaim is picked up.
				dbHandler.openDatabase();
				urlValidasi = dbHandler.getURLValidasi(email, LocalPreference.getTaskName(ListESaksiDo.this));
				dbHandler.closeDatabase();
				
				differTglMulai = tglMulai-tglSekarang;
				differTglAkhir = tglAkhir-tglSekarang;
				
				if(differTglMulai <= 0){
					if(differTglAkhir >= 0){
						// With no URL stored, syncClaim fetches one from the server and opens
						// ValidasiSuara itself; otherwise ValidasiSuara opens directly, without
						// the "url" extra.
						if(urlValidasi.equals("")){
							sC = new syncClaim();
							sC.execute();
						}else{
							Intent intent = new Intent(ListESaksiDo.this, ValidasiSuara.class);
							startActivityForResult(intent, 400);
						}
					}else{
						Intent popupIntent = new Intent(ListESaksiDo.this, PopUpActivity.class);
						popupIntent.putExtra("text_display", "Tugas ini telah berakhir");
						startActivity(popupIntent);
					}
				}else{
					if(differTglMulai > 0){
						Intent popupIntent = new Intent(ListESaksiDo.this, PopUpActivity.class);
						popupIntent.putExtra("text_display", "Baru dapat diakses pd tgl "+starttaskDate4);
						startActivity(popupIntent);
					}
				}
			}
		});
	}
	
	/**
	 * Instance fields are initialised at construction, before onCreate, so the listeners can use
	 * sdf and these times. tglMulai and tglAkhir are shared by both rows.
	 */
	long tglMulai = 0L, tglAkhir = 0L, differTglMulai = 0L, differTglAkhir = 0L;
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Opens ValidasiSuara with request 400, so its result goes through the same onActivityResult
	 * branch as a row 4 tap.
	 */
	public void doAction(){		
		Intent intent = new Intent(this, ValidasiSuara.class);
		startActivityForResult(intent, 400);	
	}
	
	/**
	 * Asks the server for the vote-taking state of this email, then stores the returned code for
	 * the task and updates row 3 to match.
	 */
	private class cekTabulasiSuara extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			// An empty result means the network call returned; "error" means it threw.
			String result = "";
			try {
				validateResult = Network.cekTabulasiSuara(email);
			} catch (Exception e) {
				e.printStackTrace();
				result = "error";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pDialogCariDataURL.dismiss();
			
			// A thrown call and a null reply both end in the network error popup.
			if (!result.equals("error") && validateResult != null)
			{				
				// A false validate result shows the server's description and changes nothing
				// locally.
				if(validateResult.getValidateResult())
				{					
					// Reply codes match the status3 codes in getData: 2 marks the row correct and
					// disables it, 4 stores the returned file URL and opens the correction screen,
					// 5 marks the row wrong and disables it, and 1 keeps the sand clock. Any other
					// code only dismisses the dialog.
					if(validateResult.getDataResult() == 2){
						dbHandler.openDatabase();
						// Only the database row changes; the status3 field keeps its old value
						// until getData or onActivityResult rereads it.
						dbHandler.updateTaskUser(email, "Ambil Tabulasi Suara", LocalPreference.getTaskName(ListESaksiDo.this), 2);
						dbHandler.closeDatabase();
						
						Intent popupIntent = new Intent(ListESaksiDo.this, PopUpActivity.class);
						popupIntent.putExtra("text_display", validateResult.getValidateDesc());
						startActivity(popupIntent);
						ivStatus3.setBackgroundResource(R.drawable.ic_correct);
						rlDo3.setEnabled(false);
					}else
					if(validateResult.getDataResult() == 4){
						dbHandler.openDatabase();
						dbHandler.updateTaskUser(email, "Ambil Tabulasi Suara", LocalPreference.getTaskName(ListESaksiDo.this), 4);
						dbHandler.setDataTabulasi(email, validateResult.getURLFile(), 0, 1, LocalPreference.getTaskName(ListESaksiDo.this));
						dbHandler.closeDatabase();
						
						ivStatus3.setBackgroundResource(R.drawable.ic_tanda_seru);
						Intent intent = new Intent(ListESaksiDo.this, AmbilTabulasiSuaraPerbaikan.class);
		        		startActivityForResult(intent, 350);
					}else
					if(validateResult.getDataResult() == 5){
						dbHandler.openDatabase();
						dbHandler.updateTaskUser(email, "Ambil Tabulasi Suara", LocalPreference.getTaskName(ListESaksiDo.this), 5);
						dbHandler.closeDatabase();
						
						ivStatus3.setBackgroundResource(R.drawable.ic_wrong);
						rlDo3.setEnabled(false);
					}else
					if(validateResult.getDataResult() == 1){
						dbHandler.openDatabase();
						dbHandler.updateTaskUser(email, "Ambil Tabulasi Suara", LocalPreference.getTaskName(ListESaksiDo.this), 1);
						dbHandler.closeDatabase();
						
						ivStatus3.setBackgroundResource(R.drawable.ic_sand_clock);
						Intent popupIntent = new Intent(ListESaksiDo.this, PopUpActivity.class);
						popupIntent.putExtra("text_display", validateResult.getValidateDesc());
						startActivity(popupIntent);
					}
				}else{				
					Intent popupIntent = new Intent(ListESaksiDo.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);
				}
			}
			else
			{
				Intent popupIntent = new Intent(ListESaksiDo.this, PopUpActivity.class);
				popupIntent.putExtra("text_display", getString(R.string.network_error));
				startActivity(popupIntent);					
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialogCariDataURL.show();
		}
	}
	
	/**
	 * Requests a validation URL for this email. On success it stores the URL for the current task,
	 * reloads urlValidasi and opens ValidasiSuara with the URL as the "url" extra.
	 */
	private class syncClaim extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = "";
			try {
				validateResult = Network.suaraService(email);
			} catch (Exception e) {
				e.printStackTrace();
				result = "error";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pDialogCariDataURL.dismiss();
			
			if (!result.equals("error") && validateResult != null)
			{
				if(validateResult.getValidateResult())
				{
					dbHandler.openDatabase();
					dbHandler.insertURLValidasi(email, validateResult.getURLFile(), LocalPreference.getTaskName(ListESaksiDo.this));
					// Reloading urlValidasi here means the next row 4 tap opens ValidasiSuara
					// directly instead of calling the server again.
					urlValidasi = dbHandler.getURLValidasi(email, LocalPreference.getTaskName(ListESaksiDo.this));
					dbHandler.closeDatabase();
					
					Intent intent = new Intent(ListESaksiDo.this, ValidasiSuara.class);
					intent.putExtra("url", validateResult.getURLFile());
					startActivityForResult(intent, 400);
				}else{				
					Intent popupIntent = new Intent(ListESaksiDo.this, PopUpActivity.class);
					popupIntent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);
				}
			}
			else
			{			
				Intent popupIntent = new Intent(ListESaksiDo.this, PopUpActivity.class);
				popupIntent.putExtra("text_display", getString(R.string.network_error));
				startActivity(popupIntent);				
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialogCariDataURL.show();
		}
	}
}

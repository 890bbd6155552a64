/*
 * Shows a vote count screen: three rows for paslon1, paslon2 and paslon3 with totals and bars, an
 * overall TPS progress bar, and a grid of result rows. onCreate finds and sizes the views, then
 * starts loadData, which fetches a list of RealQuickCount1 from a JSON URL on a background thread.
 * loadData's onPostExecute reads the totals from the list's first element into fields shared with
 * the setProgress methods, runs the bar animations and hands the whole list to
 * RealQuickCountAdapter for the grid. The grid stays disabled from onCreate until a load finishes,
 * and the back handlers cancel a load that is still running.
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
 * Activity that also serves as the grid's scroll callback, though every callback method is empty.
 */
public class RealQuickCount extends Activity implements ObservableScrollViewCallbacks {

	RelativeLayout daftar_esaksi, rlHeaderTitle, rlPaslon1, rlSuaraPaslon1,
			rlProgressPaslon1, rlPaslon2, rlSuaraPaslon2, rlProgressPaslon2,
			rlPaslon3, rlSuaraPaslon3, rlProgressPaslon3, rlFotoPaslon,
			rlProgress, rlData;

	ObservableGridView gvHasil;
	LockableScrollView svDaftar;
	ImageView ivBackD, ivMaRakIcon, icRincian, ivPaslon1, ivPaslon2, ivPaslon3,
			ivSimulasiWater;
	TextView tvAppTitle, textTitleData, noPaslon1, totalSuara1, noPaslon2,
			totalSuara2, noPaslon3, totalSuara3, myTextProgress,
			myTextProgressKanan;
	ProgressBar progressPaslon1, progressPaslon2, progressPaslon3, progressSuara;

	/**
	 * Set by loadData on its background thread and read on the UI thread in onPostExecute; it
	 * stays null until a load returns a list.
	 */
	ArrayList<RealQuickCount1> realCount;

	/**
	 * The one load started in onCreate; null only before that.
	 */
	loadData lD = null;

	private ValidateReturnModel validateResult = null;
	RealQuickCountAdapter adapter;

	DatabaseHandler dbHandler = new DatabaseHandler();

	ProgressDialog pDialogLoading;
	AlertDialog.Builder builderNotFound;
	ImageLoader imageLoader = new ImageLoader(RealQuickCount.this);

	/**
	 * TPS counts from the first list element, read by setProgress; both stay 0 if the list is
	 * empty or the load fails.
	 */
	int masukTPS = 0;
	int totalTPS = 0;

	String url = "", keterangan = "";

	/**
	 * totalsuara is not the sum of the three totals but the largest one scaled by 10/9 in
	 * onPostExecute, so each bar shows a share of that scale.
	 */
	int paslon1 = 0, paslon2 = 0, paslon3 = 0, totalsuara = 0;

	/**
	 * Leaves with RESULT_OK, then dismisses the loading dialog and cancels a running load so its
	 * onPostExecute does not run.
	 */
	public void onBackPressed() {
		this.setResult(RESULT_OK);
		finish();
		super.onBackPressed();
		if (pDialogLoading.isShowing())
			pDialogLoading.dismiss();
		// Only a RUNNING task is cancelled; a finished one has already delivered its results.
		if (lD != null) {
			if (lD.getStatus() == AsyncTask.Status.RUNNING)
				lD.cancel(true);
		}
	}

	/**
	 * A load still running when the screen goes another way (back icon, rotation) is cancelled
	 * too, and its dialog dismissed, so onPostExecute never touches the gone screen's windows.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pDialogLoading.isShowing())
			pDialogLoading.dismiss();
		if (lD != null && lD.getStatus() == AsyncTask.Status.RUNNING)
			lD.cancel(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.realquickcount2);

		// The sizing singleton gets this activity before setDisplay asks it for scaled sizes and
		// screen dimensions.
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);

		// The helper is initialized with this activity first, since both dialogs below are taken
		// from it.
		DialogHelper.getInstance().initializeDialog(RealQuickCount.this);
		this.pDialogLoading = DialogHelper.getInstance()
				.getProgressDialogSignIn();
		this.builderNotFound = DialogHelper.getInstance().getErrConDialog();
		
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

		// rlProgress & progress Bar
		rlProgress = (RelativeLayout) findViewById(R.id.rlProgress);
		progressSuara = (ProgressBar) findViewById(R.id.progressSuara);
		myTextProgress = (TextView) findViewById(R.id.myTextProgress);
		myTextProgressKanan = (TextView) findViewById(R.id.myTextProgressKanan);

		svDaftar = (LockableScrollView) findViewById(R.id.svDaftar);
		rlData = (RelativeLayout) findViewById(R.id.rlData);
		icRincian = (ImageView) findViewById(R.id.ivRincian);
		gvHasil = (ObservableGridView) findViewById(R.id.gvHasil);
		gvHasil.setScrollViewCallbacks(this);
		// Disabled until onPostExecute re-enables it, whether the load succeeded or not.
		gvHasil.setEnabled(false);
		
		// The ivSimulasiWater image is shown only when the stored pilkada value is 0.
		if (LocalPreference.getPilkada(RealQuickCount.this) == 0) {
			ivSimulasiWater.setVisibility(View.VISIBLE);
		}
		else{
			ivSimulasiWater.setVisibility(View.GONE);
		}

		textTitleData.setText("Klik untuk melihat data per Kota");

		// The base comes from the marak.data system property, with a built-in fallback when it is
		// unset; the fixed suffix selects the ALL file, and keterangan "all" is passed to the
		// adapter with it.
		url = System.getProperty("marak.data", "https://votes-data.example/") + "suarakotajson/ALL.json";
		keterangan = "all";
		// The task is kept in lD so onBackPressed and onDestroy can cancel it while it is still
		// running.
		lD = new loadData();
		lD.execute(new String[] {});

		setDisplay();
		setListener();
	}

	/**
	 * Fills the TPS bar: the label shows "masuk/total", the right text shows a two-decimal
	 * percentage, and the bar animates from 0 to the whole-number percentage over 4 seconds. For
	 * 37 of 120, the label is "37/120", percentSuara is 3700/120 = 30 (integer division truncates)
	 * and the text is "30.83 %". With totalTPS 0 both are 0, which avoids dividing by zero.
	 */
	private void setProgress() {
		myTextProgress.setText(String.valueOf(masukTPS) + "/"
				+ String.valueOf(totalTPS));
		int percentSuara = 0;
		double myPercentSuara = 0;
		if (totalTPS == 0) {
			percentSuara = 0;
			myPercentSuara = 0;
		} else {
			percentSuara = ((masukTPS * 100) / (totalTPS));
			myPercentSuara = masukTPS * 100.0 / totalTPS;
		}

		// String.format uses the default locale, so the decimal separator follows the device.
		myTextProgressKanan.setText(String.format("%.2f", myPercentSuara) + " %");

		progressSuara.setProgress(percentSuara);
		progressSuara.setMax(100);
		// Animating "progress" from 0 overrides the value set above, so the bar grows from empty
		// with a decelerating motion.
		ObjectAnimator anim = ObjectAnimator.ofInt(progressSuara, "progress", 0,
				percentSuara);
		anim.setDuration(4000);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}

	/**
	 * paslon1's bar as an integer share of totalsuara; 0 when totalsuara is 0, as on an empty or
	 * all-zero result. setProgressSuara2 and setProgressSuara3 do the same for the other two rows.
	 */
	private void setProgressSuara1() {
		int percentSuara = 0;
		if (totalsuara == 0) {
			percentSuara = 0;
		} else {
			// Integer division truncates: 899 of 1000 gives 89.
			percentSuara = paslon1 * 100 / totalsuara;
		}
		progressPaslon1.setProgress(percentSuara);
		progressPaslon1.setMax(100);
		ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon1, "progress", 0,
				percentSuara);
		anim.setDuration(4000);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}

	private void setProgressSuara2() {
		int percentSuara = 0;
		if (totalsuara == 0) {
			percentSuara = 0;
		} else {
			percentSuara = paslon2 * 100 / totalsuara;
		}
		progressPaslon2.setProgress(percentSuara);
		progressPaslon2.setMax(100);
		ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon2, "progress", 0,
				percentSuara);
		anim.setDuration(4000);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}

	private void setProgressSuara3() {
		int percentSuara = 0;
		if (totalsuara == 0) {
			percentSuara = 0;
		} else {
			percentSuara = paslon3 * 100 / totalsuara;
		}
		progressPaslon3.setProgress(percentSuara);
		progressPaslon3.setMax(100);
		ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon3, "progress", 0,
				percentSuara);
		anim.setDuration(4000);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}

	/**
	 * Sizes and spaces the header, the three rows, the TPS bar and the grid. Each size passes
	 * through MultiplierSize.getNewSize, and some widths come from the screen size. It only
	 * mutates the existing layout params and padding, so it must run after the findViewById calls
	 * in onCreate.
	 */
	private void setDisplay() {
		RelativeLayout.LayoutParams rlHeaderTitleP = (RelativeLayout.LayoutParams) rlHeaderTitle
				.getLayoutParams();
		RelativeLayout.LayoutParams ivBackDP = (RelativeLayout.LayoutParams) ivBackD
				.getLayoutParams();
		RelativeLayout.LayoutParams tvAppTitleP = (RelativeLayout.LayoutParams) tvAppTitle
				.getLayoutParams();
		RelativeLayout.LayoutParams ivMaRakIconP = (RelativeLayout.LayoutParams) ivMaRakIcon
				.getLayoutParams();

		RelativeLayout.LayoutParams rlPaslon1P = (RelativeLayout.LayoutParams) rlPaslon1
				.getLayoutParams();
		RelativeLayout.LayoutParams rlPaslon2P = (RelativeLayout.LayoutParams) rlPaslon2
				.getLayoutParams();
		RelativeLayout.LayoutParams rlPaslon3P = (RelativeLayout.LayoutParams) rlPaslon3
				.getLayoutParams();

		RelativeLayout.LayoutParams rlProgressPaslon1P = (RelativeLayout.LayoutParams) rlProgressPaslon1
				.getLayoutParams();
		RelativeLayout.LayoutParams rlSuaraPaslon1P = (RelativeLayout.LayoutParams) rlSuaraPaslon1
				.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon1P = (RelativeLayout.LayoutParams) ivPaslon1
				.getLayoutParams();
		RelativeLayout.LayoutParams noPaslon1P = (RelativeLayout.LayoutParams) noPaslon1
				.getLayoutParams();
		RelativeLayout.LayoutParams totalSuara1P = (RelativeLayout.LayoutParams) totalSuara1
				.getLayoutParams();
		RelativeLayout.LayoutParams progressPaslon1P = (RelativeLayout.LayoutParams) progressPaslon1
				.getLayoutParams();

		RelativeLayout.LayoutParams rlProgressPaslon2P = (RelativeLayout.LayoutParams) rlProgressPaslon2
				.getLayoutParams();
		RelativeLayout.LayoutParams rlSuaraPaslon2P = (RelativeLayout.LayoutParams) rlSuaraPaslon2
				.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon2P = (RelativeLayout.LayoutParams) ivPaslon2
				.getLayoutParams();
		RelativeLayout.LayoutParams noPaslon2P = (RelativeLayout.LayoutParams) noPaslon2
				.getLayoutParams();
		RelativeLayout.LayoutParams totalSuara2P = (RelativeLayout.LayoutParams) totalSuara2
				.getLayoutParams();
		RelativeLayout.LayoutParams progressPaslon2P = (RelativeLayout.LayoutParams) progressPaslon2
				.getLayoutParams();

		RelativeLayout.LayoutParams rlProgressPaslon3P = (RelativeLayout.LayoutParams) rlProgressPaslon3
				.getLayoutParams();
		RelativeLayout.LayoutParams rlSuaraPaslon3P = (RelativeLayout.LayoutParams) rlSuaraPaslon3
				.getLayoutParams();
		RelativeLayout.LayoutParams ivPaslon3P = (RelativeLayout.LayoutParams) ivPaslon3
				.getLayoutParams();
		RelativeLayout.LayoutParams noPaslon3P = (RelativeLayout.LayoutParams) noPaslon3
				.getLayoutParams();
		RelativeLayout.LayoutParams totalSuara3P = (RelativeLayout.LayoutParams) totalSuara3
				.getLayoutParams();
		RelativeLayout.LayoutParams progressPaslon3P = (RelativeLayout.LayoutParams) progressPaslon3
				.getLayoutParams();

		RelativeLayout.LayoutParams rlProgressP = (RelativeLayout.LayoutParams) rlProgress
				.getLayoutParams();
		RelativeLayout.LayoutParams progressSuaraP = (RelativeLayout.LayoutParams) progressSuara
				.getLayoutParams();

		RelativeLayout.LayoutParams gvHasilP = (RelativeLayout.LayoutParams) gvHasil
				.getLayoutParams();
		RelativeLayout.LayoutParams icRincianP = (RelativeLayout.LayoutParams) icRincian
				.getLayoutParams();

		// ivBackD
		ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
		// The back button is square, with equal margins on both sides.
		ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);

		// ivMaRakIcon
		ivMaRakIconP.width = (MultiplierSize.getInstance().getNewSize(34) * 76) / 48;
		// Its width, set above from this same scaled height times 76/48, keeps a 76:48 ratio; a
		// height of 48 would give a width of 76.
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);

		tvAppTitle.setText("DKI Jakarta");

		rlPaslon1P.topMargin = MultiplierSize.getInstance().getNewSize(10);
		rlPaslon1.setPadding(MultiplierSize.getInstance().getNewSize(15),
				MultiplierSize.getInstance().getNewSize(5),
				MultiplierSize.getInstance().getNewSize(15),
				MultiplierSize.getInstance().getNewSize(5));

		ivPaslon1P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon1P.rightMargin = MultiplierSize.getInstance().getNewSize(25);

		rlPaslon2P.topMargin = MultiplierSize.getInstance().getNewSize(5);

		rlPaslon2.setPadding(MultiplierSize.getInstance().getNewSize(15),
				MultiplierSize.getInstance().getNewSize(5),
				MultiplierSize.getInstance().getNewSize(15),
				MultiplierSize.getInstance().getNewSize(5));

		ivPaslon2P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon2P.rightMargin = MultiplierSize.getInstance().getNewSize(25);

		rlPaslon3P.topMargin = MultiplierSize.getInstance().getNewSize(5);
		rlPaslon3P.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
		rlPaslon3.setPadding(MultiplierSize.getInstance().getNewSize(15),
				MultiplierSize.getInstance().getNewSize(5),
				MultiplierSize.getInstance().getNewSize(15),
				MultiplierSize.getInstance().getNewSize(5));

		ivPaslon3P.width = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.height = MultiplierSize.getInstance().getNewSize(60);
		ivPaslon3P.rightMargin = MultiplierSize.getInstance().getNewSize(25);

		noPaslon1.setTypeface(null, Typeface.BOLD);
		noPaslon2.setTypeface(null, Typeface.BOLD);
		noPaslon3.setTypeface(null, Typeface.BOLD);

		noPaslon1P.height = MultiplierSize.getInstance().getNewSize(30);
		totalSuara1P.height = MultiplierSize.getInstance().getNewSize(30);
		// Each row's bar takes the screen width minus a scaled 115 left for the image, its margin
		// and the row padding.
		progressPaslon1P.width = MultiplierSize.getInstance().getScreenWidth()
				- MultiplierSize.getInstance().getNewSize(115);
		progressPaslon1P.height = MultiplierSize.getInstance().getNewSize(30);

		noPaslon2P.height = MultiplierSize.getInstance().getNewSize(30);
		totalSuara2P.height = MultiplierSize.getInstance().getNewSize(30);
		progressPaslon2P.width = MultiplierSize.getInstance().getScreenWidth()
				- MultiplierSize.getInstance().getNewSize(115);
		progressPaslon2P.height = MultiplierSize.getInstance().getNewSize(30);

		noPaslon3P.height = MultiplierSize.getInstance().getNewSize(30);
		totalSuara3P.height = MultiplierSize.getInstance().getNewSize(30);
		progressPaslon3P.width = MultiplierSize.getInstance().getScreenWidth()
				- MultiplierSize.getInstance().getNewSize(115);
		progressPaslon3P.height = MultiplierSize.getInstance().getNewSize(30);

		// The TPS bar area spans the full screen width, and the bar inside is narrower by a scaled
		// 30, which matches the 15 padding on each side.
		rlProgressP.width = MultiplierSize.getInstance().getScreenWidth();
		rlProgressP.height = MultiplierSize.getInstance().getNewSize(50);
		rlProgress.setPadding(MultiplierSize.getInstance().getNewSize(15), 0,
				MultiplierSize.getInstance().getNewSize(15), 0);
		rlProgressP.bottomMargin = MultiplierSize.getInstance().getNewSize(15);
		progressSuaraP.width = MultiplierSize.getInstance().getScreenWidth()
				- MultiplierSize.getInstance().getNewSize(30);
		progressSuaraP.height = MultiplierSize.getInstance().getNewSize(50);

		myTextProgress.setPadding(MultiplierSize.getInstance().getNewSize(10),
				0, 0, 0);
		myTextProgressKanan.setPadding(0, 0,
				MultiplierSize.getInstance().getNewSize(10), 0);

		textTitleData.getLayoutParams().height = MultiplierSize.getInstance()
				.getNewSize(25);
		textTitleData.setTypeface(null, Typeface.BOLD);
		textTitleData.setPadding(MultiplierSize.getInstance().getNewSize(15),
				0, 0, 0);

		RelativeLayout.LayoutParams rlDataP = (RelativeLayout.LayoutParams) rlData
				.getLayoutParams();
		rlDataP.topMargin = MultiplierSize.getInstance().getNewSize(10);

		// grid height is the screen height without the status bar and the views above it
		int result = 0;
		// getIdentifier returns 0 when the platform has no such dimen; the status bar height then
		// counts as 0.
		int resourceId = this.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = this.getResources().getDimensionPixelSize(resourceId);
		}
		// The grid gets what is left after the status bar and a scaled 450 for the views above it.
		// For a screen height of 1920, a status bar of 72 and a scaled 450 of 900, the grid is 948
		// tall.
		int heightSisa = MultiplierSize.getInstance().getScreenHeight() - result
				- MultiplierSize.getInstance().getNewSize(450);
		gvHasilP.height = heightSisa;

		// The image keeps a 346:46 width-to-height ratio; a scaled height of 46 would give a width
		// of 346.
		icRincianP.width = (MultiplierSize.getInstance().getNewSize(50) * 346) / 46;
		icRincianP.height = MultiplierSize.getInstance().getNewSize(50);
	}

	private void setListener() {
		// The back icon finishes directly with RESULT_OK; a load still running is then cancelled
		// in onDestroy rather than in onBackPressed.
		ivBackD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});

		// Opens SearchRealCount with a plain startActivity, so no result comes back to this
		// screen.
		icRincian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RealQuickCount.this,
						SearchRealCount.class);
				startActivity(intent);

			}
		});

	}

	/**
	 * Only delegates to the superclass.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Loads the list once; the String result is "error" when parsing or the URL fails and empty
	 * otherwise, and onPostExecute branches on that result together with realCount.
	 */
	private class loadData extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			// Only JSONException and MalformedURLException are mapped to "error"; any other
			// exception from Network.getRealAll is not caught here.
			String err = "";
			try {
				realCount = Network.getRealAll(url);

			} catch (JSONException e) {
				e.printStackTrace();
				err = "error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				err = "error";
			}
			return err;
		}

		/**
		 * Shows the loading dialog unless the activity is already finishing, so it is not shown
		 * over a closing window.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			if (!isFinishing()) {
				pDialogLoading.show();
			}
		}

		/**
		 * Runs on the UI thread only if the task was not cancelled.
		 */
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pDialogLoading.dismiss();
			// A null list counts as a failure, as does an "error" result.
			if (realCount != null && !result.equals("error")) {
				// An empty list hides the grid and leaves the totals and bars at their zero
				// defaults.
				if (realCount.size() == 0) {
					gvHasil.setVisibility(View.INVISIBLE);
				} else {
					// Only the first element carries the totals used for the three rows and the
					// TPS bar; the adapter gets the whole list.
					paslon1 = realCount.get(0).getPaslon1Total();
					paslon2 = realCount.get(0).getPaslon2Total();
					paslon3 = realCount.get(0).getPaslon3Total();

					// scale so the leading candidate fills about 90% of the bar
					int maxSuara = Math.max(
							Math.max(paslon1, paslon2), paslon3);
					// Example: totals 900, 600 and 300 give maxSuara 900 and totalsuara 9000/9 =
					// 1000, so the bars show 90, 60 and 30. All zeros give 0, and the setProgress
					// methods then show empty bars.
					totalsuara = maxSuara * 10 / 9;

					// These fields must be set before setProgress below reads them.
					masukTPS = realCount.get(0).getMasukTPSTotal();
					totalTPS = realCount.get(0).getTotalTPSTotal();

					// The pattern groups digits in threes with the locale's grouping separator,
					// e.g. 1234567 as "1,234,567".
					DecimalFormat formatter = new DecimalFormat("#,###,###");
					totalSuara1.setText(formatter.format(paslon1));
					totalSuara2.setText(formatter.format(paslon2));
					totalSuara3.setText(formatter.format(paslon3));

					// The four animations start together, each running 4 seconds from 0.
					setProgress();
					setProgressSuara1();
					setProgressSuara2();
					setProgressSuara3();

					gvHasil.setVisibility(View.VISIBLE);
					svDaftar.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
					// With data shown, the outer scroll view is disabled and locked so that
					// scrolling goes to the grid.
					svDaftar.setEnabled(false);
					svDaftar.setScrollingEnabled(false);

					// The adapter is built from the same list and the "all" tag set in onCreate,
					// then attached to the grid.
					adapter = new RealQuickCountAdapter(keterangan,
							RealQuickCount.this, realCount);
					adapter.notifyDataSetChanged();
					gvHasil.setAdapter(adapter);

				}
			} else {
				// On failure the error dialog appears and the outer scroll view stays usable.
				builderNotFound.show();
				svDaftar.setEnabled(true);
			}

			// Both branches end here, so the grid becomes usable after any finished load.
			gvHasil.setEnabled(true);
		}
	}

	/**
	 * The grid reports scrolling here, but none of the three callbacks changes anything.
	 */
	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll,
			boolean dragging) {
		// Do nothing
	}

	@Override
	public void onDownMotionEvent() {

	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

}

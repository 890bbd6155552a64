/*
 * Shows the vote tally for one district, whose id and name arrive as the "id" and "nama" intent
 * extras. onCreate builds a JSON address from the id, starts the loadData task, then sizes every
 * view through MultiplierSize and wires the click handlers. The task fetches a list of
 * RealQuickCount1 rows off the main thread. onPostExecute copies the first row's totals into
 * shared int fields; the setProgress methods turn those fields into animated bars, and the whole
 * list feeds a RealQuickCountAdapter in the grid. The grid stays disabled until that result
 * arrives, and back navigation cancels a running task and may restart HomeActivity as a fresh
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
import android.view.View.OnClickListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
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

public class RealQuickCountKecamatan extends Activity implements
        ObservableScrollViewCallbacks {

    /**
     * Grid of per-row results; it reports scrolls to this activity's empty callbacks and stays
     * disabled until loadData finishes.
     */
    ObservableGridView gvHasil;
    RealQuickCountAdapter adapter;
    /**
     * Written by loadData on its worker thread and read only in onPostExecute, which AsyncTask
     * runs after doInBackground returns; it stays null if the first fetch throws before assigning
     * it.
     */
    ArrayList<RealQuickCount1> realCount;

    TextView tvAppTitle, noPaslon1, noPaslon2, noPaslon3, totalSuara1, totalSuara2, totalSuara3, textTitleData;
    TextView myTextProgress, myTextProgressKanan;

    ImageView ivBackD, ivPaslon1, ivPaslon2, ivPaslon3, ivMaRakIcon, icRincian, ivSimulasiWater;

    ProgressBar progressSuara, progressPaslon1, progressPaslon2, progressPaslon3;

    RelativeLayout rlHeaderTitle, rlProgressPaslon1, rlSuaraPaslon1,
            rlProgressPaslon2, rlSuaraPaslon2, rlProgressPaslon3,
            rlSuaraPaslon3;

    RelativeLayout rlData, rlPaslon1, rlPaslon2, rlPaslon3, rlProgress;

    RelativeLayout daftar_esaksi;

    /**
     * Outer scroller that onPostExecute locks on success and re-enables on failure, so only the
     * grid scrolls once data is shown.
     */
    LockableScrollView svDaftar;

    ProgressDialog pDialogLoading;
    AlertDialog.Builder builderNotFound;

    private ValidateReturnModel validateResult = null;

    /**
     * Kept so onDestroy and onBackPressed can cancel the fetch while it is still running.
     */
    loadData lD;

    DatabaseHandler dbHandler = new DatabaseHandler();

    ImageLoader imageLoader = new ImageLoader(this);

    /**
     * paslon1..3 and masukTPS/totalTPS hold the first row's totals. totalsuara is not a sum of
     * votes but the scale denominator that onPostExecute derives from the largest total, and the
     * three bar methods divide by it.
     */
    int paslon1 = 0, paslon2 = 0, paslon3 = 0, totalsuara = 0, masukTPS = 0, totalTPS = 0, idKecamatan = 0;
    /**
     * url is built once in onCreate and read by loadData; keterangan is handed to the adapter
     * along with the list.
     */
    String url = "", keterangan = "", nama = "";

    /**
     * A load still running when the screen goes another way (back icon, rotation) is cancelled
     * too, and its dialog dismissed, so onPostExecute never touches the gone screen's windows.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pDialogLoading.isShowing()) {
            pDialogLoading.dismiss();
        }
        if (lD != null && lD.getStatus() == AsyncTask.Status.RUNNING) {
            lD.cancel(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity first; the cleanup below then stops the
        // dialog and task that would otherwise outlive it.
        super.onBackPressed();

        if (pDialogLoading.isShowing()) {
            pDialogLoading.dismiss();
        }
        if (lD != null && lD.getStatus() == AsyncTask.Status.RUNNING) {
            lD.cancel(true);
        }

        // When the preference reads 1, HomeActivity is started with CLEAR_TASK and NEW_TASK, which
        // empties the current task so Home becomes its only screen instead of whatever sat below
        // this one.
        if (LocalPreference.getFromSearch(this) == 1) {
            Intent resultIntent = new Intent(this, HomeActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(resultIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.realquickcount2);

        MultiplierSize.getInstance().setActivity(this);
        MultiplierSize.getInstance().setContext(this);

        // The helper must be initialized with this activity before the loading and error dialogs
        // are fetched from it.
        DialogHelper.getInstance().initializeDialog(this);
        pDialogLoading = DialogHelper.getInstance().getProgressDialogSignIn();
        builderNotFound = DialogHelper.getInstance().getErrConDialog();

        // A missing "id" extra gives 0, which still produces an address ending in 0.json.
        idKecamatan = getIntent().getIntExtra("id", 0);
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

        rlProgress = (RelativeLayout) findViewById(R.id.rlProgress);
        progressSuara = (ProgressBar) findViewById(R.id.progressSuara);
        myTextProgress = (TextView) findViewById(R.id.myTextProgress);
        myTextProgressKanan = (TextView) findViewById(R.id.myTextProgressKanan);

        svDaftar = (LockableScrollView) findViewById(R.id.svDaftar);
        rlData = (RelativeLayout) findViewById(R.id.rlData);
        ivSimulasiWater = (ImageView) findViewById(R.id.ivSimulasiWater);
        textTitleData = (TextView) findViewById(R.id.textTitleData);
        icRincian = (ImageView) findViewById(R.id.ivRincian);
        gvHasil = (ObservableGridView) findViewById(R.id.gvHasil);
        gvHasil.setScrollViewCallbacks(this);
        gvHasil.setEnabled(false);

        // The watermark image shows only when the pilkada preference is 0.
        if (LocalPreference.getPilkada(this) == 0) {
            ivSimulasiWater.setVisibility(View.VISIBLE);
        } else {
            ivSimulasiWater.setVisibility(View.GONE);
        }

        tvAppTitle.setText(nama);
        textTitleData.setText("Klik untuk melihat data per Kelurahan");

        // The base address comes from the "marak.data" system property, falling back to a fixed
        // default, and the district id names the JSON file under suarakecamatanjson.
        url = System.getProperty("marak.data", "https://results-storage.example/") + "suarakecamatanjson/" + idKecamatan + ".json";
        keterangan = "kecamatan";

        // The task starts before setDisplay and setListener. Its onPostExecute is posted to the
        // main thread and cannot run until onCreate returns, so sizes and listeners are always in
        // place when the results are drawn.
        lD = new loadData();
        lD.execute();

        setDisplay();
        setListener();
    }

    /**
     * Fills the polling-station bar: the left label shows entered/total, the right label a
     * two-decimal percentage, and the bar an integer percentage. With 7 of 9 stations in, integer
     * division gives 77 for the bar while the double gives "77.78 %". A zero total leaves both at
     * 0 rather than dividing by zero.
     */
    private void setProgress() {

        myTextProgress.setText(masukTPS + "/" + totalTPS);

        int progress = 0;
        double progressKanan = 0;

        if (totalTPS == 0) {
            progress = 0;
            progressKanan = 0;
        } else {
            progress = (masukTPS * 100) / totalTPS;
            progressKanan = (masukTPS * 100.0) / totalTPS;
        }

        myTextProgressKanan.setText(String.format("%.2f", progressKanan) + " %");
        progressSuara.setProgress(progress);
        progressSuara.setMax(100);

        // The animator replays the bar from 0 up to the value just set, over four seconds, slowing
        // toward the end.
        ObjectAnimator anim = ObjectAnimator.ofInt(progressSuara, "progress", 0,
                progress);
        anim.setDuration(4000);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();

    }
    /**
     * Sets candidate one's bar to its share of totalsuara, truncated by integer division, and
     * animates it from 0 the same way as setProgress. A zero totalsuara, as when every total is 0,
     * gives an empty bar.
     */
    private void setProgressSuara1() {

        int progress = 0;

        if (totalsuara == 0) {
            progress = 0;
        } else {
            progress = (paslon1 * 100) / totalsuara;
        }

        progressPaslon1.setProgress(progress);
        progressPaslon1.setMax(100);

        ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon1, "progress",
                0, progress);
        anim.setDuration(4000);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();

    }

    /**
     * Same as setProgressSuara1, using candidate two's total and bar.
     */
    private void setProgressSuara2() {

        int progress = 0;

        if (totalsuara == 0) {
            progress = 0;
        } else {
            progress = (paslon2 * 100) / totalsuara;
        }

        progressPaslon2.setProgress(progress);
        progressPaslon2.setMax(100);

        ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon2, "progress",
                0, progress);
        anim.setDuration(4000);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();

    }

    /**
     * Same as setProgressSuara1, using candidate three's total and bar.
     */
    private void setProgressSuara3() {

        int progress = 0;

        if (totalsuara == 0) {
            progress = 0;
        } else {
            progress = (paslon3 * 100) / totalsuara;
        }

        progressPaslon3.setProgress(progress);
        progressPaslon3.setMax(100);

        ObjectAnimator anim = ObjectAnimator.ofInt(progressPaslon3, "progress",
                0, progress);
        anim.setDuration(4000);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();

    }

    /**
     * Scales each view's size, margins and padding with MultiplierSize.getNewSize so the layout
     * keeps its proportions across screens. The layout params are changed in place without
     * setLayoutParams; this works because it runs in onCreate, before the first layout pass reads
     * them.
     */
    private void setDisplay() {

        LayoutParams rlHeaderTitleP = (LayoutParams) rlHeaderTitle
                .getLayoutParams();
        LayoutParams ivBackDP = (LayoutParams) ivBackD.getLayoutParams();
        LayoutParams tvAppTitleP = (LayoutParams) tvAppTitle
                .getLayoutParams();
        LayoutParams ivMaRakIconP = (LayoutParams) ivMaRakIcon
                .getLayoutParams();

        LayoutParams rlPaslon1P = (LayoutParams) rlPaslon1.getLayoutParams();
        LayoutParams rlPaslon2P = (LayoutParams) rlPaslon2.getLayoutParams();
        LayoutParams rlPaslon3P = (LayoutParams) rlPaslon3.getLayoutParams();

        LayoutParams rlProgressPaslon1P = (LayoutParams) rlProgressPaslon1
                .getLayoutParams();
        LayoutParams rlSuaraPaslon1P = (LayoutParams) rlSuaraPaslon1
                .getLayoutParams();
        LayoutParams ivPaslon1P = (LayoutParams) ivPaslon1.getLayoutParams();
        LayoutParams noPaslon1P = (LayoutParams) noPaslon1.getLayoutParams();
        LayoutParams totalSuara1P = (LayoutParams) totalSuara1
                .getLayoutParams();

        LayoutParams progressPaslon1P = (LayoutParams) progressPaslon1
                .getLayoutParams();

        LayoutParams rlProgressPaslon2P = (LayoutParams) rlProgressPaslon2
                .getLayoutParams();
        LayoutParams rlSuaraPaslon2P = (LayoutParams) rlSuaraPaslon2
                .getLayoutParams();
        LayoutParams ivPaslon2P = (LayoutParams) ivPaslon2.getLayoutParams();
        LayoutParams noPaslon2P = (LayoutParams) noPaslon2.getLayoutParams();
        LayoutParams totalSuara2P = (LayoutParams) totalSuara2
                .getLayoutParams();

        LayoutParams progressPaslon2P = (LayoutParams) progressPaslon2
                .getLayoutParams();

        LayoutParams rlProgressPaslon3P = (LayoutParams) rlProgressPaslon3
                .getLayoutParams();
        LayoutParams rlSuaraPaslon3P = (LayoutParams) rlSuaraPaslon3
                .getLayoutParams();
        LayoutParams ivPaslon3P = (LayoutParams) ivPaslon3.getLayoutParams();
        LayoutParams noPaslon3P = (LayoutParams) noPaslon3.getLayoutParams();
        LayoutParams totalSuara3P = (LayoutParams) totalSuara3
                .getLayoutParams();

        LayoutParams progressPaslon3P = (LayoutParams) progressPaslon3
                .getLayoutParams();

        LayoutParams rlProgressP = (LayoutParams) rlProgress
                .getLayoutParams();
        LayoutParams progressSuaraP = (LayoutParams) progressSuara
                .getLayoutParams();
        LayoutParams gvHasilP = (LayoutParams) gvHasil
                .getLayoutParams();
        LayoutParams icRincianP = (LayoutParams) icRincian.getLayoutParams();

        ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
        ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
        ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
        ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);

        // Height is the scaled 34, and width keeps a 76:48 aspect ratio of it.
        ivMaRakIconP.width = MultiplierSize.getInstance().getNewSize(34)
                * 76 / 48;
        ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
        ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
        ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);

        rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);

        rlPaslon1P.topMargin = MultiplierSize.getInstance().getNewSize(10);
        rlPaslon1.setPadding(MultiplierSize.getInstance().getNewSize(15),
                MultiplierSize.getInstance().getNewSize(5), MultiplierSize
                        .getInstance().getNewSize(15), MultiplierSize
                        .getInstance().getNewSize(5));

        ivPaslon1P.width = MultiplierSize.getInstance().getNewSize(60);
        ivPaslon1P.height = MultiplierSize.getInstance().getNewSize(60);
        ivPaslon1P.rightMargin = MultiplierSize.getInstance().getNewSize(25);

        rlPaslon2P.topMargin = MultiplierSize.getInstance().getNewSize(5);
        rlPaslon2.setPadding(MultiplierSize.getInstance().getNewSize(15),
                MultiplierSize.getInstance().getNewSize(5), MultiplierSize
                        .getInstance().getNewSize(15), MultiplierSize
                        .getInstance().getNewSize(5));

        ivPaslon2P.width = MultiplierSize.getInstance().getNewSize(60);
        ivPaslon2P.height = MultiplierSize.getInstance().getNewSize(60);
        ivPaslon2P.rightMargin = MultiplierSize.getInstance().getNewSize(25);

        rlPaslon3P.topMargin = MultiplierSize.getInstance().getNewSize(5);
        rlPaslon3P.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
        rlPaslon3.setPadding(MultiplierSize.getInstance().getNewSize(15),
                MultiplierSize.getInstance().getNewSize(5), MultiplierSize
                        .getInstance().getNewSize(15), MultiplierSize
                        .getInstance().getNewSize(5));

        ivPaslon3P.width = MultiplierSize.getInstance().getNewSize(60);
        ivPaslon3P.height = MultiplierSize.getInstance().getNewSize(60);
        ivPaslon3P.rightMargin = MultiplierSize.getInstance().getNewSize(25);

        noPaslon1.setTypeface(null, Typeface.BOLD);
        noPaslon2.setTypeface(null, Typeface.BOLD);
        noPaslon3.setTypeface(null, Typeface.BOLD);

        noPaslon1P.height = MultiplierSize.getInstance().getNewSize(30);
        totalSuara1P.height = MultiplierSize.getInstance().getNewSize(30);
        // The bar takes the screen width less 115 scaled units, which is the 60 image plus its 25
        // right margin plus 15 padding on each side of the row.
        progressPaslon1P.width = MultiplierSize.getInstance().getScreenWidth()
                - MultiplierSize.getInstance().getNewSize(115);
        progressPaslon1P.height = MultiplierSize.getInstance()
                .getNewSize(30);

        noPaslon2P.height = MultiplierSize.getInstance().getNewSize(30);
        totalSuara2P.height = MultiplierSize.getInstance().getNewSize(30);
        progressPaslon2P.width = MultiplierSize.getInstance().getScreenWidth()
                - MultiplierSize.getInstance().getNewSize(115);
        progressPaslon2P.height = MultiplierSize.getInstance()
                .getNewSize(30);

        noPaslon3P.height = MultiplierSize.getInstance().getNewSize(30);
        totalSuara3P.height = MultiplierSize.getInstance().getNewSize(30);
        progressPaslon3P.width = MultiplierSize.getInstance().getScreenWidth()
                - MultiplierSize.getInstance().getNewSize(115);
        progressPaslon3P.height = MultiplierSize.getInstance()
                .getNewSize(30);

        rlProgressP.width = MultiplierSize.getInstance().getScreenWidth();
        rlProgressP.height = MultiplierSize.getInstance().getNewSize(50);
        rlProgress.setPadding(MultiplierSize.getInstance().getNewSize(15), 0,
                MultiplierSize.getInstance().getNewSize(15), 0);
        rlProgressP.bottomMargin = MultiplierSize.getInstance()
                .getNewSize(15);

        // Less 30 scaled units, the 15 padding on each side of rlProgress.
        progressSuaraP.width = MultiplierSize.getInstance().getScreenWidth()
                - MultiplierSize.getInstance().getNewSize(30);
        progressSuaraP.height = MultiplierSize.getInstance().getNewSize(50);

        myTextProgress.setPadding(MultiplierSize.getInstance()
                .getNewSize(10), 0, 0, 0);
        myTextProgressKanan.setPadding(0, 0, MultiplierSize.getInstance()
                .getNewSize(10), 0);

        textTitleData.getLayoutParams().height = MultiplierSize.getInstance()
                .getNewSize(25);
        textTitleData.setTypeface(null, Typeface.BOLD);
        textTitleData.setPadding(MultiplierSize.getInstance().getNewSize(15),
                0, 0, 0);

        LayoutParams rlDataP = (LayoutParams) rlData
                .getLayoutParams();

        rlDataP.topMargin = MultiplierSize.getInstance().getNewSize(10);

        int result = 0;
        // The status bar height is looked up from the platform's "status_bar_height" dimension; if
        // the lookup fails, result stays 0 and the grid gets that space too.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        // The grid gets what is left of the screen below the status bar and 450 scaled units of
        // header, tallies and progress bar. For example, a 1920 px screen with a 72 px status bar
        // and 1350 px for the 450 units leaves 498 px.
        int heightSisa = (MultiplierSize.getInstance().getScreenHeight() - result) - MultiplierSize.getInstance().getNewSize(450);

        gvHasilP.height = heightSisa;

        // Height is the scaled 50, and width keeps the image's 346:46 ratio.
        icRincianP.width = (MultiplierSize.getInstance().getNewSize(50)) * 346 / 46;
        icRincianP.height = (MultiplierSize.getInstance().getNewSize(50));

    }

    private void setListener() {

        // finish() only marks the activity to close, so the HomeActivity start below still runs;
        // onDestroy later cancels any running load.
        ivBackD.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

                if (LocalPreference.getFromSearch(RealQuickCountKecamatan.this) == 1) {
                    Intent resultIntent = new Intent(RealQuickCountKecamatan.this, HomeActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(resultIntent);
                }

            }
        });

        icRincian.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the search screen with no extras.
                Intent intent = new Intent(RealQuickCountKecamatan.this, SearchRealCount.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Only delegates to the superclass; nothing in this activity starts another one for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches the district list off the main thread and reports failure by returning "error"
     * instead of throwing; the result string is empty on success.
     */
    private class loadData extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            String response = "";

            try {
                // Network.getRealAll both downloads and parses. A JSON or malformed-address
                // exception leaves realCount unassigned and returns "error".
                realCount = Network.getRealAll(url);

            } catch (JSONException e) {
                e.printStackTrace();
                response = "error";
            } catch (MalformedURLException e) {
                e.printStackTrace();
                response = "error";
            }

            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Dismissed before any branch, so the dialog closes on success, on an empty result and
            // on error alike.
            pDialogLoading.dismiss();

            // Success needs both a list and no "error" result; otherwise the error dialog shows
            // and the outer scroller is unlocked.
            if (realCount != null && !result.equals("error")) {

                // An empty list hides the grid and leaves the bars and counters at the values they
                // held before.
                if (realCount.size() == 0) {

                    gvHasil.setVisibility(View.INVISIBLE);

                } else {

                    // Only the first row carries the totals shown in the header; the whole list
                    // still goes to the adapter below.
                    paslon1 = realCount.get(0).getPaslon1Total();
                    paslon2 = realCount.get(0).getPaslon2Total();
                    paslon3 = realCount.get(0).getPaslon3Total();

                    // With totals 900, 450 and 300 the largest is 900, so totalsuara becomes 1000
                    // and the bars read 90, 45 and 30. Small totals push the leader's bar up: a
                    // largest total of 5 gives 50/9 = 5, which is a full bar.
                    int terbesar = Math.max(Math.max(paslon1, paslon2), paslon3);

                    // scaled so the leading candidate's bar fills about 90%
                    totalsuara = (terbesar * 10) / 9;

                    // Groups digits in threes with the default locale's separator, so 1234567
                    // shows as 1,234,567 in an English locale.
                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                    totalSuara1.setText(formatter.format(paslon1));
                    totalSuara2.setText(formatter.format(paslon2));
                    totalSuara3.setText(formatter.format(paslon3));

                    // Station counts must be set before setProgress, which reads them, just as the
                    // candidate totals and totalsuara above must be set before the three bar
                    // methods.
                    masukTPS = realCount.get(0).getMasukTPSTotal();
                    totalTPS = realCount.get(0).getTotalTPSTotal();

                    setProgress();
                    setProgressSuara1();
                    setProgressSuara2();
                    setProgressSuara3();

                    gvHasil.setVisibility(View.VISIBLE);
                    // Locks the outer scroller so touch scrolling goes to the grid.
                    svDaftar.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    svDaftar.setEnabled(false);
                    svDaftar.setScrollingEnabled(false);

                    // The adapter gets keterangan as its mode and the full list, including the
                    // first row whose totals fill the header.
                    adapter = new RealQuickCountAdapter(keterangan,
                            RealQuickCountKecamatan.this, realCount);
                    adapter.notifyDataSetChanged();
                    gvHasil.setAdapter(adapter);
                }
            } else {
                builderNotFound.show();
                svDaftar.setEnabled(true);
            }
            // Runs on every path, so the grid accepts touches again even after an error or an
            // empty list.
            gvHasil.setEnabled(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Skips showing the dialog when the activity is already finishing, so no dialog is
            // opened over a closing screen.
            if (!isFinishing()) {
                pDialogLoading.show();
            }

        }
    }

    /**
     * Required by ObservableScrollViewCallbacks, since onCreate registers this activity with the
     * grid; scrolling needs no reaction here, so this and the two callbacks below are empty.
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
}

/*
 * Shows witness coverage for the user's area: a progress bar of registered against needed counts,
 * three linked Wilayah, Kecamatan and Kelurahan spinners, and a grid of stations loaded for the
 * chosen Kelurahan. onCreate binds the views, then setDisplay sizes them through MultiplierSize,
 * setProgress fills the bar from LocalPreference, and setListener restores the saved location from
 * DatabaseHandler and wires the listeners. A pick at one level reloads the list of the next level
 * from the database and swaps that spinner's adapter. The search icon starts loadTPS, which
 * fetches stations over Network and then shows or hides the grid and locks or frees the outer
 * scroll view.
 */
package com.fennero.marak;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableGridView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.fennero.adapter.KecamatanItem;
import com.fennero.adapter.KelurahanItem;
import com.fennero.adapter.StatistikTotal;
import com.fennero.adapter.TPSItem;
import com.fennero.adapter.TPSListAdapter;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.dev.misc.LockableScrollView;
import com.fennero.network.Network;

import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONException;

public class DetailStatistik  extends Activity implements ObservableScrollViewCallbacks {

	RelativeLayout rlHeaderTitle, containerWilayah, containerKecamatan, containerKelurahan;
	ProgressDialog pDialog;
	ImageView ivBackD,ivSearch,iveSaksi, ivMaRakIcon;
	TextView tvAppTitle, tvPencarianTitle, tvSaksiTitle, tvProgressTitle;
	TextView txtWilayahTitle, txtKecamatanTitle, txtKelurahanTitle;
	Spinner spWilayah, spKecamatan, spKelurahan;
	LockableScrollView svStatistikSaksi;
	ProgressBar progressSaksi;
	RelativeLayout rlFilterPencarian, containerSearch, rlProgress, rlData;
	/**
	 * 300 marks a level with nothing chosen yet; any other value is an id. For mWilayah the id is
	 * also the spinner position plus one.
	 */
	int mWilayah = 300, mKelurahan = 300, mKecamatan = 300;
	/**
	 * setText, setText2 and setText3 count the skipped first selection callbacks of the Kecamatan,
	 * Kelurahan and Wilayah spinners; each goes from 0 to 1 once and then stays. saksiButuh and
	 * saksiDaftar hold the counts read in setProgress.
	 */
	int setText = 0, setText2 = 0, setText3 = 0, saksiButuh = 0,saksiDaftar = 0;

	DatabaseHandler dbHandler = new DatabaseHandler();
	/**
	 * Holds the task from the latest search tap, which is the one onDestroy checks.
	 */
	loadTPS lTPS;
	/**
	 * The Kelurahan listener reads this list by position, so it must stay the same list the
	 * current kelurahanAdapter was built on.
	 */
	ArrayList<KelurahanItem> kelurahanItem;
	KelurahanAdapter kelurahanAdapter;
	/**
	 * The Kecamatan listener reads this list by position, so it is replaced together with the
	 * adapter each time.
	 */
	ArrayList<KecamatanItem> kecamatanItem;
	KecamatanAdapter kecamatanAdapter;
	/**
	 * Written by loadTPS on its background thread and read in onPostExecute; a failed fetch leaves
	 * the previous value in place.
	 */
	ArrayList<TPSItem> tpsItem;
	TPSListAdapter adapter;
	ObservableGridView lvTPS;
	TextView myTextProgress, myTextProgressButuh;
	/**
	 * Saved city id read in setListener; 0 means none was saved, which also makes spKecamatan
	 * handle its very first callback instead of skipping it.
	 */
	int kotaid = 0;
	StatistikTotal validateResult = null;
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes the activity, then the shared progress dialog is
		// dismissed so it is not left showing over a closing screen.
		super.onBackPressed();
		
		if (pDialog.isShowing())
        pDialog.dismiss();
	}

	/**
	 * A station load still running when the screen goes (back icon, rotation) is cancelled, so its
	 * onPostExecute does not touch the dialog or views of the gone screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pDialog.isShowing())
			pDialog.dismiss();
		if (lTPS != null && lTPS.getStatus() == AsyncTask.Status.RUNNING)
			lTPS.cancel(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_statistik);

		// Both helpers are pointed at this activity before any of the view setup below uses them.
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		
		DialogHelper.getInstance().setContext(this);
		DialogHelper.getInstance().initializeDialog(this);
		// The dialog comes from DialogHelper after initializeDialog; loadTPS shows and dismisses
		// this same instance.
		pDialog = DialogHelper.getInstance().getProgressDialog();
		
		rlHeaderTitle = (RelativeLayout) findViewById(R.id.rlHeaderTitle);
		ivBackD = (ImageView) findViewById(R.id.ivBackD);
		tvAppTitle = (TextView) findViewById(R.id.tvAppTitle);
		
		ivMaRakIcon = (ImageView) findViewById(R.id.ivMaRakIcon);
		
		tvProgressTitle = (TextView) findViewById(R.id.tvProgressTitle);
		rlProgress = (RelativeLayout) findViewById(R.id.rlProgress);
		progressSaksi = (ProgressBar) findViewById(R.id.progressSaksi);
		myTextProgress = (TextView) findViewById(R.id.myTextProgress);
		myTextProgressButuh = (TextView) findViewById(R.id.myTextProgressButuh);

		rlFilterPencarian = (RelativeLayout) findViewById(R.id.rlFilterPencarian);
		tvPencarianTitle = (TextView) findViewById(R.id.tvPencarianTitle);
		containerWilayah = (RelativeLayout) findViewById(R.id.containerWilayah);
		txtWilayahTitle = (TextView) findViewById(R.id.txtWilayahTitle);
		spWilayah = (Spinner) findViewById(R.id.spWilayah);
		containerKecamatan = (RelativeLayout) findViewById(R.id.containerKecamatan);
		txtKecamatanTitle = (TextView) findViewById(R.id.txtKecamatanTitle);
		spKecamatan = (Spinner) findViewById(R.id.spKecamatan);
		containerKelurahan = (RelativeLayout) findViewById(R.id.containerKelurahan);
		txtKelurahanTitle = (TextView) findViewById(R.id.txtKelurahanTitle);
		spKelurahan = (Spinner) findViewById(R.id.spKelurahan);
		containerSearch = (RelativeLayout) findViewById(R.id.containerSearch);
		ivSearch = (ImageView) findViewById(R.id.ivSearch);
		lvTPS = (ObservableGridView) findViewById(R.id.lvTPS);
		svStatistikSaksi = (LockableScrollView) findViewById(R.id.svStatistikSaksi);
		
		iveSaksi = (ImageView) findViewById(R.id.iveSaksi);
		 // The grid stays disabled until a station load finishes; onPostExecute enables it
		 // whatever the outcome.
		 lvTPS.setScrollViewCallbacks(this);
         lvTPS.setEnabled(false);
         
		tvSaksiTitle = (TextView) findViewById(R.id.tvSaksiTitle);
		rlData = (RelativeLayout) findViewById(R.id.rlData);
		
		// setDisplay changes layout params before the first layout pass, setProgress fills the
		// counts, and setListener restores the saved location and wires every listener.
		setDisplay();
		setProgress();
		setListener();
	}
	
	private void setProgress() {
		// The counts come from LocalPreference; the label reads registered/needed, for example
		// 3/8.
		saksiButuh = LocalPreference.getSaksiButuh(DetailStatistik.this);
		saksiDaftar = LocalPreference.getSaksiDaftar(DetailStatistik.this);
		myTextProgress.setText(saksiDaftar+"/"+saksiButuh);
		int progressOri;
		double progress2;
		// A needed count of 0 would make the int division throw, so both values fall back to 0.
		if (saksiButuh == 0) {
			progressOri = 0;
			progress2 = 0;
		}
		else {
			// Example: 3 registered of 8 needed gives 37.5 for the label (shown as 37.50 %) and
			// 300 / 8 = 37 for the bar, because the int division truncates.
			progress2 = saksiDaftar*100.0 / saksiButuh;
			progressOri = (saksiDaftar*100) / saksiButuh;
		}
		myTextProgressButuh.setText(String.format("%.2f", progress2)+" %");
		progressSaksi.setProgress(progressOri);
		progressSaksi.setMax(100);
		
		// The bar then animates from 0 up to the same value over 4 s, slowing towards the end.
		ObjectAnimator anim = ObjectAnimator.ofInt(progressSaksi, "progress", 0,
				progressOri);
		anim.setDuration(4000);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}

	private void setDisplay() {
		// Each LayoutParams is cast to RelativeLayout.LayoutParams, so every one of these views
		// must sit in a RelativeLayout or the cast throws. The params are changed in place without
		// setLayoutParams, which works because onCreate runs this before the first layout.
		LayoutParams rlHeaderTitleP = (LayoutParams) rlHeaderTitle
				.getLayoutParams();
		LayoutParams ivBackDP = (LayoutParams) ivBackD.getLayoutParams();
		LayoutParams tvAppTitleP = (LayoutParams) tvAppTitle.getLayoutParams();
		LayoutParams ivMaRakIconP = (LayoutParams) ivMaRakIcon.getLayoutParams();
		LayoutParams rlProgressP = (LayoutParams) rlProgress.getLayoutParams();
		LayoutParams progressSaksiP = (LayoutParams) progressSaksi
				.getLayoutParams();
		LayoutParams rlFilterPencarianP = (LayoutParams) rlFilterPencarian
				.getLayoutParams();
		LayoutParams tvPencarianTitleP = (LayoutParams) tvPencarianTitle
				.getLayoutParams();
		LayoutParams containerWilayahP = (LayoutParams) containerWilayah
				.getLayoutParams();
		LayoutParams containerKelurahanP = (LayoutParams) containerKelurahan
				.getLayoutParams();
		LayoutParams containerKecamatanP = (LayoutParams) containerKecamatan
				.getLayoutParams();
		LayoutParams containerSearchP = (LayoutParams) containerSearch
				.getLayoutParams();
		LayoutParams ivSearchP = (LayoutParams) ivSearch.getLayoutParams();
		LayoutParams tvSaksiTitleP = (LayoutParams) tvSaksiTitle
				.getLayoutParams();
		LayoutParams rlDataP = (LayoutParams) rlData
				.getLayoutParams();
		LayoutParams iveSaksiP = (LayoutParams) iveSaksi.getLayoutParams();

		// Every size passes through getNewSize; the numbers given are its inputs, not pixels.
		ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		// The width is derived from the scaled height to keep a 76:48 ratio; if getNewSize(34)
		// returns 51, the width is 51 * 76 / 48 = 80 after int truncation.
		ivMaRakIconP.width = (MultiplierSize.getInstance()
				.getNewSize(34)*76)/48;
		ivMaRakIconP.height = MultiplierSize.getInstance()
				.getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance()
				.getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance()
				.getNewSize(10);

		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
		tvAppTitle.setText("eSaksi Coverage");

		rlProgressP.width = MultiplierSize.getInstance().getScreenWidth();
		rlProgressP.height = MultiplierSize.getInstance()
				.getNewSize(100);
		rlProgress.setPadding(
				MultiplierSize.getInstance().getNewSize(15),
				MultiplierSize.getInstance().getNewSize(10),
				MultiplierSize.getInstance().getNewSize(15),
				MultiplierSize.getInstance().getNewSize(10));
		rlProgressP.bottomMargin = MultiplierSize.getInstance()
				.getNewSize(15);

		// The bar spans the screen minus 30 units, matching the 15-unit left and right padding of
		// rlProgress.
		progressSaksiP.width = MultiplierSize.getInstance().getScreenWidth()
				- MultiplierSize.getInstance().getNewSize(30);
		progressSaksiP.height = MultiplierSize.getInstance().getNewSize(50);
		progressSaksiP.topMargin = MultiplierSize.getInstance()
				.getNewSize(10);
		myTextProgress.setPadding(MultiplierSize.getInstance()
				.getNewSize(10), 0, 0, 0);
		myTextProgressButuh.setPadding(0, 0, MultiplierSize.getInstance()
				.getNewSize(10), 0);

		rlFilterPencarianP.width = MultiplierSize.getInstance()
				.getScreenWidth();
		rlFilterPencarian.setPadding(
				MultiplierSize.getInstance().getNewSize(15),
				MultiplierSize.getInstance().getNewSize(10),
				MultiplierSize.getInstance().getNewSize(15),
				MultiplierSize.getInstance().getNewSize(10));
		tvPencarianTitleP.bottomMargin = MultiplierSize.getInstance()
				.getNewSize(8);

		// Each filter box gets half of the screen width minus 40 units. With a 720 px screen and
		// getNewSize(40) = 60, each box is (720 - 60) / 2 = 330 px.
		int widthUseful = (MultiplierSize.getInstance().getScreenWidth() - MultiplierSize
				.getInstance().getNewSize(40)) / 2;
		containerWilayahP.width = widthUseful;
		containerWilayahP.height = MultiplierSize.getInstance().getNewSize(50);
		containerWilayahP.setMargins(
				0,
				MultiplierSize.getInstance().getNewSize(10),
				MultiplierSize.getInstance().getNewSize(10),
				MultiplierSize.getInstance().getNewSize(10));
		txtWilayahTitle.setPadding(MultiplierSize.getInstance()
				.getNewSize(5), 0, MultiplierSize.getInstance()
				.getNewSize(10), 0);

		containerKecamatanP.width = widthUseful;
		containerKecamatanP.height = MultiplierSize.getInstance()
				.getNewSize(50);
		containerKecamatanP.setMargins(0, MultiplierSize.getInstance()
				.getNewSize(10), 0, MultiplierSize.getInstance()
				.getNewSize(10));
		txtKecamatanTitle.setPadding(MultiplierSize.getInstance()
				.getNewSize(5), 0, MultiplierSize.getInstance()
				.getNewSize(10), 0);

		containerKelurahanP.width = widthUseful;
		containerKelurahanP.height = MultiplierSize.getInstance()
				.getNewSize(50);
		containerKelurahanP.setMargins(0, 0, 0, MultiplierSize.getInstance()
				.getNewSize(10));
		txtKelurahanTitle.setPadding(MultiplierSize.getInstance()
				.getNewSize(5), 0, MultiplierSize.getInstance()
				.getNewSize(10), 0);

		containerSearchP.width = widthUseful;
		containerSearchP.height = MultiplierSize.getInstance().getNewSize(50);
		ivSearchP.width = MultiplierSize.getInstance().getNewSize(135);
		ivSearchP.height = MultiplierSize.getInstance().getNewSize(45);

		tvPencarianTitle.setTypeface(null, Typeface.BOLD);
		tvSaksiTitle.setTypeface(null, Typeface.BOLD);
		tvProgressTitle.setTypeface(null, Typeface.BOLD);
		
		rlDataP.topMargin = MultiplierSize.getInstance().getNewSize(15);
		tvSaksiTitleP.leftMargin = MultiplierSize.getInstance().getNewSize(15);
		iveSaksiP.setMargins(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(15) ,MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(5));
		
		// The banner fills the width less its 15-unit side margins and keeps a 998:130 ratio; a
		// 690 px width gives 690 * 130 / 998 = 89 px.
		int usefulWidth = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(30);
		iveSaksiP.width = usefulWidth;
		iveSaksiP.height = usefulWidth*130/998;
	}
	
	private void setListener() {
		ivBackD.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Each tap builds a new loadTPS for the current mKelurahan, because an AsyncTask instance
		// can be executed only once.
		ivSearch.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lTPS = new loadTPS();
				lTPS.execute();
			}
		});
		iveSaksi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the system chooser with a plain-text share message taken from resources.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_marak));
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Mata Rakyat");
				startActivity(Intent.createChooser(sharingIntent, "Ajak melalui:"));
			}
		});
		
		// The saved city, Kecamatan and Kelurahan are looked up by the stored e-mail within one
		// open and close of the database; an id of 0 means that level was not saved.
		dbHandler.openDatabase();
		kotaid = dbHandler.getKotaId(LocalPreference.getEmail(DetailStatistik.this));
		String kotaname = dbHandler.getKota(LocalPreference.getEmail(DetailStatistik.this));
		
		int kecamatanid = dbHandler.getKecamatanId(LocalPreference.getEmail(DetailStatistik.this));
		String kecamatanname = dbHandler.getKecamatan(LocalPreference.getEmail(DetailStatistik.this));
		
		int kelurahanid = dbHandler.getKelurahanId(LocalPreference.getEmail(DetailStatistik.this));
		String kelurahanname = dbHandler.getKelurahan(LocalPreference.getEmail(DetailStatistik.this));
		dbHandler.closeDatabase();
		// Each saved level replaces the 300 sentinel, fills its title and loads the next level's
		// list, so the child spinner has an adapter before its selection is restored below.
		if (kotaid != 0) {
			mWilayah = kotaid;
			txtWilayahTitle.setText(kotaname);
			dbHandler.openDatabase();
			kecamatanItem = dbHandler.getKecamatan(mWilayah);
			dbHandler.closeDatabase();
			kecamatanAdapter = new KecamatanAdapter(DetailStatistik.this, kecamatanItem);
			kecamatanAdapter.notifyDataSetChanged();
			spKecamatan.setAdapter(kecamatanAdapter);
		}
		if (kecamatanid != 0) {
			mKecamatan = kecamatanid;
			txtKecamatanTitle.setText(kecamatanname);
			dbHandler.openDatabase();
			kelurahanItem = dbHandler.getKelurahan(mKecamatan);
			dbHandler.closeDatabase();
			kelurahanAdapter = new KelurahanAdapter(DetailStatistik.this, kelurahanItem);
			kelurahanAdapter.notifyDataSetChanged();
			spKelurahan.setAdapter(kelurahanAdapter);
		}
		if (kelurahanid != 0) {
			mKelurahan = kelurahanid;
			txtKelurahanTitle.setText(kelurahanname);
		}
		
		spWilayah.setSelected(false);
		containerWilayah.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no city yet, the first tap fixes the region to the one the dropdown shows
				// (id = position + 1) and loads its districts before the dropdown opens.
				if (mWilayah == 300) {
					mWilayah = spWilayah.getSelectedItemPosition() + 1;
					txtWilayahTitle.setText(spWilayah.getSelectedItem().toString());
					dbHandler.openDatabase();
					kecamatanItem = dbHandler.getKecamatan(mWilayah);
					dbHandler.closeDatabase();
					kecamatanAdapter = new KecamatanAdapter(
							DetailStatistik.this, kecamatanItem);
					kecamatanAdapter.notifyDataSetChanged();
					spKecamatan.setAdapter(kecamatanAdapter);
				}
				// The dropdown opens on every tap; the pick itself is handled by the spinner's
				// item listener.
				spWilayah.performClick();
			}
		});
		
		// Positions in R.array.wilayah map to ids as position + 1, so a saved id of 1 selects
		// position 0.
		final String[] arrayRel2 = getResources().getStringArray(R.array.wilayah);
		ArrayAdapter<String> adapterRel = new ArrayAdapter<String>(DetailStatistik.this, android.R.layout.simple_spinner_item, arrayRel2);
		adapterRel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spWilayah.setAdapter(adapterRel);
		if (kotaid != 0) {
			spWilayah.setSelection(mWilayah-1);
		}
		spWilayah.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// the first call comes from the initial layout, not from the user
				if (setText3 > 0) {
					txtWilayahTitle.setText(arrayRel2[position]);
					// The Kecamatan list and its adapter are replaced together, keeping the field
					// and the spinner in step for the listener that reads kecamatanItem by
					// position.
					mWilayah = position+1;
					dbHandler.openDatabase();
					kecamatanItem = dbHandler.getKecamatan(mWilayah);
					dbHandler.closeDatabase();
					kecamatanAdapter = new KecamatanAdapter(
							DetailStatistik.this, kecamatanItem);
					kecamatanAdapter.notifyDataSetChanged();
					spKecamatan.setAdapter(kecamatanAdapter);
				}
				else
					setText3++;
			}
			
			public void onNothingSelected(AdapterView<?> parentView) {
				
			}
		});

		spKecamatan.setSelected(false);
		// Restores the saved Kecamatan by searching the list for its id, since positions are not
		// ids; with no match the spinner keeps position 0. mWilayah differs from 300 here only
		// when a saved city loaded kecamatanItem above.
		if (mWilayah != 300 && mKecamatan != 300) {
			for (int i = 0, size = kecamatanItem.size(); i < size; i++) {
				if (kecamatanItem.get(i).getKecamatanID() == mKecamatan) {
					spKecamatan.setSelection(i);
					break;
				}
			}
		}
		containerKecamatan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				spKecamatan.performClick();
			}
		});
		spKecamatan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// With a saved city, the first callback comes from the restored list and is
				// skipped. Every later change, including the one a new adapter causes, is handled
				// as a user pick.
				if(setText > 0 || kotaid == 0) {
					// The id comes from kecamatanItem, not from the id argument, because the
					// adapter's item id is only the position.
					txtKecamatanTitle.setText(kecamatanItem.get(position).getKecamatanName());
					mKecamatan = kecamatanItem.get(position).getKecamatanID();
					dbHandler.openDatabase();
					kelurahanItem = dbHandler.getKelurahan(mKecamatan);
					dbHandler.closeDatabase();
					kelurahanAdapter = new KelurahanAdapter(
							DetailStatistik.this, kelurahanItem);
					kelurahanAdapter.notifyDataSetChanged();
					// The new Kelurahan adapter resets that spinner, and mKelurahan keeps its old
					// value until the Kelurahan listener records a pick.
					spKelurahan.setAdapter(kelurahanAdapter);
				}
				else
					setText++;
			}
			
			public void onNothingSelected(AdapterView<?> parentView) {
				
			}
		});

		spKelurahan.setSelected(false);
		// Restores the saved Kelurahan the same way, by id, within the list loaded for the saved
		// Kecamatan.
		if (mWilayah != 300 && mKecamatan != 300 && mKelurahan != 300) {
			for (int i = 0, size = kelurahanItem.size(); i < size; i++) {
				if (kelurahanItem.get(i).getKelurahanID() == mKelurahan) {
					spKelurahan.setSelection(i);
					break;
				}
			}
		}
		containerKelurahan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				spKelurahan.performClick();
			}
		});
		spKelurahan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// With a saved district, the first callback comes from the restored list and is
				// skipped.
				if(setText2 > 0 || kecamatanid == 0) {
					// Only the title and mKelurahan change here; the next search tap sends this id
					// to Network.
					txtKelurahanTitle.setText(kelurahanItem.get(position).getKelurahanName());
					mKelurahan = kelurahanItem.get(position).getKelurahanID();
				}
				else
					setText2++;
			}
			
			public void onNothingSelected(AdapterView<?> parentView) {
				
			}
		});
	}

	/**
	 * The grid gets this activity as its scroll callback in onCreate; the three callbacks do
	 * nothing.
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
	 * Supplies spKecamatan with KecamatanItem names using the platform spinner layouts, with the
	 * position as item id.
	 */
	public class KecamatanAdapter extends BaseAdapter {
		private Activity activity;
		private ArrayList<KecamatanItem> kecamatanItem;
		private Context mContext;

		public KecamatanAdapter(Activity activity, ArrayList<KecamatanItem> kecamatanItem) {
			this.activity = activity;
			this.kecamatanItem = kecamatanItem;
			// The list is kept by reference, so later changes to it show only after
			// notifyDataSetChanged.
			MultiplierSize.getInstance().setActivity(activity);
		}

		public int getCount() {
			return kecamatanItem.size();
		}

		public Object getItem(int position) {
			return kecamatanItem.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View vs = convertView;
			// A recycled convertView keeps its layout and only its text is reset; a new one is
			// inflated from the platform layout, whose TextView has id text1.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vs = vi.inflate(android.R.layout.simple_spinner_item, null);
			}

			TextView tvKecamatan = (TextView) vs.findViewById(android.R.id.text1);
			tvKecamatan.setText(kecamatanItem.get(position).getKecamatanName());

			return vs;
		}

		@Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {
	       View vs = convertView;
			// The dropdown rows use the platform dropdown layout, so they can differ from the
			// closed spinner's look.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vs = vi.inflate(android.R.layout.simple_spinner_dropdown_item, null);
			}

			TextView tvKecamatan = (TextView) vs.findViewById(android.R.id.text1);
			tvKecamatan.setText(kecamatanItem.get(position).getKecamatanName());

			return vs;
	    }
	}
	
	/**
	 * Does for spKelurahan what KecamatanAdapter does, showing KelurahanItem names.
	 */
	public class KelurahanAdapter extends BaseAdapter {
		private Activity activity;
		private ArrayList<KelurahanItem> mallItem;
		private Context mContext;

		public KelurahanAdapter(Activity activity, ArrayList<KelurahanItem> mallItem) {
			this.activity = activity;
			this.mallItem = mallItem;
			MultiplierSize.getInstance().setActivity(activity);
		}

		public int getCount() {
			return mallItem.size();
		}

		public Object getItem(int position) {
			return mallItem.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View vs = convertView;
			// Reuses or inflates the row the same way as KecamatanAdapter.getView.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vs = vi.inflate(android.R.layout.simple_spinner_item, null);
			}

			TextView tvKelurahan = (TextView) vs.findViewById(android.R.id.text1);
			tvKelurahan.setText(mallItem.get(position).getKelurahanName());

			return vs;
		}

		@Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {
	       View vs = convertView;
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) activity
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vs = vi.inflate(android.R.layout.simple_spinner_dropdown_item, null);
			}

			TextView tvKelurahan = (TextView) vs.findViewById(android.R.id.text1);
			tvKelurahan.setText(mallItem.get(position).getKelurahanName());

			return vs;
	    }
	}
	
	/**
	 * Loads stations for mKelurahan off the main thread. The String result is only a flag: empty
	 * on success and "error" after a JSON or URL exception.
	 */
	private class loadTPS extends AsyncTask<String, Void, String> {
		protected String doInBackground(String... urls) {
			try {
				// The list goes into the shared tpsItem field, and mKelurahan is read when the
				// task runs rather than when it was created.
				tpsItem = Network.getTPS(mKelurahan);
				return "";
			} catch (JSONException e) {
				e.printStackTrace();
				return "error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return "error";
			}
		}

		/**
		 * Failure or an empty list hides the grid and leaves the outer scroll view in control. A
		 * non-empty list locks it so the grid scrolls by itself.
		 */
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog is dismissed first, before any branch.
			pDialog.dismiss();
			if (tpsItem == null || result.equals("error")) {
				lvTPS.setVisibility(View.INVISIBLE);
				svStatistikSaksi.setEnabled(true);
				svStatistikSaksi.setScrollingEnabled(true);
			}
			else {
				if (tpsItem.size() == 0) {
					lvTPS.setVisibility(View.INVISIBLE);
					svStatistikSaksi.setEnabled(true);
					svStatistikSaksi.setScrollingEnabled(true);
				}
				else {
					lvTPS.setVisibility(View.VISIBLE);
					// With items present the outer scroll view is disabled and locked while the
					// grid is filled with a new TPSListAdapter.
					svStatistikSaksi.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
					svStatistikSaksi.setEnabled(false);
					svStatistikSaksi.setScrollingEnabled(false);

					adapter = new TPSListAdapter(DetailStatistik.this, tpsItem);
					adapter.notifyDataSetChanged();
					lvTPS.setAdapter(adapter);
				}
			}
			 // The grid is enabled after every outcome, errors included.
			 lvTPS.setEnabled(true);
		}

		protected void onPreExecute() {
			super.onPreExecute();
			// show() is skipped while the activity is finishing, since showing a dialog over a
			// finishing window can fail.
			if (!DetailStatistik.this.isFinishing())
				pDialog.show();
		}
	}
}

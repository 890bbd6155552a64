/*
 * A search screen where the user narrows an area through four chained spinners (wilayah,
 * kecamatan, kelurahan, TPS) and then opens the result screen for the deepest level chosen.
 * onCreate binds the views, setDisplay sizes them through the MultiplierSize singleton, and
 * setListener fills the chain from the user's stored area and wires every listener. Picking a
 * level reloads the next level's list from the local database, and a kelurahan pick starts a
 * loadTPS task that fetches the TPS list over the network. The chosen ids and names live in the m*
 * fields, which the search button reads to decide which screen to open.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennero.adapter.KecamatanItem;
import com.fennero.adapter.KelurahanItem;
import com.fennero.adapter.StatistikTotal;
import com.fennero.adapter.TPSListAdapter;
import com.fennero.adapter.TPSSearchItem;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.network.Network;

import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONException;

public class SearchRealCount extends Activity {
	RelativeLayout rlHeaderTitle, rlFilterPencarian;
	ImageView ivBackD, ivMaRakIcon, ivSearch;
	TextView tvAppTitle, tvPencarianTitle;
	
	//container spinner
	RelativeLayout containerWilayah;
	TextView txtWilayahTitle;
	Spinner spWilayah;
	RelativeLayout containerKecamatan;
	TextView txtKecamatanTitle;
	Spinner spKecamatan;
	RelativeLayout containerKelurahan;
	TextView txtKelurahanTitle;
	Spinner spKelurahan;
	RelativeLayout containerTPS;
	TextView txtTPSTitle;
	Spinner spTPS;
	
	TPSListAdapter adapter;
	
	/**
	 * Error dialog builder from DialogHelper, shown by loadTPS when the TPS list cannot be loaded.
	 */
	AlertDialog.Builder builderNotFound;
	/**
	 * Progress dialog from DialogHelper; it is dismissed here on back.
	 */
	ProgressDialog  pDialog;
	
	// 300 and 20000 mean "nothing selected"
	int mWilayah = 300, mKelurahan = 300, mKecamatan = 300, mTPS = 20000;
	/**
	 * These names go out as the "nama" extra. mTPSName is also matched against each TPS name after
	 * a list loads, so a stored TPS can be selected again.
	 */
	String mWilayahName = "", mKecamatanName = "", mKelurahanName = "", mTPSName = "";
	
	//for Spinner reaction: the first selection callback of each spinner is skipped
	int setText= 0, setText2= 0, setText3= 0, setText4= 0;
	
	//user local database
	DatabaseHandler dbHandler = new DatabaseHandler();
	
	/**
	 * The TPS spinner listener indexes this list by position, so it must be the same list the
	 * spTPS adapter shows; only loadTPS.onPostExecute assigns both.
	 */
	ArrayList<TPSSearchItem> tpsSearchItem;
	TPSAdapter tpsAdapter;
	/**
	 * Indexed by position in the kelurahan listener. It is replaced together with kelurahanAdapter
	 * each time a kecamatan is chosen.
	 */
	ArrayList<KelurahanItem> kelurahanItem;
	KelurahanAdapter kelurahanAdapter;
	/**
	 * Indexed by position in the kecamatan listener. It is replaced together with kecamatanAdapter
	 * each time a wilayah is chosen.
	 */
	ArrayList<KecamatanItem> kecamatanItem;
	KecamatanAdapter kecamatanAdapter;
	
	
	StatistikTotal validateResult = null;
	/**
	 * Holds the most recently started TPS load; the back and destroy handlers cancel it if it is
	 * still running.
	 */
	loadTPS tPS;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		if(pDialog.isShowing())
			pDialog.dismiss();
		
		if(tPS != null){
			if(tPS.getStatus() == AsyncTask.Status.RUNNING){
				tPS.cancel(true);
			}
		}
	}
	
	/**
	 * A TPS load still running when the screen goes another way (back icon, rotation) is
	 * cancelled too, so its error dialog is never shown on the gone screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(tPS != null && tPS.getStatus() == AsyncTask.Status.RUNNING){
			tPS.cancel(true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_real_count);
		
		// MultiplierSize needs this activity before setDisplay calls getNewSize and
		// getScreenWidth.
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		DialogHelper.getInstance().setContext(SearchRealCount.this);
		DialogHelper.getInstance().initializeDialog(SearchRealCount.this);
		
		pDialog = DialogHelper.getInstance().getProgressDialog();
		builderNotFound = DialogHelper.getInstance().getErrConDialog();
		
		rlHeaderTitle = (RelativeLayout) findViewById(R.id.rlHeaderTitle);
		ivBackD = (ImageView) findViewById(R.id.ivBackD);
		tvAppTitle = (TextView) findViewById(R.id.tvAppTitle);
		ivMaRakIcon = (ImageView) findViewById(R.id.ivMaRakIcon);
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
		containerTPS = (RelativeLayout) findViewById(R.id.containerTPS);
		txtTPSTitle = (TextView) findViewById(R.id.txtTPSTitle);
		spTPS = (Spinner) findViewById(R.id.spTPS);
		
		ivSearch = (ImageView) findViewById(R.id.ivSearch);
		
		setDisplay();
		setListener();
	}
	
	/**
	 * Scales each design size through MultiplierSize.getNewSize and writes it into the views' own
	 * LayoutParams objects. Because this runs in onCreate, the sizes apply at the first layout.
	 */
	private void setDisplay(){
		RelativeLayout.LayoutParams rlHeaderTitleP = (RelativeLayout.LayoutParams) rlHeaderTitle.getLayoutParams();
		RelativeLayout.LayoutParams ivBackDP = (RelativeLayout.LayoutParams) ivBackD.getLayoutParams();
		RelativeLayout.LayoutParams tvAppTitleP = (RelativeLayout.LayoutParams) tvAppTitle.getLayoutParams();
		RelativeLayout.LayoutParams ivMaRakIconP = (RelativeLayout.LayoutParams) ivMaRakIcon.getLayoutParams();
		RelativeLayout.LayoutParams rlFilterPencarianP = (RelativeLayout.LayoutParams) rlFilterPencarian.getLayoutParams();
		RelativeLayout.LayoutParams tvPencarianTitleP = (RelativeLayout.LayoutParams) tvPencarianTitle.getLayoutParams();
		
		RelativeLayout.LayoutParams containerWilayahP = (RelativeLayout.LayoutParams) containerWilayah.getLayoutParams();
		RelativeLayout.LayoutParams containerKelurahanP = (RelativeLayout.LayoutParams) containerKelurahan.getLayoutParams();
		RelativeLayout.LayoutParams containerKecamatanP = (RelativeLayout.LayoutParams) containerKecamatan.getLayoutParams();
		RelativeLayout.LayoutParams containerTPSP = (RelativeLayout.LayoutParams) containerTPS.getLayoutParams();
		
		RelativeLayout.LayoutParams ivSearchP = (RelativeLayout.LayoutParams) ivSearch.getLayoutParams();
		
		ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		// The width keeps the icon's 76:48 ratio in integer math: a height of 34 gives 34*76/48 =
		// 2584/48 = 53.
		ivMaRakIconP.width = MultiplierSize.getInstance().getNewSize(34)*76/48;
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
		
		tvAppTitle.setText("Pencarian");
		
		rlFilterPencarianP.width = MultiplierSize.getInstance().getScreenWidth();
		rlFilterPencarian.setPadding(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(10));
		tvPencarianTitleP.bottomMargin = MultiplierSize.getInstance().getNewSize(8);
		
		// Two boxes share each row: the screen width minus a scaled 40 gap, halved. For example, a
		// 720 px screen with getNewSize(40) = 40 gives (720-40)/2 = 340 px per box.
		int width = (MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(40))/2;
		
		containerWilayahP.width = width;
		containerWilayahP.height = MultiplierSize.getInstance().getNewSize(60);
		// The wilayah and kelurahan boxes get a scaled right margin of 10, and the kecamatan and
		// TPS boxes get none.
		containerWilayahP.setMargins(0, MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10));
		txtWilayahTitle.setPadding(MultiplierSize.getInstance().getNewSize(5), 0, MultiplierSize.getInstance().getNewSize(10), 0);
		
		containerKecamatanP.width = width;
		containerKecamatanP.height = MultiplierSize.getInstance().getNewSize(60);
		containerKecamatanP.setMargins(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
		txtKecamatanTitle.setPadding(MultiplierSize.getInstance().getNewSize(5), 0, MultiplierSize.getInstance().getNewSize(10), 0);
		
		containerKelurahanP.width = width;
		containerKelurahanP.height = MultiplierSize.getInstance().getNewSize(60);
		containerKelurahanP.setMargins(0, 0, MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10));
		txtKelurahanTitle.setPadding(MultiplierSize.getInstance().getNewSize(5), MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10), 0);
		
		containerTPSP.width = width;
		containerTPSP.height = MultiplierSize.getInstance().getNewSize(60);
		containerTPSP.setMargins(0, 0, 0, MultiplierSize.getInstance().getNewSize(10));
		txtTPSTitle.setPadding(MultiplierSize.getInstance().getNewSize(5), 0, MultiplierSize.getInstance().getNewSize(10), 0);
		
		ivSearchP.width = MultiplierSize.getInstance().getNewSize(135);
		ivSearchP.height = MultiplierSize.getInstance().getNewSize(45);
		
		tvPencarianTitle.setTypeface(null, Typeface.BOLD);
	}
	
	/**
	 * Besides the listeners, this fills the chain from the user's stored area. The fill must
	 * happen before the spinner listeners are set, because the later setSelection calls rely on
	 * kecamatanItem and kelurahanItem loaded here.
	 */
	private void setListener(){
		ivBackD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		ivSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is set only when a result screen opens, not for the "choose an area" popup.
				if(mWilayah != 300 || mKecamatan != 300 || mKelurahan != 300 || mTPS != 20000){
					LocalPreference.setFromSearch(SearchRealCount.this, 1);
				}
				if(mTPS != 20000){
					Intent intent = new Intent(SearchRealCount.this, RealQuickCountTPS.class);
					intent.putExtra("id", mTPS);
					// Only the TPS screen gets a "TPS " prefix on its name.
					intent.putExtra("nama", "TPS "+mTPSName);
					startActivity(intent);
				}else if(mKelurahan != 300){
					Intent intent = new Intent(SearchRealCount.this, RealQuickCountKelurahan.class);
					intent.putExtra("id", mKelurahan);
					intent.putExtra("nama", mKelurahanName);
					startActivity(intent);
				}else if(mKecamatan != 300){
					Intent intent = new Intent(SearchRealCount.this, RealQuickCountKecamatan.class);
					intent.putExtra("id", mKecamatan);
					intent.putExtra("nama", mKecamatanName);
					startActivity(intent);
				}else if(mWilayah != 300){
					Intent intent = new Intent(SearchRealCount.this, RealQuickCountKota.class);
					intent.putExtra("id", mWilayah);
					intent.putExtra("nama", mWilayahName);
					startActivity(intent);
				}else{
					// Reached only when all four ids still hold their markers.
					Intent intent = new Intent(SearchRealCount.this, PopUpActivity.class);
					intent.putExtra("text_display", "Anda harus memilih wilayah");
					startActivity(intent);
				}
			}
		});
		
		// All seven lookups use the email saved in LocalPreference and share one open/close of the
		// database. An id of 0 is treated below as "no stored level".
		dbHandler.openDatabase();
		int kotaid   = dbHandler.getKotaId(LocalPreference.getEmail(SearchRealCount.this));
		String kotaname   = dbHandler.getKota(LocalPreference.getEmail(SearchRealCount.this));
		int kecamatanid   = dbHandler.getKecamatanId(LocalPreference.getEmail(SearchRealCount.this));
		String kecamatanname   = dbHandler.getKecamatan(LocalPreference.getEmail(SearchRealCount.this));
		int kelurahanid   = dbHandler.getKelurahanId(LocalPreference.getEmail(SearchRealCount.this));
		String kelurahanname   = dbHandler.getKelurahan(LocalPreference.getEmail(SearchRealCount.this));
		String tpsName   = String.valueOf(dbHandler.getTPS(LocalPreference.getEmail(SearchRealCount.this)));
		dbHandler.closeDatabase();
		
		Log.d("tpsName", tpsName);
		// Each stored level is checked on its own, so a stored kecamatan fills its box even if no
		// kota is stored. When a kota is stored, its kecamatan list is loaded into spKecamatan.
		if(kotaid != 0){
			mWilayah = kotaid;
			mWilayahName = kotaname;
			txtWilayahTitle.setText(kotaname);
			dbHandler.openDatabase();
			kecamatanItem = dbHandler.getKecamatan(mWilayah);
			dbHandler.closeDatabase();
			kecamatanAdapter = new KecamatanAdapter(this, kecamatanItem);
			kecamatanAdapter.notifyDataSetChanged();
			spKecamatan.setAdapter(kecamatanAdapter);
		}
		
		// A stored kecamatan loads its kelurahan list, which the preselection loop further down
		// searches by id.
		if(kecamatanid != 0){
			mKecamatan = kecamatanid;
			mKecamatanName = kecamatanname;
			txtKecamatanTitle.setText(kecamatanname);
			dbHandler.openDatabase();
			kelurahanItem = dbHandler.getKelurahan(mKecamatan);
			dbHandler.closeDatabase();
			kelurahanAdapter = new KelurahanAdapter(this, kelurahanItem);
			kelurahanAdapter.notifyDataSetChanged();
			spKelurahan.setAdapter(kelurahanAdapter);
		 }
		
		// A stored kelurahan starts the network TPS load for it at once, without waiting for a
		// spinner pick.
		if(kelurahanid != 0){
			mKelurahan = kelurahanid;
			mKelurahanName = kelurahanname;
			txtKelurahanTitle.setText(kelurahanname);
			dbHandler.openDatabase();
			// This list is replaced by the network result in loadTPS.onPostExecute. The spinner
			// is only filled from that result.
			tpsSearchItem = dbHandler.getTPS(mKelurahan);
			dbHandler.closeDatabase();
			tPS = new loadTPS(); 
			tPS.execute();
		}
		
		// Only the label and mTPSName are set here. mTPS stays 20000 until loadTPS finds a TPS
		// with this exact name and copies its id.
		if(tpsName != null && !tpsName.equals("")){
			mTPSName = tpsName;
			txtTPSTitle.setText(tpsName);
		}
		
		spWilayah.setSelected(false);
		// The box opens the spinner's picker itself, so it stands in for tapping the spinner.
		containerWilayah.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no wilayah yet, tapping the box takes the wilayah the spinner shows (id =
				// position + 1, as below) and loads its kecamatan before the picker opens.
				if (mWilayah == 300) {
					// The wilayah id is the spinner position plus one: position 0 gives id 1.
					mWilayah = spWilayah.getSelectedItemPosition() + 1;
					mWilayahName = spWilayah.getSelectedItem().toString();
					txtWilayahTitle.setText(spWilayah.getSelectedItem().toString());
					dbHandler.openDatabase();
					kecamatanItem = dbHandler.getKecamatan(mWilayah);
					dbHandler.closeDatabase();
					kecamatanAdapter = new KecamatanAdapter(SearchRealCount.this, kecamatanItem);
					kecamatanAdapter.notifyDataSetChanged();
					spKecamatan.setAdapter(kecamatanAdapter);
				}
				// The picker opens after the kecamatan list has been loaded for the wilayah just
				// taken.
				spWilayah.performClick();
			}
		});

		// final so the anonymous listener below can read it, because it maps a position back to a
		// name.
		final String[] arrayRel2 = getResources().getStringArray(R.array.wilayah);
		ArrayAdapter<String> adapterRel = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayRel2);
		adapterRel.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spWilayah.setAdapter(adapterRel);
		if(kotaid != 0){
			// The inverse of position + 1: a stored kotaid of 3 selects position 2. This call
			// comes before the listener is attached.
			spWilayah.setSelection(mWilayah-1);
		}
		
		spWilayah.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {
            	if(setText3 > 0){
            		txtWilayahTitle.setText(arrayRel2[pos]);
            		mWilayah = pos+1;
            		mWilayahName = arrayRel2[pos];
            		dbHandler.openDatabase();
    				kecamatanItem = dbHandler.getKecamatan(mWilayah);
    				dbHandler.closeDatabase();
    				kecamatanAdapter = new KecamatanAdapter(SearchRealCount.this, kecamatanItem);
    				kecamatanAdapter.notifyDataSetChanged();
    				spKecamatan.setAdapter(kecamatanAdapter);
            	}else{
            		setText3++;
            	}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            	
            }
        });
		
		spKecamatan.setSelected(false);
		// mWilayah is not 300 here only when a kota was stored, so kecamatanItem was loaded above.
		// A linear scan matches the stored kecamatan id, and with no match the spinner keeps its
		// default position.
		if(mWilayah != 300 && mKecamatan != 300){
			int total = kecamatanItem.size();
			for (int i = 0; i < total; i++) {
				if(kecamatanItem.get(i).getKecamatanID() == mKecamatan){
					spKecamatan.setSelection(i);
					break;
				}
			}			
		}
		containerKecamatan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				spKecamatan.performClick();
			}
		});
		
		spKecamatan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {
            	if(setText > 0){
            		txtKecamatanTitle.setText(kecamatanItem.get(pos).getKecamatanName());
            		mKecamatan = kecamatanItem.get(pos).getKecamatanID();
            		mKecamatanName = kecamatanItem.get(pos).getKecamatanName();
            		dbHandler.openDatabase();
    				kelurahanItem = dbHandler.getKelurahan(mKecamatan);
    				dbHandler.closeDatabase();
    				kelurahanAdapter = new KelurahanAdapter(SearchRealCount.this, kelurahanItem);
    				kelurahanAdapter.notifyDataSetChanged();
    				spKelurahan.setAdapter(kelurahanAdapter);
            	}else{
            		setText++;
            	}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            	
            }
        });
		
		spKelurahan.setSelected(false);
		if(mWilayah != 300 && mKecamatan != 300 && mKelurahan != 300){
			int total = kelurahanItem.size();
			for (int i = 0; i < total; i++) {
				if(kelurahanItem.get(i).getKelurahanID() == mKelurahan){
					spKelurahan.setSelection(i);
					break;
				}
			}
		}
		containerKelurahan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				spKelurahan.performClick();
			}
		});
		
		spKelurahan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {
            	if(setText2 > 0){
            		txtKelurahanTitle.setText(kelurahanItem.get(pos).getKelurahanName());
            		mKelurahan = kelurahanItem.get(pos).getKelurahanID();
            		mKelurahanName = kelurahanItem.get(pos).getKelurahanName();
            		// tPS now points at the new task. A task started earlier still runs, and its
            		// onPostExecute still applies its list.
            		tPS = new loadTPS();
    				tPS.execute();
            	}else{
            		setText2++;
            	}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            	
            }
        });
		
		spTPS.setSelected(false);
		containerTPS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				spTPS.performClick();
			}
		});
		
		spTPS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int pos, long id) {
            	if(setText4 > 0){
            		txtTPSTitle.setText(tpsSearchItem.get(pos).getTPSName());
            		mTPS = tpsSearchItem.get(pos).getTPSId();
            		mTPSName = tpsSearchItem.get(pos).getTPSName();
            	}else{
            		setText4++;
            	}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            	
            }
        });

	}
	
	/**
	 * Spinner adapter that shows each kelurahan name in the platform's simple spinner layouts and
	 * reuses convertView when one is passed in. Its item id is the position, so callers read
	 * KelurahanID from the list.
	 */
	public class KelurahanAdapter extends BaseAdapter{
		private Activity activity;
	    private ArrayList<KelurahanItem> mallItem;
	    private Context mContext;
	    
	    public KelurahanAdapter(Activity activity, ArrayList<KelurahanItem> mallItem) {
	    	this.activity = activity;
	        this.mallItem = mallItem;
	        // Updates the shared MultiplierSize singleton's activity as a side effect of building
	        // the adapter.
	        MultiplierSize.getInstance().setActivity(activity);
	    }
		
		@Override
		public int getCount() {
			return mallItem.size();
		}

		@Override
		public Object getItem(int position) {
			return mallItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The one-line platform row is inflated once and reused; only the text is reset for
			// the position.
			if(convertView == null){
				LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(android.R.layout.simple_spinner_item, null);
			}

			TextView tvKelurahan = (TextView) convertView.findViewById(android.R.id.text1);
			tvKelurahan.setText(mallItem.get(position).getKelurahanName());
			
			return convertView;
		}
		
		@Override
        public View getDropDownView(final int position, View convertView, ViewGroup parent) {
			// The drop-down rows use the platform's drop-down layout, which differs from the
			// closed-spinner row built in getView.
			if(convertView == null){
				LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(android.R.layout.simple_spinner_dropdown_item, null);
			}

			TextView tvKelurahan = (TextView) convertView.findViewById(android.R.id.text1);
			tvKelurahan.setText(mallItem.get(position).getKelurahanName());
			
			return convertView;
		}
	}
	
	/**
	 * Same pattern as KelurahanAdapter, for kecamatan names; the listeners read KecamatanID from
	 * the list, not from getItemId.
	 */
	public class KecamatanAdapter extends BaseAdapter{
		private Activity activity;
	    private ArrayList<KecamatanItem> kecamatanItem;
	    private Context mContext;
	    
	    public KecamatanAdapter(Activity activity, ArrayList<KecamatanItem> kecamatanItem) {
	    	this.activity = activity;
	        this.kecamatanItem = kecamatanItem;
	        MultiplierSize.getInstance().setActivity(activity);
	    }
		
		@Override
		public int getCount() {
			return kecamatanItem.size();
		}

		@Override
		public Object getItem(int position) {
			return kecamatanItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(android.R.layout.simple_spinner_item, null);
			}

			TextView tvKecamatan = (TextView) convertView.findViewById(android.R.id.text1);
			tvKecamatan.setText(kecamatanItem.get(position).getKecamatanName());
			
			return convertView;
		}
		
		@Override
        public View getDropDownView(final int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(android.R.layout.simple_spinner_dropdown_item, null);
			}

			TextView tvKecamatan = (TextView) convertView.findViewById(android.R.id.text1);
			tvKecamatan.setText(kecamatanItem.get(position).getKecamatanName());
			
			return convertView;
		}
	}
	
	/**
	 * Same pattern for TPS names. onPostExecute builds a new instance for each loaded list, and
	 * for an empty list as well.
	 */
	public class TPSAdapter extends BaseAdapter{
		private Activity activity;
	    private ArrayList<TPSSearchItem> mallItem;
	    private Context mContext;
	    
	    public TPSAdapter(Activity activity, ArrayList<TPSSearchItem> mallItem) {
	    	this.activity = activity;
	        this.mallItem = mallItem;
	        MultiplierSize.getInstance().setActivity(activity);
	    }
		
		@Override
		public int getCount() {
			return mallItem.size();
		}

		@Override
		public Object getItem(int position) {
			return mallItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(android.R.layout.simple_spinner_item, null);
			}

			TextView tvTPS = (TextView) convertView.findViewById(android.R.id.text1);
			tvTPS.setText(mallItem.get(position).getTPSName());
			
			return convertView;
		}
		
		@Override
        public View getDropDownView(final int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(android.R.layout.simple_spinner_dropdown_item, null);
			}

			TextView tvTPS = (TextView) convertView.findViewById(android.R.id.text1);
			tvTPS.setText(mallItem.get(position).getTPSName());
			
			return convertView;
		}
	}
	
	/**
	 * Fetches the TPS list for mKelurahan off the UI thread and applies it on the UI thread.
	 * doInBackground returns "" on success and "error" when a JSONException or
	 * MalformedURLException is caught.
	 */
	private class loadTPS extends AsyncTask<String, Void, String> {
		/**
		 * Written in doInBackground and read in onPostExecute; AsyncTask orders these, so the UI
		 * thread sees the written list.
		 */
		ArrayList<TPSSearchItem> items;

		@Override
	    protected String doInBackground(String... param) {
			String result = "";
			
			try {				
				// Kept in the task until onPostExecute hands it to the spinner on the UI thread,
				// so the TPS listener never reads a list its adapter does not show.
				items = Network.getTPSDetail(
						mKelurahan);
				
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
	        
	        // A null list or an error shows the not-found dialog and keeps the previous list. An
	        // empty list empties the TPS spinner and drops the TPS chosen before.
	        if(items != null && !result.equals("error")){
	        	tpsSearchItem = items;

	        	// A non-empty list gets a new adapter, and then the stored or previous TPS name is
	        	// looked up by exact string match. A match selects that row and copies its id into
	        	// mTPS.
	        	if(tpsSearchItem.size() != 0){
	        		tpsAdapter = new TPSAdapter(SearchRealCount.this, tpsSearchItem);
					tpsAdapter.notifyDataSetChanged();
					spTPS.setAdapter(tpsAdapter);
	        		
	        		if(mTPSName != null && !mTPSName.equals("")){
	        			for (int i = 0; i < tpsSearchItem.size(); i++) {
							if(tpsSearchItem.get(i).getTPSName().equals(mTPSName)){
								spTPS.setSelection(i);
								mTPS = tpsSearchItem.get(i).getTPSId();
								break;
							}
						}
	        		}
	        	}else{
	        		// An empty adapter clears the spinner's rows. mTPS goes back to the 20000
	        		// marker, so the search button falls back to the kelurahan level.
	        		spTPS.setAdapter(new TPSAdapter(SearchRealCount.this, tpsSearchItem));
	        		mTPS = 20000;
	        		txtTPSTitle.setText("Pilih TPS");
	        	}
	        	
	        }else{
	        	// show() on the builder creates a new dialog each time it is called.
	        	builderNotFound.show();
			}
	        
	    }
	    
	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	    }
	}
}

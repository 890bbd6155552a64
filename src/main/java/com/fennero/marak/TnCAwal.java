/*
 * Terms screen that shows until the user accepts once. onCreate reads the accepted flag from the
 * database and finishes if it is set; otherwise the terms page loads in a WebView with cancel and
 * continue buttons. Continue stores a checkTnC row with status 1, so later launches close at once.
 * Cancel and back return RESULT_OK without recording anything.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.fennero.dev.misc.DatabaseHandler;

public class TnCAwal extends Activity {
	RelativeLayout rlButton;
	ImageView ivBatal, ivLanjut;
	WebView wvIsi;
	DatabaseHandler dbHandler = new DatabaseHandler();
	/**
	 * Set only by the database check in onCreate.
	 */
	Boolean done = false;
	
	@Override
	public void onBackPressed()
	{
		// Back behaves like the cancel button, setting RESULT_OK and closing without calling
		// super.
		setResult(RESULT_OK);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.tnc_layout);
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		
		wvIsi = (WebView)findViewById(R.id.wvIsi);
		ivBatal = (ImageView)findViewById(R.id.ivBatal);
		ivLanjut = (ImageView)findViewById(R.id.ivLanjut);
		rlButton = (RelativeLayout)findViewById(R.id.rlButton);
		
		// Close the screen when the terms were already accepted
		dbHandler.openDatabase();
		// Any value above zero counts as accepted; the database is opened and closed around this
		// single read.
		if(dbHandler.getStatusTnC() > 0)
		{
			done = true;
		}
		dbHandler.closeDatabase();
		
		if(done)
		{
			finish();
		}
		
		setDisplay();
		setListener();
	}
	
	private void setDisplay()
	{
		LayoutParams wvIsiP = (LayoutParams)wvIsi.getLayoutParams();
		LayoutParams rlButtonP = (LayoutParams)rlButton.getLayoutParams();
		LayoutParams ivBatalP = (LayoutParams)ivBatal.getLayoutParams();
		LayoutParams ivLanjutP = (LayoutParams)ivLanjut.getLayoutParams();
		
		wvIsi.getSettings().setJavaScriptEnabled(true);
		wvIsi.getSettings().setBuiltInZoomControls(false);
		wvIsi.getSettings().setSupportZoom(false);
		wvIsi.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		wvIsi.setBackgroundColor(Color.TRANSPARENT);
		wvIsi.setInitialScale(MultiplierSize.getInstance().getScale());
		wvIsi.loadUrl("https://storage.app.example/tnc/term_ios.html");
		wvIsiP.setMargins(MultiplierSize.getInstance().getNewSize(25), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(25), MultiplierSize.getInstance().getNewSize(15));
		
		rlButtonP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
		rlButtonP.rightMargin = MultiplierSize.getInstance().getNewSize(25);
		rlButton.setPadding(0, 0, 0, MultiplierSize.getInstance().getNewSize(10));
		
		// The two buttons share one row: the screen width minus getNewSize(70), which covers the
		// two 25 container margins and the 20 gap, halved. With a 720 screen and getNewSize
		// returning its input, width is 325 and height 325 * 132 / 488 = 87.
		int width = (MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(70))/2;
		ivBatalP.width = width;
		ivBatalP.height = (width * 132 / 488);
		ivLanjutP.width = width;
		ivLanjutP.height = (width * 132 / 488);
		ivBatalP.rightMargin = MultiplierSize.getInstance().getNewSize(20);
	}
	
	private void setListener() {
		ivBatal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				setResult(RESULT_OK);
				finish();
			}
		});
		
		ivLanjut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Continue finishes without calling setResult, so the caller receives the default
				// RESULT_CANCELED, unlike cancel and back.
				ContentValues isi = new ContentValues();
				isi.put("status", 1);
				dbHandler.openDatabase();
				dbHandler.insert("checkTnC", isi);
				dbHandler.closeDatabase();
				
				finish();
			}
		});
	}
}

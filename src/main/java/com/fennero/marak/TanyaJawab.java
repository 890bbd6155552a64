/*
 * Question-and-answer list screen. onCreate binds the views, then setDisplay sizes the header and
 * bottom button and loads the list page into a WebView. setListener wires the back image to close
 * the screen and the add image to open TambahPertanyaan. No state is kept beyond the view fields.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

public class TanyaJawab extends Activity {
	RelativeLayout rlHeaderTitle, rlButton;
	ImageView ivBackD, ivMaRakIcon, ivTambahPertanyaan;
	TextView tvAppTitle, tvSaksiTitle;
	WebView wvIsi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.daftar_tanya_jawab);
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		
		rlHeaderTitle = (RelativeLayout)findViewById(R.id.rlHeaderTitle);
		ivBackD = (ImageView)findViewById(R.id.ivBackD);
		tvAppTitle = (TextView)findViewById(R.id.tvAppTitle);
		ivMaRakIcon = (ImageView)findViewById(R.id.ivMaRakIcon);
		tvSaksiTitle = (TextView)findViewById(R.id.tvSaksiTitle);
		wvIsi = (WebView)findViewById(R.id.wvIsi);
		ivTambahPertanyaan = (ImageView)findViewById(R.id.ivTambahPertanyaan);
		rlButton = (RelativeLayout)findViewById(R.id.rlButton);
		
		setDisplay();
		setListener();
	}
	
	private void setDisplay()
	{
		LayoutParams rlHeaderTitleP = (LayoutParams)rlHeaderTitle.getLayoutParams();
		LayoutParams ivBackDP = (LayoutParams)ivBackD.getLayoutParams();
		LayoutParams layoutParams = (LayoutParams)tvAppTitle.getLayoutParams();
		LayoutParams ivMaRakIconP = (LayoutParams)ivMaRakIcon.getLayoutParams();
		LayoutParams tvSaksiTitleP = (LayoutParams)tvSaksiTitle.getLayoutParams();
		LayoutParams wvIsiP = (LayoutParams)wvIsi.getLayoutParams();
		LayoutParams rlButtonP = (LayoutParams)rlButton.getLayoutParams();
		LayoutParams ivTambahPertanyaanP = (LayoutParams)ivTambahPertanyaan.getLayoutParams();
		
		ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		ivMaRakIconP.width = (MultiplierSize.getInstance().getNewSize(34) * 76 / 48);
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
		tvAppTitle.setText("Tanya Jawab");
		
		// The subtitle that TambahPertanyaan fills in is hidden here, so the web content sits
		// directly below the header.
		tvSaksiTitle.setVisibility(View.GONE);
		
		// JavaScript is enabled so the loaded page can run its scripts; zoom is turned off, and
		// the transparent background lets the layout behind the WebView show through.
		wvIsi.getSettings().setJavaScriptEnabled(true);
		wvIsi.getSettings().setBuiltInZoomControls(false);
		wvIsi.getSettings().setSupportZoom(false);
		wvIsi.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		wvIsi.setBackgroundColor(Color.TRANSPARENT);
		// The initial scale is taken from the same MultiplierSize instance that sizes the native
		// views.
		wvIsi.setInitialScale(MultiplierSize.getInstance().getScale());
		wvIsi.loadUrl("https://api.app.example/app/qa.php");
		// Margins are given in left, top, right, bottom order.
		wvIsiP.setMargins(MultiplierSize.getInstance().getNewSize(25), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(25), MultiplierSize.getInstance().getNewSize(15));
		
		rlButtonP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
		rlButtonP.rightMargin = MultiplierSize.getInstance().getNewSize(25);
		rlButton.setPadding(0, 0, 0, MultiplierSize.getInstance().getNewSize(10));
		
		// The button spans its container: the screen width less the container's two margins.
		int width = MultiplierSize.getInstance().getScreenWidth() - rlButtonP.leftMargin - rlButtonP.rightMargin;
		// With a 720 screen and each margin computed as 40, the button is 640 wide; its height is
		// fixed by getNewSize(70) and does not follow the width.
		ivTambahPertanyaanP.width = width;
		ivTambahPertanyaanP.height = MultiplierSize.getInstance().getNewSize(70);
	}
	
	private void setListener() {
		ivBackD.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		ivTambahPertanyaan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// TambahPertanyaan is started without finishing this screen, so closing the form
				// returns here; the list is not reloaded because loadUrl is only called from
				// setDisplay in onCreate.
				Intent intent = new Intent(TanyaJawab.this, TambahPertanyaan.class);
				startActivity(intent);
			}
		});
	}
}

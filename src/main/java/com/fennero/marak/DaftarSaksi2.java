/*
 * Shows the second sign-up screen, the list of eSaksi duties, reusing the daftar_saksi1 layout
 * with the header text changed to "Job Desc". onCreate binds the views to fields. setDisplay then
 * applies the same scaled sizes as the first screen, and setListener attaches the clicks; both
 * rely on that order. Back and cancel close this screen, while continue opens DaftarSaksi3 and
 * keeps this screen underneath.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DaftarSaksi2 extends Activity{
	
	RelativeLayout rlHeaderTitle;
	ImageView ivBackD;
	TextView tvAppTitle;
	ImageView ivMaRakIcon;
	TextView tvSaksiTitle;
	WebView wvIsi;
	/**
	 * Ordered HTML list of duties, shown in wvIsi as an HTML document.
	 */
	String text = "<ol><li> Melakukan pendaftaran dengan data (Nama, NIK, email, #HP) yang benar </li><li>Mengikuti semua tahapan yang telah ditentukan termasuk:</li><li>Mengikuti Simulasi (dengan dummy data) sebelum hari Pilkada</li><li>Melakukan Check-in dan Validasi Lokasi TPS</li><li>Melakukan pencatatan data hasil pilkada dan mengambil foto tabulasi akhir dan melakukan upload </li><li>Melakukan validasi (mencocokan angka suara perolehan dengan foto C1) atas unggahan eSaksi lain</li><li>Mengajak teman lain untuk menjadi eSaksi; melalui menu Ajak Teman</li></ol>";
	ImageView ivBatal;
	ImageView ivLanjut;
	RelativeLayout rlButton;
	
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // The first screen's layout is reused, so every id looked up below comes from
         // daftar_saksi1.
         setContentView(R.layout.daftar_saksi1);
         
         // Registers this activity with MultiplierSize before setDisplay reads sizes from it.
         MultiplierSize.getInstance().setActivity(this);
         MultiplierSize.getInstance().setContext(this);
         
         rlHeaderTitle = (RelativeLayout) findViewById(R.id.rlHeaderTitle);
         ivBackD = (ImageView) findViewById(R.id.ivBackD);
         tvAppTitle = (TextView) findViewById(R.id.tvAppTitle);
         ivMaRakIcon = (ImageView) findViewById(R.id.ivMaRakIcon);
         tvSaksiTitle = (TextView) findViewById(R.id.tvSaksiTitle);
         wvIsi = (WebView) findViewById(R.id.wvIsi);
         ivBatal = (ImageView) findViewById(R.id.ivBatal);
 		 ivLanjut = (ImageView) findViewById(R.id.ivLanjut);
 		 rlButton = (RelativeLayout) findViewById(R.id.rlButton);
 		 
 		setDisplay();
 		setListener();
     }
     
     /**
      * The RelativeLayout.LayoutParams casts hold only while each view sits directly in a
      * RelativeLayout in that layout.
      */
     private void setDisplay(){
    	 RelativeLayout.LayoutParams rlHeaderTitleP = (RelativeLayout.LayoutParams) rlHeaderTitle.getLayoutParams();
         RelativeLayout.LayoutParams ivBackDP = (RelativeLayout.LayoutParams) ivBackD.getLayoutParams();
         RelativeLayout.LayoutParams tvAppTitleP = (RelativeLayout.LayoutParams) tvAppTitle.getLayoutParams();
         RelativeLayout.LayoutParams ivMaRakIconP = (RelativeLayout.LayoutParams) ivMaRakIcon.getLayoutParams();
         RelativeLayout.LayoutParams tvSaksiTitleP = (RelativeLayout.LayoutParams) tvSaksiTitle.getLayoutParams();
         RelativeLayout.LayoutParams wvIsiP = (RelativeLayout.LayoutParams) wvIsi.getLayoutParams();
         
         RelativeLayout.LayoutParams rlButtonP = (RelativeLayout.LayoutParams) rlButton.getLayoutParams();
    	 RelativeLayout.LayoutParams ivBatalP = (RelativeLayout.LayoutParams) ivBatal.getLayoutParams();
    	 RelativeLayout.LayoutParams ivLanjutP = (RelativeLayout.LayoutParams) ivLanjut.getLayoutParams();
         
         ivBackDP.width = MultiplierSize.getInstance().getNewSize(50); 
         ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
         
         ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10); 
         ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
         
         // Width follows a 76:48 ratio to the height; a scaled height of 68 px gives 107 px,
         // because integer division rounds down.
         ivMaRakIconP.width = 76*MultiplierSize.getInstance().getNewSize(34)/48; 
         ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
         
         ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10); 
         ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
         
         rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
         
         // Same header as the first screen, with a different title.
         tvAppTitle.setText("Job Desc");
         
         tvSaksiTitle.setVisibility(View.GONE);
         
         wvIsi.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
		 wvIsi.setBackgroundColor(Color.TRANSPARENT);
		 wvIsi.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
         wvIsiP.setMargins(MultiplierSize.getInstance().getNewSize(25), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(25), MultiplierSize.getInstance().getNewSize(15));
         
         rlButtonP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
         rlButtonP.rightMargin = MultiplierSize.getInstance().getNewSize(25);
         rlButton.setPadding(0, 0, 0, MultiplierSize.getInstance().getNewSize(10));
         
         // Half of the screen width minus 70 scaled units, which covers the two 25 side margins
         // and the 20 gap; on a 720 px screen with getNewSize(70) = 93, each button is 313 wide.
         int width = (MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(70))/2;
         
         ivBatalP.width = width;
         // For a button 313 wide, 132*313/488 = 84 high.
         ivBatalP.height = 132*width/488;
         
         ivLanjutP.width = width;
         ivLanjutP.height = 132*width/488;
         
         // Gap between the two buttons.
         ivBatalP.rightMargin = MultiplierSize.getInstance().getNewSize(20);
     }
     
     private void setListener(){
    	 ivBackD.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both back and cancel only finish.
				finish();
			}
		});
    	 
    	 ivBatal.setOnClickListener(new View.OnClickListener() {
			
 			@Override
 			public void onClick(View v) {
 				finish();
 			}
 		});
    	 
    	 ivLanjut.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				// Goes on to the next step without finishing this one.
 				Intent i = new Intent(DaftarSaksi2.this, DaftarSaksi3.class);
				startActivity(i);
 			}
 		});
     }
}

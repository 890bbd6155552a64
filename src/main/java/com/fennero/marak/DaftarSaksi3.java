/*
 * Shows the terms and conditions a user must accept to sign up as an eSaksi, then lets them cancel
 * or continue. onCreate binds the views, then setDisplay sizes them through MultiplierSize and
 * loads the HTML terms into a WebView, and setListener wires the three buttons. The back arrow and
 * the cancel button both close this screen, while the continue button opens DaftarSaksi4 on top of
 * it. When the activity starts, it reconnects the shared Google client for Google sign-in types.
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
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.fennero.dev.misc.DatabaseHandler;

public class DaftarSaksi3 extends Activity {

    RelativeLayout rlHeaderTitle, rlButton;
    ImageView ivBackD, ivMaRakIcon, ivBatal, ivLanjut;
    TextView tvAppTitle, tvSaksiTitle;
    WebView wvIsi;
    DatabaseHandler dbHandler = new DatabaseHandler();

    /**
     * HTML for the terms: an ordered list of six conditions followed by a closing statement of
     * agreement. It is loaded as the WebView's content in setDisplay.
     */
    String text =
            "<ol>" +
            		"<li>Informasi yang saya isi dalam formulir pendaftaran adalah benar.</li>" +
                    "<li>Bersedia menjadi eSaksi secara sukarela (tanpa bayaran).</li>" +
                    "<li>Bersedia menggunakan ponsel saya (termasuk biaya komunikasi data) untuk menjalankan aplikasi MataRakyat sesuai tugas yang ditentukan atas biaya sendiri.</li>" +
                    "<li>Berjanji untuk memasukkan data (angka & foto) hasil Pilkada yang benar.</li>" +
                    "<li>Bersedia melakukan validasi terhadap data (angka & foto) yang diunggah eSaksi lain.</li>" +
                    "<li>Tidak keberatan nama dan foto saya ditampilkan di aplikasi / website MataRakyat " +
                    		"bersama data yang saya unggah sebagai bentuk pertanggung-jawaban serta transparansi.</li>" +
                    " </ol>" +
                    "<p>Saya menyatakan setuju dengan Syarat & Kondisi serta Tugas yang ditentukan.</p>";


    @Override
    protected void onStart() {
        super.onStart();
        // Only the "manual google" and "google" sign-in types reconnect LoginPage's shared client;
        // any other type skips the connect.
        if (LocalPreference.getSigninType(this).equals("manual google") || LocalPreference.getSigninType(this).equals("google")) {
            LoginPage.mPlusClient.connect();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daftar_saksi3);

        // MultiplierSize gets this activity before setDisplay asks it for scaled sizes and the
        // screen width.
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

        // Must run after the findViewById calls, because setDisplay reads the layout params of
        // those fields.
        setDisplay();
        setListener();

    }

    private void setDisplay() {
        // Each cast assumes the view sits inside a RelativeLayout, since a view's layout params
        // take the type of its parent.
        LayoutParams rlHeaderTitleP = (LayoutParams) rlHeaderTitle.getLayoutParams();
        LayoutParams ivBackDP = (LayoutParams) ivBackD.getLayoutParams();
        LayoutParams tvAppTitleP = (LayoutParams) tvAppTitle.getLayoutParams();
        LayoutParams ivMaRakIconP = (LayoutParams) ivMaRakIcon.getLayoutParams();
        LayoutParams tvSaksiTitleP = (LayoutParams) tvSaksiTitle.getLayoutParams();

        LayoutParams wvIsiP = (LayoutParams) wvIsi.getLayoutParams();
        LayoutParams rlButtonP = (LayoutParams) rlButton.getLayoutParams();
        LayoutParams ivBatalP = (LayoutParams) ivBatal.getLayoutParams();
        LayoutParams ivLanjutP = (LayoutParams) ivLanjut.getLayoutParams();


        ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
        ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
        ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
        ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);

        // Keeps the icon at a 76:48 aspect ratio relative to its scaled height. For example, a
        // scaled height of 48 gives a width of 48 * 76 / 48 = 76. Multiplying before dividing
        // limits integer truncation.
        ivMaRakIconP.width = MultiplierSize.getInstance().getNewSize(34) * 76 / 48;
        ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
        ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
        ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);

        rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);

        tvAppTitle.setText("Syarat & Kondisi");
        tvSaksiTitle.setVisibility(View.GONE);

        // The HTML is loaded with a null base URL, so the content has no origin to resolve
        // relative links against.
        wvIsi.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        wvIsi.setBackgroundColor(Color.TRANSPARENT);
        wvIsi.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        wvIsiP.setMargins(MultiplierSize.getInstance().getNewSize(25), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(25), MultiplierSize.getInstance().getNewSize(15));

        rlButtonP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
        rlButtonP.rightMargin = MultiplierSize.getInstance().getNewSize(25);
        rlButton.setPadding(0, 0, 0, MultiplierSize.getInstance().getNewSize(10));

        // The unscaled 70 equals the two 25 side margins on rlButton plus the 20 gap after
        // ivBatal. The remaining width is split between the two buttons. For example, with a
        // screen width of 720 and a scaled 70 of 70, newWidth = 650 / 2 = 325.
        int newWidth = (MultiplierSize.getInstance().getScreenWidth() - (MultiplierSize.getInstance().getNewSize(70))) / 2;
        ivBatalP.width = newWidth;
        // Keeps the 488:132 button image ratio. For the width of 325 above, the height is 42900 /
        // 488 = 87 after integer division.
        ivBatalP.height = newWidth * 132 / 488;
        ivLanjutP.width = newWidth;
        ivLanjutP.height = newWidth * 132 / 488;
        ivBatalP.rightMargin = MultiplierSize.getInstance().getNewSize(20);
    }

    private void setListener() {
        ivBackD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and cancel act the same: both close this screen and return to the previous
                // one.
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
                // This screen is not finished here, so pressing back on DaftarSaksi4 returns to
                // these terms.
                Intent intent = new Intent(DaftarSaksi3.this, DaftarSaksi4.class);
                startActivity(intent);
            }
        });
    }

}

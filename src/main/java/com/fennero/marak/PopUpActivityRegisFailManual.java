/*
 * Shows a message dialog that can only be left through one of three image buttons, because back
 * presses are swallowed. onCreate reads the message from the launching intent's extras. It sizes
 * the card to 85% of the screen width and splits what is left of that width among the three
 * buttons. The two cancel buttons close the dialog and store a flag of 0 or 1 through
 * LocalPreference.setIsiTPSManual. The third button closes it with RESULT_OK, so the two cancel
 * paths differ only in that stored flag.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PopUpActivityRegisFailManual extends Activity {

	/**
	 * These are the extra keys; onCreate reads the same literal strings directly, so renaming a
	 * constant here does not change which extra is read.
	 */
	public static final String TEXT_DISPLAY = "text_display";
	public static final String TEXT_TITLE = "text_title";
	public static final String TEXT_URL = "text_url";
	private Intent intent;
	public static Boolean haveMsg = false;
	
	LinearLayout llButtonConfirmD;
	ImageView btnUlangi,btnEPermisa,btnIsiTPSManual;
	
	public String txtDisplay,txtTitle,merchantid,typepush,url;
	
	private int imgDisplay = 0;
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // Only asks the VM for a collection after teardown; the runtime is free to ignore the
	    // request.
	    System.gc();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.confirm_fail_regis_manual);
        // The shared MultiplierSize instance is pointed at this activity before any of the sizing
        // and drawable calls below, all of which go through it.
        MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
        intent = getIntent();
        
        // The launching intent must carry extras with a text_display string: with no extras
        // getExtras() returns null and this call throws, and a missing text_display makes the
        // replace call below throw.
        txtDisplay = getIntent().getExtras().getString("text_display");
        txtTitle = getIntent().getExtras().getString("text_title");
        url = getIntent().getExtras().getString("text_url");
        
        txtDisplay = txtDisplay.replace("\n", System.getProperty("line.separator"));
        
        // setBackground only exists from API 16 (JELLY_BEAN), so older devices take the deprecated
        // setBackgroundDrawable path with the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			((RelativeLayout)findViewById(R.id.ress_win)).setBackground(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		} else {
			((RelativeLayout)findViewById(R.id.ress_win)).setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		}
        
        // Uses integer math, so the result is truncated: a 1080 px wide screen gives 1080 * 85 /
        // 100 = 918 px.
        int widthBox = (MultiplierSize.getInstance().getScreenWidth() * 85) / 100;
        ((RelativeLayout)findViewById(R.id.ress_win)).getLayoutParams().width = widthBox;
        
        float r[] = {0,0,0,0,MultiplierSize.getInstance().getNewSizeF(10), MultiplierSize.getInstance().getNewSizeF(10), MultiplierSize.getInstance().getNewSizeF(10), MultiplierSize.getInstance().getNewSizeF(10),0,0};
		
		llButtonConfirmD = (LinearLayout)findViewById(R.id.llButtonConfirmD);
		btnUlangi = (ImageView)findViewById(R.id.btnUlangi);
		btnIsiTPSManual = (ImageView)findViewById(R.id.btnIsiTPSManual);
		btnEPermisa = (ImageView)findViewById(R.id.btnEPermisa);
		
		LinearLayout.LayoutParams btnAppealP = (LinearLayout.LayoutParams) btnUlangi.getLayoutParams();
		LinearLayout.LayoutParams btnOkP = (LinearLayout.LayoutParams) btnIsiTPSManual.getLayoutParams();
		LinearLayout.LayoutParams btnEPermisaP = (LinearLayout.LayoutParams) btnEPermisa.getLayoutParams();
		
		TextView tvTitle = (TextView)findViewById(R.id.tvTitleConfirmD);
		RelativeLayout.LayoutParams tvTitleP = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			llButtonConfirmD.setBackground(MultiplierSize.getInstance().createDrawable("#E1E1E1", "#FFFFFF", 0, 0, r));
		} else {
			llButtonConfirmD.setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#E1E1E1", "#FFFFFF", 0, 0, r));
		}
		
		llButtonConfirmD.setPadding(
				MultiplierSize.getInstance().getNewSize(20),
				MultiplierSize.getInstance().getNewSize(10),
				MultiplierSize.getInstance().getNewSize(20),
				MultiplierSize.getInstance().getNewSize(10)
				);
		
		
		// The subtracted 80 matches the strip's left and right padding of 20 each plus the two 20
		// right margins set below. With widthBox 918 and a scale of 1, that is (918 - 80) / 3 =
		// 279 px per button.
		int sizeTombol = ( widthBox - MultiplierSize.getInstance().getNewSize(80) ) / 3;
		
		// Only btnUlangi and btnIsiTPSManual get a right gap; btnEPermisa gets none, which keeps
		// the total at the 80 reserved above.
		btnAppealP.setMargins(0, 0, MultiplierSize.getInstance().getNewSize(20), 0);
		btnOkP.setMargins(0, 0, MultiplierSize.getInstance().getNewSize(20), 0);
		btnAppealP.width = sizeTombol;
		btnEPermisaP.width = sizeTombol;
		btnOkP.width = sizeTombol;
		// Height keeps a 58:176 ratio to the width: with width 279, 279 * 58 / 176 = 91 px after
		// truncation.
		btnAppealP.height = (sizeTombol * 58) / 176;
		btnEPermisaP.height = (sizeTombol * 58) / 176;
		btnOkP.height = (sizeTombol * 58) / 176;
		
		btnUlangi.setOnClickListener(ulangiListener);
		btnEPermisa.setOnClickListener(epermisaListener);
		btnIsiTPSManual.setOnClickListener(isitpsmanual);
		
		TextView tvMessage = ((TextView)findViewById(R.id.tvMessageConfirmD));
		tvMessage.setText(txtDisplay);
  
		((TextView)findViewById(R.id.tvTitleConfirmD)).setVisibility(View.GONE);
    }
	
	/**
	 * Left empty so the back key does nothing and the dialog closes only through a button.
	 */
	@Override
	public void onBackPressed() {
	}

	
	/**
	 * Closes with flag 0 stored; the caller sees RESULT_CANCELED, which is also the activity's
	 * default result.
	 */
	View.OnClickListener ulangiListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	finish();
        	LocalPreference.setIsiTPSManual(PopUpActivityRegisFailManual.this, 0);
    		setResult(RESULT_CANCELED);
        }
    };
    
    /**
     * Same as the listener above, except that flag 1 is stored instead of 0.
     */
    View.OnClickListener isitpsmanual = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	finish();
        	LocalPreference.setIsiTPSManual(PopUpActivityRegisFailManual.this, 1);
    		setResult(RESULT_CANCELED);
        }
    };
    
    View.OnClickListener epermisaListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// setResult has to come before finish() so that RESULT_OK is the result handed back to
        	// the caller.
        	setResult(RESULT_OK);
            finish();
        }
    };
}

/*
 * Shows a title and message from the launching intent with one visible Ok button that opens this
 * app's store listing. onCreate sizes the card to 85% of the screen width and gives both buttons a
 * fixed scaled width of 170. Each button gets its own state-list background. The second button is
 * hidden, so the listener that closes the dialog cannot be reached. Ok does not finish the
 * activity either, so the dialog is still there when the user comes back. onBackPressed is not
 * overridden here, so the back key still closes the dialog as usual.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PopUpActivityUpdateMust extends Activity {

	public static final String TEXT_DISPLAY = "text_display";
	public static final String TEXT_TITLE = "text_title";
	private Intent intent;
	
	LinearLayout llButtonConfirmD;
	Button btnOk,btnNo;
	
	public String txtDisplay,txtTitle,merchantid,typepush,url;
	
	private int imgDisplay = 0;
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    System.gc();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.confirm_dialog_must_update);
        MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
        intent = getIntent();
        
        // The launching intent must carry extras; with no extras, getExtras() returns null and
        // this call throws. text_title can be absent, in which case the title view receives null.
        txtDisplay = getIntent().getExtras().getString("text_display");
        txtTitle = getIntent().getExtras().getString("text_title");
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			((RelativeLayout)findViewById(R.id.ress_win)).setBackground(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		} else {
			((RelativeLayout)findViewById(R.id.ress_win)).setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		}
        
        ((RelativeLayout)findViewById(R.id.ress_win)).getLayoutParams().width = (MultiplierSize.getInstance().getScreenWidth() * 85) / 100;
        
        float r[] = {0,0,0,0,MultiplierSize.getInstance().getNewSizeF(10), MultiplierSize.getInstance().getNewSizeF(10), MultiplierSize.getInstance().getNewSizeF(10), MultiplierSize.getInstance().getNewSizeF(10),0,0};
		
		llButtonConfirmD = (LinearLayout)findViewById(R.id.llButtonConfirmD);
		btnOk = (Button)findViewById(R.id.btnYesConfirmD);
		btnNo = (Button)findViewById(R.id.btnNoConfirmD);
		
		LinearLayout.LayoutParams btnOkP = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
		LinearLayout.LayoutParams btnNoP = (LinearLayout.LayoutParams) btnNo.getLayoutParams();
		
		TextView tvTitle = (TextView)findViewById(R.id.tvTitleConfirmD);
		RelativeLayout.LayoutParams tvTitleP = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Unlike the other dialogs, the title stays visible here and gets its own background.
			tvTitle.setBackground(MultiplierSize.getInstance().createDrawable("#E1E1E1", "#FFFFFF", 0, 10, null));
			llButtonConfirmD.setBackground(MultiplierSize.getInstance().createDrawable("#E1E1E1", "#FFFFFF", 0, 0, r));
		} else {
			tvTitle.setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#E1E1E1", "#FFFFFF", 0, 10, null));
			llButtonConfirmD.setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#E1E1E1", "#FFFFFF", 0, 0, r));
		}
		
		llButtonConfirmD.setPadding(
				MultiplierSize.getInstance().getNewSize(20),
				MultiplierSize.getInstance().getNewSize(10),
				MultiplierSize.getInstance().getNewSize(20),
				MultiplierSize.getInstance().getNewSize(10)
				);
		
		// Only the Ok button gets a right gap; it sits next to the hidden No button.
		btnOkP.setMargins(0,0,MultiplierSize.getInstance().getNewSize(20),0);
		btnOkP.width = MultiplierSize.getInstance().getNewSize(170);
		btnNoP.width = MultiplierSize.getInstance().getNewSize(170);
		
		StateListDrawable states = MultiplierSize.getInstance().bgDrawableButton(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null), MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null), MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null), MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btnOk.setBackground(states);
		} else {
			btnOk.setBackgroundDrawable(states);
		}
		
		// A second StateListDrawable is built instead of reusing the first, because one drawable
		// instance shared by two views would share its pressed and focus state.
		states = MultiplierSize.getInstance().bgDrawableButton(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null), MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null), MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null), MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btnNo.setBackground(states);
		} else {
			btnNo.setBackgroundDrawable(states);
		}
		
		// The label is set in code, so the text defined in the layout for this button is replaced.
		btnOk.setText("Ok");
		// Hidden with GONE, so it takes up no space, although its listener is still attached
		// below.
		btnNo.setVisibility(View.GONE);
		btnOk.setOnClickListener(okeListener);
		btnNo.setOnClickListener(noListener);
		
		TextView tvMessage = ((TextView)findViewById(R.id.tvMessageConfirmD));
		tvMessage.setText(txtDisplay);

		((TextView)findViewById(R.id.tvTitleConfirmD)).setText(txtTitle);
		
    }
	
    View.OnClickListener okeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// market: URI for this package's listing. With no app for that scheme the same
        	// listing opens as a web page.
        	Intent appLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+"com.fennero.marak"));
			// NO_HISTORY keeps the store screen out of the back stack. NEW_TASK, MULTIPLE_TASK and
			// NEW_DOCUMENT open it in a separate task. The package id is a literal here rather
			// than getPackageName(), so it has to be edited if the application id changes.
			appLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			try {
				startActivity(appLinkIntent);
			} catch (ActivityNotFoundException e) {
				// setData replaces the market URI on the same intent, so the flags set above still
				// apply to the web listing.
				startActivity(appLinkIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+"com.fennero.marak")));
			}
        }
    };
    
    View.OnClickListener noListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
			finish();
        }
    };
    
}

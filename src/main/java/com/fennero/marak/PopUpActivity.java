/*
 * Shows a modal message card whose text comes from the "text_display" extra; the card is sized and
 * styled through the shared MultiplierSize singleton. It closes on the OK button, on a tap on the
 * outer response_window area, or on Back. Each of those paths calls setResult(RESULT_OK, intent)
 * with the launching intent, so the caller gets RESULT_OK and its own extras back. The singleton
 * is pointed at this activity before any of its size or drawable calls in onCreate.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PopUpActivity extends Activity {

	LinearLayout llButtonConfirmD; 
	Button btnOk;
	public static final String TEXT_DISPLAY = "text_display";
	public static final String IMAGE_DISPLAY = "image_display";
    public String txtDisplay;
    private Intent intent;
    private int imgDisplay = 0;
    
    @Override
    protected void onDestroy() {
    
     super.onDestroy();
     System.gc();
    
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.response_window);
        // MultiplierSize is a shared singleton, so it is pointed at this activity first; every
        // getScreenWidth, getNewSize and createDrawable call below goes through it.
        MultiplierSize.getInstance().setActivity(PopUpActivity.this);   
        MultiplierSize.getInstance().setContext(PopUpActivity.this);
        intent = getIntent();
        txtDisplay = getIntent().getExtras().getString(TEXT_DISPLAY);
        imgDisplay = getIntent().getExtras().getInt(IMAGE_DISPLAY);
        
        // An empty text falls back to the error string resource, so the card never shows a blank
        // message.
        if(txtDisplay.length() == 0){
        	txtDisplay=getString(R.string.error);
        }
        // Replaces the literal four-character sequence backslash r backslash n with the platform
        // line separator, so a text sent as Line1\r\nLine2 shows on two lines.
        txtDisplay = txtDisplay.replace("\\r\\n",System.getProperty("line.separator"));
    
        // setBackground exists only from API 16 (Jelly Bean), so older devices use the deprecated
        // setBackgroundDrawable; the same split repeats for every background below. The card width
        // is then set to 85 percent of the screen width, multiplying before dividing so integer
        // math keeps precision: 1080 gives 1080*85/100 = 918.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
        	((RelativeLayout)findViewById(R.id.ress_win)).setBackground(MultiplierSize.getInstance().createDrawable("#FFFFFF","#FFFFFF",0,10,null));
		    }else{
		    ((RelativeLayout)findViewById(R.id.ress_win)).setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#FFFFFF","#FFFFFF",0,10,null));
		    }
        ((RelativeLayout)findViewById(R.id.ress_win)).getLayoutParams().width = (MultiplierSize.getInstance().getScreenWidth() * 85 / 100);
        ((RelativeLayout)findViewById(R.id.response_window)).setOnClickListener(closeListener);

        // The first four of these eight values are zero and the last four come from
        // getNewSizeF(10); they go only to the button strip's createDrawable call.
        float[] floats = new float[]{0f,0f,0f,0f,MultiplierSize.getInstance().getNewSizeF(10),MultiplierSize.getInstance().getNewSizeF(10),MultiplierSize.getInstance().getNewSizeF(10),MultiplierSize.getInstance().getNewSizeF(10)};
        
        llButtonConfirmD = (LinearLayout) findViewById(R.id.llButtonConfirmD);
        btnOk = (Button) findViewById(R.id.btnOk);
        LinearLayout.LayoutParams btnOkP = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
    	
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
		    llButtonConfirmD.setBackground(MultiplierSize.getInstance().createDrawable("#E1E1E1","#FFFFFF",0,0,floats));
		    }else{
		    llButtonConfirmD.setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#E1E1E1","#FFFFFF",0,0,floats));
		    }
        
        llButtonConfirmD.setPadding(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20));
    	btnOkP.width = MultiplierSize.getInstance().getNewSize(170);
    	
    	// The OK button's state list is built from four createDrawable results in two colours,
    	// white and #01AAFF.
    	StateListDrawable states = MultiplierSize.getInstance().bgDrawableButton(
    			  MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF",0,15,null),
    			  MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF",0,15,null),
    			  MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF",0,15,null),
    			  MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF",0,15,null)
    			);

    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
    		btnOk.setBackground(states);
		    }else{
		    btnOk.setBackgroundDrawable(states);
		    }
        // OK and the outer response_window share closeListener, so a tap outside the card
        // dismisses it exactly like OK.
        btnOk.setOnClickListener(closeListener);
        
        ((TextView) findViewById(R.id.txtResult)).setText(txtDisplay);
    }
    
    /**
     * This is a field initializer, so it runs before onCreate and already exists when onCreate
     * attaches it. It hands the launching intent back as result data and then finishes.
     */
    View.OnClickListener closeListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			setResult(RESULT_OK, intent);
			finish();
		}
	};
	
	/**
	 * Back gives the same RESULT_OK as the OK button instead of the default RESULT_CANCELED.
	 */
	@Override
	public void onBackPressed() {
		setResult(RESULT_OK, intent);
		finish();
	}
    
}

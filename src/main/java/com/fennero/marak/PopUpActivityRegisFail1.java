/*
 * Shows a registration failure message from the "text_display" extra, with the title view hidden.
 * Two image buttons return a result to the caller with no data: btnUlangi reports RESULT_CANCELED
 * and btnEPermisa reports RESULT_OK. Back is ignored, so one of these buttons is the only way out.
 * Styling and sizing go through the shared MultiplierSize singleton, which is pointed at this
 * activity before any other call to it.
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

public class PopUpActivityRegisFail1 extends Activity {

	LinearLayout llButtonConfirmD; 
	ImageView btnUlangi,btnEPermisa;
	public static final String TEXT_DISPLAY = "text_display", TEXT_TITLE = "text_title", TEXT_URL = "text_url";
    public String txtDisplay, txtTitle;
    public static Boolean haveMsg=false;
    private Intent intent;
    private int imgDisplay = 0;
    public String url,merchantid,typepush;
    
    @Override
    protected void onDestroy() {
    
     super.onDestroy();
     System.gc();
    
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_fail_regis1);
        MultiplierSize.getInstance().setActivity(PopUpActivityRegisFail1.this);   
        MultiplierSize.getInstance().setContext(PopUpActivityRegisFail1.this);
        intent = getIntent();
        txtDisplay = getIntent().getExtras().getString(TEXT_DISPLAY);
        txtTitle = getIntent().getExtras().getString(TEXT_TITLE);
        url=getIntent().getExtras().getString(TEXT_URL);
        
        // The literal characters backslash r backslash n in the message become the platform line
        // separator; for example, Try again\r\nlater shows on two lines.
        txtDisplay = txtDisplay.replace("\\r\\n",System.getProperty("line.separator"));
    
        // API 16 and later use setBackground and older devices use setBackgroundDrawable. The card
        // width is then 85 percent of the screen, multiplied first: 1080 gives 918.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
        	((RelativeLayout)findViewById(R.id.ress_win)).setBackground(MultiplierSize.getInstance().createDrawable("#FFFFFF","#FFFFFF",0,10,null));
		    }else{
		    ((RelativeLayout)findViewById(R.id.ress_win)).setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#FFFFFF","#FFFFFF",0,10,null));
		    }
        ((RelativeLayout)findViewById(R.id.ress_win)).getLayoutParams().width = (MultiplierSize.getInstance().getScreenWidth() * 85 / 100);

        // These are the strip drawable's eight values: four zeros followed by four getNewSizeF(10)
        // results.
        float[] floats = new float[]{0f,0f,0f,0f,MultiplierSize.getInstance().getNewSizeF(10),MultiplierSize.getInstance().getNewSizeF(10),MultiplierSize.getInstance().getNewSizeF(10),MultiplierSize.getInstance().getNewSizeF(10)};
        
        llButtonConfirmD = (LinearLayout) findViewById(R.id.llButtonConfirmD);
        btnUlangi = (ImageView) findViewById(R.id.btnUlangi);
        btnEPermisa = (ImageView) findViewById(R.id.btnEPermisa);
        
        LinearLayout.LayoutParams btnUlangiP = (LinearLayout.LayoutParams) btnUlangi.getLayoutParams();
        LinearLayout.LayoutParams btnEPermisaP = (LinearLayout.LayoutParams) btnEPermisa.getLayoutParams();
        // This local shadows the txtTitle string field. The view it finds is set to GONE at the
        // end of onCreate, so the "text_title" extra is read but never shown.
        TextView txtTitle = (TextView) findViewById(R.id.tvTitleConfirmD);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
    	
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
		    llButtonConfirmD.setBackground(MultiplierSize.getInstance().createDrawable("#E1E1E1","#FFFFFF",0,0,floats));
		    }else{
		    llButtonConfirmD.setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#E1E1E1","#FFFFFF",0,0,floats));
		    }
        
        // The strip gets getNewSize(20) left and right and getNewSize(10) top and bottom.
        llButtonConfirmD.setPadding(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(10));
    	// The right margin on btnUlangi alone makes the gap between the buttons; both get the same
    	// getNewSize(130) by getNewSize(43) size.
    	btnUlangiP.setMargins(0, 0, MultiplierSize.getInstance().getNewSize(20), 0);
    	btnUlangiP.width = MultiplierSize.getInstance().getNewSize(130);
    	btnEPermisaP.width = MultiplierSize.getInstance().getNewSize(130);
    	btnUlangiP.height = MultiplierSize.getInstance().getNewSize(43);
    	btnEPermisaP.height = MultiplierSize.getInstance().getNewSize(43);
    	
    	
        // Each image button gets its own listener, and the caller tells them apart only by result
        // code.
        btnUlangi.setOnClickListener(ulangiListener);
        btnEPermisa.setOnClickListener(epermisaListener);
        
        
        
        ((TextView) findViewById(R.id.tvMessageConfirmD)).setText(txtDisplay);
        ((TextView) findViewById(R.id.tvTitleConfirmD)).setVisibility(View.GONE);
    }
    
    /**
     * Finishes and reports RESULT_CANCELED with no data intent.
     */
    View.OnClickListener ulangiListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
			setResult(RESULT_CANCELED);
		}
	};
    
	/**
	 * Sets RESULT_OK with no data intent before finishing.
	 */
	View.OnClickListener epermisaListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		};
	
	@Override
	public void onBackPressed() {
		// Back is ignored; the popup closes only through its buttons
	}
    
}

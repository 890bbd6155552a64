/*
 * Shows a notification popup whose title and text come from intent extras, with a logo, styled and
 * sized through the shared MultiplierSize singleton. Back does nothing, so the user leaves only
 * through a button. OK opens LoginPage in a fresh task, passes the "typePush" extra on and cancels
 * the notification with id 0. Cancel only finishes. onDestroy unbinds the drawables under the root
 * layout before requesting garbage collection.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennero.dev.lazy.ImageLoader;
import com.fennero.dev.lazy.UnbindDrawable;

public class PopUpActivityPush extends Activity {
	
	LinearLayout llButtonConfirmD; 
	Button btnOk, btnNo;
	public static final String TEXT_DISPLAY = "text_display";
	public static final String TEXT_TITLE = "text_title";
    public String txtDisplay, txtTitle;
    ImageView ivLogoApps;
    private Intent intent;
	RelativeLayout rlTitle;
	ImageLoader imageLoader = new ImageLoader(this);
	
	/**
	 * This is the push kind read in onCreate; closeListener passes it unchanged to LoginPage.
	 */
	int typePush=0;
	
    @Override
    protected void onDestroy() {
    
     super.onDestroy();
     // Releases the drawables of the whole view tree under the root layout, which holds the
     // backgrounds built in onCreate.
     UnbindDrawable.unbindDrawables(findViewById(R.id.response_window_push));
     // This only asks the VM to collect; it does not force a collection.
     System.gc();
    }
    
	@Override
	public void onBackPressed() {
		// Back is ignored; the popup closes only through its buttons
	}
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.response_window_push);
        // The singleton is pointed at this activity before any sizing call below uses it.
        MultiplierSize.getInstance().setActivity(PopUpActivityPush.this);   
        MultiplierSize.getInstance().setContext(PopUpActivityPush.this);
        intent = getIntent();
        txtDisplay = getIntent().getExtras().getString(TEXT_DISPLAY);
        txtTitle = getIntent().getExtras().getString(TEXT_TITLE);
        // getIntExtra gives 0 when the "typePush" extra is absent.
        typePush = getIntent().getIntExtra("typePush", 0);
        
        // The Jelly Bean split picks setBackground or the older setBackgroundDrawable. The root
        // width is then 85 percent of the screen, multiplied before dividing: 720 gives 720*85/100
        // = 612.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
        	((RelativeLayout)findViewById(R.id.response_window_push)).setBackground(MultiplierSize.getInstance().createDrawable("#FFFFFF","#FFFFFF",0,10,null));
		    }else{
		    ((RelativeLayout)findViewById(R.id.response_window_push)).setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#FFFFFF","#FFFFFF",0,10,null));
		    }
        
        ((RelativeLayout)findViewById(R.id.response_window_push)).getLayoutParams().width = (MultiplierSize.getInstance().getScreenWidth() * 85 / 100);

        // These are eight values for the button strip drawable: four zeros, then four
        // getNewSizeF(10) results.
        float[] floats = new float[]{0f,0f,0f,0f,MultiplierSize.getInstance().getNewSizeF(10),
        		MultiplierSize.getInstance().getNewSizeF(10),MultiplierSize.getInstance().getNewSizeF(10),
        		MultiplierSize.getInstance().getNewSizeF(10)};
        
        llButtonConfirmD = (LinearLayout) findViewById(R.id.llButtonConfirmD);
        btnOk = (Button) findViewById(R.id.btnOk);
        btnNo = (Button) findViewById(R.id.btnCancel);
        
        LinearLayout.LayoutParams btnOkP = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
        LinearLayout.LayoutParams btnNoP = (LinearLayout.LayoutParams) btnNo.getLayoutParams();
        
        ivLogoApps = (ImageView)findViewById(R.id.ivLogoApps);
        
        /* Set Layout Params ivLogoApps*/
        RelativeLayout.LayoutParams ivLogoAppsP = (RelativeLayout.LayoutParams) ivLogoApps.getLayoutParams();
        // The logo gets width getNewSize(100), height getNewSize(43) and a right margin of
        // getNewSize(10).
        ivLogoAppsP.width = MultiplierSize.getInstance().getNewSize(100);
        ivLogoAppsP.height = MultiplierSize.getInstance().getNewSize(43);
        ivLogoAppsP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
        
        /* Set Layout Params txtTitle*/
        TextView tvTitle = (TextView) findViewById(R.id.txtTitle);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        
        rlTitle = (RelativeLayout) findViewById(R.id.title);
        // The title bar gets the same getNewSize(10) padding on all four sides.
        rlTitle.setPadding(MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10));
        
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
		    llButtonConfirmD.setBackground(MultiplierSize.getInstance().createDrawable("#E1E1E1","#FFFFFF",0,0,floats));
		    }else{
		    llButtonConfirmD.setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#E1E1E1","#FFFFFF",0,0,floats));
		    }
        
        // The strip takes getNewSize(20) on the left and right but only getNewSize(10) on the top
        // and bottom.
        llButtonConfirmD.setPadding(MultiplierSize.getInstance().getNewSize(20),
        		MultiplierSize.getInstance().getNewSize(10),
        		MultiplierSize.getInstance().getNewSize(20),
        		MultiplierSize.getInstance().getNewSize(10));
        
        // Only OK gets a right margin, which puts the gap between the two buttons; both take the
        // same getNewSize(170) width so they match.
        btnOkP.setMargins(0, 0, MultiplierSize.getInstance().getNewSize(20), 0);
    	btnOkP.width = MultiplierSize.getInstance().getNewSize(170);
    	btnNoP.width = MultiplierSize.getInstance().getNewSize(170);
    	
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
    	
    	// btnNo gets its own freshly built state list because a Drawable keeps a single callback
    	// view; reusing the one set on btnOk would leave one button not redrawing on press.
    	states = MultiplierSize.getInstance().bgDrawableButton(
  			  MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF",0,15,null),
  			  MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF",0,15,null),
  			  MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF",0,15,null),
  			  MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF",0,15,null)
  			);

          	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
          		btnNo.setBackground(states);
      		    }else{
      		    btnNo.setBackgroundDrawable(states);
      		    }
        // OK goes to closeListener and Cancel to cancelListener.
        btnOk.setOnClickListener(closeListener);
        btnNo.setOnClickListener(cancelListener);
        
        ((TextView) findViewById(R.id.txtResult)).setText(txtDisplay);
        ((TextView) findViewById(R.id.txtTitle)).setText(txtTitle);
    }
    
    /**
     * FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK clears the existing task, so LoginPage becomes its
     * root. Calling finish before startActivity still works, because the intent is already built
     * and this context stays usable until it is destroyed. cancel(0) removes the notification
     * posted with id 0 and no tag.
     */
    View.OnClickListener closeListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent resultIntent = new Intent(PopUpActivityPush.this, LoginPage.class);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			resultIntent.putExtra("typePush", typePush);
			finish();
			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
			startActivity(resultIntent);
		}
	};
	
	/**
	 * Cancel closes without setting a result and leaves the notification in place.
	 */
	View.OnClickListener cancelListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	};
    
}

/*
 * Displays an image whose URL comes in the text_display extra. The image fills a frame as wide as
 * the screen and 80% of its height, with a small close button that finishes the activity.
 * ImageLoader.DisplayImagePopUp loads the image into the view.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennero.dev.lazy.ImageLoader;

public class PopUpImage extends Activity {

	public static final String TEXT_DISPLAY = "text_display";
	public static final String IMAGE_DISPLAY = "image_display";
	private Intent intent;
	
	LinearLayout llButtonConfirmD;
	Button btnOk;
	
	public String imageUrl;
	/**
	 * Constructed during field initialization, before onCreate runs, with this activity passed in.
	 */
	ImageLoader imageLoader = new ImageLoader(this);
	
	private int imgDisplay = 0;
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    System.gc();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.popupimage);
        MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
        intent = getIntent();
        
        // The URL is read from the text_display key; IMAGE_DISPLAY is not read anywhere in this
        // class.
        imageUrl = getIntent().getExtras().getString("text_display");
        
        RelativeLayout rlFullPop2 = ((RelativeLayout)findViewById(R.id.rlFullPop2));
        rlFullPop2.getLayoutParams().width = MultiplierSize.getInstance().getScreenWidth();
        // Integer math truncates the height: a 1920 px tall screen gives 1920 * 80 / 100 = 1536
        // px.
        rlFullPop2.getLayoutParams().height = (MultiplierSize.getInstance().getScreenHeight() * 80) / 100;
        
        ImageView btnClose = (ImageView)findViewById(R.id.btnClose);
        ImageView imgFullPop = (ImageView)findViewById(R.id.imgFullPop);
        btnClose.getLayoutParams().width = MultiplierSize.getInstance().getNewSize(40);
		btnClose.getLayoutParams().height = MultiplierSize.getInstance().getNewSize(40);
		// Only the width is forced to the screen width; the image's height comes from the layout.
		imgFullPop.getLayoutParams().width = MultiplierSize.getInstance().getScreenWidth();
		imageLoader.DisplayImagePopUp(imageUrl, imgFullPop);
        
		btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				finish();
            }
		});
    }
}

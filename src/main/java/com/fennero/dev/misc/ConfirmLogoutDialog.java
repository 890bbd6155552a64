/*
 * Shows a white, rounded logout confirmation over HomeActivity and, on the yes button, runs the
 * logout that matches the sign-in kind passed as jenis. The constructor stores title, message and
 * kind, and points the shared MultiplierSize singleton at the activity, so the size calls in
 * setLayout scale against that activity's screen. onCreate inflates confirm_dialog, binds its
 * views, lets setLayout size and colour them, then sets the message and click listeners. onStart
 * connects the Google client held statically by LoginPage when jenis is "GOOGLE". onClick closes
 * the dialog on either button.
 */
package com.fennero.dev.misc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennero.marak.HomeActivity;
import com.fennero.marak.LoginPage;
import com.fennero.marak.MultiplierSize;
import com.fennero.marak.R;

public class ConfirmLogoutDialog extends Dialog implements OnClickListener{
	
	String title = "";
	LinearLayout llContainerConfirmD;
	LinearLayout llButtonConfirmD;
	TextView tvTitleConfirmD;
	TextView tvMessageConfirmD;
	Button btnYesConfirmD;
	Button btnNoConfirmD;
	String message = "";
	/**
	 * Host screen that owns the three logout methods onClick chooses between.
	 */
	HomeActivity activity;
	/**
	 * Sign-in kind compared against "FB", "GOOGLE" and "MANUAL"; any other value makes the yes
	 * button only close the dialog, and a null here throws at the first equals call in onStart.
	 */
	String jenis ="";
	
	public ConfirmLogoutDialog(final HomeActivity context, String title, String jenis, String message) {
        super(context);
        this.activity = context;
        // Set before onCreate runs, because every getNewSize and getScreenWidth call in setLayout
        // reads from the singleton's current activity.
        MultiplierSize.getInstance().setActivity(context);
        this.title = title;
        this.jenis=jenis;
        this.message = message;
    }
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirm_dialog);
		
		llContainerConfirmD = (LinearLayout) findViewById(R.id.llContainerConfirmD);
		llButtonConfirmD = (LinearLayout) findViewById(R.id.llButtonConfirmD);
		tvTitleConfirmD = (TextView) findViewById(R.id.tvTitleConfirmD);
		tvMessageConfirmD = (TextView) findViewById(R.id.tvMessageConfirmD);
		btnYesConfirmD = (Button) findViewById(R.id.btnYesConfirmD);
		btnNoConfirmD = (Button) findViewById(R.id.btnNoConfirmD);
		// Runs only after every field above is bound, because it reads each view's layout params
		// and would fail on a null view.
		setLayout();
		
		// Set as plain text, so any markup in message is shown literally.
		tvMessageConfirmD.setText(message);
		
		btnYesConfirmD.setOnClickListener(this);
		btnNoConfirmD.setOnClickListener(this);
	}
	
	public void setLayout() {
		// The cast assumes the container's parent is a FrameLayout, such as the dialog's content
		// frame; a different parent type would throw ClassCastException here.
		FrameLayout.LayoutParams llContainerConfirmDP = (FrameLayout.LayoutParams) llContainerConfirmD.getLayoutParams();
		LinearLayout.LayoutParams llButtonConfirmDP = (LinearLayout.LayoutParams) llButtonConfirmD.getLayoutParams();
		LinearLayout.LayoutParams tvTitleConfirmDP = (LinearLayout.LayoutParams) tvTitleConfirmD.getLayoutParams();
		LinearLayout.LayoutParams tvMessageConfirmDP = (LinearLayout.LayoutParams) tvMessageConfirmD.getLayoutParams();
		LinearLayout.LayoutParams btnYesConfirmDP = (LinearLayout.LayoutParams) btnYesConfirmD.getLayoutParams();
		LinearLayout.LayoutParams btnNoConfirmDP = (LinearLayout.LayoutParams) btnNoConfirmD.getLayoutParams();

		// Integer math multiplies first so the share is not truncated to zero: a 720 px wide
		// screen gives 720 * 85 = 61200, then / 100 = 612 px.
		llContainerConfirmDP.width = MultiplierSize.getInstance().getScreenWidth() * 85/100;
		// setBackground exists only from API 16, so older devices fall back to
		// setBackgroundDrawable; the NewApi suppression on onCreate covers this call.
		if (Build.VERSION.SDK_INT >= 16)
			llContainerConfirmD.setBackground(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		else
			llContainerConfirmD.setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		tvTitleConfirmDP.setMargins(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20));
		tvMessageConfirmDP.setMargins(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20));
		// Only an empty title changes anything: GONE removes the title view from the layout so its
		// margins take no space either.
		if (title.equals("")) {
			tvTitleConfirmD.setVisibility(View.GONE);
		}
		
		GradientDrawable d = MultiplierSize.getInstance().createDrawable("#E1E1E1", "#FFFFFF", 0, 0, new float[]{0,0,0,0, MultiplierSize.getInstance().getNewSizeF(10), MultiplierSize.getInstance().getNewSizeF(10),
				MultiplierSize.getInstance().getNewSizeF(10), MultiplierSize.getInstance().getNewSizeF(10), 0, 0});
		if (Build.VERSION.SDK_INT >= 16)
			llButtonConfirmD.setBackground(d);
		else
			llButtonConfirmD.setBackgroundDrawable(d);
		llButtonConfirmD.setPadding(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20));
		
		// The right margin on the yes button alone leaves one scaled gap between the two equally
		// wide buttons.
		btnYesConfirmDP.setMargins(0, 0, MultiplierSize.getInstance().getNewSize(20), 0);
		btnYesConfirmDP.width = MultiplierSize.getInstance().getNewSize(170);
		btnNoConfirmDP.width = MultiplierSize.getInstance().getNewSize(170);
		
		// Each button gets its own StateListDrawable, because a drawable holds a single state and
		// callback, and sharing one would tie the two buttons' pressed looks together.
		StateListDrawable buttonDrawable = MultiplierSize.getInstance().bgDrawableButton(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null),
				MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null),
				MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null),
				MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null));
		if (Build.VERSION.SDK_INT >= 16)
			btnYesConfirmD.setBackground(buttonDrawable);
		else
			btnYesConfirmD.setBackgroundDrawable(buttonDrawable);
		
		buttonDrawable = MultiplierSize.getInstance().bgDrawableButton(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null),
				MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null),
				MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null),
				MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null));
		if (Build.VERSION.SDK_INT >= 16)
			btnNoConfirmD.setBackground(buttonDrawable);
		else
			btnNoConfirmD.setBackgroundDrawable(buttonDrawable);
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		// Runs on every show of the dialog, not only the first, so the Google client is connected
		// again each time the dialog appears.
		if(jenis.equals("GOOGLE")){
			LoginPage.mPlusClient.connect(); 
		}else if(jenis.equals("FB")){
			Log.d("StartFB","FBStart");
		}
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnYesConfirmD:
			// Closes the dialog before the logout call, so the activity is not still covered by it
			// while the logout runs.
			dismiss();
			if(jenis.equals("FB")){
				activity.logoutFb();
			}else if(jenis.equals("GOOGLE")){
				activity.logoutGoogle();
			}else if(jenis.equals("MANUAL")){
				activity.logoutManual();
			}
			break;
		case R.id.btnNoConfirmD:
			dismiss();
			break;
		default:
			break;
		}
		// Runs after every branch, including the default for any other view id.
		dismiss();
	}
}

/*
 * Shows a confirmation dialog over LoginPage that lets the user go back and correct the
 * registration data or continue with the manual login. The constructor stores title and message
 * and points the shared MultiplierSize singleton at LoginPage, so setLayout scales sizes against
 * that screen. onCreate inflates the shared confirm_dialog layout, binds its views, lets setLayout
 * size and colour them, renders the message as HTML and relabels the buttons "Koreksi" and
 * "Lanjutkan". onClick closes the dialog on either button and calls doLoginManualTask on the host
 * only for "Lanjutkan".
 */
package com.fennero.dev.misc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennero.marak.LoginPage;
import com.fennero.marak.MultiplierSize;
import com.fennero.marak.R;

public class ConfirmRegistrasiEmail extends Dialog implements OnClickListener{
	
	String title = "";
	LinearLayout llContainerConfirmD;
	LinearLayout llButtonConfirmD;
	TextView tvTitleConfirmD;
	TextView tvMessageConfirmD;
	Button btnYesConfirmD;
	Button btnNoConfirmD;
	String message = "";
	/**
	 * Host login screen whose doLoginManualTask runs when the user chooses to continue.
	 */
	LoginPage activity;
	String jenis ="";
	
	public ConfirmRegistrasiEmail(final LoginPage context, String title, String message) {
        super(context);
        this.activity = context;
        MultiplierSize.getInstance().setActivity(context);
        this.title = title;
        this.jenis=jenis;
        this.message = message;
    }
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, because window features cannot be requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirm_dialog);
		
		llContainerConfirmD = (LinearLayout) findViewById(R.id.llContainerConfirmD);
		llButtonConfirmD = (LinearLayout) findViewById(R.id.llButtonConfirmD);
		tvTitleConfirmD = (TextView) findViewById(R.id.tvTitleConfirmD);
		tvMessageConfirmD = (TextView) findViewById(R.id.tvMessageConfirmD);
		btnYesConfirmD = (Button) findViewById(R.id.btnYesConfirmD);
		btnNoConfirmD = (Button) findViewById(R.id.btnNoConfirmD);
		// Called after all finds, since it reads the layout params of each bound view.
		setLayout();
		
		// The message is parsed as HTML, so markup such as bold tags is rendered rather than shown
		// as text.
		tvMessageConfirmD.setText(Html.fromHtml(message));
		
		// "Koreksi" on the yes button only closes the dialog so the form can be edited;
		// "Lanjutkan" on the no button starts the login.
		btnYesConfirmD.setText("Koreksi");
		btnNoConfirmD.setText("Lanjutkan");
		
		btnYesConfirmD.setOnClickListener(this);
		btnNoConfirmD.setOnClickListener(this);
	}
	
	public void setLayout() {
		// Cast requires a FrameLayout parent for the container; another parent type throws
		// ClassCastException.
		FrameLayout.LayoutParams llContainerConfirmDP = (FrameLayout.LayoutParams) llContainerConfirmD.getLayoutParams();
		LinearLayout.LayoutParams llButtonConfirmDP = (LinearLayout.LayoutParams) llButtonConfirmD.getLayoutParams();
		LinearLayout.LayoutParams tvTitleConfirmDP = (LinearLayout.LayoutParams) tvTitleConfirmD.getLayoutParams();
		LinearLayout.LayoutParams tvMessageConfirmDP = (LinearLayout.LayoutParams) tvMessageConfirmD.getLayoutParams();
		LinearLayout.LayoutParams btnYesConfirmDP = (LinearLayout.LayoutParams) btnYesConfirmD.getLayoutParams();
		LinearLayout.LayoutParams btnNoConfirmDP = (LinearLayout.LayoutParams) btnNoConfirmD.getLayoutParams();

		// Width is 85 percent of the screen, with the multiply done first: a 480 px screen gives
		// 480 * 85 = 40800, then / 100 = 408 px.
		llContainerConfirmDP.width = MultiplierSize.getInstance().getScreenWidth() * 85/100;
		// Before API 16 only setBackgroundDrawable exists, so the version check picks the call the
		// device supports.
		if (Build.VERSION.SDK_INT >= 16)
			llContainerConfirmD.setBackground(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		else
			llContainerConfirmD.setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		tvTitleConfirmDP.setMargins(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20));
		tvMessageConfirmDP.setMargins(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20));
		// An empty title hides the title view with GONE, so neither it nor its margins take space.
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
		
		// Right margin on the left button only, leaving a single scaled gap between the two
		// equally wide buttons.
		btnYesConfirmDP.setMargins(0, 0, MultiplierSize.getInstance().getNewSize(20), 0);
		btnYesConfirmDP.width = MultiplierSize.getInstance().getNewSize(170);
		btnNoConfirmDP.width = MultiplierSize.getInstance().getNewSize(170);
		
		StateListDrawable buttonDrawable = MultiplierSize.getInstance().bgDrawableButton(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null),
				MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null),
				MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null),
				MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null));
		if (Build.VERSION.SDK_INT >= 16)
			btnYesConfirmD.setBackground(buttonDrawable);
		else
			btnYesConfirmD.setBackgroundDrawable(buttonDrawable);
		
		// Built again rather than reused, because one drawable holds one state and sharing it
		// would link both buttons' pressed looks.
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
		
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnYesConfirmD:
			dismiss();
			break;
		case R.id.btnNoConfirmD:
			// Closes the dialog first, then hands control to LoginPage to run the manual login.
			dismiss();
			activity.doLoginManualTask();
			break;
		default:
			break;
		}
		// Runs after each branch, including the default for any other view id.
		dismiss();
	}
}

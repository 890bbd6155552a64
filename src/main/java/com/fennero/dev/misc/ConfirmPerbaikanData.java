/*
 * Shows a confirmation dialog over AmbilTabulasiSuaraPerbaikan that asks whether to send the
 * tabulation data, and starts the send on confirmation. The constructor stores title and message
 * and points the shared MultiplierSize singleton at the activity, so the scaled sizes in setLayout
 * match that screen. onCreate inflates the shared confirm_dialog layout, binds its views, lets
 * setLayout size and colour them, renders the message as HTML and relabels the two buttons.
 * onClick closes the dialog on either button and calls doKirimTabulasiTask on the host only for
 * the "Kirim" button.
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

import com.fennero.marak.AmbilTabulasiSuaraPerbaikan;
import com.fennero.marak.MultiplierSize;
import com.fennero.marak.R;

public class ConfirmPerbaikanData extends Dialog implements OnClickListener{
	
	String title = "";
	LinearLayout llContainerConfirmD;
	LinearLayout llButtonConfirmD;
	TextView tvTitleConfirmD;
	TextView tvMessageConfirmD;
	Button btnYesConfirmD;
	Button btnNoConfirmD;
	String message = "";
	/**
	 * Host screen whose doKirimTabulasiTask is started when the send button is pressed.
	 */
	AmbilTabulasiSuaraPerbaikan activity;
	String jenis ="";
	
	public ConfirmPerbaikanData(final AmbilTabulasiSuaraPerbaikan context, String title, String message) {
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
		// Must precede setContentView, since window features cannot be requested once content
		// exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirm_dialog);
		
		llContainerConfirmD = (LinearLayout) findViewById(R.id.llContainerConfirmD);
		llButtonConfirmD = (LinearLayout) findViewById(R.id.llButtonConfirmD);
		tvTitleConfirmD = (TextView) findViewById(R.id.tvTitleConfirmD);
		tvMessageConfirmD = (TextView) findViewById(R.id.tvMessageConfirmD);
		btnYesConfirmD = (Button) findViewById(R.id.btnYesConfirmD);
		btnNoConfirmD = (Button) findViewById(R.id.btnNoConfirmD);
		// Needs every view field above already bound, because it reads their layout params.
		setLayout();
		
		// The message is parsed as HTML, so tags in it become formatting and characters such as <
		// must be escaped by the caller to show literally.
		tvMessageConfirmD.setText(Html.fromHtml(message));
		
		// The labels swap the layout's order of meaning: the yes button becomes "Batal" and only
		// closes, while the no button becomes "Kirim" and sends, as onClick shows.
		btnYesConfirmD.setText("Batal");
		btnNoConfirmD.setText("Kirim");
		
		btnYesConfirmD.setOnClickListener(this);
		btnNoConfirmD.setOnClickListener(this);
	}
	
	public void setLayout() {
		// Cast assumes the container sits directly in a FrameLayout parent; any other parent type
		// throws ClassCastException.
		FrameLayout.LayoutParams llContainerConfirmDP = (FrameLayout.LayoutParams) llContainerConfirmD.getLayoutParams();
		LinearLayout.LayoutParams llButtonConfirmDP = (LinearLayout.LayoutParams) llButtonConfirmD.getLayoutParams();
		LinearLayout.LayoutParams tvTitleConfirmDP = (LinearLayout.LayoutParams) tvTitleConfirmD.getLayoutParams();
		LinearLayout.LayoutParams tvMessageConfirmDP = (LinearLayout.LayoutParams) tvMessageConfirmD.getLayoutParams();
		LinearLayout.LayoutParams btnYesConfirmDP = (LinearLayout.LayoutParams) btnYesConfirmD.getLayoutParams();
		LinearLayout.LayoutParams btnNoConfirmDP = (LinearLayout.LayoutParams) btnNoConfirmD.getLayoutParams();

		// Screen width scaled to 85 percent with integer math, multiplying first: a 1080 px screen
		// gives 1080 * 85 = 91800, then / 100 = 918 px.
		llContainerConfirmDP.width = MultiplierSize.getInstance().getScreenWidth() * 85/100;
		// API 16 introduced setBackground; below it the older setBackgroundDrawable is used with
		// the same drawable.
		if (Build.VERSION.SDK_INT >= 16)
			llContainerConfirmD.setBackground(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		else
			llContainerConfirmD.setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		tvTitleConfirmDP.setMargins(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20));
		tvMessageConfirmDP.setMargins(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20));
		// An empty title hides the title view with GONE, so it and its margins take no space.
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
		
		// Only the left button gets a right margin, giving one scaled gap between the two buttons
		// of equal width.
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
		
		// A second, separate drawable is built for this button, because one drawable instance
		// keeps a single state and would link both buttons' pressed looks.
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
			// Closes the dialog before starting the send task on the host activity.
			dismiss();
			activity.doKirimTabulasiTask();
			break;
		default:
			break;
		}
		// Covers every branch, including clicks from any other view id.
		dismiss();
	}
}

/*
 * Asks for a yes/no confirmation over a ListESaksiDo activity and runs that activity's doAction
 * only when yes is clicked. The constructor keeps the title and message and passes the activity to
 * the shared MultiplierSize instance. onCreate inflates confirm_dialog, looks up its views and
 * calls setLayout, and only then fills in the texts and attaches the listeners. setLayout sizes
 * margins, paddings and widths through MultiplierSize and applies the rounded backgrounds.
 */
package com.fennero.dev.misc;

import android.app.Dialog;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennero.marak.ListESaksiDo;
import com.fennero.marak.MultiplierSize;
import com.fennero.marak.R;

public class ConfirmGotoValidasi extends Dialog implements android.view.View.OnClickListener{

	ListESaksiDo activity;
	
	LinearLayout llContainerConfirmD, llButtonConfirmD;
	TextView tvTitleConfirmD, tvMessageConfirmD;
	Button btnYesConfirmD, btnNoConfirmD;
	/**
	 * The constructor overwrites both defaults. A null title breaks setLayout, which calls equals
	 * on it, and an empty one hides the title view.
	 */
	String title = "", message = "";
	
	public ConfirmGotoValidasi(ListESaksiDo act, String title, String message) {
		super(act);
		this.activity = act;
		
		// Registered before onCreate calls setLayout, which takes the screen width and every
		// scaled size from this same shared instance.
		MultiplierSize.getInstance().setActivity(activity);
		
		this.title = title;
		this.message = message;
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView adds any content,
		// otherwise it throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirm_dialog);

		llContainerConfirmD = (LinearLayout) findViewById(R.id.llContainerConfirmD);
		llButtonConfirmD = (LinearLayout) findViewById(R.id.llButtonConfirmD);

		tvTitleConfirmD = (TextView) findViewById(R.id.tvTitleConfirmD);
		tvMessageConfirmD = (TextView) findViewById(R.id.tvMessageConfirmD);
		
		btnYesConfirmD = (Button) findViewById(R.id.btnYesConfirmD);
		btnNoConfirmD = (Button) findViewById(R.id.btnNoConfirmD);
		
		setLayout();
		
		tvTitleConfirmD.setText(title);
		tvMessageConfirmD.setText(message);
		btnYesConfirmD.setOnClickListener(this);
		btnNoConfirmD.setOnClickListener(this);

	}
	
	public void setLayout() {

		// These casts depend on confirm_dialog placing the container inside a FrameLayout and the
		// rest inside LinearLayouts; a different parent raises ClassCastException.
		FrameLayout.LayoutParams  llContainerConfirmDP = (FrameLayout.LayoutParams) llContainerConfirmD.getLayoutParams();
		LinearLayout.LayoutParams llButtonConfirmDP = (LinearLayout.LayoutParams) llButtonConfirmD.getLayoutParams();
		LinearLayout.LayoutParams tvTitleConfirmDP = (LinearLayout.LayoutParams) tvTitleConfirmD.getLayoutParams();
		LinearLayout.LayoutParams tvMessageConfirmDP = (LinearLayout.LayoutParams) tvMessageConfirmD.getLayoutParams();
		LinearLayout.LayoutParams btnYesConfirmDP = (LinearLayout.LayoutParams) btnYesConfirmD.getLayoutParams();
		LinearLayout.LayoutParams btnNoConfirmDP = (LinearLayout.LayoutParams) btnNoConfirmD.getLayoutParams();
		
		// The width is 85 percent of the screen, with the multiply done first to limit integer
		// rounding: 720 pixels gives 612.
		llContainerConfirmDP.width = (MultiplierSize.getInstance().getScreenWidth() * 85) / 100;
		// setBackground is only available from API 16, so earlier versions call
		// setBackgroundDrawable; each later background repeats this check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			llContainerConfirmD.setBackground(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		} else {
			llContainerConfirmD.setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		}
		
		tvTitleConfirmDP.setMargins(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20));
		tvMessageConfirmDP.setMargins(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20));
		
		// With GONE, an empty title takes no room at all, and its margins leave no gap above the
		// message.
		if (title.equals("")){
			tvTitleConfirmD.setVisibility(View.GONE);
		}
		
		float[] floats = new float[]{0,0,0,0,MultiplierSize.getInstance().getNewSizeF(10),MultiplierSize.getInstance().getNewSizeF(10),MultiplierSize.getInstance().getNewSizeF(10),MultiplierSize.getInstance().getNewSizeF(10),0,0};
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			llButtonConfirmD.setBackground(MultiplierSize.getInstance().createDrawable("#E1E1E1", "#FFFFFF", 0, 0, floats));	
		} else {
			llButtonConfirmD.setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#E1E1E1", "#FFFFFF", 0, 0, floats));
		}
		llButtonConfirmD.setPadding(MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20), MultiplierSize.getInstance().getNewSize(20));
		// The right margin on the yes button alone makes the space between the two buttons, both
		// 170 scaled units wide.
		btnYesConfirmDP.setMargins(0, 0, MultiplierSize.getInstance().getNewSize(20), 0);
		btnYesConfirmDP.width = MultiplierSize.getInstance().getNewSize(170);
		btnNoConfirmDP.width = MultiplierSize.getInstance().getNewSize(170);
		
		StateListDrawable buttonDrawable = MultiplierSize.getInstance().bgDrawableButton(
				MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null), 
				MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null), 
				MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null), 
				MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null));
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btnYesConfirmD.setBackground(buttonDrawable);	
		} else {
			btnYesConfirmD.setBackgroundDrawable(buttonDrawable);
		}
		
		// A second drawable is built because a single drawable carries one state set, so giving
		// both buttons the same instance would show one button's press on both.
		buttonDrawable = MultiplierSize.getInstance().bgDrawableButton(
				MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null), 
				MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null), 
				MultiplierSize.getInstance().createDrawable("#01AAFF", "#01AAFF", 0, 15, null), 
				MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 15, null));
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			btnNoConfirmD.setBackground(buttonDrawable);	
		} else {
			btnNoConfirmD.setBackgroundDrawable(buttonDrawable);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnYesConfirmD:
				// The dialog is dismissed before doAction, so it is already closing whatever that
				// action then does.
				dismiss();
				activity.doAction();
			break;
			case R.id.btnNoConfirmD:
				dismiss();
			break;
		}
		// Runs after either case and for any other view id as well, so each click leaves the
		// dialog dismissed.
		dismiss();
	}

}

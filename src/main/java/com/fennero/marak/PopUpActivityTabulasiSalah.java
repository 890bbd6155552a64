/*
 * Shows a dialog with the launching intent's text_display and alasan extras and two buttons. One
 * button closes the dialog; the other sends an appeal for the stored email through an AsyncTask,
 * with a DialogHelper progress dialog shown while the request runs. If the server accepts the
 * appeal, the local task record is updated, the server's description opens in PopUpActivity, and
 * this dialog finishes with RESULT_OK. If the appeal is rejected or the request fails,
 * PopUpActivity shows the description or a network error, and this dialog stays open so the user
 * can try again. Back presses are ignored.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.network.Network;

import java.net.MalformedURLException;

import org.json.JSONException;

public class PopUpActivityTabulasiSalah extends Activity {

	public static final String TEXT_DISPLAY = "text_display";
	public static final String TEXT_TITLE = "text_title";
	public static final String TEXT_URL = "text_url";
	private Intent intent;
	/**
	 * Opened and closed around each single update in onPostExecute rather than kept open for the
	 * activity's lifetime.
	 */
	DatabaseHandler dbHandler = new DatabaseHandler();
	String email = "";
	/**
	 * Written by doInBackground on a worker thread and read in onPostExecute on the UI thread.
	 * When a later attempt throws, the field keeps the previous result, but the "error" flag stops
	 * it from being used.
	 */
	private ValidateReturnModel validateResult = null;
	ProgressDialog pDialogWaiting;
	public static Boolean haveMsg = false;
	
	RelativeLayout llButtonConfirmD;
	ImageView btnOk,btnAppeal;
	
	public String txtDisplay,txtTitle,merchantid,typepush,url;
	public String alasan;
	
	private int imgDisplay = 0;
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    System.gc();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.confirm_data_salah);
        MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
        // DialogHelper has to be initialized with this activity before the progress dialog is
        // fetched from it.
        DialogHelper.getInstance().initializeDialog(this);
		pDialogWaiting = DialogHelper.getInstance().getProgressDialogSignIn();
        intent = getIntent();
        
        txtDisplay = getIntent().getExtras().getString("text_display");
        txtTitle = getIntent().getExtras().getString("text_title");
        alasan = getIntent().getExtras().getString("alasan");
        // The email is read once here, and every appeal sends this value; onPostExecute reads the
        // preference again when it updates the database.
        email = LocalPreference.getEmail(PopUpActivityTabulasiSalah.this);
        // The pattern is the four characters backslash, r, backslash, n, not a real carriage
        // return and line feed, so only escaped line breaks in the text become real ones. If
        // text_display is missing, this call throws.
        txtDisplay = txtDisplay.replace("\\r\\n", System.getProperty("line.separator"));
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			((RelativeLayout)findViewById(R.id.ress_win)).setBackground(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		} else {
			((RelativeLayout)findViewById(R.id.ress_win)).setBackgroundDrawable(MultiplierSize.getInstance().createDrawable("#FFFFFF", "#FFFFFF", 0, 10, null));
		}
        
        ((RelativeLayout)findViewById(R.id.ress_win)).getLayoutParams().width = (MultiplierSize.getInstance().getScreenWidth() * 85) / 100;
        
        float r[] = {0,0,0,0,MultiplierSize.getInstance().getNewSizeF(10), MultiplierSize.getInstance().getNewSizeF(10), MultiplierSize.getInstance().getNewSizeF(10), MultiplierSize.getInstance().getNewSizeF(10),0,0};
		
		llButtonConfirmD = (RelativeLayout)findViewById(R.id.llButtonConfirmD);
		btnOk = (ImageView)findViewById(R.id.btnOk);
		btnAppeal = (ImageView)findViewById(R.id.btnAppeal);
		
		RelativeLayout.LayoutParams btnOkP = (RelativeLayout.LayoutParams) btnOk.getLayoutParams();
		RelativeLayout.LayoutParams btnAppealP = (RelativeLayout.LayoutParams) btnAppeal.getLayoutParams();
		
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

		btnOkP.setMargins(0, 0,0, MultiplierSize.getInstance().getNewSize(20));
		int mul = 70;
		// Both buttons are 70% of the screen width with a 7:1 ratio: a 1080 px screen gives 756 px
		// wide and 756 / 7 = 108 px tall.
		btnAppealP.width = (MultiplierSize.getInstance().getScreenWidth() * mul) / 100;
		btnOkP.width = (MultiplierSize.getInstance().getScreenWidth() * mul) / 100;
		btnAppealP.height = btnAppealP.width / 7;
		btnOkP.height = btnOkP.width / 7;
		
		btnOk.setOnClickListener(okeListener);
		btnAppeal.setOnClickListener(appealListener);
		
		TextView tvMessage = ((TextView)findViewById(R.id.tvMessageConfirmD));
		tvMessage.setText(txtDisplay);
		
		TextView tvMessageAlasan = ((TextView)findViewById(R.id.tvMessageAlasan));
		// alasan is shown in bold beneath the main message text; if the extra is missing, the view
		// receives null.
		tvMessageAlasan.setText(alasan);
		tvMessageAlasan.setTypeface(null, Typeface.BOLD);
  
		((TextView)findViewById(R.id.tvTitleConfirmD)).setVisibility(View.GONE);
		
    }
	
	@Override
	public void onBackPressed() {
	}

	View.OnClickListener okeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// The caller receives RESULT_CANCELED, which is also the activity's default result.
        	finish();
    		setResult(RESULT_CANCELED);
        }
    };
    
    View.OnClickListener appealListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// A new task is created on every click because an AsyncTask instance can be executed
        	// only once; AT keeps the most recent one.
        	AT = new AppealTask();
    		AT.execute();
        }
    };
    
    AppealTask AT;
	private class AppealTask extends AsyncTask<String, Void, String> {
		
		@Override
		protected void onPreExecute() {
			pDialogWaiting.show();
		}
		
		@Override
		protected String doInBackground(String... params) {
			// Any value other than "error" counts as success in onPostExecute, so "executed" only
			// needs to differ from it.
			String error = "executed";
			try {
				validateResult = Network.appealTask(email);
			} catch (JSONException e) {
				error = "error";
				e.printStackTrace();
			} catch (MalformedURLException e) {
				error = "error";
				e.printStackTrace();
			}
			return error;
		}
		
		protected void onPostExecute(String error) {
			// Runs on the UI thread after the request ends, so the progress dialog is dismissed
			// before any result dialog opens.
			pDialogWaiting.dismiss();
			
			// Both checks are needed: a request that returns without throwing can still leave
			// validateResult null.
			if(!error.equals("error") && validateResult!=null){
				if(validateResult.getValidateResult()){ //if true
					dbHandler.openDatabase();
					// Updates the task row matching the current email, the fixed label and the
					// stored task name, passing 2, before the success message is shown.
					dbHandler.updateTaskUser(LocalPreference.getEmail(PopUpActivityTabulasiSalah.this), "Ambil Tabulasi Suara", LocalPreference.getTaskName(PopUpActivityTabulasiSalah.this), 2);
    				dbHandler.closeDatabase();
					
    				// PopUpActivity is started before finish(), so the message appears as this
    				// dialog closes with RESULT_OK.
    				Intent intent = new Intent(PopUpActivityTabulasiSalah.this, PopUpActivity.class);
					intent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(intent);
					setResult(RESULT_OK);
					finish();
				}else{ //rejected
					// On rejection only the message is shown; this dialog stays open so the user
					// can appeal again or press Ok.
					Intent intent = new Intent(PopUpActivityTabulasiSalah.this, PopUpActivity.class);
					intent.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(intent);
				}
			}else{
				// Used both for a thrown JSON or URL exception and for a null result.
				Intent intent = new Intent(PopUpActivityTabulasiSalah.this, PopUpActivity.class);
				intent.putExtra("text_display", getString(R.string.network_error));
				startActivity(intent);
			}
		}
		
	}
}

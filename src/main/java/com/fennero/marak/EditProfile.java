/*
 * Shows the signed-in user's profile, read from the local database, as read-only fields, and lets
 * only the photo be changed and uploaded. onCreate takes the email from LocalPreference and loads
 * the stored values, fills the form when saksi is 1, then setDisplay sizes the views and locks the
 * text fields, and setListener wires the buttons. A new photo comes from the camera screen or the
 * system picker and lands in ivProfil through onActivityResult. Saving reads the bitmap back out
 * of ivProfil, squares and JPEG-encodes it into encodedImage, and UpdateProfile sends it with the
 * email, stores the returned image locally and restarts the home screen.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.lazy.ImageLoader;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.dev.misc.Utility;
import com.fennero.network.Network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;

public class EditProfile extends Activity{
	/**
	 * The upload task currently or last started, kept so a back press can cancel it while it runs.
	 */
	UpdateProfile rS;
	byte[] bArray;
	private Bitmap bitmap;
	/**
	 * Base64 text of bArray; doInBackground reads it, so setBLOB must fill it before each
	 * UpdateProfile run.
	 */
	String encodedImage;
	String email;
	private int PICK_IMAGE_REQUEST = 1;
	/**
	 * Static, so it is shared by every instance; it is only forwarded unchanged as the "haveMsg"
	 * extra to HomeActivity.
	 */
	public static Boolean haveMsg = false;
	/**
	 * Written on the background thread by doInBackground and read in onPostExecute; if the network
	 * call throws, it keeps whatever value it held before.
	 */
	private ValidateReturnModel validateResult = null;
	DatabaseHandler dbHandler = new DatabaseHandler();
	/**
	 * Shown in onPreExecute and dismissed in onPostExecute or on a back press.
	 */
	ProgressDialog pDialogRegiter;
	ImageLoader imageLoader;
	int saksi;
	String nama;
	String nik;
	String noHp;
	String kota;
	String kecamatan;
	String kelurahan;
	int tps;
	int wa;
	String profileimage;
	RelativeLayout rlHeaderTitle, rlNoHp, rlButton;
	ImageView ivBackD,ivMaRakIcon, ivProfil, ivBatal, ivSimpan;
	TextView tvAppTitle, tvSaksiTitle, tvEdit, tvEmail;
	EditText etNama, etNIK, etNomorHP, etKota, etKecamatan, etKelurahan, etTPS;
	CheckBox checkWA;
	
	public EditProfile(){
		// The loader is built with this activity as its context, so the profile image can be shown
		// as soon as onCreate reads its value.
		this.imageLoader = new ImageLoader(this);
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// super.onBackPressed runs first; the dialog is then dismissed so it does not outlive the
		// activity.
		if (pDialogRegiter.isShowing()) {
			pDialogRegiter.dismiss();
		}
		
		// cancel(true) interrupts the upload, and a cancelled AsyncTask skips onPostExecute, so no
		// popup or navigation follows.
		if(rS != null)
			if(rS.getStatus() == AsyncTask.Status.RUNNING)
				rS.cancel(true);
	}
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_profil);
		
		// MultiplierSize needs this activity before setDisplay asks it for scaled sizes and the
		// screen width.
		MultiplierSize.getInstance().setActivity(this);
		MultiplierSize.getInstance().setContext(this);
		
		// The helper is initialized with this activity before the update-profile progress dialog
		// is fetched from it.
		DialogHelper.getInstance().initializeDialog(this);
		pDialogRegiter = DialogHelper.getInstance().getProgressDialogUpdateProfile();
		
		rlHeaderTitle = (RelativeLayout)findViewById(R.id.rlHeaderTitle);
		ivBackD = (ImageView)findViewById(R.id.ivBackD);
		tvAppTitle = (TextView)findViewById(R.id.tvAppTitle);
		ivMaRakIcon = (ImageView)findViewById(R.id.ivMaRakIcon);
		tvSaksiTitle = (TextView)findViewById(R.id.tvSaksiTitle);
		ivProfil = (ImageView)findViewById(R.id.ivProfil);
		tvEdit = (TextView)findViewById(R.id.tvEdit);
		etNama = (EditText)findViewById(R.id.etNama);
		etNIK = (EditText)findViewById(R.id.etNIK);
		rlNoHp = (RelativeLayout)findViewById(R.id.rlNoHp);
		etNomorHP = (EditText)findViewById(R.id.etNomorHP);
		checkWA = (CheckBox)findViewById(R.id.checkWA);
		tvEmail = (TextView)findViewById(R.id.tvEmail);
		etKota = (EditText)findViewById(R.id.etKota);
		etKecamatan = (EditText)findViewById(R.id.etKecamatan);
		etKelurahan = (EditText)findViewById(R.id.etKelurahan);
		etTPS = (EditText)findViewById(R.id.etTPS);
		rlButton = (RelativeLayout)findViewById(R.id.rlButton);
		ivBatal = (ImageView)findViewById(R.id.ivBatal);
		ivSimpan = (ImageView)findViewById(R.id.ivSimpan);
		
		email = LocalPreference.getEmail(this);
		// The database stays open only for the reads below, all keyed by the same email.
		dbHandler.openDatabase();
		this.saksi = dbHandler.getStatusSaksi(email);
		this.nama = dbHandler.getNama(email);
		this.nik = dbHandler.getNIK(email);
		this.noHp = dbHandler.getNoHp(email);
		this.kota = dbHandler.getKota(email);
		this.kecamatan = dbHandler.getKecamatan(email);
		this.kelurahan = dbHandler.getKelurahan(email);
		this.tps = dbHandler.getUserTPS(email);
		this.wa = dbHandler.getWA(email);
		this.profileimage = dbHandler.getProfilImage(email);
		dbHandler.closeDatabase();
		
		// Only a saksi value of 1 fills the form; otherwise the fields stay empty and only the
		// email is shown.
		if(saksi == 1){
			etNama.setText(nama);
			etNIK.setText(nik);
			etNomorHP.setText(noHp);
			etKota.setText(kota);
			etKecamatan.setText(kecamatan);
			etKelurahan.setText(kelurahan);
			// Concatenation with an empty string turns the int TPS into text, e.g. 7 becomes "7".
			etTPS.setText(""+tps);
			if(wa == 1){
				checkWA.setChecked(true);
			}
			// An empty image value skips the loader, so ivProfil keeps the image from the layout.
			if(!"".equals(profileimage)){
				imageLoader.DisplayImage(profileimage, ivProfil);
			}
		}
		tvEmail.setText(email);

		// Sizing runs after the fields are filled and before the listeners are attached.
		setDisplay();
		setListener(); 
	}
	
	private void setDisplay(){
		RelativeLayout.LayoutParams rlHeaderTitleP = (RelativeLayout.LayoutParams)this.rlHeaderTitle.getLayoutParams();
		RelativeLayout.LayoutParams ivBackDP = (RelativeLayout.LayoutParams)this.ivBackD.getLayoutParams();
		RelativeLayout.LayoutParams tvAppTitleP = (RelativeLayout.LayoutParams)this.tvAppTitle.getLayoutParams();
		RelativeLayout.LayoutParams tvSaksiTitleP = (RelativeLayout.LayoutParams)this.tvSaksiTitle.getLayoutParams();
		RelativeLayout.LayoutParams ivMaRakIconP = (RelativeLayout.LayoutParams)this.ivMaRakIcon.getLayoutParams();
		RelativeLayout.LayoutParams ivProfilP = (RelativeLayout.LayoutParams)this.ivProfil.getLayoutParams();
		RelativeLayout.LayoutParams tvEditP = (RelativeLayout.LayoutParams)this.tvEdit.getLayoutParams();
		RelativeLayout.LayoutParams etNamaP = (RelativeLayout.LayoutParams)this.etNama.getLayoutParams();
		RelativeLayout.LayoutParams etNIKP = (RelativeLayout.LayoutParams)this.etNIK.getLayoutParams();
		RelativeLayout.LayoutParams etNomorHPP = (RelativeLayout.LayoutParams)this.etNomorHP.getLayoutParams();
		RelativeLayout.LayoutParams checkWAP = (RelativeLayout.LayoutParams)this.checkWA.getLayoutParams();
		RelativeLayout.LayoutParams rlNoHpP = (RelativeLayout.LayoutParams)this.rlNoHp.getLayoutParams();
		RelativeLayout.LayoutParams tvEmailP = (RelativeLayout.LayoutParams)this.tvEmail.getLayoutParams();
		RelativeLayout.LayoutParams etKotaP = (RelativeLayout.LayoutParams)this.etKota.getLayoutParams();
		RelativeLayout.LayoutParams etKecamatanP = (RelativeLayout.LayoutParams)this.etKecamatan.getLayoutParams();
		RelativeLayout.LayoutParams etKelurahanP = (RelativeLayout.LayoutParams)this.etKelurahan.getLayoutParams();
		RelativeLayout.LayoutParams etTPSP = (RelativeLayout.LayoutParams)this.etTPS.getLayoutParams();
		RelativeLayout.LayoutParams rlButtonP = (RelativeLayout.LayoutParams)this.rlButton.getLayoutParams();
		RelativeLayout.LayoutParams ivBatalP = (RelativeLayout.LayoutParams)this.ivBatal.getLayoutParams();
		RelativeLayout.LayoutParams ivSimpanP = (RelativeLayout.LayoutParams)this.ivSimpan.getLayoutParams();

		
		ivBackDP.width = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.height = MultiplierSize.getInstance().getNewSize(50);
		ivBackDP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivBackDP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		// Keeps the icon's 76:48 aspect ratio with integer math; if getNewSize(34) returned 34,
		// the width would be 34*76/48 = 53.
		ivMaRakIconP.width = MultiplierSize.getInstance().getNewSize(34)*76/48;
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(34);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		rlHeaderTitleP.height = MultiplierSize.getInstance().getNewSize(70);
		tvAppTitle.setText("User Profile");
		tvSaksiTitle.setVisibility(View.GONE);
		
		ivProfilP.width = MultiplierSize.getInstance().getNewSize(120);
		ivProfilP.height = MultiplierSize.getInstance().getNewSize(120);
		ivProfilP.topMargin = MultiplierSize.getInstance().getNewSize(25);
		
		tvEditP.width = MultiplierSize.getInstance().getNewSize(120);
		tvEditP.height = MultiplierSize.getInstance().getNewSize(30);

		tvEmailP.topMargin = MultiplierSize.getInstance().getNewSize(15);
		
		// Common field width: the screen width minus a scaled 30, leaving room for the side
		// margins.
		int width = MultiplierSize.getInstance().getScreenWidth()-MultiplierSize.getInstance().getNewSize(30);
		etNamaP.width = width;
		etNamaP.height = MultiplierSize.getInstance().getNewSize(55);
		etNama.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etNamaP.topMargin = MultiplierSize.getInstance().getNewSize(30);
		etNamaP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		
		etNIKP.width = width;
		etNIKP.height = MultiplierSize.getInstance().getNewSize(55);
		etNIK.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etNIKP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		etNIKP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		
		rlNoHpP.width = width;
		rlNoHpP.height = MultiplierSize.getInstance().getNewSize(55);
		etNomorHP.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		
		// The phone field takes half the row width; the WA checkbox sits beside it in rlNoHp.
		etNomorHPP.width = width/2;
		etNomorHPP.height = MultiplierSize.getInstance().getNewSize(55);
		rlNoHpP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		rlNoHpP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		
		
		etKotaP.width = width;
		etKotaP.height = MultiplierSize.getInstance().getNewSize(55);
		etKota.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etKotaP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		etKotaP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		
		etKecamatanP.width = width;
		etKecamatanP.height = MultiplierSize.getInstance().getNewSize(55);
		etKecamatan.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etKecamatanP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		etKecamatanP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		
		etKelurahanP.width = width;
		etKelurahanP.height = MultiplierSize.getInstance().getNewSize(55);
		etKelurahan.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etKelurahanP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		etKelurahanP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		
		etTPSP.width = width;
		etTPSP.height = MultiplierSize.getInstance().getNewSize(55);
		etTPS.setPadding(MultiplierSize.getInstance().getNewSize(10), 0, 0, 0);
		etTPSP.topMargin = MultiplierSize.getInstance().getNewSize(7);
		etTPSP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);
		
		checkWAP.width = MultiplierSize.getInstance().getNewSize(50);
		checkWAP.height = MultiplierSize.getInstance().getNewSize(50);
		checkWAP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
		checkWAP.rightMargin = MultiplierSize.getInstance().getNewSize(15);
		
		// Every text field and the checkbox are disabled and given TYPE_NULL, so no keyboard opens
		// and only the photo can be changed here.
		checkWA.setEnabled(false);
		etNama.setEnabled(false);
		etNama.setInputType(InputType.TYPE_NULL);
		etNIK.setEnabled(false);
		etNIK.setInputType(InputType.TYPE_NULL);
		etNomorHP.setEnabled(false);
		etNomorHP.setInputType(InputType.TYPE_NULL);
		etKota.setEnabled(false);
		etKota.setInputType(InputType.TYPE_NULL);
		etKecamatan.setEnabled(false);
		etKecamatan.setInputType(InputType.TYPE_NULL);
		etKelurahan.setEnabled(false);
		etKelurahan.setInputType(InputType.TYPE_NULL);
		etTPS.setEnabled(false);
		etTPS.setInputType(InputType.TYPE_NULL);
		
		rlButtonP.leftMargin = MultiplierSize.getInstance().getNewSize(25);
		rlButtonP.rightMargin = MultiplierSize.getInstance().getNewSize(25);
		rlButton.setPadding(0, 0, 0, MultiplierSize.getInstance().getNewSize(10));
		// The scaled 25 left, 25 right and 20 between the buttons add up to 70, so two buttons of
		// (screen - 70)/2 fill the row exactly.
		width = (MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(70))/2;
		ivBatalP.width = width;
		// Keeps the button images at a 488:132 ratio; a width of 300 gives 300*132/488 = 81.
		ivBatalP.height = width*132/488;
		ivSimpanP.width = width;
		ivSimpanP.height = width*132/488;
		
		ivBatalP.rightMargin = MultiplierSize.getInstance().getNewSize(20);
	}
	
	private void setListener(){
		ivBackD.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	finish();
            }
        });
		
		ivBatal.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	finish();
            }
        });
		
		ivSimpan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	// The image must be encoded into encodedImage before the task starts, because
            	// doInBackground reads that field.
            	setBLOB();
				rS = new UpdateProfile();
			    rS.execute(new String[]{});
            }
        });
		
		tvEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	selectImage();
            }
        });
	}
	
	/**
	 * Sends the email and encoded photo off the UI thread and reports "executed" or "error" to
	 * onPostExecute.
	 */
	private class UpdateProfile extends AsyncTask<String, Void, String> {
	    @Override
	    protected String doInBackground(String... param) {
	    	String result;
	       
			try {
				// Only JSON and URL errors are caught here and turned into "error"; the parsed
				// server reply goes into validateResult.
				validateResult = Network.update_profil(email,
						encodedImage);
				result = "executed";
			} catch (JSONException e1) {
				e1.printStackTrace();
				result = "error";
			} catch (MalformedURLException e) {
				e.printStackTrace();
				result = "error";
			}
	        return result;
	    }

	    @Override
	    protected void onPostExecute(String result) {
	    	pDialogRegiter.dismiss();
	    	// Three outcomes: accepted by the server, rejected with its message, or a network
	    	// error when the call failed or produced no result.
	    	if (!result.equals("error") && validateResult != null){
	    		if (validateResult.getValidateResult()) {
	    			// The profile image value returned by the server replaces the stored one, so
	    			// later screens load the new photo.
	    			dbHandler.openDatabase();
	    			dbHandler.updateImage(email, validateResult.getProfilImage());
	    			dbHandler.closeDatabase();
	    			// The popup shows the server's message, this screen finishes, and then the
	    			// home screen starts on top.
	    			Intent popupIntent = new Intent(
					EditProfile.this, PopUpActivity.class);
					popupIntent
					.putExtra("text_display", validateResult.getValidateDesc());
					startActivity(popupIntent);
					finish();
	    			Intent intent = new Intent(EditProfile.this, HomeActivity.class);
	    			// NEW_TASK together with CLEAR_TASK removes the existing back stack, so back
	    			// from home does not return to earlier screens.
	    			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	    			// Facebook and Google sign-in types, manual or not, add the email, a
	    			// normalized sign-in type and haveMsg; any other type starts home with no
	    			// extras.
	    			if ("manual facebook".equals(LocalPreference.getSigninType(EditProfile.this)) || "facebook".equals(LocalPreference.getSigninType(EditProfile.this))) {

	    				intent.putExtra("email", email);
	    				intent.putExtra("SignIn_type", "facebook");
	    				intent.putExtra("haveMsg", haveMsg);
	    			} else if ("manual google".equals(LocalPreference.getSigninType(EditProfile.this)) || "google".equals(LocalPreference.getSigninType(EditProfile.this))) {
	    				intent.putExtra("email", email);
	    				intent.putExtra("SignIn_type", "google");
	    				intent.putExtra("haveMsg", haveMsg);
	    			}
	    			startActivity(intent);
	    		} else {
	    			// Rejected by the server: only the popup with its message is shown, and the
	    			// screen stays open for another try.
	    			Intent popupIntent = new Intent(
						EditProfile.this, PopUpActivity.class);
						popupIntent
						.putExtra("text_display", validateResult.getValidateDesc());
						startActivity(popupIntent);
	    		}
	    	} else {
	    		// Error result or no parsed reply: a generic network error popup from resources.
	    		Intent popupIntent = new Intent(
						EditProfile.this, PopUpActivity.class);
						popupIntent
						.putExtra("text_display", getString(R.string.network_error));
	    		startActivity(popupIntent);
	    	}
	    }
	    
	    @Override
	    protected void onPreExecute() {
	    	pDialogRegiter.show();
	    }

		
	}
	
	private String userChoosenTask;
	private void selectImage() {
		// The handler below matches these exact strings, so renaming an item here needs the same
		// change there.
		final CharSequence[] items = { "Take Photo", "Choose from Library" };

		AlertDialog.Builder builder = new AlertDialog.Builder(EditProfile.this);
		builder.setTitle("Add Photo!");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// Without permission the choice is recorded but nothing is launched.
				boolean result=Utility.checkPermission(EditProfile.this);

				if (items[item].equals("Take Photo")) {
					userChoosenTask ="Take Photo";
					if(result)
						cameraIntent();

				} else if (items[item].equals("Choose from Library")) {
					userChoosenTask ="Choose from Library";
					if(result)
						galleryIntent();
				}
			}
		});
		builder.show();
	}
	
	private void galleryIntent()
	{
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// The picker result comes back to onActivityResult under SELECT_FILE, which is 1.
		startActivityForResult(Intent.createChooser(intent, "Select File"),SELECT_FILE);
	}
	
	
	private void cameraIntent()
	{
		Intent intent = new Intent(this, CameraActivity.class);
		intent.putExtra("profemail", email);
		// Request code 100 is matched in onActivityResult, which reloads the photo that the camera
		// screen leaves in the image cache.
		startActivityForResult(intent, 100);
	}
	
	public void imLoad(){
		 Log.d("udh ms", "udh");
		 // The cached photo is keyed by the user's email plus " cache"; nothing is shown if that
		 // entry is missing.
		 if(imageLoader.checkImage(LocalPreference.getEmail(this)+" cache"))
		 {
			imageLoader.DisplayImage(LocalPreference.getEmail(this)+" cache", ivProfil);
		 }
	}
	
	private int REQUEST_CAMERA=0,SELECT_FILE=1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// A fresh ImageLoader is created before the reload of the camera photo from the cache.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			imageLoader = new ImageLoader(this);
			imLoad();
		}

		// The picked image only replaces what ivProfil shows; it is uploaded later, when the save
		// button runs setBLOB.
		if (resultCode == RESULT_OK && requestCode == SELECT_FILE)
			onSelectFromGalleryResult(data);

		// request 221 returns to the home screen
		if(resultCode == RESULT_OK && requestCode == 221){
			Intent intent = new Intent(EditProfile.this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			if ("manual facebook".equals(LocalPreference.getSigninType(EditProfile.this)) || "facebook".equals(LocalPreference.getSigninType(EditProfile.this))) {
				intent.putExtra("email", LocalPreference.getEmail(EditProfile.this));
				intent.putExtra("SignIn_type", "facebook");
				intent.putExtra("haveMsg", haveMsg);
			} else if ("manual google".equals(LocalPreference.getSigninType(EditProfile.this)) || "google".equals(LocalPreference.getSigninType(EditProfile.this))) {
				intent.putExtra("email", LocalPreference.getEmail(EditProfile.this));
				intent.putExtra("SignIn_type", "google");
				intent.putExtra("haveMsg", haveMsg);
			}
			startActivity(intent);
		}
	}
	
	private void onSelectFromGalleryResult(Intent data)
	{

		Bitmap bm=null;

		if (data != null)
		{
			try
			{
				// Decodes the full-size picked image through the content resolver from the
				// returned URI.
				bm= MediaStore.Images.Media.getBitmap(
						getApplicationContext().getContentResolver(), data.getData());
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		// bm stays null when there is no data or decoding throws; the image view then keeps its
		// picture.
		if (bm != null)
			ivProfil.setImageBitmap(bm);
	}

	private void onCaptureImageResult(Intent data)
	{
		// Reads the thumbnail the capture intent returns under the "data" extra and shows it in
		// ivProfil.
		Bitmap thumbnail=(Bitmap) data.getExtras().get("data");
		ivProfil.setImageBitmap(thumbnail);
	}

	/**
	 * Scales so the longer side equals maxSize and keeps the ratio: 800x400 with maxSize 200 gives
	 * 200x100, 300x600 gives 100x200, and a square image takes the else branch and becomes maxSize
	 * on both sides.
	 */
	public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
		int width = image.getWidth();
		int height = image.getHeight();

		float bitmapRatio = (float)width / (float) height;
		if (bitmapRatio > 1) {
			width = maxSize;
			height = (int) (width / bitmapRatio);
		} else {
			height = maxSize;
			width = (int) (height * bitmapRatio);
		}
		return Bitmap.createScaledBitmap(image, width, height, true);
	}
	
	/**
	 * Pads to a square on a white background, centred with integer offsets: 300x200 gives a
	 * 300x300 image drawn at (0, 50), and 300x201 is drawn at (0, 49).
	 */
	private static Bitmap createSquaredBitmap(Bitmap srcBmp) {
	    int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
	    Bitmap dstBmp = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);

	    Canvas canvas = new Canvas(dstBmp);
	    canvas.drawColor(Color.WHITE);
	    canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2, (dim - srcBmp.getHeight()) / 2, null);

	    return dstBmp;
	}
	
	private void setBLOB()
	{
		// Needs ivProfil to hold a BitmapDrawable, the case after setImageBitmap.
		Bitmap bitmap = ((BitmapDrawable)ivProfil.getDrawable()).getBitmap();
		bitmap = createSquaredBitmap(bitmap);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG at quality 80 into memory; bArray keeps the raw bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80 , bos);
        bArray = bos.toByteArray();
        // NO_WRAP yields one line of Base64 with no line breaks, ready to send as a single value.
        encodedImage = Base64.encodeToString(bArray, Base64.NO_WRAP); 
	}
}

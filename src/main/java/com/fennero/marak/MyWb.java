/*
 * Shows a terms page in a WebView once. onCreate checks the local database for a recorded
 * acceptance and closes at once if one exists; otherwise it warns when offline, exposes a
 * JavaScript bridge named Android and loads the page. The page's script calls termandcondi: a
 * value of 1 stores an acceptance row and closes without setting a result, and any other value
 * closes with RESULT_OK, the same result the back button returns. Before loading, the WebView's
 * font sizes are adjusted to the screen width.
 */
package com.fennero.marak;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.fennero.dev.misc.DatabaseHandler;

public class MyWb extends Activity{
	Context con = this;
	WebView web;
	JavaScriptInterface JsInter;
	String urlterm = "https://tnc.example/terms.html";
	DatabaseHandler dbHandler=new DatabaseHandler();
	Boolean done = false;
	@Override
	public void onBackPressed(){		
		
			setResult(RESULT_OK);
			finish();
	
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wb);
		
		dbHandler.openDatabase();
		// A positive value from getStatusTnC marks the terms as accepted; the database is closed
		// before that outcome is acted on.
		if(dbHandler.getStatusTnC()>0){
			done=true;
			
		}
		dbHandler.closeDatabase();
		if(done){
			// finish() does not end onCreate, so it returns here; the setup below does not run.
			finish();
			return;
		}
		
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE); 
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// The warning does not stop the setup, so the page is still requested while offline.
		if (ni == null || !ni.isConnected()) {
		    Toast.makeText(MyWb.this, "No Internet Connection", Toast.LENGTH_LONG).show();
		    
		}
		
		JsInter = new JavaScriptInterface();
		web = (WebView) findViewById(R.id.webView1);
		web.getSettings().setJavaScriptEnabled(true);
		web.addJavascriptInterface(JsInter, "Android");
		web.getSettings().setSupportZoom(true);


		web.setInitialScale(100);
		web.getSettings().setJavaScriptEnabled(true);
		
			WebSettings webSettings = web.getSettings();
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			getResources();
			// Screen width in dp over 320; on screens 320 dp wide or narrower, the settings' own
			// sizes are kept below.
			float multipliers = (float)metrics.widthPixels/metrics.density/320f;
			
			float fontsize2 = webSettings.getMinimumFontSize();
			float fontsize3 = webSettings.getDefaultFontSize();
			
			float afterfont2 = fontsize2*metrics.density;
			float afterfont3 = fontsize3;
			float multi2 = afterfont2 * multipliers;
			float multi3 = afterfont3 * multipliers;
			if(multi2<afterfont2 || (float)metrics.widthPixels/metrics.density<=320f)
				multi2=afterfont2;
			if(multi3<afterfont3 ||(float)metrics.widthPixels/metrics.density<=320f)
				multi3=afterfont3;
			
			// Further fixed corrections follow: 0.8 on wider screens, 0.95 at densityDpi 320, and
			// at 213 both 1.3 and 1.2 apply, 1.56 in total.
			if(multipliers>1)
				multi3 = (float) (multi3 * 0.8);
			
			if(metrics.densityDpi==213)
				multi3 = (float) (multi3 * 1.3);
			
			if(metrics.densityDpi==320)
				multi3 = (float) (multi3 * 0.95);
			
			if(metrics.densityDpi==213)
				multi3 = (float) (multi3 * 1.2);
			
			Log.e("multi2",""+multi2+"font="+afterfont2); 
			
			// Only multi3 is applied, truncated to int, to both the default and the minimum size;
			// multi2 only feeds the log above.
			webSettings.setDefaultFontSize((int) (multi3));
			webSettings.setMinimumFontSize((int) (multi3));
		
		web.loadUrl(this.urlterm);
	
	}
	private class JavaScriptInterface {

	   /* Instantiate the interface */
	   JavaScriptInterface() {
	   }
	   @JavascriptInterface
	   public void termandcondi(int confirmstat) {
		   // On acceptance no result is set, so the caller receives the default RESULT_CANCELED.
		   if(confirmstat==1){
			   ContentValues isi = new ContentValues();
			   isi.put("status", 1);
			   dbHandler.openDatabase();
			   dbHandler.insert("checkTnC", isi);
			   dbHandler.closeDatabase();
				   finish();
		   }else{
			   setResult(RESULT_OK);
			   finish();
		   }
		   
		}
	}
	
	public class myWebClient extends WebViewClient
	{
	    @Override
	    public void onPageStarted(WebView view, String url, Bitmap favicon) {
	        super.onPageStarted(view, url, favicon);
	    }

	      @Override
	      public boolean shouldOverrideUrlLoading(WebView view, String url)
	      {
	          view.loadUrl(url);
	          return true;
	      }

	      @Override
	      public void onPageFinished(WebView view, String url) {
	          super.onPageFinished(view, url);
	      }
	}

}

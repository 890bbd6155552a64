/*
 * Hosts the home screen as a drawer-based activity. On creation it seeds the local database once,
 * routes any pending push message type to another screen, builds a slide-in menu and a custom
 * action bar, then loads the home fragment. Menu taps reach displayView through
 * SlideMenuClickListener; position 0 swaps in a fragment, and the other positions start an
 * activity or show a dialog. Sizes come from the MultiplierSize singleton, which onCreate sets up
 * before setLayout reads it. There are three logout methods, one per sign-in type, and each
 * returns to LoginPage; the back key only shows a confirm dialog, and the default back action runs
 * through doAction.
 */
package com.fennero.marak;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.plus.Plus;
import com.fennero.dev.lazy.PushSingleton;
import com.fennero.dev.misc.ConfirmCloseDialog;
import com.fennero.dev.misc.ConfirmLogoutDialog;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class HomeActivity extends FragmentActivity {
	
	private DrawerLayout mDrawerLayout;
	/**
	 * rlContainerMenu is the drawer panel that the open, close and slide code acts on;
	 * rlHomeContainer is the main content, which onDrawerSlide shifts sideways.
	 */
	private RelativeLayout rlContainerMenu,rlHomeContainer;
	private ListView mDrawerList;
	private LinearLayout llBackMenu;
	private ActionBarDrawerToggle mDrawerToggle;
	
    // nav drawer title
    private CharSequence mDrawerTitle;
 
    // used to store app title
    private CharSequence mTitle;
 
    // slide menu items
    private String[] navMenuTitles;
    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;
    /**
     * These static views are reassigned on every onCreate, so they always point at the action bar
     * views of the most recently created instance.
     */
    public static RelativeLayout rlHeaderHome;
    public static ImageView ivMaRakIcon;
    private Bundle mExtra;
    /**
     * Both values are read from LocalPreference once in onCreate; case 5 of displayView compares
     * mAutoSignin against fixed sign-in strings to pick a logout dialog.
     */
    public static String mEmail,mAutoSignin;
    static TextView tvTitle;
    ImageView ivBack,ivMenu;
    
    /**
     * These boxed Longs are written only by case 0 of displayView, as epoch milliseconds and their
     * difference.
     */
    Long diffTime,tglStatus,tglSekarang;
    
    boolean mHaveMsg = false;
    
    /**
     * One handler serves the whole activity; every use below opens the database just before a
     * query and closes it right after.
     */
    DatabaseHandler dbHandler = new DatabaseHandler();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before the layout is inflated, so LoginManager is ready when
        // logoutFb calls it later.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_home);
        // setLayout reads screen width and scaled sizes from this singleton, so it must get the
        // activity here before setLayout runs at the end of onCreate.
        MultiplierSize.getInstance().setActivity(this);
        MultiplierSize.getInstance().setContext(this);
        DialogHelper.getInstance().initializeDialog(this);
        dbHandler.openDatabase();
    
        // The seed inserts run only while the stored install flag is 1; setting it to 2 afterwards
        // keeps later launches from inserting the same rows again.
        if (LocalPreference.getInstall(this) == 1) {
            dbHandler.insertKelurahanJAKTIM();
            dbHandler.insertKelurahanJAKUT();
            dbHandler.insertKelurahanPulauSeribu();
            LocalPreference.setInstall(this,2);
        }
        
        dbHandler.closeDatabase();
        mExtra = getIntent().getExtras();
        mEmail = LocalPreference.getEmail(this);
        mAutoSignin = LocalPreference.getSigninType(this);
        
        // Defaults to false when the launching intent carries no such extra, which skips the push
        // routing below.
        mHaveMsg = getIntent().getBooleanExtra("haveMsg", false);
  
        rlContainerMenu = (RelativeLayout)findViewById(R.id.llContainerMenu);
        rlHomeContainer = (RelativeLayout)findViewById(R.id.rlHomeContainer);
        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
        llBackMenu = (LinearLayout)findViewById(R.id.llBackMenu);
        
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        ivBack = (ImageView) findViewById(R.id.ivBack);
        
 
        navDrawerItems = new ArrayList<NavDrawerItem>();
        
        mTitle = mDrawerTitle = getTitle();
        
        
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        
        ActionBar mActionBar = getActionBar();
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
         
        // The header is inflated with no parent, so its views are looked up in mCustomView rather
        // than through the activity's findViewById.
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar, null);
        rlHeaderHome = (RelativeLayout)mCustomView.findViewById(R.id.rlHeaderHome);
        ivMenu = (ImageView) mCustomView.findViewById(R.id.ivMenu);
        tvTitle = (TextView) mCustomView.findViewById(R.id.tvTitle);
        ivMaRakIcon = (ImageView) mCustomView.findViewById(R.id.ivMaRakIcon);
         
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);
        
        // The push type is reset to 0 before each route. A later launch that again carries haveMsg
        // then falls into the final else branch and opens nothing.
        if(mHaveMsg!=false){
            mHaveMsg=false;
            // Types 10, 20, 30, 40 and 45 all lead to the same screen.
            if(PushSingleton.getPushInstance().getType()==10 || PushSingleton.getPushInstance().getType()==20 || PushSingleton.getPushInstance().getType()==30 || PushSingleton.getPushInstance().getType()==40 || PushSingleton.getPushInstance().getType()==45){
                PushSingleton.getPushInstance().setType(0);
                Intent i = new Intent(HomeActivity.this,ListESaksiDo.class);
                startActivity(i);
            }
            else if(PushSingleton.getPushInstance().getType()==35){
                // The URL and task status are fetched for the stored email and task name. An empty
                // URL opens no screen, and a status of 2 picks SearchRealCount instead of
                // AmbilTabulasiSuaraPerbaikan.
                PushSingleton.getPushInstance().setType(0);
                dbHandler.openDatabase();
                String url = dbHandler.getURLTabulasi(LocalPreference.getEmail(HomeActivity.this), LocalPreference.getTaskName(HomeActivity.this));
                int status = dbHandler.getTaskAmbilTabulasi(LocalPreference.getEmail(HomeActivity.this), LocalPreference.getTaskName(HomeActivity.this));
                dbHandler.closeDatabase();
                if(!url.equals("")){
                    if(status==2){
                        Intent i = new Intent(HomeActivity.this,SearchRealCount.class);
                        startActivity(i);
                    }
                    else {
                        Intent i = new Intent(HomeActivity.this,AmbilTabulasiSuaraPerbaikan.class);
                        startActivity(i);
                    }
                }
            }
        else if(PushSingleton.getPushInstance().getType()==75){
            PushSingleton.getPushInstance().setType(0);
            dbHandler.openDatabase();
            int status = dbHandler.getTaskAmbilTabulasi(LocalPreference.getEmail(HomeActivity.this), LocalPreference.getTaskName(HomeActivity.this));
            dbHandler.closeDatabase();
            if(status==2){
                Intent i = new Intent(HomeActivity.this,SearchRealCount.class);
                startActivity(i);
            }else{
                Intent i = new Intent(HomeActivity.this,ListESaksiDo.class);
                startActivity(i);    
            }
            
        }
        else if(PushSingleton.getPushInstance().getType()==65){
            PushSingleton.getPushInstance().setType(0);
            Intent i = new Intent(HomeActivity.this,TanyaJawab.class);
            startActivity(i);
        }else{
            PushSingleton.getPushInstance().setType(0);
        }

        }
       
        // This one-shot flag is cleared before RealQuickCount starts, so the jump happens only
        // once per setting of the flag.
        if (LocalPreference.getFromSearch(HomeActivity.this) == 1){
            LocalPreference.setFromSearch(HomeActivity.this, 0);
            Intent goToHomeRQC = new Intent(HomeActivity.this, RealQuickCount.class);
            startActivity(goToHomeRQC);
        }
        // setDrawer runs first because it attaches the list adapter that displayView(0) later
        // marks as checked.
        setDrawer(savedInstanceState);
        setLayout();
        setListener();
        displayView(0);
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 550 with RESULT_OK reloads the home fragment; other results and
        // cancellations leave the screen unchanged.
        if (requestCode == 550) {
            if (resultCode == RESULT_OK) {
                Log.d("masuk ga ya", "oke deh");
                displayView(0);
            } 
        } 
    }
    
    public void setDrawer(Bundle savedInstanceState){
        // adding nav drawer items to array
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[0]));
        // Exactly six entries are taken from the nav_drawer_items array, in order, so the array
        // needs at least six strings. List positions 0 to 5 map directly to the cases in
        // displayView.
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[1]));
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[2]));
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[3]));
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[4]));
        navDrawerItems.add(new NavDrawerItem(navMenuTitles[5]));

        // setting the nav drawer list adapter
        adapter = new NavDrawerListAdapter(getApplicationContext(),
                navDrawerItems);
        mDrawerList.setAdapter(adapter);
 

        // The toggle is used here only as a drawer listener; its open and close callbacks just
        // refresh the options menu.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,R.drawable.ic_menu, R.drawable.ic_menu, R.drawable.ic_menu) {
            public void onDrawerClosed(View view) {
                invalidateOptionsMenu();
            }
 
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }
            
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            	
            	// The content moves by the same amount the menu has opened. For example, with a
            	// 1080 px screen the menu is 810 px wide, so a half-open drawer (0.5) shifts the
            	// content 405 px.
            	float moveFactor = (rlContainerMenu.getWidth() * slideOffset);
                
                rlHomeContainer.setTranslationX(moveFactor);
            }
        };
 
        
        // Without this registration, onDrawerSlide never fires and the content would not move with
        // the menu.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }
    
    public void setListener(){
    	// ivBack sits inside the menu and closes it, while ivMenu sits in the action bar and opens
    	// it; both act on rlContainerMenu.
    	mDrawerList.setOnItemClickListener(new SlideMenuClickListener());
    	ivBack.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	mDrawerLayout.closeDrawer(rlContainerMenu);
            	
            }
        });
    	ivMenu.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	mDrawerLayout.openDrawer(rlContainerMenu);
            	
            }
        });
    }
    
    private class SlideMenuClickListener implements
            ListView.OnItemClickListener 
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
        {
            // display view for selected nav drawer item
            displayView(position);
        }
    }
    
    /**
     * Only position 0 produces a fragment. Positions 1 to 5 start activities or show dialogs and
     * leave fragment null, so they fall into the error log branch and do not close the drawer.
     */
    private void displayView(int position) {
        // update the main content by replacing fragments
        Fragment fragment = null;
        switch (position) 
        {
            case 0:
            	
            	// The fixed date string is parsed with the matching MM.dd.yyyy pattern into epoch
            	// milliseconds.
            	String someDate = "02.15.2017";
    			SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yyyy");
    			try 
    			{
    				Date date = sdf.parse(someDate);
    				tglStatus = date.getTime();
    				
    				
    			} 
    			catch (ParseException e) 
    			{
    				e.printStackTrace();
    			}
				
				// getTimeInMillis returns epoch milliseconds, which are the same in every time
				// zone, so the zone set on the line below does not change tglSekarang.
				Calendar c1 = Calendar.getInstance();
				c1.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
				tglSekarang = c1.getTimeInMillis();
    			// The difference is positive while the fixed date is still ahead of now; both
    			// branches below create HomeFragment3.
    			diffTime = tglStatus - tglSekarang;
            	if (diffTime <=0){
            		fragment = new HomeFragment3();
            	}else{
            		fragment = new HomeFragment3();
            	}
            	
                break;
            case 1:
                 // A plain-text share intent is wrapped in a chooser, so the user picks the target
                 // app each time.
                 Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                 sharingIntent.setType("text/plain");
                 sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_marak));
                 sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Mata Rakyat");
                 startActivity(Intent.createChooser(sharingIntent, "Ajak melalui:"));

                break;
            case 2:
            	Intent iTanya = new Intent(HomeActivity.this,TanyaJawab.class);
        		startActivity(iTanya);
                break;
            case 3:
            	// The witness status is looked up for the stored email. Only a value of 1 opens
            	// EditProfile; any other value shows PopUpActivity with a notice.
            	dbHandler.openDatabase();
    			int saksi = dbHandler.getStatusSaksi(LocalPreference.getEmail(HomeActivity.this));
    			dbHandler.closeDatabase();
    			if(saksi==1){
    				Intent iEdit = new Intent(HomeActivity.this,EditProfile.class);
                	startActivity(iEdit);	
    			}
    			else{
    				Intent iPop = new Intent(HomeActivity.this,PopUpActivity.class);
    				iPop.putExtra("text_display", "Menu ini hanya untuk eSaksi");
    				startActivity(iPop);
    			}
               break;
            case 4:
                
            	// ver keeps the value "0" when the package lookup throws NameNotFoundException.
            	String ver="0";
                try {
                    ver = HomeActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {}
                Intent intent = new Intent(HomeActivity.this,PopUpActivity.class);
                intent.putExtra("text_display", getString(R.string.version)+" "+ver);
                startActivity(intent);
                
               break;
            case 5:
            	
            	// The logout type passed to the dialog depends on the stored sign-in string. A
            	// sign-in string that matches none of the listed values shows no dialog at all.
            	if(mAutoSignin.equals("manual facebook") || mAutoSignin.equals("facebook")){
            		ConfirmLogoutDialog cDialog = new ConfirmLogoutDialog(HomeActivity.this,"","FB","Are you sure you want to logout?");
            	    cDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            	    cDialog.setCancelable(false);
            	    cDialog.show();
            	    
            	}
            	else if(mAutoSignin.equals("manual google") || mAutoSignin.equals("google")){
            		ConfirmLogoutDialog cDialog = new ConfirmLogoutDialog(HomeActivity.this,"","GOOGLE","Are you sure you want to logout?");
            	    cDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            	    cDialog.setCancelable(false);
            	    cDialog.show();
            	    	
            	}
            	else if(mAutoSignin.equals("manual email")){
            		ConfirmLogoutDialog cDialog = new ConfirmLogoutDialog(HomeActivity.this,"","MANUAL","Are you sure you want to logout?");
            	    cDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            	    cDialog.setCancelable(false);
            	    cDialog.show();
            	    	
            	}
            	
            	
                break;
            default:
                break;
        }
 
        // The fragment replaces whatever is in frame_container. The list selection is updated and
        // the drawer closed only after the swap, so menu taps that only start an activity keep the
        // previous selection.
        if (fragment != null) 
        {
        	Log.d("msksini222", "msmsmsms");
        	FragmentManager fragmentManager = getSupportFragmentManager();
        	fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit();
  
            // update selected item, then close the drawer
            mDrawerList.setItemChecked(position, true);
            mDrawerList.setSelection(position);
            mDrawerLayout.closeDrawer(rlContainerMenu);
        } 
        else 
        {
            // error in creating fragment
            Log.e("MainActivity", "Error in creating fragment");
        }
    }
	
	public void setLayout(){
		// A scrim colour of 0 is fully transparent, so the content is shifted by onDrawerSlide
		// rather than dimmed.
		mDrawerLayout.setScrimColor(0);
		
		DrawerLayout.LayoutParams rlHomeContainerP = (DrawerLayout.LayoutParams) rlHomeContainer.getLayoutParams();
		
		// Integer math sets the menu to 75% of the screen width with the remainder dropped; for
		// example, a 1080 px width gives 81000 / 100 = 810 px.
		rlContainerMenu.getLayoutParams().width = MultiplierSize.getInstance().getScreenWidth()*75/100;
		rlHeaderHome.getLayoutParams().width = MultiplierSize.getInstance().getScreenWidth();
		
		RelativeLayout.LayoutParams ivMenuP = (RelativeLayout.LayoutParams) ivMenu.getLayoutParams();
		// getNewSize rescales each base value, so the icon, padding and margins keep their
		// proportions across screen sizes.
		ivMenuP.width = MultiplierSize.getInstance().getNewSize(50);
		ivMenuP.height = MultiplierSize.getInstance().getNewSize(50);
		ivMenu.setPadding(MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(4),MultiplierSize.getInstance().getNewSize(14), MultiplierSize.getInstance().getNewSize(4));
        
        RelativeLayout.LayoutParams ivMaRakIconP = (RelativeLayout.LayoutParams) ivMaRakIcon.getLayoutParams();
		ivMaRakIconP.width = MultiplierSize.getInstance().getNewSize(30);
		ivMaRakIconP.height = MultiplierSize.getInstance().getNewSize(30);
		ivMaRakIconP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
		ivMaRakIconP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
		
		
		RelativeLayout.LayoutParams tvTitleP = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        tvTitle.setPadding(MultiplierSize.getInstance().getNewSize(4), 0, 0, 0);
        
        LinearLayout.LayoutParams ivBackP = (LinearLayout.LayoutParams) ivBack.getLayoutParams();
        ivBackP.setMargins(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
        ivBackP.width = MultiplierSize.getInstance().getNewSize(55);
        ivBackP.height = MultiplierSize.getInstance().getNewSize(55);
        ivBack.setPadding(MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
        
    }


    public void logoutFb(){
    	// finish only marks the activity to close, so the lines below still run in this call.
    	finish();
	    dbHandler.openDatabase();
	    // The user row is deleted before clearData, because the email key is read from the
	    // preferences that clearData wipes.
	    dbHandler.deleteUserInfoHome(LocalPreference.getEmail(HomeActivity.this));
	    dbHandler.closeDatabase();
	    LocalPreference.clearData(HomeActivity.this);
	    LoginManager.getInstance().logOut();
	    Intent i = new Intent(HomeActivity.this,LoginPage.class);
	    i.putExtra("LogOut", 1);
	    startActivity(i);
    }
    
    public void logoutManual(){
    	
    	finish();
    	dbHandler.openDatabase();
	    dbHandler.deleteUserInfoHome(LocalPreference.getEmail(HomeActivity.this));
	    dbHandler.closeDatabase();
	    LocalPreference.clearData(HomeActivity.this);
	    Intent i = new Intent(HomeActivity.this,LoginPage.class);
	    // Each logout path passes its own LogOut value to LoginPage: 1 for Facebook, 2 for Google
	    // and 3 for manual email.
	    i.putExtra("LogOut", 3);
	    startActivity(i);
    }
    
    public void logoutGoogle(){
    	
    	// The account is cleared and the client disconnected only while the shared LoginPage
    	// client is connected; otherwise this step is only logged and the local cleanup below
    	// still runs.
    	if (LoginPage.mPlusClient.isConnected()) {
    		Plus.AccountApi.clearDefaultAccount(LoginPage.mPlusClient);
    		LoginPage.mPlusClient.disconnect();
    		LocalPreference.setGoogleID(HomeActivity.this, "");
		} else {
			Log.d("blmconek", "blm");
		}
	    // As in the other logout paths, the row is deleted before clearData so the stored email is
	    // still readable.
	    dbHandler.openDatabase();
	    dbHandler.deleteUserInfoHome(LocalPreference.getEmail(HomeActivity.this));
	    dbHandler.closeDatabase();
	    LocalPreference.clearData(HomeActivity.this);
	    finish();
	    Intent i = new Intent(HomeActivity.this,LoginPage.class);
	    i.putExtra("LogOut", 2);
	    startActivity(i);
    }
   
    @Override
	public void onBackPressed() 
    {
       
    	// The back key never leaves directly; it only shows a confirm dialog that cannot be
    	// dismissed by tapping outside it.
    	ConfirmCloseDialog cDialog = new ConfirmCloseDialog(HomeActivity.this,"","Are you sure you want to exit?");
		cDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  	    cDialog.setCancelable(false);
  	    cDialog.show();
		
	}
    
    /**
     * This method reaches the default back handling that onBackPressed skips, so the activity is
     * closed only when something calls it.
     */
    public void doAction(){
		super.onBackPressed();
	}


	
}

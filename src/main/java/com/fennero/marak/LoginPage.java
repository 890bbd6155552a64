/*
 * Runs the app's sign-in screen. On creation it applies local database upgrades based on the last
 * stored app version and records the type of the push that launched it. It then either goes
 * straight to HomeActivity, when a finished sign-in type is stored, or wires up Facebook, Google+
 * and email/password sign-in. Each interactive path collects profile values into instance fields,
 * then runs an AsyncTask that calls Network and puts its ValidateReturnModel into the shared
 * validateResult field. Success saves identity values through LocalPreference, adds a local user
 * row if the email has none, and opens HomeActivity; failure clears stored sign-in data and shows
 * a popup.
 */
package com.fennero.marak;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.lazy.PushSingleton;
import com.fennero.dev.misc.ConfirmRegistrasiEmail;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.dev.misc.DialogHelper;
import com.fennero.network.Network;

import java.net.MalformedURLException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the GoogleApiClient callbacks itself, so the client built in onCreate reports
 * connection success, suspension and failure straight back to this activity.
 */
public class LoginPage extends Activity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    /**
     * Receives Facebook login results. onActivityResult forwards every result to it, so the
     * LoginManager callback registered in the rlFb click handler fires only through that
     * forwarding.
     */
    CallbackManager callbackManager;
    /**
     * Set to true in onCreate when PushSingleton holds one of the listed push types. It is passed
     * to HomeActivity as the "haveMsg" extra on every route out of this screen, and being static
     * it outlives this activity instance.
     */
    public static Boolean haveMsg = false;
    LoginButton loginButton;


    /**
     * Created in onCreate and registered in onStart for both registration actions; it is non-null
     * by then because onCreate always runs before onStart.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Sign-in type strings persisted through setSigninType. Only FACEBOOK, GOOGLE and MANUAL_EMAIL
     * make onCreate and doAction skip this screen. MANUAL_FACEBOOK is written by FBValidateTask
     * before its request runs, and MANUAL_GOOGLE by GoogleValidateTask before it checks the
     * result, so neither triggers auto-routing on a later launch.
     */
    public static final String MANUAL_FACEBOOK = "manual facebook";
    public static final String MANUAL_GOOGLE = "manual google";
    public static final String MANUAL_EMAIL = "manual email";
    public static final String FACEBOOK = "facebook";
    public static final String GOOGLE = "google";
    private static final int REQUEST_CODE_SUCCESS = 10;
    /**
     * Name of the private SharedPreferences file that onCreate opens into the preferences field.
     */
    public static final String PREFS_NAME = "marak";


    /**
     * Request code for Google Play services resolution activities. onActivityResult reconnects
     * when this code comes back with RESULT_OK and dismisses the sign-in progress dialog for any
     * other result.
     */
    private static final int REQUEST_CODE_RESOLVE_ERR = 9000;
    /**
     * Sign-in progress dialog from DialogHelper. It is shown when a Facebook, Google or email
     * attempt starts, and dismissed in each validate task's onPostExecute or on a Facebook cancel,
     * error or JSON failure.
     */
    ProgressDialog pDialog;
    private Intent intent;
    /**
     * Static client rebuilt in every onCreate and disconnected in both onStop and onDestroy. Every
     * Google path calls it, so it must exist before initialize() and the click handlers run.
     */
    public static GoogleApiClient mPlusClient;
    /**
     * Last failed connection result. Null means a Google tap in initialize's handler connects
     * directly; non-null means that handler launches this result's resolution instead. It is
     * cleared before each retry.
     */
    public static ConnectionResult mConnectionResult;

    /**
     * Profile values filled by the Facebook graph callback or by onConnected. The validate tasks
     * read them in doInBackground and onPostExecute rather than taking them as execute arguments,
     * so they must be set before a task is executed.
     */
    private String strFbID = "";
    private String strGoogleID = "";
    private String strEmail;
    private String fName;
    private String lName;
    private String dob;
    private String gender;
    private String mImei;
    /**
     * App versionName read in onCreate. Every Network call receives it, and it is saved as the
     * last version; it stays null if the package lookup throws.
     */
    private String ver;

    private SharedPreferences preferences;
    /**
     * Shared result slot written by each task's doInBackground and read by the same task's
     * onPostExecute. A null value is treated the same way as a network error.
     */
    private ValidateReturnModel validateResult = null;

    /**
     * Instance used for migrations and user rows. clearPreference goes through
     * DatabaseHandler.getInstance() instead.
     */
    DatabaseHandler dbHandler = new DatabaseHandler();

    /**
     * Forwarded to HomeActivity under the extra key "28" by the three auto-route methods.
     */
    public static String merchantIdFromPush;

    /**
     * View fields bound in onCreate. setDisplay resizes them and initialize attaches their click
     * listeners, so both need the binding first.
     */
    ImageView ivHeader;
    RelativeLayout rlLogin,rlFb,rlGo,rlEmail,rlManualLogin;
    ImageView logoFB,logoGoogle,imgFooter;
    EditText etEmail, etPassword;
    TextView tvTextFB,tvTextVer,tvTextGoogle,tvTextManualLogin,tvResetPassword,tvSignUp;
    /**
     * Reused for both the forgot-password and sign-up dialogs. Each tap on either link replaces it
     * with a new Dialog, and the nested save and close handlers reach their views through this
     * field.
     */
    Dialog forgotPasswordDialog;
    /**
     * Email and password captured by the manual login button or the sign-up dialog.
     * ManualEmailValidateTask and SignUpEmailValidateTask read these fields directly rather than
     * their execute arguments.
     */
    String emailManual,passwordManual;
    ProgressDialog pDialogWatitingNews;
    /**
     * Shown only by the forgot-password save button and dismissed by
     * ForgotPasswordTask.onPostExecute.
     */
    ProgressDialog pDialogSendingEmail;

    /**
     * Disconnects the static Google client when the activity is destroyed, then requests a garbage
     * collection, which the VM may ignore.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlusClient.disconnect();
        System.gc();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The same receiver is registered under two filters, one per action, so it hears both. The
        // single unregisterReceiver call in onStop removes it from both filters.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("RegistrationSuccess"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("RegistrationError"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        Log.d("stop","stop");
        // Because the client is disconnected here, a Google sign-in that had connected must
        // connect again after the activity returns to the foreground.
        mPlusClient.disconnect();
    }

    /**
     * Every result first goes to the Facebook CallbackManager. Then code 9000 with RESULT_OK
     * clears the saved failure and reconnects with the progress dialog shown, and code 9000 with
     * any other result dismisses the dialog. Code 101 from TnCAwal finishes this activity only
     * when it returns RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_RESOLVE_ERR) {
            pDialog.show();
            // The saved failure is cleared before connect, so a later tap connects directly
            // instead of replaying a resolution that was already used.
            mConnectionResult = null;
            mPlusClient.connect();
            Log.d("ok2","oke22");
        } else if (resultCode != RESULT_OK && requestCode == REQUEST_CODE_RESOLVE_ERR){
            pDialog.dismiss();
            Log.d("ok3","oke33");
        } else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * Setup order matters here. The Google client, Facebook manager and receiver are built before
     * any listener or lifecycle callback can use them. Migrations read the previous last version
     * before setLastVersion overwrites it, and views are bound before setDisplay and initialize
     * touch them. Stored sign-in routing runs last and may finish the activity right after the
     * terms screen was launched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initialize google play service plus
        mPlusClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();

        // The Facebook SDK is initialized before the CallbackManager is created and before
        // setContentView inflates the LoginButton in the layout.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the two registered actions arrive here. The final else covers any other
                // action.
                if (intent.getAction().equals("RegistrationSuccess")) {
                    intent.getStringExtra("token");
                } else if (intent.getAction().equals("RegistrationError")) {
                    Toast.makeText(getApplicationContext(), "GCM registration error!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Error occurred", Toast.LENGTH_LONG).show();
                }
            }
        };

        // Checks Play services. A user-recoverable problem gets a toast plus a system notification
        // that offers the fix, and an unrecoverable one gets only a toast. Only a fully available
        // install starts RegistrationService.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode))
            {
                Toast.makeText(getApplicationContext(),
                        "Google Play Service is not install/enabled in this device!", Toast.LENGTH_LONG).show();
                GooglePlayServicesUtil.showErrorNotification(resultCode,  getApplicationContext());


            } else {
                Toast.makeText(getApplicationContext(),
                        "This device does not support for Google Play Service!", Toast.LENGTH_LONG).show();

            }
        } else {
            Intent itent = new Intent(this, RegistrationService.class);
            startService(itent);
        }
        // The launch's push type is recorded in PushSingleton only when it is one of the nine
        // listed values. Any other value, or a missing extra, leaves the singleton unchanged.
        if (getIntent().hasExtra("typePush")) {
            if (getIntent().getExtras().getInt("typePush") == 10 || getIntent().getExtras().getInt("typePush") == 20 || getIntent().getExtras().getInt("typePush") == 30 ||
                    getIntent().getExtras().getInt("typePush") == 40 || getIntent().getExtras().getInt("typePush") == 45 || getIntent().getExtras().getInt("typePush") == 35
                    || getIntent().getExtras().getInt("typePush") == 65|| getIntent().getExtras().getInt("typePush") == 5 || getIntent().getExtras().getInt("typePush") == 75)  {
                PushSingleton.getPushInstance().setType(getIntent().getExtras().getInt("typePush"));
                // Type 45 also stops AssignTabulasiService. stopService on a service that is not
                // running has no effect.
                if (getIntent().getExtras().getInt("typePush") == 45) {

                    Intent intent = new Intent(LoginPage.this,
                            AssignTabulasiService.class);
                    stopService(intent);
                }
            }
        }
        // Schema steps are chosen by the previous last version, before setLastVersion(ver)
        // replaces it. For example, a stored "1.5" matches only the second list, so
        // alterTabTaskUserInfo runs and alterTabTaskHomeList does not; a stored "1.1" matches both
        // lists and runs both steps.
        dbHandler.openDatabase();
        dbHandler.createTabs();
        if (getLastVersion().equals("1.0") || getLastVersion().equals("1.1")) {
            dbHandler.alterTabTaskHomeList();
        }
        if (getLastVersion().equals("1.0") || getLastVersion().equals("1.1") || getLastVersion().equals("1.2") || getLastVersion().equals("1.3") ||
                getLastVersion().equals("1.4") || getLastVersion().equals("1.5") || getLastVersion().equals("1.6") || getLastVersion().equals("1.7")) {
            dbHandler.alterTabTaskUserInfo();
        }
        // An install flag of exactly 1 triggers the three bulk kelurahan inserts; any other value
        // skips them.
        if (LocalPreference.getInstall(LoginPage.this) == 1) {
            dbHandler.insertKelurahanJAKBAR();
            dbHandler.insertKelurahanJAKPUS();
            dbHandler.insertKelurahanJAKSEL();
        }

        // The database is open only for these schema and data steps and is closed before the
        // layout is set.
        dbHandler.closeDatabase();

        setContentView(R.layout.activity_login);


        //setup size
        MultiplierSize.getInstance().setActivity(this);
        // MultiplierSize receives this activity and context here, before setDisplay and the dialog
        // handlers call its size helpers.
        MultiplierSize.getInstance().setContext(this);

        // DialogHelper builds its dialogs for this activity first, and the three progress dialogs
        // are fetched from it afterwards.
        DialogHelper.getInstance().initializeDialog(LoginPage.this);
        pDialogWatitingNews = DialogHelper.getInstance()
                .getProgressDialogWaitingNews();

        pDialog = DialogHelper.getInstance()
                .getProgressDialogSignIn();

        pDialogSendingEmail = DialogHelper.getInstance()
                .getProgressDialogSendingEmail();

        //assign layout component
        ivHeader = (ImageView) findViewById(R.id.imgHeader);
        // Views are bound here because setDisplay and initialize both dereference every one of
        // these fields.
        rlLogin = (RelativeLayout)findViewById(R.id.rlLogin);
        loginButton = (LoginButton) findViewById(R.id.btnFacebook);
        rlFb = (RelativeLayout)findViewById(R.id.rlFb);
        logoFB = (ImageView) findViewById(R.id.logoFB);
        tvTextFB = (TextView)findViewById(R.id.tvTextFB);
        tvTextVer = (TextView)findViewById(R.id.tvTextVer);
        rlGo = (RelativeLayout)findViewById(R.id.rlGo);
        logoGoogle = (ImageView) findViewById(R.id.logoGoogle);
        tvTextGoogle = (TextView)findViewById(R.id.tvTextGoogle);
        etEmail = (EditText)findViewById(R.id.etEmail);
        etPassword = (EditText)findViewById(R.id.etPassword);
        rlEmail = (RelativeLayout)findViewById(R.id.rlEmail);
        tvTextManualLogin = (TextView)findViewById(R.id.tvTextManualLogin);
        rlManualLogin = (RelativeLayout) findViewById(R.id.rlManualLogin);
        tvResetPassword = (TextView)findViewById(R.id.tvResetPassword);
        tvSignUp = (TextView)findViewById(R.id.tvSignUp);
        imgFooter = (ImageView) findViewById(R.id.imgFooter);

        // The terms screen is launched for result with code 101 on every creation.
        // onActivityResult finishes this activity when that screen returns RESULT_OK.
        Intent intent = new Intent(LoginPage.this, TnCAwal.class);
        startActivityForResult(intent, 101);

        //setup design
        setDisplay();

        preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // If the versionName lookup throws, ver stays null, and that null is what setLastVersion
        // and the Network calls receive.
        try {
            ver = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // initialize() installs the click handlers. It must run after the views are bound and
        // after setDisplay.
        initialize();
        setLastVersion(ver);

        tvTextVer.setText("Ver# "+ver);

        // Html.fromHtml renders the <u> tags, so both link texts appear underlined.
        tvSignUp.setText(Html.fromHtml("<u>Sign Up</u>"));
        tvResetPassword.setText(Html.fromHtml("<u>Forgot Password?</u>"));
        // Uses the same nine types as the intent check above, but reads them from the singleton,
        // so a type already held there also sets haveMsg.
        if (PushSingleton.getPushInstance().getType() == 10 || PushSingleton.getPushInstance().getType() == 20
                || PushSingleton.getPushInstance().getType() == 30 || PushSingleton.getPushInstance().getType() == 40 ||
                PushSingleton.getPushInstance().getType() == 45 || PushSingleton.getPushInstance().getType() == 35 || PushSingleton.getPushInstance().getType() == 65
                || PushSingleton.getPushInstance().getType() == 75 || PushSingleton.getPushInstance().getType() == 5)
            haveMsg = true;
        // Reads the device ID into mImei through TelephonyManager.
        TelephonyManager telManager = (TelephonyManager) getSystemService(
                Context.TELEPHONY_SERVICE);
        mImei = telManager.getDeviceId();

        // Prefills the email box with the manual-login email saved by the email tasks after a
        // successful login or sign-up.
        if (!LocalPreference.getEmailManual(LoginPage.this).equals("")) {
            etEmail.setText(LocalPreference.getEmailManual(LoginPage.this));
        }

        // Auto-routing: a stored FACEBOOK, GOOGLE or MANUAL_EMAIL type skips the login UI and
        // finishes this activity. A null or empty type, or a MANUAL_ type without the EMAIL
        // suffix, falls through to the interactive screen. The constant is the receiver of equals,
        // so a null stored type simply fails each test.
        if (FACEBOOK.equals(getSigninType()) || GOOGLE.equals(getSigninType()) || MANUAL_EMAIL.equals(getSigninType())) {
            if (FACEBOOK.equals(getSigninType())) {
                startWardUpMain();
            } else if (GOOGLE.equals(getSigninType())) {
                autoGoogleSignIn();
            } else if (MANUAL_EMAIL.equals(getSigninType())) {
                autoManual();
            }
        }

        // A view keeps one click listener, so this replaces the handler initialize() put on rlGo.
        // A Google tap therefore just calls connect, and a failure then arrives in
        // onConnectionFailed.
        findViewById(R.id.rlGo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mPlusClient.connect();
            }
        });
    }

    /**
     * Sizes and styles the login views at runtime through MultiplierSize. Row widths are the
     * screen width minus getNewSize(100), heights and margins come from getNewSize, and the
     * Facebook and Google rows get state-list backgrounds. Deprecation is suppressed for the
     * setBackgroundDrawable fallback used on devices older than Jelly Bean.
     */
    @SuppressWarnings("deprecation")
    private void setDisplay(){
        RelativeLayout.LayoutParams ivHeaderP =  (RelativeLayout.LayoutParams)ivHeader.getLayoutParams();
        RelativeLayout.LayoutParams rlLoginP =  (RelativeLayout.LayoutParams)rlLogin.getLayoutParams();
        RelativeLayout.LayoutParams rlFbP =  (RelativeLayout.LayoutParams)rlFb.getLayoutParams();
        RelativeLayout.LayoutParams logoFBP =  (RelativeLayout.LayoutParams)logoFB.getLayoutParams();
        RelativeLayout.LayoutParams rlGoP =  (RelativeLayout.LayoutParams)rlGo.getLayoutParams();
        RelativeLayout.LayoutParams logoGoogleP =  (RelativeLayout.LayoutParams)logoGoogle.getLayoutParams();
        RelativeLayout.LayoutParams etEmailP =  (RelativeLayout.LayoutParams)etEmail.getLayoutParams();
        RelativeLayout.LayoutParams etPasswordP =  (RelativeLayout.LayoutParams)etPassword.getLayoutParams();
        RelativeLayout.LayoutParams rlEmailP =  (RelativeLayout.LayoutParams)rlEmail.getLayoutParams();
        RelativeLayout.LayoutParams rlManualLoginP =  (RelativeLayout.LayoutParams)rlManualLogin.getLayoutParams();
        RelativeLayout.LayoutParams imgFooterP =  (RelativeLayout.LayoutParams)imgFooter.getLayoutParams();
        RelativeLayout.LayoutParams tvSignUpP =  (RelativeLayout.LayoutParams)tvSignUp.getLayoutParams();
        RelativeLayout.LayoutParams tvResetPasswordP =  (RelativeLayout.LayoutParams)tvResetPassword.getLayoutParams();

        // The header keeps a 900:500 aspect ratio at full screen width. For example, a 1000 px
        // screen gives 1000*500/900 = 555 px, because integer division truncates 555.5.
        int heightHeader = (MultiplierSize.getInstance().getScreenWidth() * 500) / 900;
        ivHeaderP.width = MultiplierSize.getInstance().getScreenWidth();
        ivHeaderP.height = heightHeader;

        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        rlLoginP.topMargin = MultiplierSize.getInstance().getNewSize(30);

        // Facebook, Google, email and manual-login rows all use the same width, the screen width
        // minus getNewSize(100).
        rlFbP.width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(100);
        rlFbP.height = MultiplierSize.getInstance().getNewSize(60);
        rlFbP.topMargin = MultiplierSize.getInstance().getNewSize(10);
        rlFbP.bottomMargin = MultiplierSize.getInstance().getNewSize(10);

        rlGoP.width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(100);
        rlGoP.height = MultiplierSize.getInstance().getNewSize(60);
        rlGoP.topMargin = MultiplierSize.getInstance().getNewSize(5);
        rlGoP.bottomMargin = MultiplierSize.getInstance().getNewSize(10);

        rlEmailP.width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(100);
        rlEmailP.topMargin = MultiplierSize.getInstance().getNewSize(10);
        etEmailP.width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(100);
        // Left padding only, so typed text starts inset while the top, right and bottom padding
        // stay zero.
        etEmail.setPadding(MultiplierSize.getInstance().getNewSize(10),0,0,0);
        etEmailP.height = MultiplierSize.getInstance().getNewSize(30);
        etEmailP.bottomMargin = MultiplierSize.getInstance().getNewSize(10);
        etPasswordP.width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(100);
        etPasswordP.height = MultiplierSize.getInstance().getNewSize(30);
        etPassword.setPadding(MultiplierSize.getInstance().getNewSize(10),0,0,0);

        rlManualLoginP.width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(100);
        rlManualLoginP.height = MultiplierSize.getInstance().getNewSize(40);
        rlManualLoginP.topMargin = MultiplierSize.getInstance().getNewSize(10);
        rlManualLoginP.bottomMargin = MultiplierSize.getInstance().getNewSize(5);

        // Permissions for the Facebook LoginButton widget. The rlFb handler requests its own,
        // wider list through LoginManager.
        loginButton.setReadPermissions(Arrays.asList("email","user_birthday"));
        // Loads the same asset font for all three labels. createFromAsset throws if the file is
        // missing from assets.
        tvTextFB.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeue-Roman.otf"));
        tvTextGoogle.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeue-Roman.otf"));
        tvTextManualLogin.setTypeface(Typeface.createFromAsset(getAssets(), "HelveticaNeue-Roman.otf"));

        logoFBP.width = MultiplierSize.getInstance().getNewSize(20);
        logoFBP.height = MultiplierSize.getInstance().getNewSize(20);
        logoFBP.rightMargin = MultiplierSize.getInstance().getNewSize(10);
        logoGoogleP.width = MultiplierSize.getInstance().getNewSize(20);
        logoGoogleP.height = MultiplierSize.getInstance().getNewSize(20);
        logoGoogleP.rightMargin = MultiplierSize.getInstance().getNewSize(10);

        int heightTab = MultiplierSize.getInstance().getNewSize(120);
        StateListDrawable states;



       // bgDrawableButton2 takes three drawables built with createDrawable. Here the first two are
       // grey #bdbdbd and the third is #4d65bf. The Google row below uses the same pattern with
       // #dd4b39.
       states = MultiplierSize.getInstance()
                .bgDrawableButton2(
                        MultiplierSize.getInstance().createDrawable("#bdbdbd", "#bdbdbd",0 , 20, null),
                        MultiplierSize.getInstance().createDrawable("#bdbdbd", "#bdbdbd",0 , 20, null),
                        MultiplierSize.getInstance().createDrawable("#4d65bf", "#4d65bf",0 , 20, null));
        // setBackground exists only from API 16 (Jelly Bean), so older devices get the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            rlFb.setBackground(states);
        else
            rlFb.setBackgroundDrawable(states);

        states = MultiplierSize.getInstance()
                .bgDrawableButton2(
                        MultiplierSize.getInstance().createDrawable("#bdbdbd", "#bdbdbd",0 , 20, null),
                        MultiplierSize.getInstance().createDrawable("#bdbdbd", "#bdbdbd",0 , 20, null),
                        MultiplierSize.getInstance().createDrawable("#dd4b39", "#dd4b39",0 , 20, null));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            rlGo.setBackground(states);
        else
            rlGo.setBackgroundDrawable(states);

        imgFooterP.topMargin = MultiplierSize.getInstance().getNewSize(15);
        // The footer keeps a 400:250 ratio to its height. If getNewSize(150) returns 150, the
        // width is 400*150/250 = 240.
        imgFooterP.width = (400* MultiplierSize.getInstance().getNewSize(150))/250;
        imgFooterP.height = MultiplierSize.getInstance().getNewSize(150);
        imgFooter.setPadding(MultiplierSize.getInstance().getNewSize(10),MultiplierSize.getInstance().getNewSize(10),MultiplierSize.getInstance().getNewSize(10),MultiplierSize.getInstance().getNewSize(10));

        tvSignUpP.rightMargin = MultiplierSize.getInstance().getNewSize(15);
        tvResetPasswordP.leftMargin = MultiplierSize.getInstance().getNewSize(15);
    }

    /**
     * When the failure carries a resolution, its activity starts with code 9000 and
     * onActivityResult reconnects after success. If that launch throws, connect is retried at
     * once. The result is saved in every case, including failures with no resolution.
     */
    public void onConnectionFailed(ConnectionResult result) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this, REQUEST_CODE_RESOLVE_ERR);
            } catch (IntentSender.SendIntentException e) {
                mPlusClient.connect();
            }
        }
        // Save the result and resolve the connection failure upon a user click.
        mConnectionResult = result;
    }

    /**
     * A suspended connection gets no handling here, and the client is left as it is.
     */
    public void onConnectionSuspended(int cause) {

    }

    /**
     * Runs after mPlusClient connects. It copies the Google+ profile name, account email,
     * birthday, gender and ID into the shared fields, then decides whether a server validation is
     * needed.
     */
    @Override
    public void onConnected(Bundle connectionHint) {

        if (findViewById(R.id.rlGo) != null && mPlusClient.isConnected()) {

            Person person = Plus.PeopleApi.getCurrentPerson(mPlusClient);
            Person.Name org = person.getName();
            fName = org.getGivenName();
            lName = org.getFamilyName();

            strEmail = Plus.AccountApi.getAccountName(mPlusClient);
            // A missing birthday becomes an empty string rather than staying null.
            dob = person.getBirthday();
            if (dob == null) {
                dob = "";
            }


            // Gender code 1 maps to "F" and 0 maps to "M". Any other code leaves gender at its
            // previous value, which may come from an earlier attempt or still be null.
            int sex = person.getGender();

            if (sex == 1) {
                gender = "F";
            } else if (sex == 0) {
                gender = "M";
            }

            strGoogleID = person.getId();

            // An already stored Google ID ends the path here with only a log line. Only a null or
            // empty stored ID shows the progress dialog and starts GoogleValidateTask with the
            // account email.
            if ((getGoogleID() != null) && !getGoogleID().equals("")) {
                Log.d("ok5","oke55");
            } else {

                pDialog.show();
                new GoogleValidateTask().execute(strEmail);
            }
        } else {
            Log.d("masuksinidkdkdkdkd","dkdkdkdkdk");
        }
    }


    /**
     * Installs click handlers for the Google row, manual login, forgot password, sign-up and the
     * Facebook row. Each dialog-building handler scales its views with MultiplierSize and checks
     * its input before starting a task.
     */
    private void initialize() {
        findViewById(R.id.rlGo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When the client is not connected: with no saved failure it shows the dialog and
                // connects, otherwise it launches the saved failure's resolution with code 9000.
                // If that launch throws, the failure is dropped and a plain connect is tried.
                if ((v.getId() == R.id.rlGo) && (!mPlusClient.isConnected())) {
                    Log.d("unconnect","123415");
                    if (mConnectionResult == null) {
                        pDialog.show();
                        Log.d("unconnect2145","123415");
                        mPlusClient.connect();
                    } else {
                        try {
                            Log.d("unconnect12415","123415");
                            mConnectionResult.startResolutionForResult(LoginPage.this, REQUEST_CODE_RESOLVE_ERR);
                        } catch (IntentSender.SendIntentException e) {
                            // Try connecting again.
                            mConnectionResult = null;
                            mPlusClient.connect();
                        }
                    }
                }
                if ((v.getId() == R.id.rlGo) && (mPlusClient.isConnected())) {
                    Log.d("connect_lsl","123415");
                }
            }
        });
        rlManualLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getText().toString() does not return null, so only the empty-string tests below
                // can trigger a popup.
                emailManual = etEmail.getText().toString();
                passwordManual = etPassword.getText().toString();

                // Email is checked before password, so with both boxes empty only the email popup
                // appears.
                if (emailManual == null || emailManual.equals(""))   {
                    Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                    popupIntent.putExtra("text_display", "Email harus diisi");
                    startActivity(popupIntent);
                } else if (passwordManual == null || passwordManual.equals("")) {
                    Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                    popupIntent.putExtra("text_display", "Password harus diisi");
                    startActivity(popupIntent);
                }  else {

                    // Valid input opens a non-cancelable confirmation dialog whose message shows
                    // the email in bold through HTML tags. This handler starts no network task
                    // itself; doLoginManualTask is the method that starts one.
                    ConfirmRegistrasiEmail cDialog = new ConfirmRegistrasiEmail(LoginPage.this, "",
                            "Pastikan email anda: <b>" + emailManual + "</b> sudah benar." + "<br/>Karena proses registrasi hanya akan berhasil setelah anda mengvalidasi konfirmasi yg kami kirim ke email tsb");
                    // A transparent window background means only the dialog's own layout is drawn.
                    cDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    cDialog.setCancelable(false);
                    cDialog.show();


                }

            }
        });

        // Each tap builds a fresh forgot-password dialog, sized like the sign-up dialog. Its save
        // button sends the typed email with ForgotPasswordTask.
        tvResetPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                RelativeLayout.LayoutParams params;



                final DisplayMetrics metrics = getResources().getDisplayMetrics();
                forgotPasswordDialog = new Dialog(LoginPage.this);
                forgotPasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                forgotPasswordDialog.setContentView(R.layout.forgotpassword);
                forgotPasswordDialog.setCanceledOnTouchOutside(true);
                final EditText email = (EditText) forgotPasswordDialog.findViewById(R.id.edtEmailForgotPassword);
                ImageView btnSave = (ImageView) forgotPasswordDialog.findViewById(R.id.btnSave);
                ImageView imgForgotPasswordLogo = (ImageView) forgotPasswordDialog.findViewById(R.id.imgForgotPasswordLogo);
                ImageView btnClose = (ImageView) forgotPasswordDialog.findViewById(R.id.btnClose);

                imgForgotPasswordLogo.getLayoutParams().width = MultiplierSize.getInstance().getNewSize(60);
                imgForgotPasswordLogo.getLayoutParams().height = MultiplierSize.getInstance().getNewSize(60);

                btnClose.getLayoutParams().width = MultiplierSize.getInstance().getNewSize(40);
                btnClose.getLayoutParams().height = MultiplierSize.getInstance().getNewSize(40);

                // widthINCH holds the screen width in dp (pixels / density), and multipliers is
                // its ratio to 320 dp. For example, 1080 px at density 3 gives 360 dp and 1.125,
                // so a 14 dp field text becomes 15.75 dp.
                float widthINCH = metrics.widthPixels / metrics.density;
                float multipliers = widthINCH / 320;

                // getTextSize returns pixels, so dividing by density turns it back into dp before
                // scaling.
                float textSizeBef = email.getTextSize() / metrics.density;
                float newTextSize = (textSizeBef * multipliers);

                // At 320 dp or narrower, or whenever scaling would shrink the text, the original
                // size is kept, so the text never gets smaller.
                if (newTextSize < textSizeBef || widthINCH <= 320) {
                    newTextSize = textSizeBef;
                }

                // Applied in dp units, matching the unit in which textSizeBef was computed.
                email.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newTextSize);
                email.setBackgroundResource(android.R.drawable.edit_text);
                params = (RelativeLayout.LayoutParams) btnSave.getLayoutParams();
                // The save button keeps a 996:132 ratio to its height. If getNewSize(50) returns
                // 50, the width is 996*50/132 = 377 after integer truncation.
                params.width = ((996 * MultiplierSize.getInstance().getNewSize(50))/132) ;
                params.height = MultiplierSize.getInstance().getNewSize(50);
                params.topMargin = MultiplierSize.getInstance().getNewSize(10);
                btnSave.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The box is read again at tap time, so the text sent is whatever was
                        // typed last.
                        String email = ((EditText) forgotPasswordDialog.findViewById(R.id.edtEmailForgotPassword)).getText().toString();

                        // An empty email shows a popup and sends nothing. A non-empty one shows
                        // the sending-email dialog, which ForgotPasswordTask dismisses in every
                        // outcome.
                        if (!email.equals("")) {
                            pDialogSendingEmail.show();
                            new ForgotPasswordTask().execute(email);
                        } else {
                            Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                            popupIntent.putExtra("text_display", "Email harus diisi");
                            startActivity(popupIntent);
                        }
                    }
                });
                // The dialog is shown before btnClose gets its listener. Both steps run on the UI
                // thread in this one click, so the listener is attached before any tap on the
                // close button can be handled.
                forgotPasswordDialog.show();
                btnClose.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        if (forgotPasswordDialog.isShowing())
                        {
                            forgotPasswordDialog.dismiss();
                        }
                    }
                });
            }
        });

        // Reuses forgotPasswordDialog for a sign-up layout with email, password and confirmation
        // fields. All three get the same dp-based text size rule as the forgot-password dialog.
        tvSignUp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                RelativeLayout.LayoutParams params;

                final DisplayMetrics metrics = getResources().getDisplayMetrics();
                forgotPasswordDialog = new Dialog(LoginPage.this);
                forgotPasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                forgotPasswordDialog.setContentView(R.layout.signupemail);
                forgotPasswordDialog.setCanceledOnTouchOutside(true);
                final EditText email = (EditText) forgotPasswordDialog.findViewById(R.id.edtEmail);
                final EditText edtPassword = (EditText) forgotPasswordDialog.findViewById(R.id.edtPassword);
                final EditText edtPasswordConfirm = (EditText) forgotPasswordDialog.findViewById(R.id.edtPasswordConfirm);
                ImageView btnSave = (ImageView) forgotPasswordDialog.findViewById(R.id.btnSave);
                ImageView imgForgotPasswordLogo = (ImageView) forgotPasswordDialog.findViewById(R.id.imgForgotPasswordLogo);
                ImageView btnClose = (ImageView) forgotPasswordDialog.findViewById(R.id.btnClose);

                imgForgotPasswordLogo.getLayoutParams().width = MultiplierSize.getInstance().getNewSize(60);
                imgForgotPasswordLogo.getLayoutParams().height = MultiplierSize.getInstance().getNewSize(60);

                btnClose.getLayoutParams().width = MultiplierSize.getInstance().getNewSize(40);
                btnClose.getLayoutParams().height = MultiplierSize.getInstance().getNewSize(40);

                float widthINCH = metrics.widthPixels / metrics.density;
                float multipliers = widthINCH / 320;

                float textSizeBef = email.getTextSize() / metrics.density;
                float newTextSize = (textSizeBef * multipliers);

                if (newTextSize < textSizeBef || widthINCH <= 320) {
                    newTextSize = textSizeBef;
                }

                email.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newTextSize);
                email.setBackgroundResource(android.R.drawable.edit_text);

                edtPassword.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newTextSize);
                edtPassword.setBackgroundResource(android.R.drawable.edit_text);

                edtPasswordConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newTextSize);
                edtPasswordConfirm.setBackgroundResource(android.R.drawable.edit_text);

                RelativeLayout.LayoutParams edtPasswordP = (RelativeLayout.LayoutParams) edtPassword.getLayoutParams();
                RelativeLayout.LayoutParams edtPasswordConfirmP = (RelativeLayout.LayoutParams) edtPasswordConfirm.getLayoutParams();

                // Small scaled top margins separate the three stacked input fields.
                edtPasswordP.topMargin = MultiplierSize.getInstance().getNewSize(5);
                edtPasswordConfirmP.topMargin = MultiplierSize.getInstance().getNewSize(5);

                params = (RelativeLayout.LayoutParams) btnSave.getLayoutParams();
                params.width = ((996 * MultiplierSize.getInstance().getNewSize(50))/132) ;
                params.height = MultiplierSize.getInstance().getNewSize(50);
                params.topMargin = MultiplierSize.getInstance().getNewSize(10);
                btnSave.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Writes the shared emailManual and passwordManual fields that
                        // SignUpEmailValidateTask reads, so they hold the typed values before
                        // execute is called.
                        emailManual = ((EditText) forgotPasswordDialog.findViewById(R.id.edtEmail)).getText().toString();
                        passwordManual = ((EditText) forgotPasswordDialog.findViewById(R.id.edtPassword)).getText().toString();
                        String confirmpassword = ((EditText) forgotPasswordDialog.findViewById(R.id.edtPasswordConfirm)).getText().toString();
                        // Checks run in order: email present, password present, confirmation
                        // present, then confirmation equal to password; the first failing check
                        // shows its popup and stops. For example, password "abc" with confirmation
                        // "abd" passes the three empty tests and fails only the last.
                        if (emailManual.equals("")) {
                            Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                            popupIntent.putExtra("text_display", "Email harus diisi");
                            startActivity(popupIntent);
                        } else if (passwordManual.equals("")) {
                            Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                            popupIntent.putExtra("text_display", "Password harus diisi");
                            startActivity(popupIntent);
                        } else if (confirmpassword.equals("")) {
                            Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                            popupIntent.putExtra("text_display", "Confirm password harus diisi");
                            startActivity(popupIntent);
                        } else if (!confirmpassword.equals(passwordManual)) {
                            Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                            popupIntent.putExtra("text_display", "Confirm password harus sama dengan password");
                            startActivity(popupIntent);
                        } else {
                            // Started with no arguments because the task reads the fields set
                            // above.
                            new SignUpEmailValidateTask().execute();
                        }
                    }
                });
                forgotPasswordDialog.show();
                btnClose.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        if (forgotPasswordDialog.isShowing())
                        {
                            forgotPasswordDialog.dismiss();
                        }
                    }
                });
            }
        });

        // Each tap shows the progress dialog, starts LoginManager with its permission list and
        // registers a callback on callbackManager. Results reach that callback through the
        // forwarding in onActivityResult.
        rlFb.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                pDialog.show();
                LoginManager.getInstance().logInWithReadPermissions(LoginPage.this, Arrays.asList("public_profile", "user_birthday","user_about_me", "email"));
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("tag", "FF fb onSuccess");

                        // Graph /me request for the fields set below. Its callback runs once the
                        // async request completes.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        try {
                                            // A picture.data object is required: without it
                                            // getJSONObject throws, and the catch below dismisses
                                            // the dialog and logs out of Facebook.
                                            JSONObject data = object.getJSONObject("picture").getJSONObject("data");
                                            // When an email is present, validation uses it and the
                                            // progress dialog stays up until FBValidateTask
                                            // dismisses it.
                                            if (object.has("email")) {
                                                strEmail = object.getString("email");
                                                strFbID = object.getString("id");
                                                fName = object.getString("name");
                                                gender = object.getString("gender");
                                                lName = "";
                                                // The Facebook path fixes dob at "0000" and lName at
                                                // empty, so the basic user row is named fName plus a
                                                // trailing space, for example "Ana ".
                                                dob = "0000";
                                                // Any gender value other than "male" becomes "F".
                                                if (gender.equals("male")) {
                                                    gender = "M";
                                                } else {
                                                    gender = "F";
                                                }
                                                // Validation starts only when no sign-in type is
                                                // stored, meaning null or empty.
                                                if (getSigninType() == null || getSigninType().equals("")) {
                                                    new FBValidateTask().execute(strEmail);
                                                }
                                            } else {
                                                // Without an email, strEmail takes the Facebook id,
                                                // so the server validation receives the id in the
                                                // email slot. This branch dismisses the progress
                                                // dialog before parsing.
                                                strEmail = "";
                                                pDialog.dismiss();
                                                strEmail = object.getString("id");
                                                strFbID = object.getString("id");
                                                fName = object.getString("name");
                                                gender = object.getString("gender");
                                                lName = "";
                                                dob = "0000";
                                                if (gender.equals("male")) {
                                                    gender = "M";
                                                } else {
                                                    gender = "F";
                                                }
                                                if (getSigninType() == null || getSigninType().equals("")) {
                                                    new FBValidateTask().execute(strEmail);
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // A JSON failure cancels the attempt: the dialog is
                                            // dismissed and both the Facebook session and stored
                                            // sign-in data are cleared.
                                            pDialog.dismiss();
                                            forceLogoutFB();
                                        }
                                    }
                                });
                        // Fields requested from the Graph API. Email is read only when present,
                        // while id, name and gender are read with getString, which throws when a
                        // field is absent.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,link,birthday,picture,email,gender");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error end the same way: the dialog is dismissed, and the
                        // Facebook session and stored data are cleared.
                        pDialog.dismiss();
                        forceLogoutFB();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        pDialog.dismiss();
                        forceLogoutFB();
                    }
                });
            }
        });

    }

    /**
     * Starts manual login. The task reads the emailManual and passwordManual fields directly, so
     * both must hold the values to send before this is called.
     */
    public void doLoginManualTask() {
        new ManualEmailValidateTask().execute(emailManual);
    }


    /**
     * Repeats onCreate's auto-routing for callers outside onCreate. A stored FACEBOOK, GOOGLE or
     * MANUAL_EMAIL type opens HomeActivity and finishes this activity; any other type does
     * nothing.
     */
    public void doAction() {
        if (FACEBOOK.equals(getSigninType()) || GOOGLE.equals(getSigninType()) || MANUAL_EMAIL.equals(getSigninType())) {
            if (FACEBOOK.equals(getSigninType())) {
                startWardUpMain();
            } else if (GOOGLE.equals(getSigninType())) {
                autoGoogleSignIn();
            } else if (MANUAL_EMAIL.equals(getSigninType())) {
                autoManual();
            }
        }
    }

    /**
     * Opens PopUpActivityUpdateMust with a fixed title and the server's message. The validate
     * tasks call it when their result reports getMustUpdate() as true.
     */
    private void dialogNewVerInstalled(String msgstatus) {
        Intent popupIntent = new Intent(LoginPage.this, PopUpActivityUpdateMust.class);
        popupIntent.putExtra("text_title", "Application Update");
        popupIntent.putExtra("text_display", msgstatus);
        startActivity(popupIntent);
    }

    /**
     * Completes a Facebook sign-in. It persists FACEBOOK as the type, so the next launch
     * auto-routes through startWardUpMain, records the current version, opens HomeActivity with
     * strEmail and haveMsg, then finishes.
     */
    public void doLogin() {
        Intent intent = new Intent(LoginPage.this, HomeActivity.class);
        intent.putExtra("email", strEmail);
        setSigninType(FACEBOOK);
        intent.putExtra("SignIn_type", FACEBOOK);
        intent.putExtra("haveMsg", haveMsg);
        setLastVersion(ver);
        startActivity(intent);

        finish();

    }

    /**
     * Same steps as doLogin, but persists MANUAL_EMAIL, so later launches route through
     * autoManual.
     */
    public void doLoginManual() {
        Intent intent = new Intent(LoginPage.this, HomeActivity.class);
        intent.putExtra("email", strEmail);
        setSigninType(MANUAL_EMAIL);
        intent.putExtra("SignIn_type", MANUAL_EMAIL);
        intent.putExtra("haveMsg", haveMsg);
        setLastVersion(ver);
        startActivity(intent);

        finish();
    }

    /**
     * Same steps as doLogin, but persists GOOGLE, so later launches route through
     * autoGoogleSignIn.
     */
    public void doLoginGoogle() {

        Intent intent = new Intent(LoginPage.this, HomeActivity.class);
        intent.putExtra("email", strEmail);
        setSigninType(GOOGLE);
        intent.putExtra("SignIn_type", GOOGLE);
        intent.putExtra("haveMsg", haveMsg);
        setLastVersion(ver);
        startActivity(intent);

        finish();
    }
    /**
     * Auto-route for a stored FACEBOOK type. It uses the email saved in LocalPreference, not a
     * fresh login, adds merchantIdFromPush under key "28", and saves the version after starting
     * HomeActivity.
     */
    private void startWardUpMain() {

        intent = new Intent(LoginPage.this, HomeActivity.class);
        intent.putExtra("email", getEmail());
        intent.putExtra("28", merchantIdFromPush);
        intent.putExtra("SignIn_type", FACEBOOK);
        intent.putExtra("haveMsg", haveMsg);
        startActivity(intent);
        setLastVersion(ver);
        finish();
    }

    /**
     * Auto-route for a stored GOOGLE type. The extras match startWardUpMain except for the type.
     */
    private void autoGoogleSignIn(){


        intent = new Intent(LoginPage.this, HomeActivity.class);
        intent.putExtra("email", getEmail());
        intent.putExtra("28", merchantIdFromPush);
        intent.putExtra("SignIn_type", GOOGLE);
        intent.putExtra("haveMsg", haveMsg);
        startActivity(intent);
        setLastVersion(ver);
        finish();
    }

    /**
     * Auto-route for a stored MANUAL_EMAIL type. The extras match startWardUpMain except for the
     * type.
     */
    private void autoManual(){
        intent = new Intent(LoginPage.this, HomeActivity.class);
        intent.putExtra("email", getEmail());
        intent.putExtra("28", merchantIdFromPush);
        intent.putExtra("SignIn_type", MANUAL_EMAIL);
        intent.putExtra("haveMsg", haveMsg);
        startActivity(intent);
        setLastVersion(ver);
        finish();
    }

    /**
     * The sign-in type is kept in LocalPreference, so it survives restarts and decides the
     * auto-routing in onCreate and doAction.
     */
    protected String getSigninType() {

        return LocalPreference.getSigninType(LoginPage.this);
    }

    protected void setSigninType(String strSigninType) {

        LocalPreference.setSigninType(LoginPage.this, strSigninType);
    }

    protected void setLastVersion(String version) {

        LocalPreference.setLastVersion(LoginPage.this, version);
    }
    /**
     * onCreate reads this before setLastVersion overwrites it, so the migrations see the version
     * from the previous run.
     */
    protected String getLastVersion() {

        return LocalPreference.getLastVersion(LoginPage.this);
    }

    //function LocalPreference//
    protected void setGoogleID(String googleID) {
        LocalPreference.setGoogleID(LoginPage.this, googleID);
    }

    /**
     * onConnected reads this to decide whether a Google validation request is needed.
     */
    protected String getGoogleID() {
        return LocalPreference.getGoogleID(LoginPage.this);
    }

    protected void setFbID(String fbID) {
        LocalPreference.setFbID(LoginPage.this, fbID);
    }

    protected String getFbID() {
        return LocalPreference.getFbID(LoginPage.this);
    }

    protected void setEmail(String email) {
        LocalPreference.setEmail(LoginPage.this, email);
    }

    protected String getEmail() {
        return LocalPreference.getEmail(LoginPage.this);
    }

    /**
     * Only GoogleValidateTask stores a token, taken from the server result.
     */
    protected void setToken(String token) {
        LocalPreference.setToken(LoginPage.this, token);
    }

    protected String getToken() {
        return LocalPreference.getToken(LoginPage.this);
    }

    /**
     * Validates a Facebook sign-in with the server. onPreExecute marks the type MANUAL_FACEBOOK.
     * doInBackground calls Network.login_ValidateUser with strEmail, ver and the push registration
     * ID, ignoring its own argument. onPostExecute dismisses the dialog and either logs in or
     * clears everything.
     */
    private class FBValidateTask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... param) {

            String results;
            try {

                // Only JSONException and MalformedURLException turn the result into "error"; other
                // exceptions are not caught here.
                validateResult = Network.login_ValidateUser(strEmail,ver,LocalPreference.getPushNotificatonRegistrationId(LoginPage.this));

                results = "executed";
            } catch (JSONException e1) {
                e1.printStackTrace();
                results = "error";
            } catch (MalformedURLException e) {
                e.printStackTrace();
                results = "error";
            }

            return results;
        }

        @Override
        protected void onPostExecute(String result) {
            pDialog.dismiss();

            // Three outcomes. "error" or a null model shows the network-error popup after a
            // Facebook logout. A false validate flag logs out and shows either the update popup or
            // the server's text. A true flag ensures a local user row and logs in.
            if (!result.equals("error")) {        // internet ada
                if (validateResult != null) {
                    // The Facebook ID and email are stored before the validate flag is checked,
                    // and each failure branch then runs forceLogoutFB, which calls
                    // clearPreference.
                    setFbID(strFbID);
                    setEmail(strEmail);

                    if (validateResult.getValidateResult()) {
                        dbHandler.openDatabase();
                        // A row is inserted only when checkEmailStatus returns 0 for this email,
                        // so repeat logins keep the existing row. A getSaksi() of 0 stores the
                        // basic record named fName + " " + lName; any other value stores the full
                        // server profile.
                        int jumlah = dbHandler.checkEmailStatus(strEmail);
                        int statusSaksi = validateResult.getSaksi();
                        if (jumlah == 0) {
                            if (statusSaksi == 0) {
                                dbHandler.setUserInfoHome(strEmail, fName + " " + lName, validateResult.getSaksi(), validateResult.getTPS());
                            } else {
                                dbHandler.setUserInfoHomeSaksi(strEmail, validateResult.getNama(), validateResult.getNIK(), validateResult.getNoHp(), validateResult.getKota(),
                                        validateResult.getKecamatan(), validateResult.getKelurahan(), validateResult.getProfilImage(), validateResult.getKotaId(), validateResult.getKecamatanId(), validateResult.getKelurahanId(), validateResult.getWA(),validateResult.getSaksi(),validateResult.getTPS(),validateResult.getAlamat());
                            }
                        }
                        dbHandler.closeDatabase();

                        doLogin();
                    } else {
                        // getMustUpdate chooses between the forced-update popup and a plain popup
                        // with the server's reason; both clear the Facebook session first.
                        if (validateResult.getMustUpdate()) {
                            forceLogoutFB();
                            dialogNewVerInstalled(validateResult.getValidateDesc());
                        } else {
                            forceLogoutFB();
                            Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                            popupIntent.putExtra("text_display", validateResult.getValidateDesc());
                            startActivity(popupIntent);
                        }
                    }
                } else {                            // internet gak ada
                    // show network error
                    forceLogoutFB();
                    Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                    popupIntent.putExtra("text_display", getString(R.string.network_error));
                    startActivity(popupIntent);
                }
            }else{
                // show network error
                forceLogoutFB();
                Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                popupIntent.putExtra("text_display",getString(R.string.network_error));
                startActivity(popupIntent);
            }
        }

        @Override
        protected void onPreExecute() {
            setSigninType(MANUAL_FACEBOOK);
        }
    }



    /**
     * Logs out of the Facebook SDK, then removes the local user row and stored preference data
     * through clearPreference.
     */
    private void forceLogoutFB(){
        LoginManager.getInstance().logOut();
        clearPreference();

    }

    private void  forceLogoutManual(){
        clearPreference();

    }

    /**
     * The Google account is cleared, the client disconnected and the stored ID blanked only while
     * the client is connected. clearPreference runs in every case.
     */
    private void forceLogoutGoogle(){
        if (mPlusClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mPlusClient);
            mPlusClient.disconnect();
            LocalPreference.setGoogleID(LoginPage.this, "");
        }
       clearPreference();
    }

    /**
     * Deletes the user-info row for the stored email, then clears the LocalPreference data.
     * getEmail is called before clearData runs.
     */
    private  void clearPreference(){
        DatabaseHandler.getInstance().openDatabase();
        DatabaseHandler.getInstance().deleteUserInfoHome(getEmail());
        DatabaseHandler.getInstance().closeDatabase();
        LocalPreference.clearData(LoginPage.this);
    }


    /**
     * Sends params[0] to Network.forgetPassword. Any exception becomes "error", including a
     * missing argument. A server success and a server refusal both just show the server's
     * description.
     */
    private class ForgotPasswordTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            String results;
            try {

                validateResult = Network.forgetPassword(params[0]);

                results = "execute";
            } catch (Exception e) {
                e.printStackTrace();
                results = "error";
            }
            return results;
        }

        @Override
        protected void onPostExecute(String result) {
            pDialogSendingEmail.dismiss();

            if (!result.equals("error")) {        // internet ada
                if (validateResult != null) {
                    // Both branches show validateDesc, so the flag does not change what the user
                    // sees.
                    if (validateResult.getValidateResult()) {
                        Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                        popupIntent.putExtra("text_display", validateResult.getValidateDesc());
                        startActivity(popupIntent);
                    } else {

                        Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                        popupIntent.putExtra("text_display", validateResult.getValidateDesc());
                        startActivity(popupIntent);
                    }
                } else {                            // internet gak ada
                    // show network error
                    Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                    popupIntent.putExtra("text_display", getString(R.string.network_error));
                    startActivity(popupIntent);
                }
            }else{
                // show network error
                Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                popupIntent.putExtra("text_display",getString(R.string.network_error));
                startActivity(popupIntent);
            }
        }
    }

    /**
     * Logs in with emailManual and passwordManual through Network.login_ValidateUserManual.
     * onPreExecute shows the dialog and marks MANUAL_EMAIL. On success onPostExecute hands off to
     * doLoginManual; on failure it runs forceLogoutManual and shows a popup.
     */
    private class ManualEmailValidateTask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... param) {

            String results;
            try {

                validateResult = Network.login_ValidateUserManual(emailManual,ver,LocalPreference.getPushNotificatonRegistrationId(LoginPage.this),passwordManual);

                results = "executed";
            } catch (JSONException e1) {
                e1.printStackTrace();
                results = "error";
            } catch (MalformedURLException e) {
                e.printStackTrace();
                results = "error";
            }

            return results;
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed first, so every outcome below starts with the dialog closed.
            pDialog.dismiss();
            if (!result.equals("error")) {        // internet ada
                if (validateResult != null) {
                    // The email is stored before the flag check, and each failure branch then runs
                    // forceLogoutManual.
                    setEmail(emailManual);

                    if (validateResult.getValidateResult()) {
                        // Only a successful login updates the prefill email that onCreate puts in
                        // the email box.
                        LocalPreference.setEmailManual(LoginPage.this, emailManual);
                        dbHandler.openDatabase();
                        int jumlah = dbHandler.checkEmailStatus(emailManual);
                        int statusSaksi = validateResult.getSaksi();
                        if (jumlah == 0) {
                            if (statusSaksi == 0) {
                                // The basic row gets the literal name "aaa" along with the
                                // server's getSaksi and getTPS values.
                                dbHandler.setUserInfoHome(emailManual, "aaa", validateResult.getSaksi(), validateResult.getTPS());
                            } else {
                                dbHandler.setUserInfoHomeSaksi(emailManual, validateResult.getNama(), validateResult.getNIK(), validateResult.getNoHp(), validateResult.getKota(),
                                        validateResult.getKecamatan(), validateResult.getKelurahan(), validateResult.getProfilImage(), validateResult.getKotaId(), validateResult.getKecamatanId(), validateResult.getKelurahanId(), validateResult.getWA(),validateResult.getSaksi(),validateResult.getTPS(),validateResult.getAlamat());
                            }
                        }
                        dbHandler.closeDatabase();


                        doLoginManual();
                    } else {
                        if (validateResult.getMustUpdate()) {
                            forceLogoutManual();
                            dialogNewVerInstalled(validateResult.getValidateDesc());
                        } else {
                            forceLogoutManual();
                            Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                            popupIntent.putExtra("text_display", validateResult.getValidateDesc());
                            startActivity(popupIntent);
                        }
                    }
                } else {                            // internet gak ada
                    // show network error
                    forceLogoutManual();
                    Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                    popupIntent.putExtra("text_display", getString(R.string.network_error));
                    startActivity(popupIntent);
                }
            }else{
                // show network error
                forceLogoutManual();
                Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                popupIntent.putExtra("text_display",getString(R.string.network_error));
                startActivity(popupIntent);
            }
        }

        /**
         * Runs on the UI thread before doInBackground. It shows the dialog and marks the type
         * MANUAL_EMAIL; doLoginManual keeps that type on success, and the failure branches clear
         * it.
         */
        @Override
        protected void onPreExecute() {
            pDialog.show();
            setSigninType(MANUAL_EMAIL);
        }
    }
    /**
     * Registers emailManual and passwordManual through Network.signup_email and, on success, logs
     * straight in like the manual login path. It differs only in the Network call and in how the
     * basic user row is written.
     */
    private class SignUpEmailValidateTask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... param) {

            String results;
            try {

                validateResult = Network.signup_email(emailManual,ver,LocalPreference.getPushNotificatonRegistrationId(LoginPage.this),passwordManual);

                results = "executed";
            } catch (JSONException e1) {
                e1.printStackTrace();
                results = "error";
            } catch (MalformedURLException e) {
                e.printStackTrace();
                results = "error";
            }

            return results;
        }

        @Override
        protected void onPostExecute(String result) {
            pDialog.dismiss();
            if (!result.equals("error")) {        // internet ada
                if (validateResult != null) {
                    setEmail(emailManual);

                    if (validateResult.getValidateResult()) {
                        LocalPreference.setEmailManual(LoginPage.this, emailManual);
                        dbHandler.openDatabase();
                        int jumlah = dbHandler.checkEmailStatus(emailManual);
                        int statusSaksi = validateResult.getSaksi();
                        if (jumlah == 0) {
                            if (statusSaksi == 0) {
                                // The basic row passes a fixed 0, 0 as its last two arguments,
                                // where the login tasks pass getSaksi() and getTPS().
                                dbHandler.setUserInfoHome(emailManual, "aaa", 0, 0);
                            } else {
                                dbHandler.setUserInfoHomeSaksi(emailManual, validateResult.getNama(), validateResult.getNIK(), validateResult.getNoHp(), validateResult.getKota(),
                                        validateResult.getKecamatan(), validateResult.getKelurahan(), validateResult.getProfilImage(), validateResult.getKotaId(), validateResult.getKecamatanId(), validateResult.getKelurahanId(), validateResult.getWA(),validateResult.getSaksi(),validateResult.getTPS(),validateResult.getAlamat());
                            }
                        }
                        dbHandler.closeDatabase();

                        doLoginManual();
                    } else {

                        if (validateResult.getMustUpdate()) {
                            forceLogoutManual();
                            dialogNewVerInstalled(validateResult.getValidateDesc());
                        } else {
                            forceLogoutManual();
                            Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                            popupIntent.putExtra("text_display", validateResult.getValidateDesc());
                            startActivity(popupIntent);
                        }
                    }
                } else {                            // internet gak ada
                    // show network error
                    forceLogoutManual();
                    Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                    popupIntent.putExtra("text_display", getString(R.string.network_error));
                    startActivity(popupIntent);
                }
            }else{
                // show network error
                forceLogoutManual();
                Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                popupIntent.putExtra("text_display",getString(R.string.network_error));
                startActivity(popupIntent);
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog.show();
            setSigninType(MANUAL_EMAIL);
        }
    }

    /**
     * Validates a Google+ sign-in using strEmail, which onConnected filled, and on success logs in
     * through doLoginGoogle.
     */
    private class GoogleValidateTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... param) {

            String results;
            try {

                // Same Network.login_ValidateUser call as FBValidateTask; the execute argument is
                // ignored in favour of strEmail.
                validateResult = Network.login_ValidateUser(strEmail,ver,LocalPreference.getPushNotificatonRegistrationId(LoginPage.this));

                results = "executed";
            } catch (JSONException e1) {
                e1.printStackTrace();
                results = "error";
            } catch (MalformedURLException e) {
                e.printStackTrace();
                results = "error";
            }

            return results;
        }

        /**
         * Nothing to prepare here: onConnected shows the progress dialog before calling execute.
         */
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
            pDialog.dismiss();
            if (!result.equals("error")) {        // internet ada
                if (validateResult != null) {
                    // Any non-null model first stores the Google ID, email, MANUAL_GOOGLE type and
                    // token, before the flag is checked. doLoginGoogle later replaces the type
                    // with GOOGLE, and the failure branches call forceLogoutGoogle.
                    setGoogleID(strGoogleID);
                    setEmail(strEmail);
                    setSigninType(MANUAL_GOOGLE);

                    setToken(validateResult.getToken());

                    if (validateResult.getValidateResult()) {
                        dbHandler.openDatabase();
                        int jumlah = dbHandler.checkEmailStatus(strEmail);
                        int statusSaksi = validateResult.getSaksi();
                        // Both branches close the database and call doLoginGoogle. They differ
                        // only in the insert, which happens when checkEmailStatus returns 0.
                        if (jumlah == 0) {
                            if (statusSaksi == 0) {
                                dbHandler.setUserInfoHome(strEmail, fName + " " + lName, validateResult.getSaksi(), validateResult.getTPS());
                            } else {
                                dbHandler.setUserInfoHomeSaksi(strEmail, validateResult.getNama(), validateResult.getNIK(), validateResult.getNoHp(), validateResult.getKota(),
                                        validateResult.getKecamatan(), validateResult.getKelurahan(), validateResult.getProfilImage(), validateResult.getKotaId(), validateResult.getKecamatanId(), validateResult.getKelurahanId(), validateResult.getWA(),validateResult.getSaksi(),validateResult.getTPS(),validateResult.getAlamat());
                            }
                            dbHandler.closeDatabase();
                            doLoginGoogle();
                        }else {
                            dbHandler.closeDatabase();
                            doLoginGoogle();
                        }
                    } else {
                        if (validateResult.getMustUpdate()) {
                            // forceLogoutGoogle clears the default account only while the client
                            // is still connected, and clears preference data either way.
                            forceLogoutGoogle();
                            dialogNewVerInstalled(validateResult.getValidateDesc());
                        } else {
                            forceLogoutGoogle();
                            Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                            popupIntent.putExtra("text_display", validateResult.getValidateDesc());
                            startActivity(popupIntent);
                        }
                    }
                } else {                            // internet gak ada
                    // show network error
                    forceLogoutGoogle();
                    Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                    popupIntent.putExtra("text_display", getString(R.string.network_error));
                    startActivity(popupIntent);
                }
            }else{
                // show network error
                forceLogoutGoogle();
                Intent popupIntent = new Intent(LoginPage.this, PopUpActivity.class);
                popupIntent.putExtra("text_display",getString(R.string.network_error));
                startActivity(popupIntent);
            }
        }
    }

}

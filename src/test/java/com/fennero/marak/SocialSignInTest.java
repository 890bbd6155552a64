/*
 * Tests Facebook and Google sign-in, plus the forced-update popup. The system properties
 * stub.facebook.email, stub.facebook.gender and stub.google.email set the identity the sign-in
 * button receives, and tearDown clears them after each test. signIn expects home to start, the
 * email to be stored and the server account to exist. noIdentity expects the login form to stay as
 * it was. The update tests restart the backend with a minimum version above the app's, or register
 * only a browser for the store's web page.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.fennero.dev.misc.DialogHelper;
import com.fennero.network.Network;

/** Facebook and Google sign-in through their stand-ins, and the forced update. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Before
    public void setUp() throws Exception {
        TestHost.backend();
        TestHost.freshInstall();
    }

    @After
    public void tearDown() {
        System.clearProperty("stub.facebook.email");
        System.clearProperty("stub.facebook.gender");
        System.clearProperty("stub.google.email");
    }

    /** Signs in with the given button; returns the HomeActivity intent. */
    private static Intent signIn(int button, String property, String email) throws Exception {
        // The property must be set before the launcher starts, because the sign-in button reads
        // it.
        System.setProperty(property, email);
        LoginPage login = TestHost.launcher();
        TestHost.click(login, button);
        Intent home = TestHost.waitForStarted(login, HomeActivity.class);
        assertEquals(email, LocalPreference.getEmail(login));
        // no sign-up: login2.php with socmed=1 made the account on the server
        assertEquals("Email sudah terdaftar", Network.signup_email(email, "1.0", "", "x").getValidateDesc());
        return home;
    }

    /** Taps the button when no sign-in can follow: the form stays, no dialog left open, nobody signed in. */
    private static void noIdentity(int button) throws Exception {
        LoginPage login = TestHost.launcher();
        TestHost.click(login, button);
        // Idles ten times so that chained posts from the sign-in attempt all run before the
        // checks.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The sign-in progress dialog has been dismissed and nothing was left showing.
        assertFalse(DialogHelper.getInstance().getProgressDialogSignIn().isShowing());
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.rlManualLogin).getVisibility());
        // An empty sign-in type means no account was signed in.
        assertEquals("", LocalPreference.getSigninType(login));
    }

    @Test
    public void facebookSignInOpensHome() throws Exception {
        Intent home = signIn(R.id.rlFb, "stub.facebook.email", "fb@example.com");
        assertEquals(LoginPage.FACEBOOK, home.getStringExtra("SignIn_type"));
    }

    @Test
    public void facebookWithoutAnIdentityStaysOnTheLoginForm() throws Exception {
        noIdentity(R.id.rlFb);
    }

    @Test
    public void facebookProfileWithoutItsGenderStaysOnTheLoginForm() throws Exception {
        System.setProperty("stub.facebook.email", "tanpagender@example.com");
        // The email is given but the gender is an empty string, and this profile must not sign in
        // either.
        System.setProperty("stub.facebook.gender", "");
        noIdentity(R.id.rlFb);
    }

    @Test
    public void googleSignInOpensHome() throws Exception {
        Intent home = signIn(R.id.rlGo, "stub.google.email", "google@example.com");
        assertEquals(LoginPage.GOOGLE, home.getStringExtra("SignIn_type"));
    }

    @Test
    public void googleWithoutAnIdentityStaysOnTheLoginForm() throws Exception {
        noIdentity(R.id.rlGo);
    }

    @Test
    public void anOutdatedAppMustBeUpdated() throws Exception {
        // The backend is restarted with a higher minimum version. The finally block restarts it
        // with defaults so later tests see the usual server.
        TestHost.restartBackend("-Dbackend.minVersion=9.0");
        try {
            final LoginPage login = TestHost.launcher();
            TestHost.loginForm(login, "old@example.com", "rahasia");
            // The dialog that follows the login form is answered with btnNoConfirmD, and the
            // must-update popup starts after it.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnNoConfirmD).performClick();
            Intent must = TestHost.waitForStarted(login, PopUpActivityUpdateMust.class);
            // The popup's text names the minimum version the server asked for.
            assertTrue(must.getStringExtra("text_display").contains("9.0"));
            PopUpActivityUpdateMust popup = Robolectric.buildActivity(PopUpActivityUpdateMust.class, must).setup().get();
            TestHost.click(popup, R.id.btnYesConfirmD);
            Intent market = shadowOf(popup).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=com.fennero.marak", market.getDataString());
            // Even with the store opened, no one is signed in.
            assertEquals("", LocalPreference.getSigninType(login));
        } finally {
            TestHost.restartBackend();
        }
    }

    @Test
    public void withoutAStoreAppTheUpdateOpensTheStoresWebPage() throws Exception {
        String page = "https://play.google.com/store/apps/details?id=com.fennero.marak";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "com.android.browser.BrowserActivity";
        Application app = RuntimeEnvironment.getApplication();
        // Only the store's web page resolves to an activity, here a browser.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // With activity checks on, starting an intent that no activity resolves throws, so the
        // store intent fails. The popup then falls back to the web page.
        shadowOf(app).checkActivities(true);
        PopUpActivityUpdateMust popup = Robolectric.buildActivity(PopUpActivityUpdateMust.class,
                new Intent().putExtra("text_display", "Versi baru")).setup().get();
        TestHost.click(popup, R.id.btnYesConfirmD);
        assertEquals(page, shadowOf(popup).getNextStartedActivity().getDataString());
    }
}

/*
 * Covers the LoginPage flow under Robolectric: the terms screen it starts first, the sign-up,
 * log-in and reset-password dialogs, the direct jump to HomeActivity for a stored sign-in, and
 * logout from the drawer. Activities are built one at a time, so results are passed between them
 * by hand: terms() feeds TnCAwal's result code back into LoginPage with receiveResult. Outcomes
 * are read from popups, from the next started activity and from LocalPreference, whose sign-in
 * type and email read as empty strings when nobody is signed in.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.fennero.network.Network;

/** Terms, sign-up, log-in, password reset, staying signed in, and the drawer's logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Runs before every test so each one starts from a fresh backend and install.
     */
    @Before
    public void setUp() throws Exception {
        TestHost.backend();
        TestHost.freshInstall();
    }

    /** The terms screen the launcher opened, after the user's choice; returns whether the launcher closed. */
    private static boolean terms(LoginPage login, boolean lanjut, boolean back) throws Exception {
        // LoginPage starts TnCAwal for a result; the same started intent is used to build TnCAwal
        // and as the request key passed to receiveResult.
        Intent i = TestHost.waitForStarted(login, TnCAwal.class);
        TnCAwal tnc = Robolectric.buildActivity(TnCAwal.class, i).setup().get();
        // With back set, Back is pressed; otherwise the choice is clicked only if TnCAwal has not
        // already finished, which it does by itself once the terms were accepted on an earlier
        // start.
        if (back) {
            tnc.onBackPressed();
        } else if (!tnc.isFinishing()) {
            TestHost.click(tnc, lanjut ? R.id.ivLanjut : R.id.ivBatal);
        }
        assertTrue(tnc.isFinishing());
        // TnCAwal's result code is delivered to LoginPage with null data; the return value reports
        // whether that result made LoginPage finish.
        shadowOf(login).receiveResult(i, shadowOf(tnc).getResultCode(), null);
        return login.isFinishing();
    }

    /**
     * Opens a new sign-up dialog on each call, so getLatestDialog returns the one just opened; all
     * three fields are typed, empty strings included, then Save is pressed and the dialog
     * returned.
     */
    private static Dialog signUpDialog(LoginPage login, String email, String password, String confirm) {
        TestHost.click(login, R.id.tvSignUp);
        Dialog d = ShadowDialog.getLatestDialog();
        TestHost.type(d, R.id.edtEmail, email);
        TestHost.type(d, R.id.edtPassword, password);
        TestHost.type(d, R.id.edtPasswordConfirm, confirm);
        d.findViewById(R.id.btnSave).performClick();
        return d;
    }

    @Test
    public void termsLanjutShowsLoginAndTheNextStartSkipsThem() throws Exception {
        LoginPage first = Robolectric.buildActivity(LoginPage.class).setup().get();
        // Lanjut keeps LoginPage open with the manual login form shown, and the next start's
        // TnCAwal finishes on its own, so terms() skips the click and the launcher still stays
        // open.
        assertFalse(terms(first, true, false));
        assertEquals(View.VISIBLE, first.findViewById(R.id.rlManualLogin).getVisibility());
        // next start: the terms screen closes by itself and the login form stays
        assertFalse(terms(Robolectric.buildActivity(LoginPage.class).setup().get(), false, false));
    }

    @Test
    public void termsBatalOrBackClosesTheApp() throws Exception {
        // Both Batal and Back give a result that finishes LoginPage, so terms() returns true each
        // time.
        assertTrue(terms(Robolectric.buildActivity(LoginPage.class).setup().get(), false, false));
        assertTrue(terms(Robolectric.buildActivity(LoginPage.class).setup().get(), false, true));
    }

    @Test
    public void signUpSignsInAndOpensHome() throws Exception {
        // TestHost.launcher yields a LoginPage already past the terms screen.
        LoginPage login = TestHost.launcher();
        signUpDialog(login, "signup@example.com", "rahasia", "rahasia");
        TestHost.waitForStarted(login, HomeActivity.class);
        // Sign-up signs the user in as a manual email sign-in and stores the email.
        assertEquals(LoginPage.MANUAL_EMAIL, LocalPreference.getSigninType(login));
        assertEquals("signup@example.com", LocalPreference.getEmail(login));
    }

    @Test
    public void signUpChecksItsFields() throws Exception {
        LoginPage login = TestHost.launcher();
        // Checks run in field order and stop at the first problem: an empty email is reported
        // before the password, a missing confirmation before a mismatch, and only a and b reach
        // the equality check.
        signUpDialog(login, "", "a", "a");
        assertEquals("Email harus diisi", TestHost.popup(login));
        signUpDialog(login, "x@example.com", "", "");
        assertEquals("Password harus diisi", TestHost.popup(login));
        signUpDialog(login, "x@example.com", "a", "");
        assertEquals("Confirm password harus diisi", TestHost.popup(login));
        signUpDialog(login, "x@example.com", "a", "b");
        assertEquals("Confirm password harus sama dengan password", TestHost.popup(login));
    }

    @Test
    public void signUpWithAUsedEmailShowsTheServersDescription() throws Exception {
        // The email is registered directly through Network first, so the dialog gets the server's
        // used-email answer, whose description is shown; no sign-in type is stored.
        Network.signup_email("used@example.com", "1.0", "", "lama");
        LoginPage login = TestHost.launcher();
        signUpDialog(login, "used@example.com", "baru", "baru");
        assertEquals("Email sudah terdaftar", TestHost.popup(login));
        assertEquals("", LocalPreference.getSigninType(login));
    }

    @Test
    public void logInOpensHome() throws Exception {
        // logIn returns the HomeActivity intent; its SignIn_type extra and the stored email both
        // reflect the manual log-in.
        Intent home = TestHost.logIn("login@example.com", "rahasia");
        assertEquals(LoginPage.MANUAL_EMAIL, home.getStringExtra("SignIn_type"));
        assertEquals("login@example.com", LocalPreference.getEmail(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void logInWithAWrongPasswordShowsTheServersDescription() throws Exception {
        Network.signup_email("wrong@example.com", "1.0", "", "rahasia");
        LoginPage login = TestHost.launcher();
        TestHost.loginForm(login, "wrong@example.com", "salah");
        // After a submit a confirm dialog appears; its No button is pressed before the error popup
        // is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNoConfirmD).performClick();
        assertEquals("Email atau password salah", TestHost.popup(login));
        assertEquals("", LocalPreference.getSigninType(login));
    }

    @Test
    public void logInAsksForEmailAndPassword() throws Exception {
        LoginPage login = TestHost.launcher();
        TestHost.loginForm(login, "", "rahasia");
        assertEquals("Email harus diisi", TestHost.popup(login));
        TestHost.loginForm(login, "x@example.com", "");
        assertEquals("Password harus diisi", TestHost.popup(login));
    }

    @Test
    public void forgotPasswordSendsANewOne() throws Exception {
        Network.signup_email("forgot@example.com", "1.0", "", "lupa");
        LoginPage login = TestHost.launcher();
        // The reset dialog first rejects an empty email, then, with the address typed into the
        // same dialog, gets a new password sent.
        TestHost.click(login, R.id.tvResetPassword);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btnSave).performClick();
        assertEquals("Email harus diisi", TestHost.popup(login));
        TestHost.type(d, R.id.edtEmailForgotPassword, "forgot@example.com");
        d.findViewById(R.id.btnSave).performClick();
        assertEquals("Password baru telah dikirim ke email anda", TestHost.popup(login));
        String mail = TestHost.backendLog("EMAIL to forgot@example.com");
        // The new password is the last space-separated word of the backend's mail log line; a
        // successful Network log-in with it shows the server changed it.
        String password = mail.substring(mail.lastIndexOf(' ') + 1);
        assertTrue(Network.login_ValidateUserManual("forgot@example.com", "1.0", "", password).getValidateResult());
    }

    @Test
    public void aSignedInUserGoesStraightToHome() throws Exception {
        TestHost.logIn("stay@example.com", "rahasia");
        // With a sign-in stored, a new LoginPage starts HomeActivity with the email as an extra
        // and finishes itself.
        LoginPage again = Robolectric.buildActivity(LoginPage.class).setup().get();
        Intent home = TestHost.waitForStarted(again, HomeActivity.class);
        assertEquals("stay@example.com", home.getStringExtra("email"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void logoutFromTheDrawerClearsTheSignInAndShowsLogin() throws Exception {
        Intent i = TestHost.logIn("logout@example.com", "rahasia");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, i).setup().get();
        TestHost.click(home, R.id.ivMenu);
        ListView menu = (ListView) home.findViewById(R.id.list_slidermenu);
        // Position 5 is logout; it asks for confirmation, and Yes must start LoginPage with LogOut
        // set to 3 and finish the home.
        menu.performItemClick(null, 5, 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYesConfirmD).performClick();
        assertEquals(3, TestHost.waitForStarted(home, LoginPage.class).getIntExtra("LogOut", 0));
        assertTrue(home.isFinishing());
        // Logout clears both the sign-in type and the email to empty strings.
        assertEquals("", LocalPreference.getSigninType(home));
        assertEquals("", LocalPreference.getEmail(home));
        LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
        // Terms acceptance survives logout: the new LoginPage's TnCAwal closes by itself and the
        // launcher stays open.
        assertFalse(terms(login, true, false));
    }
}

/*
 * Opens screens directly by intent and checks them against the backend: ActivateProfile and
 * TPSManual, which activate a witness account with an SMS code, the appeal popup for a tally
 * judged wrong, and MyWb's terms web page. Codes never reach the test through the app, so otp()
 * reads them from the backend log and types them in. A successful activation starts a popup and
 * HomeActivity, which activated() collects from the screen's started activities in whatever order
 * they arrive.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.network.Network;
import com.fennero.network.Utils;

/**
 * Activation with the OTP, resend and a new phone number; the appeal popup of a tally marked wrong;
 * the old terms page, MyWb. Started by intent, as nothing in the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileScreensTest {

    @Before
    public void setUp() throws Exception {
        TestHost.backend();
        TestHost.freshInstall();
    }

    @Test
    public void activateProfileChangesThePhoneNumberThenActivatesWithItsOtp() throws Exception {
        // newWitness returns a fresh email; its name is shown as Saksi plus the given word, in a
        // field that cannot be edited.
        String email = TestHost.newWitness("activate");
        TestHost.logIn(email, "rahasia");
        ActivateProfile screen = Robolectric.buildActivity(ActivateProfile.class).setup().get();
        assertEquals("Saksi activate", TestHost.text(screen, R.id.etNama));
        assertFalse(screen.findViewById(R.id.etNama).isEnabled());
        assertEquals(email, TestHost.text(screen, R.id.tvEmail));

        // A number built from System.nanoTime keeps the phone unique per run; the change must show
        // a notice, fill etNomorHP and update the local database's copy for this email.
        String mobile = "0813" + (System.nanoTime() % 100000000L);
        TestHost.click(screen, R.id.ivEditNoHp);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestHost.type(dialog, R.id.edtEmailForgotPassword, mobile);
        dialog.findViewById(R.id.btnSave).performClick();
        assertEquals("Kode verifikasi telah dikirim ke nomor " + mobile, TestHost.popup(screen));
        assertEquals(mobile, TestHost.text(screen, R.id.etNomorHP));
        DatabaseHandler db = new DatabaseHandler();
        db.openDatabase();
        assertEquals(mobile, db.getNoHp(email));
        db.closeDatabase();

        // The code typed is the one sent to the new number for this email.
        TestHost.type(screen, R.id.etToken, otp("SMS to " + mobile + " (" + email + ")", null));
        TestHost.click(screen, R.id.ivDaftar);
        assertEquals("Akun eSaksi anda telah aktif", activated(screen).getStringExtra("text_display"));
    }

    @Test
    public void tpsManualAsksForTheOtpResendsItAndActivates() throws Exception {
        String email = TestHost.newWitness("manual");
        TestHost.logIn(email, "rahasia");
        TPSManual screen = Robolectric.buildActivity(TPSManual.class).setup().get();
        assertEquals("Saksi manual", TestHost.text(screen, R.id.etNama));
        assertFalse(screen.findViewById(R.id.etTPS).isEnabled());

        // Submitting with the code field empty shows the OTP prompt.
        TestHost.click(screen, R.id.ivDaftar);
        assertEquals("Mohon masukkan OTP", TestHost.popup(screen));

        // The first code is kept so that, after Resend, otp() waits until a different, newer code
        // appears in the log and types that one.
        String first = otp("(" + email + ")", null);
        TestHost.click(screen, R.id.ivResend);
        assertEquals("Kode OTP sudah dikirmkan ke HP anda", TestHost.popup(screen));

        TestHost.type(screen, R.id.etToken, otp("(" + email + ")", first));
        TestHost.click(screen, R.id.ivDaftar);
        assertEquals("Akun eSaksi anda telah aktif", activated(screen).getStringExtra("text_display"));
    }

    @Test
    public void wrongTallyPopupShowsTheReasonAndAppeals() throws Exception {
        String email = TestHost.newWitness("appeal");
        // The tally is stored on the server, its verify key read from CEK_TABULASI, and a second
        // witness judges it, so there is a verdict to appeal.
        TestHost.tallyOnServer(email, -6.2, 106.8, "120", "80", "40");
        String verify = new JSONObject(Utils.sendPostNew(Network.CEK_TABULASI, "email=" + email)).getString("verify");
        TestHost.judgeTally(TestHost.newWitness("appeal-validator"), verify, 0, 1);
        TestHost.logIn(email, "rahasia");

        // The popup reads its message and reason from the text_display and alasan extras.
        Intent intent = new Intent().putExtra("text_display", "Tabulasi suara anda perlu diperbaiki")
                .putExtra("alasan", "Foto tidak jelas");
        PopUpActivityTabulasiSalah popup = Robolectric.buildActivity(PopUpActivityTabulasiSalah.class, intent)
                .setup().get();
        assertEquals("Tabulasi suara anda perlu diperbaiki", TestHost.text(popup, R.id.tvMessageConfirmD));
        assertEquals("Foto tidak jelas", TestHost.text(popup, R.id.tvMessageAlasan));
        // Appeal must show a notice, set RESULT_OK and make the server's tally check return a data
        // result of 1.
        TestHost.click(popup, R.id.btnAppeal);
        assertEquals("Banding anda telah dikirim dan menunggu validasi", TestHost.popup(popup));
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals(1, Network.cekTabulasiSuara(email).getDataResult());
    }

    @Test
    public void oldTermsPageLoadsUntilTheTermsAreAccepted() throws Exception {
        Robolectric.buildActivity(LoginPage.class).setup(); // the app's start makes its tables
        MyWb page = Robolectric.buildActivity(MyWb.class).setup().get();
        // Before the terms are accepted MyWb stays open and loads the terms page into its WebView.
        assertFalse(page.isFinishing());
        WebView web = (WebView) page.findViewById(R.id.webView1);
        assertEquals("https://tnc.example/terms.html", shadowOf(web).getLastLoadedUrl());
        TestHost.launcher(); // Lanjut on TnCAwal
        // Once the terms are accepted, a new MyWb finishes straight away.
        assertTrue(Robolectric.buildActivity(MyWb.class).setup().get().isFinishing());
    }

    /** Waits for the popup and HomeActivity that follow an activation; returns the popup's intent. */
    private static Intent activated(final Activity screen) throws Exception {
        // Slot 0 holds the PopUpActivity intent and slot 1 any other started activity; each poll
        // drains every queued intent, so a later one of the same kind replaces an earlier one.
        final Intent[] popup = new Intent[2];
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                    popup[i.getComponent().getClassName().equals(PopUpActivity.class.getName()) ? 0 : 1] = i;
                }
                return popup[0] != null && popup[1] != null;
            }
        });
        // The other started activity must be HomeActivity.
        assertEquals(HomeActivity.class.getName(), popup[1].getComponent().getClassName());
        return popup[0];
    }

    /** The code of the newest SMS on the stand-in's log that names the text, once it differs from old. */
    private static String otp(final String text, final String old) throws Exception {
        final String[] code = new String[1];
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The code is the last space-separated word of the matching log line; a missing
                // line or a code equal to old keeps the wait going.
                String sms = TestHost.backendLog(text);
                code[0] = sms == null ? null : sms.substring(sms.lastIndexOf(' ') + 1);
                return code[0] != null && !code[0].equals(old);
            }
        });
        return code[0];
    }
}

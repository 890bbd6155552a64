/*
 * Plays a witness's task list end to end against a backend process that is restarted empty before
 * each test. Accounts are made directly on the server with register. witness logs one in through
 * the real launcher and waits for the home card; tasks opens the list from it. Tally, correction
 * and validation screens are each built from the exact intent the list started, and their results
 * are handed back by hand so the list redraws its row icons. Other witnesses' actions go straight
 * to the server through Network, between the taps. settle, started and closes cover background
 * work, platform intents and the screens' slider.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import java.lang.reflect.Field;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.fennero.dev.lazy.PushSingleton;
import com.fennero.dev.misc.ConfirmGotoValidasi;
import com.fennero.network.Network;
import com.fennero.network.Utils;

/**
 * The task list, sending the tally, its verdict, correcting or appealing it, and
 * validating another witness's tally, each from a registered witness's home screen. Each test starts
 * an empty backend, so the tallies to validate are only the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class TallyJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test sees only the accounts and tallies it makes itself.
        freshHost();
    }

    /** An empty backend, a fresh install, no push pending, and the phone's media scanner. */
    static void freshHost() throws Exception {
        // With no settings the backend runs with its default task windows, which also drops any
        // windows a test before set.
        TestHost.restartBackend();
        TestHost.freshInstall();
        // Static fields outlive the activities of a test, so this flag and the push singleton's
        // type are set back before each test.
        LoginPage.haveMsg = false;
        PushSingleton.getPushInstance().setType(-1);
        TestHost.installMediaScanner();
    }

    /** An account made a witness of the TPS on the server, without the app. */
    static void register(String email, int tps) throws Exception {
        // For tps 5 this registers name "Saksi 5", NIK "3171005" and mobile "081205". The password
        // matches the one witness logs in with.
        assertTrue(TestHost.witnessOnServer(email, "rahasia", "Saksi " + tps, "317100" + tps, "08120" + tps, 0, "", tps)
                .getValidateResult());
    }

    /** A witness of the TPS logged in on the app: its home screen once the task card is filled. */
    static HomeActivity witness(String email, int tps) throws Exception {
        register(email, tps);
        // logIn signs the account up again, goes through the terms and the login form, and returns
        // the intent the login screen used to start HomeActivity.
        return home(TestHost.logIn(email, "rahasia"));
    }

    static HomeActivity home(Intent intent) throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The task name is filled in by background work after setup, so the home screen is only
        // returned once that text is non-empty.
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return TestHost.text(home, R.id.tvTaskName).length() > 0;
            }
        });
        return home;
    }

    /** The home task card -> check_tasks.php -> the task list. */
    static ListESaksiDo tasks(HomeActivity home) throws Exception {
        TestHost.click(home, R.id.rlToDo);
        // open waits for the list's intent and sets that activity up, so the list has run its own
        // setup when it is returned.
        return TestHost.open(home, ListESaksiDo.class);
    }

    static int icon(Activity activity, int id) {
        // Status icons are compared by the drawable resource id the background was inflated from,
        // not by drawable instance.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static void waitText(final Activity activity, final int id, final String part) throws Exception {
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // contains lets a caller wait for part of a text, such as the longitude inside the
                // full coordinate line.
                return TestHost.text(activity, id).contains(part);
            }
        });
    }

    static void counts(Activity a, String p1, String p2, String p3) {
        TestHost.type(a, R.id.etTabPaslon1, p1);
        TestHost.type(a, R.id.etTabPaslon2, p2);
        TestHost.type(a, R.id.etTabPaslon3, p3);
    }

    /** rlDo3 -> AmbilTabulasiSuara: counts, photo and fix -> tabulasi_suara.php; the list gets RESULT_OK. */
    static String sendTally(ListESaksiDo list, String p1, String p2, String p3) throws Exception {
        // The fix is set before the screen opens so it can reach the tally screen; gps() also
        // turns the GPS provider on.
        TestHost.gpsFix(TestHost.gps(), -6.17, 106.82);
        TestHost.click(list, R.id.rlDo3);
        Intent start = TestHost.waitForStarted(list, AmbilTabulasiSuara.class);
        AmbilTabulasiSuara tally = Robolectric.buildActivity(AmbilTabulasiSuara.class, start).setup().get();
        counts(tally, p1, p2, p3);
        TestHost.click(tally, R.id.rlAmbilFoto);
        TestHost.takePhotoWithCameraApp(tally);
        // Sending waits until the coordinates show, since a send without a fix brings a refusal
        // popup, as the photo-and-fix test shows.
        waitText(tally, R.id.tvKoordinat, "106.82");
        TestHost.click(tally, R.id.ivKirim);
        // The popup is read from the PopUpActivity intent the tally screen starts; the screen must
        // be finishing after a successful send.
        String text = TestHost.popup(tally);
        assertTrue(tally.isFinishing());
        // Handing back the result code is what makes the list redraw the row's status.
        shadowOf(list).receiveResult(start, shadowOf(tally).getResultCode(), null);
        return text;
    }

    /** A witness's tally sent straight to the server (the other witness's phone). */
    static void serverTally(String email, int p1) throws Exception {
        // Only the first count varies: serverTally(email, 77) sends 77, 20 and 30, which the
        // validation test reads back.
        TestHost.tallyOnServer(email, -6.2, 106.8, "" + p1, "20", "30");
    }

    /** Another witness validates the tally the server assigns it: right (1) or wrong (0) with a reason. */
    static void judge(String validator, int status, int reason) throws Exception {
        // The server is first asked which tally it assigns this validator. judgeTally turns that
        // into a tally id and posts the verdict, so a judge call needs some other witness's tally
        // to exist.
        TestHost.judgeTally(validator, Network.suaraService(validator).getURLFile(), status, reason);
    }

    /** The stored detail of this witness's own tally, as the stand-in holds it. */
    static JSONObject ownTally(String email) throws Exception {
        // CEK_TABULASI answers with a "verify" URL, and posting an empty body to that URL returns
        // the tally's stored detail.
        String verify = new JSONObject(Utils.sendPostNew(Network.CEK_TABULASI, "email=" + email)).getString("verify");
        return new JSONObject(Utils.sendPostJSonNew(verify, ""));
    }

    @Test
    public void taskListShowsBothStepsAndRefusesOutsideTheirWindows() throws Exception {
        // For a now of 10:00, the tally window runs from tomorrow 10:00 to the day after at 10:00,
        // and the validation window closed yesterday at 10:00.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis(), day = 86400000L;
        String start = f.format(new Date(now + day)), end = f.format(new Date(now + 2 * day));
        // These -D settings only hold until the restart in the finally block.
        TestHost.restartBackend("-Dbackend.tally.start=" + start, "-Dbackend.tally.end=" + end,
                "-Dbackend.validation.start=" + f.format(new Date(now - 2 * day)),
                "-Dbackend.validation.end=" + f.format(new Date(now - day)));
        try {
            ListESaksiDo list = tasks(witness("list@saksi.id", 1));
            // substring(11) removes the "yyyy-MM-dd " prefix, so the row shows the full start
            // followed by just the end's HH:mm:ss.
            assertEquals(start + " - " + end.substring(11), TestHost.text(list, R.id.tvDoWaktu13));
            // getDate() is the day of the month without padding, such as "7", which is the form
            // the date badge is expected to show.
            assertEquals("" + new Date(now + day).getDate(), TestHost.text(list, R.id.tvTanggal3));
            assertEquals(f.format(new Date(now - 2 * day)) + " - " + f.format(new Date(now - day)).substring(11),
                    TestHost.text(list, R.id.tvDoWaktu14));
            assertEquals(R.drawable.ic_clock, icon(list, R.id.ivStatus3));
            assertEquals(R.drawable.ic_clock, icon(list, R.id.ivStatus4));
            // The row that has not opened yet names its start time, and the row whose window has
            // passed reports the task as over.
            TestHost.click(list, R.id.rlDo3);
            assertEquals("Baru dapat diakses pd tgl " + start, TestHost.popup(list));
            TestHost.click(list, R.id.rlDo4);
            assertEquals("Tugas ini telah berakhir", TestHost.popup(list));
        } finally {
            // Restarting in finally gives later tests the default windows even when an assertion
            // failed.
            TestHost.restartBackend();
        }
    }

    @Test
    public void theTallyWindowIsJakartaTimeOnAPhoneSetToAnotherZone() throws Exception {
        SimpleDateFormat jakarta = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The window is written as Jakarta wall time, one hour either side of now, so in absolute
        // time now is always inside it.
        jakarta.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        long now = System.currentTimeMillis(), hour = 3600000L;
        TestHost.restartBackend("-Dbackend.tally.start=" + jakarta.format(new Date(now - hour)),
                "-Dbackend.tally.end=" + jakarta.format(new Date(now + hour)));
        TimeZone phone = TimeZone.getDefault();
        // With the default zone at UTC, reading those strings as phone time would put the start
        // six hours ahead (Jakarta is UTC+7), and the screen would not open. The default zone is
        // JVM-wide, so it is restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            ListESaksiDo list = tasks(witness("zona@saksi.id", 17));
            TestHost.click(list, R.id.rlDo3);
            TestHost.waitForStarted(list, AmbilTabulasiSuara.class);
        } finally {
            TimeZone.setDefault(phone);
            TestHost.restartBackend();
        }
    }

    @Test
    public void tallyNeedsPhotoAndFixThenWaitsForValidation() throws Exception {
        ListESaksiDo list = tasks(witness("kirim@saksi.id", 3));
        // gps() turns the provider on but gives no fix yet, which is what the second refusal below
        // checks.
        LocationManager lm = TestHost.gps();
        TestHost.click(list, R.id.rlDo3);
        Intent start = TestHost.waitForStarted(list, AmbilTabulasiSuara.class);
        AmbilTabulasiSuara tally = Robolectric.buildActivity(AmbilTabulasiSuara.class, start).setup().get();
        counts(tally, "120", "95", "43");
        // The refusals come in order: first the photo is missing, then the fix is missing, and
        // only then does a send go through.
        TestHost.click(tally, R.id.ivKirim);
        assertEquals("Anda harus mengambil foto tabulasi suara", TestHost.popup(tally));
        TestHost.click(tally, R.id.rlAmbilFoto);
        TestHost.takePhotoWithCameraApp(tally);
        TestHost.click(tally, R.id.ivKirim);
        assertEquals("Aktifkan Location Setting dan coba lagi", TestHost.popup(tally));
        TestHost.gpsFix(lm, -6.1754, 106.8272);
        waitText(tally, R.id.tvKoordinat, "106.8272");
        TestHost.click(tally, R.id.ivKirim);
        assertEquals("Tabulasi suara berhasil dikirim dan menunggu validasi", TestHost.popup(tally));
        shadowOf(list).receiveResult(start, shadowOf(tally).getResultCode(), null);
        // After the result, the tally row shows the sand-clock icon.
        assertEquals(R.drawable.ic_sand_clock, icon(list, R.id.ivStatus3));

        JSONObject held = ownTally("kirim@saksi.id");
        assertEquals(120, held.getInt("paslon1"));
        assertEquals(95, held.getInt("paslon2"));
        assertEquals(43, held.getInt("paslon3"));
        // Coordinates are compared within 1e-6 because they go through double formatting on their
        // way to the server.
        assertEquals(-6.1754, held.getDouble("lat"), 1e-6);
        assertEquals(106.8272, held.getDouble("long"), 1e-6);
        // The stored image URL must be fetchable, so the photo itself reached the server and not
        // just its path.
        assertTrue(Utils.sendPostJSonNew(held.getString("image"), "") != null);
    }

    @Test
    public void verdictWaitingThenAccepted() throws Exception {
        // A second witness registered first is the one the server can give this tally to for
        // validation.
        register("benar@saksi.id", 6);
        ListESaksiDo list = tasks(witness("tunggu@saksi.id", 5));
        sendTally(list, "10", "20", "30");
        TestHost.click(list, R.id.rlDo3);
        assertEquals("Tabulasi suara anda sedang menunggu validasi", TestHost.popup(list));
        assertEquals(R.drawable.ic_sand_clock, icon(list, R.id.ivStatus3));

        // Status 1 with reason 0 is the right verdict; after it the row shows the correct icon and
        // is disabled.
        judge("benar@saksi.id", 1, 0);
        TestHost.click(list, R.id.rlDo3);
        assertEquals("Tabulasi suara anda telah divalidasi benar", TestHost.popup(list));
        assertEquals(R.drawable.ic_correct, icon(list, R.id.ivStatus3));
        assertFalse(list.findViewById(R.id.rlDo3).isEnabled());
    }

    @Test
    public void correctionIsSentThenRejected() throws Exception {
        // Two extra witnesses, one for each wrong verdict in this test.
        register("salah1@saksi.id", 8);
        register("salah2@saksi.id", 9);
        HomeActivity home = witness("perbaiki@saksi.id", 7);
        ListESaksiDo list = tasks(home);
        sendTally(list, "11", "22", "33");
        // After one wrong verdict, tapping the row opens the correction screen instead of a popup.
        judge("salah1@saksi.id", 0, 1);
        TestHost.click(list, R.id.rlDo3);
        TestHost.waitForStarted(list, AmbilTabulasiSuaraPerbaikan.class);

        // Back later: the list now holds "must correct"
        final ListESaksiDo again = tasks(home);
        assertEquals(R.drawable.ic_tanda_seru, icon(again, R.id.ivStatus3));
        TestHost.click(again, R.id.rlDo3);
        Intent start = TestHost.waitForStarted(again, AmbilTabulasiSuaraPerbaikan.class);
        AmbilTabulasiSuaraPerbaikan fix = Robolectric.buildActivity(AmbilTabulasiSuaraPerbaikan.class, start)
                .setup().get();
        // The correction screen loads the stored tally in the background, so its counts and photo
        // are waited for before they are edited.
        waitText(fix, R.id.etTabPaslon1, "11");
        TestHost.waitForPicture(fix, R.id.ivHasilFoto);
        assertEquals("33", TestHost.text(fix, R.id.etTabPaslon3));
        TestHost.type(fix, R.id.etTabPaslon1, "12");
        TestHost.click(fix, R.id.ivKirim);
        // Sending a correction brings a confirmation dialog, and its btnNoConfirmD button must be
        // tapped before the popup follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNoConfirmD).performClick();
        assertEquals("Perbaikan tabulasi suara berhasil dikirim dan menunggu validasi", TestHost.popup(fix));
        shadowOf(again).receiveResult(start, shadowOf(fix).getResultCode(), null);
        assertEquals(R.drawable.ic_sand_clock, icon(again, R.id.ivStatus3));
        // The server now holds the corrected first count, 12 instead of 11.
        assertEquals(12, ownTally("perbaiki@saksi.id").getInt("paslon1"));

        TestHost.click(again, R.id.rlDo3);
        assertEquals("Tabulasi suara anda sedang menunggu validasi", TestHost.popup(again));
        judge("salah2@saksi.id", 0, 2);
        TestHost.click(again, R.id.rlDo3);
        // The second wrong verdict ends the task. The row turns disabled only after the list
        // reloads in the background, so the test waits for that before checking the wrong icon.
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !again.findViewById(R.id.rlDo3).isEnabled();
            }
        });
        assertEquals(R.drawable.ic_wrong, icon(again, R.id.ivStatus3));
    }

    @Test
    public void appealGoesBackToWaiting() throws Exception {
        register("banding1@saksi.id", 12);
        ListESaksiDo list = tasks(witness("banding@saksi.id", 11));
        sendTally(list, "5", "6", "7");
        judge("banding1@saksi.id", 0, 1);
        TestHost.click(list, R.id.rlDo3);
        Intent start = TestHost.waitForStarted(list, AmbilTabulasiSuaraPerbaikan.class);
        AmbilTabulasiSuaraPerbaikan fix = Robolectric.buildActivity(AmbilTabulasiSuaraPerbaikan.class, start)
                .setup().get();
        // An appeal from the correction screen needs no new counts or photo.
        TestHost.click(fix, R.id.ivAppeal);
        assertEquals("Banding anda telah dikirim dan menunggu validasi", TestHost.popup(fix));
        shadowOf(list).receiveResult(start, shadowOf(fix).getResultCode(), null);
        assertEquals(R.drawable.ic_sand_clock, icon(list, R.id.ivStatus3));
        // After the appeal the server's check of this tally answers 1.
        assertEquals(1, Network.cekTabulasiSuara("banding@saksi.id").getDataResult());
    }

    @Test
    public void validationPromptAfterTheTallyJudgesAnotherTallyRight() throws Exception {
        register("lain@saksi.id", 14);
        serverTally("lain@saksi.id", 77);
        ListESaksiDo list = tasks(witness("validasi@saksi.id", 13));
        sendTally(list, "1", "2", "3");
        // A successful send by the witness brings the ConfirmGotoValidasi dialog, and its yes
        // button starts the validation screen.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ConfirmGotoValidasi);
        prompt.findViewById(R.id.btnYesConfirmD).performClick();
        Intent start = TestHost.waitForStarted(list, ValidasiSuara.class);
        ValidasiSuara check = Robolectric.buildActivity(ValidasiSuara.class, start).setup().get();
        waitText(check, R.id.etTabPaslon1, "77");
        // The validation screen shows the other witness's counts, 77, 20 and 30, as sent by
        // serverTally.
        assertEquals("30", TestHost.text(check, R.id.etTabPaslon3));
        TestHost.click(check, R.id.ivHasilSuara);
        PhotoViewer photo = TestHost.open(check, PhotoViewer.class);
        // Tapping the photo opens PhotoViewer with the image URL the server stored for the judged
        // tally.
        assertEquals(ownTally("lain@saksi.id").getString("image"), photo.getIntent().getStringExtra("url"));
        TestHost.waitForPicture(photo, R.id.ivPhoto);
        // Sending with no verdict chosen counts as a right verdict. The validation row then shows
        // the correct icon, and the judged tally's check answers 2.
        TestHost.click(check, R.id.ivKirim);
        assertEquals("Terima kasih, validasi anda telah dikirim", TestHost.popup(check));
        shadowOf(list).receiveResult(start, shadowOf(check).getResultCode(), null);
        assertEquals(R.drawable.ic_correct, icon(list, R.id.ivStatus4));
        assertFalse(list.findViewById(R.id.rlDo4).isEnabled());
        assertEquals(2, Network.cekTabulasiSuara("lain@saksi.id").getDataResult());
    }

    @Test
    public void validationRowJudgesAnotherTallyWrongWithAReason() throws Exception {
        register("keliru@saksi.id", 16);
        serverTally("keliru@saksi.id", 50);
        ListESaksiDo list = tasks(witness("penilai@saksi.id", 15));
        // Here the validation row is used directly, without sending a tally of one's own first.
        TestHost.click(list, R.id.rlDo4);
        Intent start = TestHost.waitForStarted(list, ValidasiSuara.class);
        ValidasiSuara check = Robolectric.buildActivity(ValidasiSuara.class, start).setup().get();
        waitText(check, R.id.etTabPaslon1, "50");
        TestHost.click(check, R.id.radioSalah);
        // The reasons only become visible after the wrong radio is picked, so that click has to
        // come first.
        assertEquals(View.VISIBLE, check.findViewById(R.id.containerRdAlasan).getVisibility());
        TestHost.click(check, R.id.radioAlasan2);
        TestHost.click(check, R.id.ivKirim);
        assertEquals("Terima kasih, validasi anda telah dikirim", TestHost.popup(check));
        shadowOf(list).receiveResult(start, shadowOf(check).getResultCode(), null);
        assertEquals(R.drawable.ic_correct, icon(list, R.id.ivStatus4));
        assertEquals(4, Network.cekTabulasiSuara("keliru@saksi.id").getDataResult());
        // radioAlasan2 is sent as fail_code=2, and the backend logs a push to the judged witness
        // with status 0.
        assertTrue(TestHost.backendLog("PUSH to keliru@saksi.id").endsWith("verified_status=0 fail_code=2"));
    }

    @Test
    public void tallyAndItsCorrectionCarryTheInvalidBallots() throws Exception {
        register("tidaksah@saksi.id", 19);
        register("tidaksah1@saksi.id", 20);
        // The "4" is the invalid-ballot count, which the server stores under "void". The
        // correction after the wrong verdict replaces it with 2.
        assertTrue(Network.ambilSuara("tidaksah@saksi.id", TestHost.jpegBase64(Color.RED), -6.2, 106.8, "10", "20",
                "30", "4", "1.0", "").getValidateResult());
        assertEquals(4, ownTally("tidaksah@saksi.id").getInt("void"));
        judge("tidaksah1@saksi.id", 0, 1);
        assertTrue(Network.ambilSuaraPerbaikan("tidaksah@saksi.id", TestHost.jpegBase64(Color.RED), -6.2, 106.8, "10",
                "20", "30", "2", "1.0", "").getValidateResult());
        assertEquals(2, ownTally("tidaksah@saksi.id").getInt("void"));
    }

    @Test
    public void tallyTakesItsFixAfterThePhotoWhenLocationIsTurnedOnAtTheStart() throws Exception {
        ListESaksiDo list = tasks(witness("lokasi@saksi.id", 17));
        LocationManager lm = TestHost.gps();
        // With GPS off when the screen opens, the screen starts the location settings; started()
        // picks that intent out of the ones recorded.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        TestHost.click(list, R.id.rlDo3);
        ActivityController<AmbilTabulasiSuara> screen = Robolectric.buildActivity(AmbilTabulasiSuara.class,
                TestHost.waitForStarted(list, AmbilTabulasiSuara.class)).setup();
        AmbilTabulasiSuara tally = screen.get();
        Intent settings = started(tally, Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestHost.gpsFix(lm, -6.18, 106.83);
        // The provider is back on and a fix was given before the settings result arrives. Once
        // settled, the coordinate field still shows the searching text.
        shadowOf(tally).receiveResult(settings, Activity.RESULT_OK, null);
        settle();
        assertEquals("Mencari lokasi ...", TestHost.text(tally, R.id.tvKoordinat));

        TestHost.click(tally, R.id.rlAmbilFoto);
        // A cancelled capture leaves no photo, so the photo step is repeated. The coordinates
        // appear only after the photo is taken.
        shadowOf(tally).receiveResult(started(tally, MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED, null);
        TestHost.click(tally, R.id.rlAmbilFoto);
        TestHost.takePhotoWithCameraApp(tally);
        waitText(tally, R.id.tvKoordinat, "106.83");
        closes(screen);
    }

    @Test
    public void correctionWithoutItsStoredPhotoAsksForOneAndWaitsForAFixAfterIt() throws Exception {
        register("ulang1@saksi.id", 19);
        ListESaksiDo list = tasks(witness("ulang@saksi.id", 18));
        sendTally(list, "8", "9", "10");
        judge("ulang1@saksi.id", 0, 1);
        TestHost.click(list, R.id.rlDo3);
        Intent start = TestHost.waitForStarted(list, AmbilTabulasiSuaraPerbaikan.class);
        // The screen below is built after this restart, so its load of the stored tally fails and
        // it shows the network error popup.
        TestHost.restartBackend(); // the stored tally and its photo cannot be loaded any more
        ActivityController<AmbilTabulasiSuaraPerbaikan> screen = Robolectric.buildActivity(
                AmbilTabulasiSuaraPerbaikan.class, start).setup();
        AmbilTabulasiSuaraPerbaikan fix = screen.get();
        assertEquals(fix.getString(R.string.network_error), TestHost.popup(fix));
        TestHost.click(fix, R.id.ivKirim);
        // With no stored photo loaded, sending is refused until a new one is taken.
        assertEquals("Anda harus mengambil foto tabulasi suara", TestHost.popup(fix));

        LocationManager lm = TestHost.gps();
        // Clearing the last known location means the photo step finds no fix and the field stays
        // on the searching text until a fix comes.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null); // the phone has no fix yet
        TestHost.click(fix, R.id.rlAmbilFoto);
        TestHost.takePhotoWithCameraApp(fix);
        settle();
        assertEquals("Mencari lokasi ...", TestHost.text(fix, R.id.tvKoordinat));
        TestHost.gpsFix(lm, -6.19, 106.84);
        waitText(fix, R.id.tvKoordinat, "106.84");
        closes(screen);
    }

    /** The screen of that action that the activity started; the record of started screens is emptied. */
    static Intent started(Activity activity, String action) {
        Intent found = null;
        // Every started intent is drained. The last one with the action is kept and the others are
        // discarded, so a later wait sees no earlier screens.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            found = action.equals(i.getAction()) ? i : found;
        }
        assertTrue(found != null);
        return found;
    }

    /** Runs the screens' background work and what it posts back until nothing is left. */
    static void settle() throws Exception {
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both the AsyncTask pool and the main looper must be idle, since background
                // results are posted back to the looper and may queue more work.
                return pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                        && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    /** Whether the screen's instruction slider has a next step pending. */
    static boolean sliding(Activity activity) throws Exception {
        // getDeclaredField looks only at the activity's own class, so both fields must be declared
        // there or this throws NoSuchFieldException.
        Field h = activity.getClass().getDeclaredField("handler");
        Field r = activity.getClass().getDeclaredField("animateViewPager");
        h.setAccessible(true);
        r.setAccessible(true);
        // A null handler counts as not sliding. Otherwise the slider is pending while the handler
        // holds the animateViewPager runnable.
        return h.get(activity) != null && ((Handler) h.get(activity)).hasCallbacks((Runnable) r.get(activity));
    }

    /** The instruction slider runs; the header back icon closes the screen and the slider ends. */
    static void closes(final ActivityController<? extends Activity> screen) throws Exception {
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The slider is waited for first, so the final check shows that closing stopped a
                // slider that was really running.
                return sliding(screen.get());
            }
        });
        TestHost.click(screen.get(), R.id.ivBackD);
        assertTrue(screen.get().isFinishing());
        // The screen is taken through pause, stop and destroy, and only then must no slider step
        // remain.
        screen.pause().stop().destroy();
        assertFalse(sliding(screen.get()));
    }
}

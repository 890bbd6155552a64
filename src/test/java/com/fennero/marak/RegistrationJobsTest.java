/*
 * Tests witness sign-up and changes to the profile photo on a signed-in start. The static helpers
 * walk from home through the three info pages to DaftarSaksi4. They take a picture through
 * CameraActivity, fill the three text fields and press send, then read text_display from the popup
 * that starts. Other test classes in the package can also use these helpers. Each test builds on
 * them: empty fields are refused one at a time, a TPS the server cannot match leads to the manual
 * pickers, a NIK that is already registered is refused, and a new profile photo is uploaded and
 * then shown. Native graphics mode decodes real pixels, which the centre-pixel colour check in
 * waitForPhoto needs.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.fennero.adapter.KecamatanItem;
import com.fennero.dev.misc.DatabaseHandler;

/**
 * Becoming a witness (DaftarSaksi1..4, its refusals and the manual TPS) and changing the
 * profile photo, from a signed-in start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationJobsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.backend();
        TestHost.freshInstall();
    }

    /** Home's eSaksi banner through the three info pages to the form. */
    static DaftarSaksi4 form(String email) throws Exception {
        HomeActivity home = HomeJobsTest.home(email);
        TestHost.click(home, R.id.iveSaksi);
        Activity page = TestHost.open(home, DaftarSaksi1.class);
        // Each pass presses ivLanjut on the current page and opens the next class, so the loop
        // ends on DaftarSaksi4.
        for (Class<?> next : new Class<?>[]{DaftarSaksi2.class, DaftarSaksi3.class, DaftarSaksi4.class}) {
            TestHost.click(page, R.id.ivLanjut);
            page = TestHost.open(page, next.asSubclass(Activity.class));
        }
        return (DaftarSaksi4) page;
    }

    /** tvEdit (or the profile photo's edit) -> "Take Photo" -> CameraActivity; the picture is taken. */
    static void takePhoto(Activity screen, int color) throws Exception {
        TestHost.click(screen, R.id.tvEdit);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the photo menu is "Take Photo".
        shadowOf(menu).clickOnItem(0);
        Intent start = TestHost.waitForStarted(screen, CameraActivity.class);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
        // Calls PhotoHandler's onPictureTaken directly with JPEG bytes in the given colour, so no
        // camera hardware is involved. The camera screen must finish afterwards.
        camera.new PhotoHandler(camera).onPictureTaken(TestHost.jpeg(color), null);
        assertTrue(camera.isFinishing());
        // Hands the camera's result code back to the screen as the result for the intent that
        // started it, with no data.
        shadowOf(screen).receiveResult(start, shadowOf(camera).getResultCode(), null);
        waitForPhoto(screen, color);
    }

    static void waitForPhoto(final Activity screen, final int color) throws Exception {
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ImageView v = (ImageView) screen.findViewById(R.id.ivProfil);
                if (!(v.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
                Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
                // The centre pixel must be within a summed RGB distance below 24 of the colour,
                // which allows for JPEG loss. For example, (250,5,3) against red gives 5+5+3 = 13
                // and passes.
                int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
                return Math.abs(Color.red(c) - Color.red(color)) + Math.abs(Color.green(c) - Color.green(color))
                        + Math.abs(Color.blue(c) - Color.blue(color)) < 24;
            }
        });
    }

    static void fill(Activity form, String nama, String nik, String hp) {
        // All three fields are typed on every call, so no value is left over from an earlier fill.
        TestHost.type(form, R.id.etNama, nama);
        TestHost.type(form, R.id.etNIK, nik);
        TestHost.type(form, R.id.etNomorHP, hp);
    }

    static String popup(Activity form, Class<?> cls) throws Exception {
        TestHost.click(form, R.id.ivKirim);
        return TestHost.waitForStarted(form, cls).getStringExtra("text_display");
    }

    @Test
    public void registerWithTheInAppCameraAndTheFieldsChecked() throws Exception {
        DaftarSaksi4 form = form("daftar@warga.id");
        takePhoto(form, Color.BLUE);
        // Each empty field gets its own message, checked in the order name, NIK, phone.
        fill(form, "", "3171000000000901", "081200000901");
        assertEquals("Nama harus diisi", popup(form, PopUpActivity.class));
        fill(form, "Budi Santoso", "", "081200000901");
        assertEquals("NIK harus diisi", popup(form, PopUpActivity.class));
        fill(form, "Budi Santoso", "3171000000000901", "");
        assertEquals("No HP harus diisi", popup(form, PopUpActivity.class));
        fill(form, "Budi Santoso", "3171000000000901", "081200000901");
        ((CheckBox) form.findViewById(R.id.checkWA)).setChecked(true);
        // With every field filled, the server cannot match this witness to a TPS, so the
        // manual-TPS popup starts.
        assertEquals("TPS anda tidak ditemukan.\nSilakan pilih TPS secara manual",
                popup(form, PopUpActivityRegisFailManual.class));
        assertNotNull(TestHost.backendLog("POST /marak/register2.php"));
    }

    @Test
    public void refusedRegistrationGoesOnWithTheManualTps() throws Exception {
        final DaftarSaksi4 form = form("manual@warga.id");
        TestHost.click(form, R.id.tvEdit);
        // Item 1 of the photo menu starts a chooser intent.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent gallery = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        Object placeholder = ((ImageView) form.findViewById(R.id.ivProfil)).getDrawable();
        // Returns a media content URI from the gallery. The test only checks that ivProfil's
        // drawable changed.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertNotSame(placeholder, ((ImageView) form.findViewById(R.id.ivProfil)).getDrawable());

        fill(form, "Dewi Lestari", "3171000000000902", "081200000902");
        TestHost.click(form, R.id.ivKirim);
        Intent refused = TestHost.waitForStarted(form, PopUpActivityRegisFailManual.class);
        PopUpActivityRegisFailManual popup = Robolectric.buildActivity(PopUpActivityRegisFailManual.class, refused)
                .setup().get();
        TestHost.click(popup, R.id.btnIsiTPSManual);
        // The popup's result after tapping btnIsiTPSManual is handed back to the form, which then
        // shows the region pickers.
        shadowOf(form).receiveResult(refused, shadowOf(popup).getResultCode(), null);

        TestHost.click(form, R.id.containerWilayah);
        pick(form, R.id.spWilayah, 1);
        // the box tapped again and the same kota picked: its kecamatan stay
        TestHost.click(form, R.id.containerWilayah);
        assertEquals("Cempaka Putih", ((KecamatanItem) ((Spinner) form.findViewById(R.id.spKecamatan))
                .getItemAtPosition(0)).getKecamatanName());
        // Picks the second entry of each picker in turn. Each pick waits for the TPS list load it
        // starts.
        pick(form, R.id.spWilayah, 1);
        pick(form, R.id.spKecamatan, 1);
        pick(form, R.id.spKelurahan, 1);
        pick(form, R.id.spTPS, 1);
        assertEquals("Jakarta Pusat", TestHost.text(form, R.id.txtWilayahTitle));
        assertEquals("2", TestHost.text(form, R.id.txtTPSTitle));

        TestHost.click(form, R.id.ivKirim);
        // A successful send finishes the form.
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return form.isFinishing();
            }
        });
        // The first started activity is HomeActivity; the next one is the popup.
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // the popup started before home shows the server's word
        assertEquals("Pendaftaran eSaksi berhasil", shadowOf(form).getNextStartedActivity().getStringExtra("text_display"));
        DatabaseHandler db = new DatabaseHandler();
        db.openDatabase();
        // The local database now holds the saksi status 1 and a profile image URL served from the
        // loopback host.
        assertEquals(1, db.getStatusSaksi("manual@warga.id"));
        assertTrue(db.getProfilImage("manual@warga.id").matches("http://127.0.0.1:\\d+/img/profile_\\d+\\.jpg"));
        db.closeDatabase();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        assertEquals("Dewi Lestari", TestHost.text(home, R.id.tvNama));
        // Home reads the newly registered witness's name and region back from the TPS picked by
        // hand.
        assertEquals("TPS 2 - Kel. Duri Pulo, Kec. Gambir", TestHost.text(home, R.id.tvKeterangan1));
        assertEquals("Duri Pulo, Gambir", TestHost.text(home, R.id.tvKeterangan2));
        assertEquals("JAKARTA PUSAT", TestHost.text(home, R.id.tvKeterangan3));
    }

    /** Picks an item; waits until the TPS lists (tps_perkelurahan.php) that the pick loads have come. */
    static void pick(final DaftarSaksi4 form, int spinner, int position) throws Exception {
        // Remembers the last TPS load task before the selection, so the wait can tell whether the
        // pick started a new one.
        final AsyncTask<?, ?, ?> before = form.tPS;
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll advances the main looper by 50 ms, so posted callbacks and task
                // results get delivered.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                AsyncTask<?, ?, ?> last = form.tPS;
                // Done when the pick started no new load, or when the new load has finished.
                return last == before || last.getStatus() == AsyncTask.Status.FINISHED;
            }
        });
    }

    @Test
    public void aNikAlreadyUsedIsRefused() throws Exception {
        // Registers a witness on the server first, so the form below reuses that NIK.
        TestHost.witnessOnServer("pertama@saksi.id", "rahasia1", "Ahmad", "3171000000000903", "081200000903",
                0, "", 43);
        DaftarSaksi4 form = form("kedua@warga.id");
        takePhoto(form, Color.RED);
        fill(form, "Rina", "3171000000000903", "081200000904");
        assertEquals("NIK sudah terdaftar sebagai eSaksi", popup(form, PopUpActivityRegisFail1.class));
    }

    @Test
    public void aNewProfilePhotoIsSentStoredAndShown() throws Exception {
        // This account is already a witness on the server, so home offers the profile screen.
        TestHost.witnessOnServer("foto@saksi.id", "rahasia1", "Yusuf", "3171000000000905", "081200000905", 0, "", 45);
        HomeActivity home = HomeJobsTest.home("foto@saksi.id");
        TestHost.click(home, R.id.rlProfil);
        EditProfile edit = TestHost.open(home, EditProfile.class);
        takePhoto(edit, Color.MAGENTA);
        TestHost.click(edit, R.id.ivSimpan);
        // Saving starts HomeActivity once the upload is done.
        Intent back = TestHost.waitForStarted(edit, HomeActivity.class);

        DatabaseHandler db = new DatabaseHandler();
        db.openDatabase();
        String image = db.getProfilImage("foto@saksi.id");
        db.closeDatabase();
        // The stored profile image is a URL on the loopback host, so the photo was uploaded and
        // not kept as a local file.
        assertTrue(image, image.matches("http://127.0.0.1:\\d+/img/profile_\\d+\\.jpg"));
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        // A new home built from the returned intent loads that URL and shows the magenta picture.
        waitForPhoto(again, Color.MAGENTA);
    }
}

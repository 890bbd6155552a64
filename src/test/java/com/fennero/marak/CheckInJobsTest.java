package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

import com.fennero.adapter.ValidateReturnModel;
import com.fennero.network.Network;
import com.fennero.receiver.AlarmReceiver;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Jobs 21, 22 and 28: the TPS check-in with its instruction slider, and the validation of another
 * witness's check-in; the screens are started by intent, as nothing in the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CheckInJobsTest.ImagesMedia.class)
public class CheckInJobsTest {

    private static final Random RND = new Random();

    @Before
    public void setUp() throws Exception {
        TestHost.backend();
        TestHost.freshInstall();
        Robolectric.setupContentProvider(MediaScanner.class, "media");
    }

    @Test
    public void checkInSendsPhotoAndDraggedPositionThenSetsTheAlarm() throws Exception {
        String email = witness("checkin");
        TestHost.logIn(email, "rahasia");
        fix(-6.1754, 106.8272);
        final AmbilTPS tps = Robolectric.buildActivity(AmbilTPS.class).setup().get();

        // instruction slider: instruction.php "checkin"; a tap opens the large picture
        final ViewPager pager = (ViewPager) tps.findViewById(R.id.view_pager);
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getChildCount() > 0;
            }
        });
        pager.getChildAt(0).findViewById(R.id.image_display).performClick();
        Intent big = TestHost.waitForStarted(tps, PopUpImage.class);
        assertTrue(big.getStringExtra("text_display").endsWith("media/instruksi.png"));
        waitForPicture(Robolectric.buildActivity(PopUpImage.class, big).setup().get(), R.id.imgFullPop);

        TestHost.click(tps, R.id.ivKirim);
        assertEquals("Anda harus mengambil foto TPS",
                TestHost.waitForStarted(tps, PopUpActivity.class).getStringExtra("text_display"));

        TestHost.click(tps, R.id.rlAmbilFoto);
        takePhoto(tps);
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return TestHost.text(tps, R.id.tvKoordinat).equals("-6.1754\u00B0 S - 106.8272\u00B0 E");
            }
        });
        assertTrue(hasMarker(tps, -6.1754, 106.8272));
        Bitmap shown = ((BitmapDrawable) ((ImageView) tps.findViewById(R.id.ivHasilFoto)).getDrawable()).getBitmap();
        assertEquals(640, shown.getWidth());

        tps.onMarkerDragEnd(new Marker(new LatLng(-6.1801, 106.8299)));
        assertTrue(hasMarker(tps, -6.1801, 106.8299));
        long sent = System.currentTimeMillis();
        TestHost.click(tps, R.id.ivKirim);
        Intent done = TestHost.waitForStarted(tps, PopUpActivity.class);
        assertEquals("Check-in TPS berhasil", done.getStringExtra("text_display"));
        assertEquals(Activity.RESULT_OK, shadowOf(tps).getResultCode());
        assertTrue(tps.isFinishing());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) tps.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("Sekarang tugas anda validasi TPS", fired.getStringExtra("textDesc"));
        // validate_time (check-in time plus the stand-in's delay of 0), to the second
        assertTrue(alarm.triggerAtTime > sent - 1000 && alarm.triggerAtTime <= System.currentTimeMillis());

        // the stand-in holds the dragged position: another witness gets the check-in to validate
        String other = witness("checkin-validator");
        ValidateReturnModel assigned = Network.assignTPS(other);
        ValidateReturnModel detail = Network.detailTPS(assigned.getURLFile());
        assertEquals(-6.1801, detail.getLat(), 1e-9);
        assertEquals(106.8299, detail.getLgt(), 1e-9);
    }

    @Test
    public void validationShowsAnotherWitnessCheckInAndSendsWrongWithReason() throws Exception {
        String first = witness("checked-in");
        assertTrue(Network.ambilTPS(first, jpegBase64(), -6.2088, 106.8456).getValidateResult());
        String email = witness("tps-validator");
        TestHost.logIn(email, "rahasia");
        ValidasiTPS screen = Robolectric.buildActivity(ValidasiTPS.class).setup().get();
        waitForPicture(screen, R.id.ivHasilFoto);
        assertEquals("-6.2088\u00B0 S - 106.8456\u00B0 E", TestHost.text(screen, R.id.tvKoordinat));
        assertTrue(hasMarker(screen, -6.2088, 106.8456));

        TestHost.click(screen, R.id.radioSalah);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.containerRdAlasan).getVisibility());
        TestHost.click(screen, R.id.radioAlasan2);
        TestHost.click(screen, R.id.ivKirim);
        assertEquals("Terima kasih, validasi anda telah dikirim",
                TestHost.waitForStarted(screen, PopUpActivity.class).getStringExtra("text_display"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // the check-in now has its verdict: nobody may validate it again
        assertFalse(Network.validasiTPS(witness("late"), screen.idEsaksi, 1, 1).getValidateResult());
    }

    /** A witness on the server: an account with a TPS; the OTP is on the stand-in's log. */
    static String witness(String name) throws Exception {
        String email = name + System.nanoTime() + "@example.com";
        Network.signup_email(email, "1.0", "", "rahasia");
        for (int i = 0; ; i++) {
            String n = String.valueOf(3170000000000000L + RND.nextInt(100000000));
            ValidateReturnModel r = Network.register_user("Saksi " + name, email, n, "0812" + n.substring(8),
                    1, "", jpegBase64(), 1 + RND.nextInt(520));
            if (r.getValidateResult()) {
                return email;
            }
            assertTrue(r.getValidateDesc(), i < 20);
        }
    }

    static String jpegBase64() {
        return Base64.encodeToString(jpeg(), Base64.NO_WRAP);
    }

    static byte[] jpeg() {
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(40, 120, 200));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    static void waitForPicture(final Activity activity, final int id) throws Exception {
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) activity.findViewById(id)).getDrawable() != null;
            }
        });
    }

    /** The GPS fix the location stand-in forwards. */
    static void fix(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    /** The host plays the camera app: a JPEG written to EXTRA_OUTPUT, then RESULT_OK. */
    static void takePhoto(Activity activity) throws Exception {
        Intent camera = shadowOf(activity).getNextStartedActivity();
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(out);
        FileOutputStream f = new FileOutputStream(out.getPath());
        f.write(jpeg());
        f.close();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** MediaStore reads the picture from the file, as the platform does (the default shadow draws a blank one). */
    @Implements(MediaStore.Images.Media.class)
    public static class ImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            InputStream in = cr.openInputStream(url);
            Bitmap b = BitmapFactory.decodeStream(in);
            in.close();
            return b;
        }
    }

    /**
     * The phone's media scanner, as far as a camera intent needs it: the platform turns a file:
     * EXTRA_OUTPUT of an app targeting SDK < 30 into the scanner's URI for that file.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    static boolean hasMarker(android.support.v4.app.FragmentActivity activity, double lat, double lng)
            throws Exception {
        GoogleMap map = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMap();
        Field f = GoogleMap.class.getDeclaredField("markers");
        f.setAccessible(true);
        for (Marker m : (List<Marker>) f.get(map)) {
            if (m.getPosition().latitude == lat && m.getPosition().longitude == lng) {
                return true;
            }
        }
        return false;
    }
}

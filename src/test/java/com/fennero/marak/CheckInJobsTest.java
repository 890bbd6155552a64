/*
 * Runs the check-in and validation screens against TestHost's backend, with ImagesMedia so a
 * picture read through MediaStore has the file's real pixels. The first test goes from the
 * instruction slider through the photo, the GPS position and a dragged marker to the sent
 * check-in, its AlarmReceiver alarm, and the position the backend then gives a validator. The
 * second seeds a check-in through Network and sends a "wrong" verdict with a reason; the third
 * covers a cancelled or empty camera result. hasMarker looks for a map marker at an exact
 * position.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
 * The TPS check-in with its instruction slider, and the validation of another
 * witness's check-in; the screens are started by intent, as nothing in the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CheckInJobsTest.ImagesMedia.class)
public class CheckInJobsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.backend();
        TestHost.freshInstall();
        TestHost.installMediaScanner();
    }

    @Test
    public void checkInSendsPhotoAndDraggedPositionThenSetsTheAlarm() throws Exception {
        String email = TestHost.newWitness("checkin");
        TestHost.logIn(email, "rahasia");
        TestHost.gpsFix(TestHost.gps(), -6.1754, 106.8272);
        // The GPS position is set before the screen starts, and the coordinate text awaited below
        // is built from it.
        final AmbilTPS tps = Robolectric.buildActivity(AmbilTPS.class).setup().get();

        // instruction slider: instruction.php "checkin"; a tap opens the large picture
        final ViewPager pager = (ViewPager) tps.findViewById(R.id.view_pager);
        // The slider fills from the server on its own timing, so the test waits for a first page
        // before touching it.
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getChildCount() > 0;
            }
        });
        pager.getChildAt(0).findViewById(R.id.image_display).performClick();
        Intent big = TestHost.waitForStarted(tps, PopUpImage.class);
        // The popup is given the picture's address in "text_display"; only its ending is checked,
        // not the full address.
        assertTrue(big.getStringExtra("text_display").endsWith("media/instruksi.png"));
        TestHost.waitForPicture(Robolectric.buildActivity(PopUpImage.class, big).setup().get(), R.id.imgFullPop);

        TestHost.click(tps, R.id.ivKirim);
        assertEquals("Anda harus mengambil foto TPS", TestHost.popup(tps));

        TestHost.click(tps, R.id.rlAmbilFoto);
        TestHost.takePhotoWithCameraApp(tps);
        // The coordinate text appears once the location arrives; a negative latitude is shown as
        // its absolute value with S, so -6.1754 reads 6.1754° S.
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return TestHost.text(tps, R.id.tvKoordinat).equals("6.1754\u00B0 S - 106.8272\u00B0 E");
            }
        });
        assertTrue(hasMarker(tps, -6.1754, 106.8272));
        Bitmap shown = ((BitmapDrawable) ((ImageView) tps.findViewById(R.id.ivHasilFoto)).getDrawable()).getBitmap();
        assertEquals(640, shown.getWidth());

        // Calling onMarkerDragEnd directly takes the place of the user's drag; the detailTPS check
        // at the end shows this position, not the GPS one, is what gets sent.
        tps.onMarkerDragEnd(new Marker(new LatLng(-6.1801, 106.8299)));
        assertTrue(hasMarker(tps, -6.1801, 106.8299));
        // Taken before the click so the alarm's trigger time can be bounded from both sides below.
        long sent = System.currentTimeMillis();
        TestHost.click(tps, R.id.ivKirim);
        assertEquals("Check-in TPS berhasil", TestHost.popup(tps));
        assertEquals(Activity.RESULT_OK, shadowOf(tps).getResultCode());
        assertTrue(tps.isFinishing());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) tps.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The PendingIntent's saved intent shows which receiver the alarm will wake and with what
        // text.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("Sekarang tugas anda validasi TPS", fired.getStringExtra("textDesc"));
        // validate_time (check-in time plus the stand-in's delay of 0), to the second
        assertTrue(alarm.triggerAtTime > sent - 1000 && alarm.triggerAtTime <= System.currentTimeMillis());

        // the stand-in holds the dragged position: another witness gets the check-in to validate
        String other = TestHost.newWitness("checkin-validator");
        // A fresh witness is given a check-in to validate; detailTPS on its URLFile returns the
        // stored latitude and longitude, compared within 1e-9.
        ValidateReturnModel assigned = Network.assignTPS(other);
        ValidateReturnModel detail = Network.detailTPS(assigned.getURLFile());
        assertEquals(-6.1801, detail.getLat(), 1e-9);
        assertEquals(106.8299, detail.getLgt(), 1e-9);
    }

    @Test
    public void validationShowsAnotherWitnessCheckInAndSendsWrongWithReason() throws Exception {
        String first = TestHost.newWitness("checked-in");
        // The first witness checks in straight through Network, so no check-in screen is needed;
        // the coordinates sent here are the ones the validator must see.
        assertTrue(Network.ambilTPS(first, TestHost.jpegBase64(Color.BLUE), -6.2088, 106.8456).getValidateResult());
        String email = TestHost.newWitness("tps-validator");
        TestHost.logIn(email, "rahasia");
        ValidasiTPS screen = Robolectric.buildActivity(ValidasiTPS.class).setup().get();
        // The photo loads in the background, so the test waits for it before reading the rest of
        // the screen.
        TestHost.waitForPicture(screen, R.id.ivHasilFoto);
        assertEquals("6.2088\u00B0 S - 106.8456\u00B0 E", TestHost.text(screen, R.id.tvKoordinat));
        assertTrue(hasMarker(screen, -6.2088, 106.8456));

        // Choosing "wrong" reveals the reason group, and a reason is picked before sending.
        TestHost.click(screen, R.id.radioSalah);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.containerRdAlasan).getVisibility());
        TestHost.click(screen, R.id.radioAlasan2);
        TestHost.click(screen, R.id.ivKirim);
        assertEquals("Terima kasih, validasi anda telah dikirim", TestHost.popup(screen));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // the check-in now has its verdict: nobody may validate it again
        assertFalse(Network.validasiTPS(TestHost.newWitness("late"), screen.idEsaksi, 1, 1).getValidateResult());
    }

    @Test
    public void checkInCameraCancelledOrWithoutPictureStillAsksForThePhoto() throws Exception {
        TestHost.logIn(TestHost.newWitness("batal"), "rahasia");
        ActivityController<AmbilTPS> screen = Robolectric.buildActivity(AmbilTPS.class).setup();
        AmbilTPS tps = screen.get();
        TestHost.click(tps, R.id.rlAmbilFoto);
        // A cancelled result with no data must start nothing else; idling the main looper lets any
        // posted work run before that is checked.
        shadowOf(tps).receiveResult(TallyJobsTest.started(tps, MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED,
                null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(tps).getNextStartedActivity());

        TestHost.click(tps, R.id.rlAmbilFoto);
        Intent shot = TallyJobsTest.started(tps, MediaStore.ACTION_IMAGE_CAPTURE);
        // Deleting the file at EXTRA_OUTPUT gives an OK result with no picture behind it, which
        // must leave the screen still asking for a photo.
        new File(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).delete();
        shadowOf(tps).receiveResult(shot, Activity.RESULT_OK, null);
        TestHost.click(tps, R.id.ivKirim);
        assertEquals("Anda harus mengambil foto TPS", TestHost.popup(tps));
        TallyJobsTest.closes(screen);
    }

    /** MediaStore reads the picture from the file, as the platform does (the default shadow draws a blank one). */
    @Implements(MediaStore.Images.Media.class)
    public static class ImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            // Read through the resolver's stream; decodeStream returns null for data it cannot
            // decode, and that null is passed on.
            InputStream in = cr.openInputStream(url);
            Bitmap b = BitmapFactory.decodeStream(in);
            in.close();
            return b;
        }
    }

    /**
     * Finds a marker on the screen's map by reading GoogleMap's private "markers" list through
     * reflection. Positions are compared with ==, so only the identical double matches, which
     * holds when the screen keeps the value it was given unchanged.
     */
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

/*
 * Drives each camera screen under Robolectric with HostCamera in place of the phone's camera, so a
 * capture click delivers a real JPEG at once. capture opens a screen with a "profemail" extra,
 * clicks button_capture and decodes what the screen left under email plus its key in the
 * FileCache; the tests check that picture's size, that the camera is released on close, and that a
 * failing Camera.open() ends the screen with a toast.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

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
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import com.fennero.dev.lazy.FileCache;

/**
 * The in-app cameras, started by intent with the witness's email; button_capture takes a
 * 640x480 picture and each screen stores its cut of it under its cache key.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraJobsTest.HostCamera.class)
public class CameraJobsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.freshInstall();
    }

    @Test
    public void profileCameraStoresACentredSquare() throws Exception {
        assertSize(capture(CameraActivity.class, "profil@example.com", " cache"), 192, 192);
    }

    @Test
    public void tpsCameraStoresTheBoxedPart() throws Exception {
        assertSize(capture(CameraActivityTPS.class, "tps@example.com", " cache"), 320, 240);
    }

    @Test
    public void tallyCameraStoresTheTurnedPictureOnItsOwnKey() throws Exception {
        // The tally camera writes to email + " cacheTabulasi", apart from the " cache" key the
        // profile and TPS cameras use, so for one email the two pictures are separate files.
        assertSize(capture(CameraActivitySuara.class, "suara@example.com", " cacheTabulasi"), 800, 600);
    }

    @Test
    public void camerasAreGivenBackOnceTheyClose() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(CameraActivity.class, CameraActivitySuara.class,
                CameraActivityTPS.class)) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen,
                    new Intent().putExtra("profemail", "lepas@example.com")).setup();
            // The click is needed: HostCamera.last is only set in takePicture, so without it the
            // assertion would look at the previous screen's camera, or at null for the first one.
            TestHost.click(c.get(), R.id.button_capture);
            c.pause().stop().destroy();
            assertTrue(screen.getSimpleName(), shadowOf(HostCamera.last).isReleased());
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void camerasInUseElsewhereTellTheUserAndClose() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(CameraActivity.class, CameraActivitySuara.class,
                CameraActivityTPS.class)) {
            // Reset for each screen so the latest toast can only come from the screen just built.
            ShadowToast.reset();
            // setup() runs the screen up to resumed; with BusyCamera the open fails in there, so
            // the toast and the finish must already have happened when it returns.
            Activity camera = Robolectric.buildActivity(screen, new Intent().putExtra("profemail", "sibuk@example.com"))
                    .setup().get();
            assertEquals("Kamera tidak dapat dibuka", ShadowToast.getTextOfLatestToast());
            assertTrue(camera.isFinishing());
        }
    }

    /** The phone's camera held by another app: opening it fails, as Camera.open() then does. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /** The phone's camera: the picture is a real JPEG (Robolectric's own gives empty bytes). */
    @Implements(Camera.class)
    public static class HostCamera extends ShadowCamera {
        @RealObject
        Camera camera;

        /**
         * Static, because a test reads it after the screen that held the camera is gone; every
         * takePicture overwrites it.
         */
        static Camera last;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback jpeg) {
            last = camera;
            // The JPEG callback runs at once on the calling thread and the shutter and raw
            // callbacks are never called, so the screen has its picture by the time the click
            // returns.
            jpeg.onPictureTaken(TestHost.jpeg(Color.BLUE), camera);
        }
    }

    private static Bitmap capture(Class<? extends Activity> screen, String email, String key) throws Exception {
        Activity camera = Robolectric.buildActivity(screen, new Intent().putExtra("profemail", email)).setup().get();
        // Built from the activity's own context, so this is the same folder and hashCode-named
        // file the screen writes to.
        File picture = new FileCache(camera).getFile(email + key);
        // Absent beforehand, so the file read below can only be this capture's.
        assertFalse(picture.exists());
        TestHost.click(camera, R.id.button_capture);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
        byte[] png = Files.readAllBytes(picture.toPath());
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    private static void assertSize(Bitmap b, int width, int height) {
        assertEquals(width, b.getWidth());
        assertEquals(height, b.getHeight());
    }
}

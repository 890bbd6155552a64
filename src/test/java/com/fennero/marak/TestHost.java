package com.fennero.marak;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.fennero.adapter.ValidateReturnModel;
import com.fennero.network.Network;

/**
 * What the phone and the world around it do for the tests: the backend stand-in (stubs/server) as a
 * separate process on 127.0.0.1, the app's data dir, the permissions a user grants, waiting for
 * the app's background work, the user's taps and typing, the camera app, media scanner and GPS, and
 * other witnesses' phones talking to the server.
 */
public final class TestHost {

    private static final Random RANDOM = new Random();
    private static int port;
    private static Process backend;
    private static final List<String> log = new ArrayList<String>();

    /** Starts the backend stand-in once per JVM, with the given -D settings, and points the app at it. */
    public static synchronized void backend(String... settings) throws Exception {
        if (backend == null) {
            restartBackend(settings);
        }
        // Test classes in another Robolectric sandbox have their own TestHost and backend; the
        // settings are the JVM's, so they are pointed back at this one.
        System.setProperty("marak.server", "http://127.0.0.1:" + port + "/");
        System.setProperty("marak.data", "http://127.0.0.1:" + port + "/");
    }

    /** A new backend (empty state) on the same port, with other settings. */
    public static synchronized void restartBackend(String... settings) throws Exception {
        if (backend != null) {
            backend.destroy();
            backend.waitFor();
        }
        if (port == 0) {
            ServerSocket s = new ServerSocket(0);
            port = s.getLocalPort();
            s.close();
        }
        System.setProperty("marak.server", "http://127.0.0.1:" + port + "/");
        System.setProperty("marak.data", "http://127.0.0.1:" + port + "/");
        List<String> cmd = new ArrayList<String>();
        cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        cmd.add("-Dbackend.checkinDelay=0");
        cmd.addAll(Arrays.asList(settings));
        cmd.add("stubs/server/Backend.java");
        cmd.add(String.valueOf(port));
        final Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
        String line = out.readLine();
        if (line == null || !line.startsWith("Backend listening")) {
            fail("backend stand-in did not start: " + line);
        }
        Thread reader = new Thread() {
            public void run() {
                try {
                    for (String l; (l = out.readLine()) != null; ) {
                        synchronized (log) {
                            log.add(l);
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
        backend = p;
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                p.destroy();
            }
        });
    }

    /** The newest backend log line that contains the text (OTP, new password, push). */
    public static String backendLog(String contains) {
        synchronized (log) {
            for (int i = log.size() - 1; i >= 0; i--) {
                if (log.get(i).contains(contains)) {
                    return log.get(i);
                }
            }
        }
        return null;
    }

    /** A freshly installed app: empty data dir, the permissions the user grants at the prompts. */
    public static void freshInstall() throws Exception {
        // A screen of the test before may still be loading; its work ends before its data goes.
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            }
        });
        File dir = new File("data/data/com.fennero.marak");
        dir.mkdirs();
        for (File f : dir.listFiles()) {
            f.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.GET_ACCOUNTS);
    }

    /** Runs the main looper until the condition holds (the app's AsyncTasks run on real threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one, and returns that intent. */
    public static Intent waitForStarted(final Activity activity, final Class<?> cls) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                        found[0] = i;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user types the text into the field of the activity or dialog. */
    public static void type(Object screen, int id, String text) {
        View v = screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id);
        ((TextView) v).setText(text);
    }

    /** The text of the PopUpActivity the activity opens next. */
    public static String popup(Activity activity) throws Exception {
        return waitForStarted(activity, PopUpActivity.class).getStringExtra("text_display");
    }

    /** The screen of the class that the activity starts next, set up. */
    public static <T extends Activity> T open(Activity from, Class<T> cls) throws Exception {
        return Robolectric.buildActivity(cls, waitForStarted(from, cls)).setup().get();
    }

    /** Waits until the ImageView shows a picture. */
    public static void waitForPicture(final Activity activity, final int id) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) activity.findViewById(id)).getDrawable() != null;
            }
        });
    }

    /** The launcher with the terms accepted, as a user who has been through TnCAwal once. */
    public static LoginPage launcher() throws Exception {
        LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
        Intent terms = waitForStarted(login, TnCAwal.class);
        TnCAwal tnc = Robolectric.buildActivity(TnCAwal.class, terms).setup().get();
        click(tnc, R.id.ivLanjut);
        shadowOf(login).receiveResult(terms, shadowOf(tnc).getResultCode(), null);
        return login;
    }

    /** The user fills in the login form and taps its button. */
    public static void loginForm(LoginPage login, String email, String password) {
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        click(login, R.id.rlManualLogin);
    }

    /** Logs in with email and password on the login form; the account is made on the server first. */
    public static Intent logIn(String email, String password) throws Exception {
        Network.signup_email(email, "1.0", "", password);
        LoginPage login = launcher();
        loginForm(login, email, password);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNoConfirmD).performClick();
        return waitForStarted(login, HomeActivity.class);
    }

    /** A solid-colour 640x480 JPEG, as the phone's camera takes it. */
    public static byte[] jpeg(int color) {
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The JPEG as the app sends pictures to the server. */
    public static String jpegBase64(int color) {
        return Base64.encodeToString(jpeg(color), Base64.NO_WRAP);
    }

    /** The host plays the camera app: a JPEG written to the capture intent's EXTRA_OUTPUT, then RESULT_OK. */
    public static void takePhotoWithCameraApp(Activity activity) throws Exception {
        Intent shot = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            shot = MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()) ? i : shot;
        }
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(out);
        FileOutputStream f = new FileOutputStream(out.getPath());
        f.write(jpeg(Color.BLUE));
        f.close();
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts the phone's media scanner in place, which camera intents with a file output need. */
    public static void installMediaScanner() {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /**
     * The phone's media scanner, as far as a camera intent needs it: the platform turns a file:
     * EXTRA_OUTPUT of an app targeting SDK < 30 into the scanner's URI for that file by its scan_file
     * call; this one answers with the file's own Uri, which the host's camera app writes.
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

    /** The phone's location manager with GPS on; the location stand-in forwards its fixes to the app. */
    public static LocationManager gps() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return lm;
    }

    /** A GPS fix at the position, now. */
    public static void gpsFix(LocationManager lm, double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    /** An account signed up and registered as the TPS's witness from another phone; the server's answer. */
    public static ValidateReturnModel witnessOnServer(String email, String password, String name, String nik,
            String mobile, int whatsApp, String photo, int tps) throws Exception {
        Network.signup_email(email, "1.0", "", password);
        return Network.register_user(name, email, nik, mobile, whatsApp, "", photo, tps);
    }

    /** A new witness on the server: a unique account ("rahasia") with a photo at a free TPS; its email. */
    public static String newWitness(String name) throws Exception {
        String email = name + System.nanoTime() + "@example.com";
        for (int i = 0; ; i++) {
            String nik = String.valueOf(3170000000000000L + RANDOM.nextInt(100000000));
            ValidateReturnModel r = witnessOnServer(email, "rahasia", "Saksi " + name, nik, "0812" + nik.substring(8),
                    1, jpegBase64(Color.BLUE), 1 + RANDOM.nextInt(520));
            if (r.getValidateResult()) {
                return email;
            }
            assertTrue(r.getValidateDesc(), i < 20);
        }
    }

    /** A witness's tally with its photo sent from their phone; returns the tally the server gave them to validate. */
    public static String tallyOnServer(String email, double lat, double lng, String p1, String p2, String p3)
            throws Exception {
        ValidateReturnModel sent = Network.ambilSuara(email, jpegBase64(Color.RED), lat, lng, p1, p2, p3,
                "0", "1.0", "");
        assertTrue(sent.getValidateResult());
        return sent.getURLFile();
    }

    /** The validator's verdict on the tally, sent from their phone: right (1) or wrong (0) with a reason. */
    public static void judgeTally(String validator, String tally, int status, int reason) throws Exception {
        int id = Network.detailSuara(tally).getEsaksiID();
        assertTrue(Network.validasiSuara(validator, id, status, reason).getValidateResult());
    }
}

package com.fennero.marak;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.fennero.network.Network;

/**
 * What the phone and the world around it do for the tests: the backend stand-in (stubs/server) as a
 * separate process on 127.0.0.1, the app's data dir, the permissions a user grants, and waiting for
 * the app's background work.
 */
public final class TestHost {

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
    public static void freshInstall() {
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

    /** The launcher with the terms accepted, as a user who has been through TnCAwal once. */
    public static LoginPage launcher() throws Exception {
        LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
        Intent terms = waitForStarted(login, TnCAwal.class);
        TnCAwal tnc = Robolectric.buildActivity(TnCAwal.class, terms).setup().get();
        click(tnc, R.id.ivLanjut);
        shadowOf(login).receiveResult(terms, shadowOf(tnc).getResultCode(), null);
        return login;
    }

    /** Logs in with email and password on the login form; the account is made on the server first. */
    public static Intent logIn(String email, String password) throws Exception {
        Network.signup_email(email, "1.0", "", password);
        LoginPage login = launcher();
        ((TextView) login.findViewById(R.id.etEmail)).setText(email);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        click(login, R.id.rlManualLogin);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNoConfirmD).performClick();
        return waitForStarted(login, HomeActivity.class);
    }
}

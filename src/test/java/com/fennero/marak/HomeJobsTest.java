/*
 * Drives the signed-in home screen under Robolectric against the backend that TestHost sets up
 * before each test. Each test reaches HomeActivity through the intent returned by TestHost.logIn,
 * then compares what the screen shows with values fetched directly from the same backend through
 * Utils.sendPostNew, so expected text is derived rather than hard-coded. The home loads its data
 * off the main thread, so tests poll with TestHost.waitFor before reading views, and the slider
 * test moves the main looper's clock forward to observe timed page changes.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.fennero.network.Network;
import com.fennero.network.Utils;

/**
 * The home screen and its links: the drawer, asking a question, coverage and the
 * eSaksi banner, from a signed-in start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    /**
     * Called before every test, so each one starts from TestHost.backend() and
     * TestHost.freshInstall() rather than from state left by an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        TestHost.backend();
        TestHost.freshInstall();
    }

    /** HomeActivity after the login form, its home fragment loaded from the stand-in. */
    static HomeActivity home(String email) throws Exception {
        // setup() runs the activity through create, start and resume, so the home fragment has
        // begun its loads when get() returns; they finish later, hence the wait that follows.
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestHost.logIn(email, "rahasia1"))
                .setup().get();
        // Ready means the slider has an adapter and both the task name and the needed-witness
        // count have text; waiting on the adapter alone would let assertions run before the task
        // and statistics replies arrive.
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
                return pager.getAdapter() != null && TestHost.text(home, R.id.tvTaskName).length() > 0
                        && TestHost.text(home, R.id.tvSaksiButuh).length() > 0;
            }
        });
        return home;
    }

    /**
     * Every number on the card is compared with the same endpoint's reply, formatted with a
     * ###,### DecimalFormat, so 12345 must appear as 12,345 where the locale groups with commas.
     */
    @Test
    public void homeShowsSliderStatisticsTaskCountdownAndTheWitnessCard() throws Exception {
        // Creating the witness on the server before log-in is what makes the profile card
        // (rlProfil) appear with this name and these place lines.
        TestHost.witnessOnServer("home@saksi.id", "rahasia1", "Siti Aminah", "3171000000000801", "081200000801",
                1, "", 41);
        HomeActivity home = home("home@saksi.id");

        ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
        // The slider must hold exactly two pages, and a click on page 0's image must start an
        // ACTION_VIEW intent for the simulation video.
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).findViewById(R.id.image_display).performClick();
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://video.example/simulasi-esaksi", video.getDataString());

        // The statistics endpoint is called with an empty body; its registered and needed counts
        // are the expected values.
        JSONObject stat = new JSONObject(Utils.sendPostNew(Network.STATISTIK, ""));
        DecimalFormat f = new DecimalFormat("###,###");
        assertEquals(f.format(stat.getInt("registered")), TestHost.text(home, R.id.tvSaksiDaftar));
        assertEquals(f.format(stat.getInt("needed")), TestHost.text(home, R.id.tvSaksiButuh));

        // The request sends the same version and email the app uses, so the expected task is this
        // user's task.
        JSONObject task = new JSONObject(Utils.sendPostNew(Network.TASK, "version=1.0&email=home@saksi.id"));
        assertEquals(task.getString("task"), TestHost.text(home, R.id.tvTaskName));
        assertEquals(task.getString("task_date"), TestHost.text(home, R.id.tvTaskHour));
        Calendar day = Calendar.getInstance();
        // tvTanggal holds the day of month parsed with yyyy-MM-dd HH:mm:ss; because it is built
        // with "" + int, day 7 must read 7, not 07.
        day.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(task.getString("task_date")));
        assertEquals("" + day.get(Calendar.DAY_OF_MONTH), TestHost.text(home, R.id.tvTanggal));
        assertEquals(f.format(task.getInt("paslon1")), TestHost.text(home, R.id.tvPaslon1));
        assertEquals(f.format(task.getInt("paslon3")), TestHost.text(home, R.id.tvPaslon3));
        // The progress line is entries received over total TPS, each grouped: 1200 and 15000 give
        // 1,200/15,000.
        assertEquals(f.format(task.getInt("total_masuk")) + "/" + f.format(task.getInt("total_tps")),
                TestHost.text(home, R.id.tvProgressPaslon));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivSimulasiWater).getVisibility());
        // Zeros in the day and second fields are asserted together with the visible
        // ivSimulasiWater view.
        assertEquals("00", TestHost.text(home, R.id.tvDay));
        assertEquals("00", TestHost.text(home, R.id.tvSecond));

        assertEquals(View.VISIBLE, home.findViewById(R.id.rlProfil).getVisibility());
        assertEquals("Siti Aminah", TestHost.text(home, R.id.tvNama));
        assertEquals("TPS 1 - Kel. Kedoya Selatan, Kec. Kebon Jeruk", TestHost.text(home, R.id.tvKeterangan1));
        assertEquals("Kedoya Selatan, Kebon Jeruk", TestHost.text(home, R.id.tvKeterangan2));
        assertEquals("JAKARTA BARAT", TestHost.text(home, R.id.tvKeterangan3));
        // The eSaksi banner is hidden for this registered witness;
        // coverageAndTheESaksiBannerOpenTheirScreens clicks it for a user created only by logIn.
        assertEquals(View.GONE, home.findViewById(R.id.iveSaksi).getVisibility());
    }

    @Test
    public void theSliderStepsEveryFiveSecondsAfterARefreshAndStopsWithTheHome() throws Exception {
        // The ActivityController is kept, unlike in home(), so the same activity can later be
        // paused, stopped and destroyed.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class,
                TestHost.logIn("slide@warga.id", "rahasia1")).setup();
        final ViewPager pager = (ViewPager) screen.get().findViewById(R.id.view_pager);
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getAdapter() != null;
            }
        });
        // the header icon reloads the slider while it slides
        final PagerAdapter first = pager.getAdapter();
        // ivMaRakIcon is a static field of HomeActivity; its click must put a new adapter on the
        // pager, which the wait detects by identity against first.
        HomeActivity.ivMaRakIcon.performClick();
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getAdapter() != first;
            }
        });
        // Each selected page records SystemClock.uptimeMillis, which advances with the main
        // looper's simulated time, so gaps are measured in the same clock idleFor moves.
        final List<Long> steps = new ArrayList<Long>();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                steps.add(SystemClock.uptimeMillis());
            }
        });
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Twenty simulated seconds at one step per five seconds allow about four steps; at least
        // three are required, and each gap between neighbours must be 5000 ms or more.
        main.idleFor(20, TimeUnit.SECONDS);
        assertTrue(steps.size() >= 3);
        for (int i = 1; i < steps.size(); i++) {
            assertTrue(steps.get(i) - steps.get(i - 1) >= 5000);
        }
        // After destroy, another 20 seconds must add no step, which shows the slider's timer ends
        // with the activity instead of still posting to the main looper.
        screen.pause().stop().destroy();
        int made = steps.size();
        main.idleFor(20, TimeUnit.SECONDS);
        assertEquals(made, steps.size());
    }

    @Test
    public void drawerSharesAsksEditsShowsTheVersionAndBackAsksToExit() throws Exception {
        HomeActivity home = home("drawer@warga.id");
        // The menu button is in the action bar's custom view, not in the content view, so it is
        // looked up there.
        home.getActionBar().getCustomView().findViewById(R.id.ivMenu).performClick();
        ListView menu = (ListView) home.findViewById(R.id.list_slidermenu);

        // Drawer positions are fixed: 1 shares, 2 opens TanyaJawab, 3 is refused for a non-eSaksi
        // user, 4 shows the version; position 0 is not exercised here.
        shadowOf(menu).performItemClick(1);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent as EXTRA_INTENT, so the shared text is read from the
        // inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.share_marak), share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(menu).performItemClick(2);
        assertEquals(TanyaJawab.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        shadowOf(menu).performItemClick(3);
        assertEquals("Menu ini hanya untuk eSaksi", TestHost.popup(home));

        shadowOf(menu).performItemClick(4);
        // The version popup joins the version string resource, a space and 1.0.
        assertEquals(home.getString(R.string.version) + " 1.0", TestHost.popup(home));

        // Back on the home does not finish it; it opens a confirm dialog, fetched as the latest
        // dialog.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Are you sure you want to exit?", ((TextView) exit.findViewById(R.id.tvMessageConfirmD)).getText().toString());
    }

    /**
     * TestHost.open gives the TambahPertanyaan that TanyaJawab started; the server receipt is
     * checked through a backend log line holding the user's email and the question text.
     */
    @Test
    public void aQuestionGoesToTheServerAndIsThanked() throws Exception {
        TestHost.logIn("tanya@warga.id", "rahasia1");
        TanyaJawab qa = Robolectric.buildActivity(TanyaJawab.class).setup().get();
        TestHost.click(qa, R.id.ivTambahPertanyaan);
        TambahPertanyaan form = TestHost.open(qa, TambahPertanyaan.class);
        TestHost.type(form, R.id.etPertanyaan, "Kapan TPS dibuka?");
        TestHost.click(form, R.id.ivKirim);
        assertEquals("Terima kasih. Pertanyaan anda akan segera dijawab Admin dan akan ditampilkan disini",
                TestHost.popup(form));
        assertNotNull(TestHost.backendLog("QUESTION tanya@warga.id: Kapan TPS dibuka?"));
    }

    /**
     * Both clicks start their screens asynchronously, so waitForStarted is used instead of reading
     * the next started activity once.
     */
    @Test
    public void coverageAndTheESaksiBannerOpenTheirScreens() throws Exception {
        HomeActivity home = home("banner@warga.id");
        TestHost.click(home, R.id.ivCoverage);
        TestHost.waitForStarted(home, DetailStatistik.class);
        TestHost.click(home, R.id.iveSaksi);
        TestHost.waitForStarted(home, DaftarSaksi1.class);
    }
}

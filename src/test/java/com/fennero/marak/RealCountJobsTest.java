/*
 * Drives the real count screens, their region search, the coverage screen and the count screens'
 * loading under Robolectric, against a backend that TestHost starts and fills with three witness
 * tallies. setUp seeds those tallies only while the static flag is unset, but gives every test a
 * fresh install. Each test signs in through home(), then moves between screens with open(), which
 * waits for a result grid's adapter when the screen has one. The row, grid, pick and assert
 * helpers read the adapters and spinners of whatever screen is current. Two tests swap the
 * AsyncTask executor for one that holds tasks in a list, so they choose when a load runs, and then
 * put back the default executor.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import com.fennero.adapter.TPSSearchItem;

/**
 * The real count drill-down, its search and the witness coverage, against a backend
 * stand-in that holds tallies sent by witnesses in two kota (sent through Network as the app sends
 * them): Ani at TPS 15 (Jelambar, Grogol Petamburan, Jakarta Barat) 120/80/40, accepted; Budi at
 * TPS 17 (Jelambar Baru) 30/60/90, accepted; Citra at TPS 116 (TPS 2 of Cempaka Putih Timur,
 * Jakarta Pusat) 11/22/33, waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class RealCountJobsTest {

    /**
     * Set after the first seeding, so later tests in the same loaded class skip restarting the
     * backend and sending the three tallies again.
     */
    private static boolean tallies;

    @Before
    public void setUp() throws Exception {
        // The backend restart must come before the tallies. The first witness's tally is never
        // passed to judgeTally; the second and third each are, with the arguments 1 and 0.
        if (!tallies) {
            TestHost.restartBackend();
            witness("ani@count.test", "Ani", "3171000000000001", 15, "120", "80", "40");
            TestHost.judgeTally("budi@count.test",
                    witness("budi@count.test", "Budi", "3171000000000002", 17, "30", "60", "90"), 1, 0);
            TestHost.judgeTally("citra@count.test",
                    witness("citra@count.test", "Citra", "3171000000000003", 116, "11", "22", "33"), 1, 0);
            tallies = true;
        }
        // Runs before every test, including those that skip the seeding, so each test starts from
        // a new install while the server keeps its data.
        TestHost.freshInstall();
    }

    @Test
    public void drillDownFromTheHomeCountCardToATpsAndItsPhoto() throws Exception {
        HomeActivity home = home("drill@count.test", "rahasia1");
        TestHost.click(home, R.id.rlQuickCount);
        Activity all = open(home, RealQuickCount.class);
        assertEquals("DKI Jakarta", TestHost.text(all, R.id.tvAppTitle));
        // The province totals are the sums of the three tallies: 120+30+11 = 161, 80+60+22 = 162
        // and 40+90+33 = 163.
        assertTotals(all, "161", "162", "163");
        assertEquals("3/561", TestHost.text(all, R.id.myTextProgress));
        assertEquals(6, grid(all).getAdapter().getCount());
        View kota = row(all, "JAKARTA BARAT");
        // Two of this kota's TPS have a tally: the ones sent for TPS 15 and TPS 17.
        assertEquals("2/112 TPS", ((TextView) kota.findViewById(R.id.dataTPS)).getText().toString());
        kota.performClick();

        Activity kotaScreen = open(all, RealQuickCountKota.class);
        assertEquals("JAKARTA BARAT", TestHost.text(kotaScreen, R.id.tvAppTitle));
        // Only the first two tallies fall in this kota: 120+30 = 150, 80+60 = 140 and 40+90 = 130.
        assertTotals(kotaScreen, "150", "140", "130");
        row(kotaScreen, "Grogol Petamburan").performClick();
        Activity kecamatan = open(kotaScreen, RealQuickCountKecamatan.class);
        assertEquals("2/14", TestHost.text(kecamatan, R.id.myTextProgress));
        row(kecamatan, "Jelambar").performClick();
        Activity kelurahan = open(kecamatan, RealQuickCountKelurahan.class);
        // Jelambar holds only the tally sent for TPS 15, so one of its two TPS has reported and
        // its totals equal that single tally.
        assertEquals("1/2", TestHost.text(kelurahan, R.id.myTextProgress));
        assertTotals(kelurahan, "120", "80", "40");
        row(kelurahan, "TPS 1").performClick();

        Activity tps = open(kelurahan, RealQuickCountTPS.class);
        assertEquals("TPS 1", TestHost.text(tps, R.id.tvAppTitle));
        assertEquals("Jumlah eSaksi : 1", TestHost.text(tps, R.id.tvJumlahSaksi));
        assertEquals(1, grid(tps).getAdapter().getCount());
        // The TPS screen lists one row per witness. This row is that witness's tally, and its
        // unverified mark must be hidden.
        View tally = row(tps, "Ani");
        assertEquals("120", ((TextView) tally.findViewById(R.id.tvPaslon1)).getText().toString());
        assertEquals(View.GONE, tally.findViewById(R.id.ivUnVerified).getVisibility());
        tally.findViewById(R.id.ivProfile).performClick();
        // Both pictures start PhotoViewer, and only the path in the url extra tells them apart.
        assertTrue(TestHost.waitForStarted(tps, PhotoViewer.class).getStringExtra("url").contains("/img/profile_"));
        tally.findViewById(R.id.ivBukti).performClick();

        Intent photo = TestHost.waitForStarted(tps, PhotoViewer.class);
        assertTrue(photo.getStringExtra("url").contains("/img/tabulasi_"));
        // The viewer is built from the proof photo's intent, so it loads that picture before the
        // pinch.
        PhotoViewer viewer = Robolectric.buildActivity(PhotoViewer.class, photo).setup().get();
        TestHost.waitForPicture(viewer, R.id.ivPhoto);
        pinch(viewer.findViewById(R.id.ivPhoto));
        // After the pinch, a scale above 1.5 shows that the gesture reached the attacher and
        // zoomed the picture.
        assertTrue(viewer.mAttacher.getScale() > 1.5f);
    }

    @Test
    public void searchOpensTheDeepestLevelChosen() throws Exception {
        HomeActivity home = home("search@count.test", "rahasia1");
        TestHost.click(home, R.id.rlQuickCount);
        Activity all = open(home, RealQuickCount.class);
        TestHost.click(all, R.id.ivRincian);
        final SearchRealCount search = (SearchRealCount) open(all, SearchRealCount.class);

        TestHost.click(search, R.id.ivSearch);
        // Searching before a region is chosen only shows a popup, and the fromSearch preference
        // stays 0. A search that succeeds sets it to 1.
        assertEquals("Anda harus memilih wilayah", TestHost.popup(search));
        assertEquals(0, LocalPreference.getFromSearch(search));

        TestHost.click(search, R.id.containerWilayah);
        // Tapping the region box picks the first kota, so a search at that point opens the kota
        // screen with id 1.
        assertSearch(search, RealQuickCountKota.class, 1, "Jakarta Barat");
        assertEquals(1, LocalPreference.getFromSearch(search));
        // Jakarta Pusat: the pickers below follow with its first kecamatan and kelurahan
        pick(search, R.id.spWilayah, 1);
        assertEquals("Cempaka Putih", TestHost.text(search, R.id.txtKecamatanTitle));
        // The kecamatan and kelurahan pickers are filled as well, so search opens the deepest
        // level, here the kelurahan with id 57.
        assertSearch(search, RealQuickCountKelurahan.class, 57, "Cempaka Putih Barat");
        pick(search, R.id.spKelurahan, 1);
        // Waits for the TPS list of the newly picked kelurahan, whose first TPS has id 115.
        // Without the wait, the pick below could land on the previous list.
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return search.spTPS.getAdapter() != null
                        && ((TPSSearchItem) search.spTPS.getAdapter().getItem(0)).getTPSId() == 115;
            }
        });
        pick(search, R.id.spTPS, 1);
        assertEquals("2", TestHost.text(search, R.id.txtTPSTitle));
        // The second TPS, id 116, is the one the third tally was sent for.
        assertSearch(search, RealQuickCountTPS.class, 116, "TPS 2");
    }

    @Test
    public void searchStartsFromTheWitnessRegion() throws Exception {
        // This account is the witness registered at TPS 116, so the search screen starts from that
        // witness's kota, kecamatan and kelurahan.
        HomeActivity home = home("citra@count.test", "rahasia1");
        TestHost.click(home, R.id.rlQuickCount);
        Activity all = open(home, RealQuickCount.class);
        TestHost.click(all, R.id.ivRincian);
        // the TPS list of the restored kelurahan is held back, as on a slow network
        final List<Runnable> held = new ArrayList<Runnable>();
        // From here on, every AsyncTask is queued in held instead of being run.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable r) {
                held.add(r);
            }
        });
        final SearchRealCount search = (SearchRealCount) open(all, SearchRealCount.class);
        assertEquals("JAKARTA PUSAT", TestHost.text(search, R.id.txtWilayahTitle));
        TestHost.click(search, R.id.containerWilayah);
        // Tapping the region box keeps the restored kota instead of going back to the first one.
        assertEquals("JAKARTA PUSAT", TestHost.text(search, R.id.txtWilayahTitle));
        // With the TPS list still held back, search opens the restored kelurahan, id 58, and not a
        // TPS.
        assertSearch(search, RealQuickCountKelurahan.class, 58, "Cempaka Putih Timur");

        // The default executor is restored first. Then only the first held task, the TPS list
        // load, runs on its own thread.
        ShadowPausedAsyncTask.overrideExecutor(null);
        new Thread(held.get(0)).start();
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return search.spTPS.getAdapter() != null;
            }
        });
        assertSearch(search, RealQuickCountTPS.class, 116, "TPS 2");
    }

    @Test
    public void coverageShowsRegisteredWitnessesAndTheirTps() throws Exception {
        final HomeActivity home = home("cover@count.test", "rahasia1");
        // Home's registered-witness count must reach 3, the three seeded witnesses, before the
        // coverage figures can match.
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return TestHost.text(home, R.id.tvSaksiDaftar).equals("3");
            }
        });
        TestHost.click(home, R.id.ivCoverage);
        final DetailStatistik coverage = (DetailStatistik) open(home, DetailStatistik.class);
        assertEquals("3/561", TestHost.text(coverage, R.id.myTextProgress));
        // The share is 3 of 561 times 100: 300/561 ≈ 0.53, formatted to two decimals in the
        // default locale and followed by " %".
        assertEquals(String.format("%.2f", 300.0 / 561) + " %", TestHost.text(coverage, R.id.myTextProgressButuh));

        // Jakarta Barat with its first kecamatan and kelurahan kept
        TestHost.click(coverage, R.id.containerWilayah);
        assertEquals("Cengkareng", TestHost.text(coverage, R.id.txtKecamatanTitle));
        assertEquals("Cengkareng Barat", TestHost.text(coverage, R.id.txtKelurahanTitle));
        // the box tapped again keeps the kota picked
        pick(coverage, R.id.spWilayah, 1);
        TestHost.click(coverage, R.id.containerWilayah);
        assertEquals("Cempaka Putih", TestHost.text(coverage, R.id.txtKecamatanTitle));
        // Goes back to the first kota before picking its second kecamatan and kelurahan.
        pick(coverage, R.id.spWilayah, 0);
        // Jakarta Barat, Grogol Petamburan, Jelambar
        pick(coverage, R.id.spKecamatan, 1);
        pick(coverage, R.id.spKelurahan, 1);
        assertEquals("Jelambar", TestHost.text(coverage, R.id.txtKelurahanTitle));
        TestHost.click(coverage, R.id.ivSearch);
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid(coverage).getAdapter() != null;
            }
        });
        // Jelambar has two TPS. The first has one witness and uses listcolor1 with white text; the
        // second has none and uses listcolor with grey text.
        assertEquals(2, grid(coverage).getAdapter().getCount());
        assertCell(coverage, 0, "001", "1", R.drawable.listcolor1, Color.WHITE);
        assertCell(coverage, 1, "002", "0", R.drawable.listcolor, Color.parseColor("#8b959e"));

        TestHost.click(coverage, R.id.iveSaksi);
        // The eSaksi icon starts a chooser, and the share intent it wraps carries the share_marak
        // string as its text.
        Intent chooser = shadowOf(coverage).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(coverage.getString(R.string.share_marak), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void simulationMarkKeepsItsSizeOverLayoutPasses() throws Exception {
        HomeActivity home = home("mark@count.test", "rahasia1");
        TestHost.click(home, R.id.rlQuickCount);
        View mark = open(home, RealQuickCount.class).findViewById(R.id.ivSimulasiWater);
        // Counts the pre-draw listeners before the passes, so the check below shows that none pile
        // up.
        int listeners = preDrawListeners(mark);
        // Three layout requests, each followed by idling the main looper so the pass and any
        // listener it adds actually run.
        for (int i = 0; i < 3; i++) {
            mark.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 92dp high scaled to the screen width, and no pre-draw listener left behind by the passes
        assertEquals(MultiplierSize.getInstance().getNewSize(92), mark.getHeight());
        assertEquals(listeners, preDrawListeners(mark));
    }

    /**
     * Reads the ViewTreeObserver's private list of pre-draw listeners by reflection and calls size
     * on it.
     */
    private static int preDrawListeners(View v) {
        return ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(v.getViewTreeObserver(), "mOnPreDrawListeners"), "size");
    }

    @Test
    public void aCountScreenGoneWhileLoadingShowsNoErrorAfterwards() throws Exception {
        final List<Runnable> held = new ArrayList<Runnable>();
        // Every load the screens start is queued instead of run, so a load can be completed after
        // its screen is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable r) {
                held.add(r);
            }
        });
        // Keeps the data URL property so it can be restored, then points it at port 1 on loopback,
        // where a connection cannot be made.
        String data = System.getProperty("marak.data");
        System.setProperty("marak.data", "http://127.0.0.1:1/");
        try {
            for (Class<? extends Activity> cls : Arrays.asList(RealQuickCount.class, RealQuickCountKota.class,
                    RealQuickCountKecamatan.class, RealQuickCountKelurahan.class)) {
                // the screen is rotated away while its load runs; the network is down
                Robolectric.buildActivity(cls, new Intent().putExtra("id", 1).putExtra("nama", "X")).setup()
                        .pause().stop().destroy();
                // Each screen's setup queues one load. Removing it here leaves the next screen's
                // load first. Running it after destroy and then idling lets its result handling
                // run.
                held.remove(0).run();
                shadowOf(Looper.getMainLooper()).idle();
                // The latest dialog is still the screen's ProgressDialog, so no error dialog was
                // shown for the failed load of a destroyed screen.
                assertTrue(cls.getSimpleName(), ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            }
        } finally {
            // Runs even when an assertion fails, so the remaining tests get the real data URL and
            // the default executor back.
            System.setProperty("marak.data", data);
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
    }

    /** A witness registered at the TPS who sends a tally; returns the tally the server gave them to validate. */
    private static String witness(String email, String nama, String nik, int tps, String p1, String p2, String p3)
            throws Exception {
        // The phone number is "0812" followed by the NIK from index 8 on; for example,
        // 3171000000000001 gives 081200000001. Registration must be accepted before the tally is
        // sent.
        assertTrue(TestHost.witnessOnServer(email, "rahasia1", nama, nik, "0812" + nik.substring(8), 0,
                TestHost.jpegBase64(Color.BLUE), tps).getValidateResult());
        return TestHost.tallyOnServer(email, -6.2, 106.8, p1, p2, p3);
    }

    private static HomeActivity home(String email, String password) throws Exception {
        // Logs in through TestHost and builds HomeActivity from the returned intent, taking it
        // through create, start and resume.
        return Robolectric.buildActivity(HomeActivity.class, TestHost.logIn(email, password)).setup().get();
    }

    /** The screen the activity started, once its data has loaded. */
    private static Activity open(Activity from, Class<? extends Activity> cls) throws Exception {
        final Activity a = TestHost.open(from, cls);
        // Screens without gvHasil are returned as soon as they start, without waiting.
        if (a.findViewById(R.id.gvHasil) != null) {
            TestHost.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return grid(a).getAdapter() != null;
                }
            });
        }
        return a;
    }

    private static AdapterView<?> grid(Activity a) {
        View v = a.findViewById(R.id.gvHasil);
        // Falls back to lvTPS for screens that list their rows there instead of in gvHasil.
        return (AdapterView<?>) (v != null ? v : a.findViewById(R.id.lvTPS));
    }

    /** The grid row whose name is the text. */
    private static View row(Activity a, String name) {
        AdapterView<?> grid = grid(a);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Builds each row fresh from the adapter, with no recycled view. The name may sit in
            // either dataNama or dataNama2, so both are checked.
            View row = grid.getAdapter().getView(i, null, grid);
            for (int id : new int[]{R.id.dataNama, R.id.dataNama2}) {
                TextView t = (TextView) row.findViewById(id);
                if (t != null && t.getText().toString().equals(name)) {
                    return row;
                }
            }
        }
        // No row in the adapter carries the name in either field.
        throw new AssertionError("no row " + name);
    }

    private static void assertTotals(Activity a, String p1, String p2, String p3) {
        assertEquals(p1, TestHost.text(a, R.id.totalSuara1));
        assertEquals(p2, TestHost.text(a, R.id.totalSuara2));
        assertEquals(p3, TestHost.text(a, R.id.totalSuara3));
    }

    private static void assertCell(Activity a, int position, String tps, String saksi, int background, int colour) {
        AdapterView<?> grid = grid(a);
        // Checks the TPS label, the witness count, the count's text colour and the resource id its
        // background drawable was made from.
        View cell = grid.getAdapter().getView(position, null, grid);
        assertEquals(tps, ((TextView) cell.findViewById(R.id.tvTPS)).getText().toString());
        TextView count = (TextView) cell.findViewById(R.id.tvSaksi);
        assertEquals(saksi, count.getText().toString());
        assertEquals(colour, count.getCurrentTextColor());
        assertEquals(background, shadowOf(count.getBackground()).getCreatedFromResId());
    }

    /** The user picks an item of the region picker. */
    private static void pick(Activity a, int spinner, int position) {
        ((AdapterView<?>) a.findViewById(spinner)).setSelection(position);
        // Idles so the selection listener, and anything it posts, runs before the caller checks
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertSearch(Activity search, Class<?> cls, int id, String title) throws Exception {
        TestHost.click(search, R.id.ivSearch);
        Intent opened = TestHost.waitForStarted(search, cls);
        // A missing id extra reads as 0 and fails the comparison.
        assertEquals(id, opened.getIntExtra("id", 0));
        assertEquals(title, opened.getStringExtra("nama"));
    }

    /** Two fingers spread apart on the view. */
    private static void pinch(View v) {
        long t = SystemClock.uptimeMillis();
        // Both fingers are centred on the view, and each one moves outward by the spread along the
        // x axis.
        float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f;
        touch(v, t, MotionEvent.ACTION_DOWN, 1, cx, cy, 0);
        // The second finger goes down: pointer index 1 is shifted into the action.
        touch(v, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, 40);
        // Ten moves 20 ms apart. Each finger's offset grows by 20 px per move, from 60 to 240, so
        // the gap between the fingers grows from 120 to 480 px.
        for (int i = 1; i <= 10; i++) {
            touch(v, t + i * 20, MotionEvent.ACTION_MOVE, 2, cx, cy, 40 + i * 20);
        }
        // The second finger lifts 220 ms in, at the full spread, and then the first finger lifts.
        touch(v, t + 220, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, 240);
        touch(v, t + 240, MotionEvent.ACTION_UP, 1, cx, cy, 0);
    }

    private static void touch(View v, long time, int action, int fingers, float cx, float cy, float spread) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits left of centre by the spread and finger 1 right of it. With one finger
            // and a spread of 0, the touch is on the centre.
            coords[i].x = cx + (i == 0 ? -spread : spread);
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Built with no meta or button state, unit precision, and zero device, edge flags, source
        // and flags. It is recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(time, time, action, fingers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}

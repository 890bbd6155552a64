/*
 * Exercises the push paths without a real push service: RegistrationService fetches the token,
 * messages are built as intents for GCMPushReceiverService, AssignTabulasiService polls for a
 * tally to validate, and AlarmTask schedules alarms that ShadowAlarmManager fires. Each path ends
 * in a notification, and most in a PopUpActivityPush; ok() follows the user's tap from that popup
 * to LoginPage and on to the signed-in HomeActivity, whose routing picks the next screen. Setup
 * and tally helpers come from TallyJobsTest, and pushes the server sent are read back from the
 * backend log and replayed by deliverFromServer.
 */
package com.fennero.marak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import com.fennero.dev.lazy.PushSingleton;
import com.fennero.dev.misc.ConfirmGotoValidasi;
import com.fennero.receiver.AlarmReceiver;

/**
 * The push token, push messages delivered to the app's push service as the push service would, the
 * background wait for a tally to validate, and alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Started services, started activities and notifications are all read from this application's
     * shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Shares TallyJobsTest's setup so its register, witness, tally and judge helpers work
        // here.
        TallyJobsTest.freshHost();
    }

    /** The next service the app started of this class. */
    Intent startedService(Class<?> cls) {
        // Drains the application's started-service queue until an intent for cls turns up;
        // services of other classes are consumed on the way, and null means none was found.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }

    ShadowNotificationManager notifications() {
        // Notifications are looked up by id on the shadow of the system NotificationManager.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Waits for PopUpActivityPush and checks the notification posted with it (id, text, opens LoginPage). */
    Intent pushPopup(int id, String text, int type) throws Exception {
        final Intent[] popup = new Intent[1];
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Started activities are drained until a PopUpActivityPush appears, discarding
                // others; the loop stops once one is found, so later intents stay queued.
                for (Intent i; popup[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                    popup[0] = i.getComponent().getClassName().equals(PopUpActivityPush.class.getName()) ? i : null;
                }
                return popup[0] != null;
            }
        });
        // The notification with this id must show text and open LoginPage, and the popup's
        // typePush must equal type, reading 0 when the extra is missing.
        Notification n = notifications().getNotification(id);
        assertEquals(text, shadowOf(n).getContentText().toString());
        assertEquals(LoginPage.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(type, popup[0].getIntExtra("typePush", 0));
        return popup[0];
    }

    /** The push as the push service delivers it to the app: its data as the intent's extras. */
    Intent deliver(String... data) throws Exception {
        // Every message gets from set to marak; data is read as key and value pairs, so an odd
        // count throws on data[i + 1].
        Intent msg = new Intent(app, GCMPushReceiverService.class).putExtra("from", "marak");
        for (int i = 0; i < data.length; i += 2) {
            msg.putExtra(data[i], data[i + 1]);
        }
        // create followed by one startCommand runs the service once, as a delivery would.
        Robolectric.buildService(GCMPushReceiverService.class, msg).create().startCommand(0, 1);
        // Positions follow the callers' order: data[1] is the type's value and data[5] the pesan
        // text expected on notification 0, so type, title, message and pesan must come first; type
        // 5 with pesan Info baru expects that text and typePush 5.
        return pushPopup(0, data[5], Integer.parseInt(data[1]));
    }

    /** Delivers the newest push the stand-in sent this witness (printed on its log). */
    Intent deliverFromServer(String email) throws Exception {
        // The line must end with the fail code; the greedy (.*) groups take title, message and
        // pesan, and the eight groups are replayed in order so type and pesan land at positions 1
        // and 5 as deliver needs.
        Matcher m = Pattern.compile("type=(\\d+) title=(.*) message=(.*) pesan=(.*) email=(\\S+) verify=(\\S+)"
                + " verified_status=(\\d) fail_code=(\\d+)$").matcher(TestHost.backendLog("PUSH to " + email));
        assertTrue(m.find());
        return deliver("type", m.group(1), "title", m.group(2), "message", m.group(3), "pesan", m.group(4),
                "email", m.group(5), "verify", m.group(6), "verified_status", m.group(7), "fail_code", m.group(8));
    }

    /** OK on the push popup -> LoginPage with typePush -> the signed-in HomeActivity, which routes it. */
    HomeActivity ok(Intent popup) throws Exception {
        PopUpActivityPush shown = Robolectric.buildActivity(PopUpActivityPush.class, popup).setup().get();
        // OK starts LoginPage carrying typePush; with a sign-in stored, that LoginPage goes on to
        // HomeActivity.
        TestHost.click(shown, R.id.btnOk);
        LoginPage login = TestHost.open(shown, LoginPage.class);
        // The home's task card is waited for, so its request does not outlive this test.
        return TallyJobsTest.home(TestHost.waitForStarted(login, HomeActivity.class));
    }

    @Test
    public void pushTokenGoesWithLoginTasksAndTally() throws Exception {
        TallyJobsTest.register("token@saksi.id", 21);
        final LoginPage login = TestHost.launcher();
        // The launcher has started RegistrationService; it is run here by hand, and the token is
        // ready once LocalPreference holds a non-empty registration id.
        Robolectric.buildService(RegistrationService.class, startedService(RegistrationService.class)).create()
                .startCommand(0, 1);
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return LocalPreference.getPushNotificatonRegistrationId(login).length() > 0;
            }
        });
        String token = LocalPreference.getPushNotificatonRegistrationId(login);
        TestHost.loginForm(login, "token@saksi.id", "rahasia");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNoConfirmD).performClick();
        HomeActivity home = TallyJobsTest.home(TestHost.waitForStarted(login, HomeActivity.class));
        // The log-in, tasks and tally requests must each send the token as pushid, checked through
        // backend log lines.
        assertNotNull(TestHost.backendLog("login2.php pushid=" + token));
        assertNotNull(TestHost.backendLog("tasks.php pushid=" + token));
        TallyJobsTest.sendTally(TallyJobsTest.tasks(home), "1", "2", "3");
        assertNotNull(TestHost.backendLog("tabulasi_suara.php pushid=" + token));
    }

    @Test
    public void verdictPushesOpenTheCorrectionThenTheRealCount() throws Exception {
        TallyJobsTest.register("hakim1@saksi.id", 23);
        TallyJobsTest.register("hakim2@saksi.id", 24);
        HomeActivity home = TallyJobsTest.witness("dorong@saksi.id", 22);
        TallyJobsTest.sendTally(TallyJobsTest.tasks(home), "4", "5", "6");
        TallyJobsTest.judge("hakim1@saksi.id", 0, 1);
        // The first judge's verdict makes the server push to the witness; replayed, it shows the
        // correction message and leaves PushSingleton's type at 35.
        Intent popup = deliverFromServer("dorong@saksi.id");
        assertEquals("Tabulasi suara anda perlu diperbaiki", popup.getStringExtra("text_display"));
        assertEquals(35, PushSingleton.getPushInstance().getType());
        AmbilTabulasiSuaraPerbaikan fix = TestHost.open(ok(popup), AmbilTabulasiSuaraPerbaikan.class);
        // The correction screen opened by routing is prefilled with the count sent, 4 for the
        // first candidate.
        TallyJobsTest.waitText(fix, R.id.etTabPaslon1, "4");

        TestHost.click(fix, R.id.ivAppeal);
        TestHost.popup(fix);
        // After the appeal, the second judge's verdict pushes again, and this time the home routes
        // to SearchRealCount.
        TallyJobsTest.judge("hakim2@saksi.id", 1, 0);
        popup = deliverFromServer("dorong@saksi.id");
        assertEquals("Tabulasi suara anda telah divalidasi benar", popup.getStringExtra("text_display"));
        TestHost.waitForStarted(ok(popup), SearchRealCount.class);
    }

    @Test
    public void noticePushesNotifyAndRoute() throws Exception {
        TallyJobsTest.home(TestHost.logIn("kabar@saksi.id", "rahasia"));
        HomeActivity home = ok(deliver("type", "5", "title", "eSaksi", "message", "Info", "pesan", "Info baru"));
        // The type 5 notice opens the home with no further screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        Intent popup = deliver("type", "20", "title", "eSaksi", "message", "Tugas", "pesan", "Ada tugas baru");
        // the shown notification, tapped, opens LoginPage with the newest push's type
        notifications().getNotification(0).contentIntent.send();
        assertEquals(20, shadowOf(app).getNextStartedActivity().getIntExtra("typePush", 0));
        // Type 20 routes the home to ListESaksiDo and type 65 to TanyaJawab.
        home = ok(popup);
        TestHost.waitForStarted(home, ListESaksiDo.class);
        home = ok(deliver("type", "65", "title", "eSaksi", "message", "Jawab", "pesan", "Pertanyaan dijawab"));
        TestHost.waitForStarted(home, TanyaJawab.class);
    }

    @Test
    public void assignmentFoundInTheBackgroundOpensTheTaskList() throws Exception {
        HomeActivity home = TallyJobsTest.witness("pertama@saksi.id", 25);
        TallyJobsTest.sendTally(TallyJobsTest.tasks(home), "9", "8", "7");
        // Sending a tally starts AssignTabulasiService with the witness's email; the intent is
        // kept and rerun by hand once a second witness's tally is on the server.
        Intent poll = startedService(AssignTabulasiService.class);
        assertEquals("pertama@saksi.id", poll.getStringExtra("email"));
        TallyJobsTest.register("kedua@saksi.id", 26);
        TallyJobsTest.serverTally("kedua@saksi.id", 40);
        Robolectric.buildService(AssignTabulasiService.class, poll).create().startCommand(0, 1);
        // The poll posts notification 0 with a type 45 popup; after OK the service must have been
        // stopped, and the task list shows ConfirmGotoValidasi.
        Intent popup = pushPopup(0, "Silahkan memvalidasi hasil suara eSaksi lain.", 45);
        home = ok(popup);
        assertEquals(AssignTabulasiService.class.getName(), shadowOf(app).getNextStoppedService().getComponent()
                .getClassName());
        TestHost.open(home, ListESaksiDo.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmGotoValidasi);
    }

    @Test
    public void alarmPostsItsTextThatOpensLoginPageWithItsType() throws Exception {
        // One minute ahead; the alarm must be scheduled at exactly that time and aim at
        // AlarmReceiver.
        long at = System.currentTimeMillis() + 60000;
        AlarmTask.getInstance().setAlarm(app, at, 20, "Sekarang tugas anda validasi TPS");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(at, alarm.getTriggerAtMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarms.fireAlarm(alarm);
        // Firing the alarm posts a notification with id 20, the number passed to setAlarm, which
        // is waited for before reading it.
        TestHost.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return notifications().getNotification(20) != null;
            }
        });
        Notification n = notifications().getNotification(20);
        assertEquals("Sekarang tugas anda validasi TPS", shadowOf(n).getContentText().toString());
        // Tapping the notification opens LoginPage with typePush 20.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LoginPage.class.getName(), open.getComponent().getClassName());
        assertEquals(20, open.getIntExtra("typePush", 0));
    }
}

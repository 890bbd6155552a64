/*
 * Polls the server on a timer until a task's end date passes or the server hands back a file URL
 * to validate. Each start reads the user's email and schedules a tick every two minutes that
 * reloads tasks from the database and compares the end date of the entry at index 1 with the
 * current time. While that date is not past, the tick runs a syncClaim, which calls the network on
 * a background thread and acts on the answer on the main thread. A non-empty file URL is saved,
 * the timer and service are stopped, and a notification and popup are shown. A validated answer
 * with no URL repeats the date check and, while time remains, starts another syncClaim at once.
 * The timer thread and the AsyncTask callbacks share the date, task-list and result fields.
 */
package com.fennero.marak;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.fennero.adapter.TaskList;
import com.fennero.adapter.ValidateReturnModel;
import com.fennero.dev.lazy.PushSingleton;
import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.network.Network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class AssignTabulasiService extends Service {

    Intent intent;
    TimerTask timerTask;
    private Timer timer1 = new Timer();
    String email = "";

    /**
     * Both are epoch milliseconds. If the end date fails to parse, tglAkhir keeps its last value;
     * on the first tick that is 0, so the difference is negative and the service stops.
     */
    long tglSekarang = 0l;
    long tglAkhir = 0l;

    /**
     * Written by doInBackground and read in onPostExecute. A failed call can leave an older value
     * here, but the "error" result makes onPostExecute ignore it.
     */
    ValidateReturnModel validateResult = null;
    DatabaseHandler dbHandler = new DatabaseHandler();
    /**
     * Replaced by a fresh list from the database on every date check, so database changes show up
     * on the next tick.
     */
    ArrayList<TaskList> taskList = new ArrayList<TaskList>();

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binder is given.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopped from outside or by the system: no tick runs after the service is gone.
        timer1.cancel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Read on every start command; syncClaim's network call and the URL insert both use this
        // value.
        email = LocalPreference.getEmail(AssignTabulasiService.this);

        // run executes on the Timer's own thread, not the main thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));

                // reload the task list from the database

                dbHandler.openDatabase();
                taskList = dbHandler.getTask();
                dbHandler.closeDatabase();

                // Index 1 is the second task, so the list must hold at least two entries. The
                // format above reads the string as Jakarta time, for example "2024-01-01
                // 08:00:00".
                String endtaskDate = taskList.get(1).getTaskEndDate();

                Calendar c1 = Calendar.getInstance();
                // getTimeInMillis is the same instant whatever zone is set. The end date below is
                // parsed in Jakarta time, as the server gives it.
                c1.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
                tglSekarang = c1.getTimeInMillis();

                Date date;
                try {
                    date = sdf.parse(endtaskDate);
                    tglAkhir = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Example: an end date two minutes ahead gives a difference of 120000, which is at
                // least 0, so a sync starts. A difference of exactly 0 still counts as open.
                if((tglAkhir - tglSekarang) >= 0l){
                    new syncClaim().execute();
                }else{
                    // Cancelling from inside run lets the current run finish but stops later
                    // ticks. purge drops the cancelled task from the queue before the service
                    // stops itself.
                    timerTask.cancel();
                    timer1.cancel();
                    timer1.purge();
                    stopSelf();
                }
            }
        };

        // schedule task: first run after 1 second, then every 2 minutes
        timer1.scheduleAtFixedRate(timerTask, 1 * 1000, 2 * 60 * 1000);
        // Returns Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    // class AsyncTask
    private class syncClaim extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... arg0) {
            // An empty string means the call succeeded; only a thrown exception gives "error".
            String param = "";


            try {
                validateResult = Network.suaraService(email);
            } catch (Exception e) {
                e.printStackTrace();
                param = "error";
            }
            return param;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Both checks are needed: validateResult stays null until a call succeeds, and "error"
            // marks a call that threw.
            if ((validateResult != null)
                    && (!result.equals("error"))) {
                if (validateResult.getValidateResult()) {

                    // Only a non-null, non-empty URL counts as work to validate; anything else
                    // falls through to the date re-check.
                    if ((validateResult.getURLFile() != null) && (!validateResult.getURLFile().equals(""))) {
                        dbHandler.openDatabase();
                        dbHandler.insertURLValidasi(email, validateResult.getURLFile(), LocalPreference.getTaskName(AssignTabulasiService.this));
                        dbHandler.closeDatabase();

                        // stop service
                        timerTask.cancel();
                        timer1.cancel();
                        timer1.purge();
                        stopSelf();

                        // NEW_TASK together with CLEAR_TASK opens LoginPage in a fresh task and
                        // drops the activities already in it.
                        Intent resultIntent = new Intent(AssignTabulasiService.this, LoginPage.class);
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        resultIntent.putExtra("typePush", 45);
                        // Type 45 goes both into the intent extra and into the shared
                        // PushSingleton, so it can be read from either place.
                        PushSingleton.getPushInstance().setType(45);
                        // FLAG_UPDATE_CURRENT: a matching PendingIntent already made takes this push's extras.
                        PendingIntent contentIntent = PendingIntent.getActivity(AssignTabulasiService.this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        // Status Bar Notification
                        Uri sound = RingtoneManager
                                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


                        NotificationCompat.Builder noBuilder = new NotificationCompat.Builder(AssignTabulasiService.this)
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentTitle("Mata Rakyat")
                                .setSound(sound)
                                .setContentText("Silahkan memvalidasi hasil suara eSaksi lain.")
                                .setAutoCancel(true);

                        noBuilder.setContentIntent(contentIntent);

                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.notify(0, noBuilder.build());

                        // Posting again under id 0 replaces the notification already shown; it
                        // does not add a second one.
                        noBuilder.setContentIntent(contentIntent);
                        notificationManager.notify(0, noBuilder.build());

                        // A service has no task of its own, so starting an activity from it needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        Intent popupIntent = new Intent(AssignTabulasiService.this, PopUpActivityPush.class);
                        popupIntent.putExtra("text_display", "Silahkan memvalidasi hasil suara eSaksi lain.");
                        popupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        popupIntent.putExtra("text_title", "Mata Rakyat");
                        popupIntent.putExtra("typePush", 45);
                        startActivity(popupIntent);
                    }else{
                        // A validated answer without a file URL: the same end-date check as the
                        // timer tick runs here.
                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));

                        // reload the task list from the database

                        dbHandler.openDatabase();
                        taskList = dbHandler.getTask();
                        dbHandler.closeDatabase();

                        String endtaskDate = taskList.get(1).getTaskEndDate();

                        Calendar c1 = Calendar.getInstance();
                        c1.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
                        tglSekarang = c1.getTimeInMillis();

                        Date date;
                        try {
                            date = sdf.parse(endtaskDate);
                            tglAkhir = date.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // While time remains, a new syncClaim starts at once, alongside the
                        // two-minute timer ticks, which keep running.
                        if((tglAkhir - tglSekarang) >= 0l){
                            new syncClaim().execute();
                        }else{
                            timerTask.cancel();
                            timer1.cancel();
                            timer1.purge();
                            stopSelf();
                        }
                    }
                }

            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}

package com.fennero.marak;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fennero.dev.misc.DatabaseHandler;
import com.fennero.receiver.AlarmReceiver;

/**
 * Shared through getInstance: the first call creates the instance and every later call returns the
 * same one.
 */
public class AlarmTask {

    static AlarmTask instances=null;
    DatabaseHandler dbHandler = new DatabaseHandler();

    
    public static AlarmTask getInstance() {
        if (instances == null) instances = new AlarmTask();
        return instances;
    }
     
    
    public void setAlarm(Context context, long milis, int requestCode, String textDesc) {
        // Set up the pending intent.
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("textDesc", textDesc);
        intent.putExtra("requestCode", requestCode);
        // The request code identifies this alarm; cancelAlarm must be given the same code to find
        // it. FLAG_ONE_SHOT lets the PendingIntent be sent only once.
        PendingIntent sender = PendingIntent.getBroadcast(context,
        		requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
        // Schedule the alarm.
        AlarmManager am =
                (AlarmManager) context.getSystemService(
                        Context.ALARM_SERVICE);

        // RTC_WAKEUP reads milis as wall-clock epoch milliseconds and wakes the device when it
        // fires.
        am.set(AlarmManager.RTC_WAKEUP,
        		milis, sender);
    }
    
    public void cancelAlarm(Context context, int requestCode) {
    	dbHandler.openDatabase();
    	dbHandler.cancelAlarm(LocalPreference.getEmail(context), requestCode);
    	dbHandler.closeDatabase();
    	
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Intent matching ignores extras, so this bare intent with the same receiver, request
        // code and FLAG_ONE_SHOT (a one-shot PendingIntent only matches a one-shot request)
        // matches the one scheduled in setAlarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context
        		, requestCode,
                intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(
        		Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}

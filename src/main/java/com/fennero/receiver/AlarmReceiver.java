package com.fennero.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.fennero.marak.LoginPage;
import com.fennero.marak.R;

/**
 * Fires for an alarm set by AlarmTask.setAlarm: posts its "textDesc" as a notification that opens
 * LoginPage with typePush = the alarm's "requestCode", the way a push of that type would.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent data) {
		String textDesc = data.getStringExtra("textDesc");
		int requestCode = data.getIntExtra("requestCode", 0);

		Intent intent = new Intent(context, LoginPage.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("typePush", requestCode);
		PendingIntent pIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT);

		Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(context)
						.setSmallIcon(R.drawable.ic_launcher)
						.setContentTitle(context.getString(R.string.app_name))
						.setContentText(textDesc)
						.setSound(alarmSound)
						.setAutoCancel(true);
		mBuilder.setContentIntent(pIntent);

		NotificationManager mNotificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// One notification per alarm: the request code is its id.
		mNotificationManager.notify(requestCode, mBuilder.build());
	}
}

/*
 * Handles incoming GCM push messages by reading the title, text and numeric type from the data
 * bundle and branching on that type. Types 35 and 75 first record a tabulation result in the local
 * database and update the user's task status; types 5, 65 and 20 skip the database. Each branch
 * then stores the type in PushSingleton, posts a notification that opens LoginPage, and starts
 * PopUpActivityPush with the popup text. Database work must sit between openDatabase and
 * closeDatabase, and any other type is parsed and then ignored.
 */
package com.fennero.marak;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.fennero.dev.lazy.PushSingleton;
import com.fennero.dev.misc.DatabaseHandler;

public class GCMPushReceiverService extends GcmListenerService {
	/**
	 * One handler serves every message this service receives; each database branch opens it and
	 * closes it again within the same call.
	 */
	DatabaseHandler dbHandler = new DatabaseHandler();

	@Override
	public void onMessageReceived(String from, Bundle data) {
		String popupText = data.getString("pesan");
		String contentText = data.getString("message");
		String title = data.getString("title");
		// Integer.parseInt throws NumberFormatException on a missing or non-numeric "type" value,
		// so such a message ends handling before any branch runs.
		int notificationType = Integer.parseInt(data.getString("type"));
		
		/********** FOR "AMBIL TABULASI SUARA RESPONSE *********/
		String username,verify;
		String verified_status,fail_code;
		int typePush;
		
		// This branch notifies only when the task was still in status 1 before this message. A
		// repeated push for an already finished task updates the tabulation data but shows
		// nothing.
		if(notificationType==35){ // Ambil Tabulasi Suara Response
			typePush = notificationType;
			username = data.getString("email");
			verify = data.getString("verify");
			verified_status = data.getString("verified_status");
			int verified = Integer.parseInt(verified_status);
			fail_code = data.getString("fail_code");
			// Both numeric fields are parsed before openDatabase, so a malformed value throws
			// without leaving the database open.
			int fail = Integer.parseInt(fail_code);
			dbHandler.openDatabase();
			dbHandler.setDataTabulasi(username, verify, verified, fail,LocalPreference.getTaskName(this));

			/********** UPDATE USER TASK **************/
			int taskAmbil = dbHandler.getTaskAmbilTabulasi(username, LocalPreference.getTaskName(this));
			// taskAmbil is read after setDataTabulasi but before updateTaskUser, so it holds the
			// status from before this push. For example, status 1 with verified 1 becomes 2, and
			// status 1 with verified 0 becomes 3. Status 2 or 3 is left unchanged.
			if (taskAmbil == 1)
			{	// 1 = Belum Ambil Tabulasi Suara
				if (verified == 1)
				{   // 2 = Berhasil Ambil Tabulasi Suara
					dbHandler.updateTaskUser(username, "Ambil Tabulasi Suara", LocalPreference.getTaskName(this), 2);
				}
				else
				{   //3 = Gagal Ambil Tabulasi Suara
					dbHandler.updateTaskUser(username, "Ambil Tabulasi Suara", LocalPreference.getTaskName(this), 3);
				}
			}
			/*******************************************/

			dbHandler.closeDatabase();

			// This test reuses the status read before the update, so a task that just moved from 1
			// to 2 or 3 still gets its notification.
			if (taskAmbil == 1)
			{
				// prepare intent which is triggered if the
				// notification is selected
				Intent intent = new Intent(this, LoginPage.class);
				// NEW_TASK together with CLEAR_TASK makes LoginPage start in a fresh task instead
				// of on top of whatever activities were open.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("typePush", notificationType);

				// The type is also kept in PushSingleton besides the intent extra, so it can be
				// read after the intent is consumed.
				PushSingleton.getPushInstance().setType(notificationType);

				// set where will you go after tap or click the status notification page or not.
				PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

				// build notification
				Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				NotificationCompat.Builder mBuilder =
						new NotificationCompat.Builder(this)
								.setSmallIcon(getNotificationIcon())
								.setContentTitle(title)
								.setContentText(contentText)
								.setSound(alarmSound)
								.setAutoCancel(true);

				// Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse one PendingIntent
				// and overwrite its extras, and FLAG_ONE_SHOT lets it fire only once.
				mBuilder.setContentIntent(pIntent);

				NotificationManager mNotificationManager =
						(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				// notify notification
				mNotificationManager.notify(0, mBuilder.build());

				mBuilder.setContentIntent(pIntent);
				mNotificationManager.notify(0, mBuilder.build());

				// A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is required
				// to start the popup from here.
				Intent i = new Intent(this, PopUpActivityPush.class);
				i.putExtra("text_display", popupText);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.putExtra("text_title", title);
				i.putExtra("typePush", typePush);
				startActivity(i);
			}
		}

		// Unlike type 35, this branch updates the task and notifies without checking the prior
		// status, and it marks a failed verification as 5 instead of 3.
		if(notificationType==75){
			typePush = notificationType;
			username = data.getString("email");
			verify = data.getString("verify");
			verified_status = data.getString("verified_status");
			int verified = Integer.parseInt(verified_status);
			fail_code = data.getString("fail_code");
			int fail = Integer.parseInt(fail_code);
			dbHandler.openDatabase();
			dbHandler.setDataTabulasi(username, verify, verified, fail,LocalPreference.getTaskName(this));
			if (verified == 1)
			{   // 2 = Berhasil Ambil Tabulasi Suara
				dbHandler.updateTaskUser(username, "Ambil Tabulasi Suara", LocalPreference.getTaskName(this), 2);
			}
			else {
				dbHandler.updateTaskUser(username, "Ambil Tabulasi Suara", LocalPreference.getTaskName(this), 5);
			}
			dbHandler.closeDatabase();
			// prepare intent which is triggered if the
			// notification is selected
			Intent intent = new Intent(this, LoginPage.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("typePush", typePush);
			PushSingleton.getPushInstance().setType(typePush);

			// set where will you go after tap or click the status notification page or not.
			PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

			// build notification
			Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			NotificationCompat.Builder mBuilder =
					new NotificationCompat.Builder(this)
							.setSmallIcon(getNotificationIcon())
							.setContentTitle(title)
							.setContentText(contentText)
							.setSound(alarmSound)
							.setAutoCancel(true);

			mBuilder.setContentIntent(pIntent);

			NotificationManager mNotificationManager =
					(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// notify notification
			mNotificationManager.notify(0, mBuilder.build());

			mBuilder.setContentIntent(pIntent);
			mNotificationManager.notify(0, mBuilder.build());

			Intent i = new Intent(this, PopUpActivityPush.class);
			i.putExtra("text_display", popupText);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("text_title", title);
			i.putExtra("typePush", typePush);
			startActivity(i);
		}

		// These types carry no tabulation fields, so only the notification and the popup are
		// produced.
		if (notificationType == 5 || notificationType == 65 || notificationType == 20) {
			typePush = notificationType;
			// prepare intent which is triggered if the
			// notification is selected
			Intent intent = new Intent(this, LoginPage.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("typePush", typePush);
			PushSingleton.getPushInstance().setType(typePush);

			// set where will you go after tap or click the status notification page or not.
			PendingIntent pIntent = PendingIntent.getActivity(this, 0,
					intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

			// build notification
			Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			NotificationCompat.Builder mBuilder =
					new NotificationCompat.Builder(this)
							.setSmallIcon(getNotificationIcon())
							.setContentTitle(title)
							.setContentText(contentText)
							.setSound(alarmSound)
							.setAutoCancel(true);
			mBuilder.setContentIntent(pIntent);
			NotificationManager mNotificationManager =
					(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			// notify notification
			mNotificationManager.notify(0, mBuilder.build());

			mBuilder.setContentIntent(pIntent);
			mNotificationManager.notify(0, mBuilder.build());

			Intent i = new Intent(this, PopUpActivityPush.class);
			i.putExtra("text_display", popupText);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("text_title", title);
			i.putExtra("typePush", typePush);
			startActivity(i);
		}
	}

	private int getNotificationIcon() {
		// From Lollipop onward, status bar icons are drawn from their alpha channel only, so a
		// transparent-background icon is chosen there. Older versions keep the full launcher icon.
		boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
		return useWhiteIcon ? R.drawable.ic_launcher_transparant : R.drawable.ic_launcher;
	}

}

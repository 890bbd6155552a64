package com.fennero.marak;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

/**
 * Gets this device's push token, keeps it in LocalPreference (the server is sent it as pushid),
 * and tells LoginPage with a local "RegistrationSuccess" (extra "token") or "RegistrationError".
 */
public class RegistrationService extends IntentService {
	// The project that sends the pushes.
	private static final String SENDER_ID = "marak";

	public RegistrationService() {
		super("RegistrationService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Intent registrationComplete;
		try {
			String token = InstanceID.getInstance(this).getToken(SENDER_ID,
					GoogleCloudMessaging.INSTANCE_ID_SCOPE);
			LocalPreference.setPushNotificationRegistrationId(this, token);
			registrationComplete = new Intent("RegistrationSuccess");
			registrationComplete.putExtra("token", token);
		} catch (Exception e) {
			Log.d("RegistrationService", "Registration error: " + e.getMessage());
			registrationComplete = new Intent("RegistrationError");
		}
		LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
	}
}

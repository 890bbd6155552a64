// Stand-in for Google Play services (GooglePlayServicesUtil), written for this app: the services are
// these stand-ins, always on board, so the check reports them present.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    // 1 = missing, 2 = update required, 3 = disabled: the errors a user can fix.
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3;
    }

    public static void showErrorNotification(int errorCode, Context context) {
        // Never reached: the services are always reported present.
    }
}

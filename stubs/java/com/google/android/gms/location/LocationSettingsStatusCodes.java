// Stand-in for Google Play services (LocationSettingsStatusCodes), written for this app: the codes
// the settings check answers (compile-time constants, the app switches on them).
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;
}

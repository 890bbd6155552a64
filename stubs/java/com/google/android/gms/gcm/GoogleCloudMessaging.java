// Stand-in for Google Play services (GCM GoogleCloudMessaging), written for this app: the token scope
// used with InstanceID.getToken.
package com.google.android.gms.gcm;

public final class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}

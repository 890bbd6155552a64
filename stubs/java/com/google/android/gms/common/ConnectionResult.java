// Stand-in for Google Play services (ConnectionResult), written for this app: the outcome of
// GoogleApiClient.connect(). The stand-in's only failure is "no identity set", which has no resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
    public static final int SUCCESS = 0;

    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no resolution");
    }
}

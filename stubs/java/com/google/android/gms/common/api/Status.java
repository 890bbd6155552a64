// Stand-in for Google Play services (Status), written for this app: a status code and, when the user
// can fix the problem, the screen to start for it (here the platform location settings).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public final class Status implements Result {
    private final int statusCode;
    private final Intent resolution;

    public Status(int statusCode, Intent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution == null) {
            throw new IntentSender.SendIntentException("no resolution");
        }
        activity.startActivityForResult(resolution, requestCode);
    }

    @Override
    public Status getStatus() {
        return this;
    }
}

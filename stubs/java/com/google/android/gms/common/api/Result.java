// Stand-in for Google Play services (Result), written for this app: what a PendingResult delivers.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}

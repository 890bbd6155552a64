// Stand-in for Google Play services (location LocationListener), written for this app: receives the
// fixes that LocationServices.FusedLocationApi forwards from the platform GPS provider.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}

// Stand-in for Google Play services maps (CameraUpdate), written for this app: a new camera target
// and/or zoom (null / negative = unchanged).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

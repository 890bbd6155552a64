// Stand-in for Google Play services maps (MarkerOptions), written for this app: where a new marker goes.
// The plain stand-in map draws no titles and has no drag gesture, so those options are not kept.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}

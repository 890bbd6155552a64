// Stand-in for Google Play services maps (GoogleMap), written for this app: no map tiles are drawn; it
// keeps its markers and camera (target, zoom), and a long press on the map view reports the camera
// target. The plain view has no drag gesture, so marker drags are never reported.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    final List<Marker> markers = new ArrayList<Marker>();
    LatLng target = new LatLng(0, 0);
    float zoom = 2;
    private OnMapLongClickListener longClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom >= 0) {
            zoom = update.zoom;
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void clear() {
        markers.clear();
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    boolean longClick() {
        if (longClickListener == null) {
            return false;
        }
        longClickListener.onMapLongClick(target);
        return true;
    }
}

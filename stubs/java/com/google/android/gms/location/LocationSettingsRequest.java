// Stand-in for Google Play services (LocationSettingsRequest), written for this app: what the settings
// check is asked about; the stand-in check only looks whether the GPS provider is on.
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}

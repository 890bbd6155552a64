// Stand-in for Google Play services (Api), written for this app: names an API a GoogleApiClient is
// built with (Plus.API, LocationServices.API); compared by identity.
package com.google.android.gms.common.api;

public final class Api {
}

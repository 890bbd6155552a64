// Stand-in for Google Play services (Scope), written for this app: an OAuth scope asked for at
// sign-in; the stand-in sign-in grants every scope, so it carries nothing.
package com.google.android.gms.common.api;

public final class Scope {
}

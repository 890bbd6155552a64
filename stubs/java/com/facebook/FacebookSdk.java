// Stand-in for the Facebook SDK (FacebookSdk), written for this app: the stand-in sign-in keeps its
// state in memory, so there is nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context applicationContext) {
    }
}

// Stand-in for the Facebook SDK (CallbackManager), written for this app: the stand-in sign-in opens no
// Facebook screen, so no activity result is ever one of its own (LoginManager answers directly).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}

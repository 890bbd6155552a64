// Stand-in for the Facebook SDK (LoginManager), written for this app: signs in the Facebook user named
// by the system property stub.facebook.email (id: stub.facebook.id, default a number derived from the
// email). The outcome goes, on the main looper, to the callback registered by then: onSuccess with a
// new current AccessToken, or onCancel when no email is set.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public final class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                String email = System.getProperty("stub.facebook.email");
                if (email == null) {
                    callback.onCancel();
                    return;
                }
                AccessToken token = new AccessToken(
                        System.getProperty("stub.facebook.id", String.valueOf(email.hashCode() & 0xffffffffL)));
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}

// Stand-in for the Facebook SDK (LoginButton), written for this app: a plain button that, when
// clicked, signs in through LoginManager with the read permissions it was given.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {
    private List<String> readPermissions = new ArrayList<String>();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logInWithReadPermissions((Activity) getContext(), readPermissions);
            }
        });
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = permissions;
    }
}

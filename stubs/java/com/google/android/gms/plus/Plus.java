// Stand-in for Google Play services (Google+ sign-in: Plus, PeopleApi, AccountApi), written for this
// app: the signed-in account is the one named by the system property stub.google.email (see
// GoogleApiClient), and its profile is built from the stub.google.* properties (see Person).
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {
    public static final Api API = new Api();
    public static final Scope SCOPE_PLUS_LOGIN = new Scope();
    public static final People PeopleApi = new People();
    public static final Account AccountApi = new Account();

    public static final class People {
        public Person getCurrentPerson(GoogleApiClient client) {
            return client.isConnected() ? new Person(System.getProperty("stub.google.email")) : null;
        }
    }

    public static final class Account {
        public String getAccountName(GoogleApiClient client) {
            return client.isConnected() ? System.getProperty("stub.google.email") : null;
        }

        public void clearDefaultAccount(GoogleApiClient client) {
            // The account is read from the setting at every connect, so no default is stored.
        }
    }
}

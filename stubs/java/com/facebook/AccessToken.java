// Stand-in for the Facebook SDK (AccessToken), written for this app: the token of the signed-in user,
// who it belongs to, kept in memory until LoginManager.logOut().
package com.facebook;

public final class AccessToken {
    private static AccessToken current;

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}

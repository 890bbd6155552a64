// Stand-in for the Facebook SDK (GraphRequest), written for this app: answers the Graph API path "me"
// for the signed-in user (a current AccessToken) with the asked "fields" (default id,name), built from
// system properties: stub.facebook.email, stub.facebook.name (default: the part of the email before
// '@'), stub.facebook.gender (default "male"; empty: left out, as for a profile that does not share
// it), stub.facebook.picture (picture URL, optional); id is the token's user id. Unknown fields are left out; no token or another path gives a null JSON.
// The answer comes on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters;
    private final Callback callback;
    private GraphJSONObjectCallback jsonCallback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        GraphRequest request = new GraphRequest(accessToken, "me", new Bundle(), HttpMethod.GET, null);
        request.jsonCallback = callback;
        return request;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject json = null;
                try {
                    json = answer();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GraphResponse response = new GraphResponse(json);
                if (jsonCallback != null) {
                    jsonCallback.onCompleted(json, response);
                } else if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private JSONObject answer() throws JSONException {
        String email = System.getProperty("stub.facebook.email");
        if (accessToken == null || email == null || !"me".equals(graphPath)) {
            return null;
        }
        JSONObject json = new JSONObject();
        String fields = parameters == null ? null : parameters.getString("fields");
        for (String field : (fields == null ? "id,name" : fields).split(",")) {
            String name = field.trim().split("[.(]")[0];
            if (name.equals("id")) {
                json.put("id", accessToken.getUserId());
            } else if (name.equals("name")) {
                json.put("name", System.getProperty("stub.facebook.name", email.split("@")[0]));
            } else if (name.equals("email")) {
                json.put("email", email);
            } else if (name.equals("gender") && !System.getProperty("stub.facebook.gender", "male").isEmpty()) {
                json.put("gender", System.getProperty("stub.facebook.gender", "male"));
            } else if (name.equals("picture")) {
                JSONObject data = new JSONObject();
                data.put("url", System.getProperty("stub.facebook.picture"));
                json.put("picture", new JSONObject().put("data", data));
            }
        }
        return json;
    }
}

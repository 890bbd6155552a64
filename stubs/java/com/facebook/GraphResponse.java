// Stand-in for the Facebook SDK (GraphResponse), written for this app: the answer of a GraphRequest,
// null JSON when it failed.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final JSONObject json;

    GraphResponse(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJSONObject() {
        return json;
    }
}

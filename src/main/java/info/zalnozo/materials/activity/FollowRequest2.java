/*
 * Volley string request for following a user: it sends the session's API key as the Authorization
 * header and the receiver id as a form parameter.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class FollowRequest2 extends com.android.volley.toolbox.StringRequest {
    final FullscreenActivity activity;
    final String receiverId;

    FollowRequest2(FullscreenActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String receiverId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.receiverId = receiverId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The key is read from the session each time headers are built, not when the request is
        // constructed.
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley sends these params as the form-encoded body for POST and PUT requests.
        params.put("follow_receiver_id", receiverId);
        Log.e(FullscreenActivity.TAG, "Params: " + params.toString());
        return params;
    }
}

/*
 * A Volley string request for PublicActivity that sends the id of the user being followed,
 * authenticating with the API key from the activity's preferences object.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class FollowRequest extends com.android.volley.toolbox.StringRequest {
    final PublicActivity activity;
    final String followReceiverId;

    FollowRequest(PublicActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String followReceiverId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.followReceiverId = followReceiverId;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Unlike the requests that build a new AppPreferences, this one reuses
        // activity.preferences, so that field must be set before Volley sends the request.
        headers.put("Authorization",activity.preferences.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("follow_receiver_id", followReceiverId);
        Log.e(PublicActivity.TAG, "Params: "+params.toString());
        return params;
    }
}

/*
 * A Volley string request that builds its Authorization header and form parameters only when the
 * queue sends it. The caller supplies the method, the URL and both listeners.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Like or unlike of a nearby post: /add_like with the post id and its owner's id.
 */
class NearbyPostRequest extends com.android.volley.toolbox.StringRequest {
    final NearbyActivity activity;
    final String postId;
    final String postOwnerId;

    /**
     * method is a Volley Request.Method constant. The form body from getParams is sent only for
     * methods that carry a body, such as POST.
     */
    NearbyPostRequest(NearbyActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String postId, String postOwnerId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.postId = postId;
        this.postOwnerId = postOwnerId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The API key is read from activity.serverConfig at send time, not when the request is
        // built.
        headers.put("Authorization", activity.serverConfig.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("post_owner_id", postOwnerId);
        // The parameters are logged at error level on every send.
        Log.e(NearbyActivity.TAG, "Params: " + params.toString());
        return params;
    }
}

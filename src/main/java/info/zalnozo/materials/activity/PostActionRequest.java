/*
 * A Volley string request that acts on one post for FullscreenActivity. It sends the session API
 * key as the Authorization header and the post id and owner id as parameters.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PostActionRequest extends com.android.volley.toolbox.StringRequest {
    final FullscreenActivity activity;
    final String postId;
    final String postOwnerId;

    PostActionRequest(FullscreenActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String postId, String postOwnerId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.postId = postId;
        this.postOwnerId = postOwnerId;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap headers = new HashMap();
        // The key is read from the activity's session when Volley asks for headers, not when the
        // request object is built.
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // For a POST, Volley sends these as a form-encoded body. A null id here would fail when
        // Volley encodes the body.
        HashMap params = new HashMap();
        params.put("post_id", postId);
        params.put("post_owner_id", postOwnerId);
        Log.e(FullscreenActivity.TAG, "Params: " + params.toString());
        return params;
    }
}

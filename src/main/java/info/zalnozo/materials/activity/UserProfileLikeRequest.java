/*
 * Volley string request whose header and form body are built when the queue asks for them: the API
 * key is read from the session at that moment, while the two ids are fixed at construction.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * /add_like of the auto-slide feed: the post id and its owner's id, with the session's API key.
 */
class UserProfileLikeRequest extends StringRequest {
    final UserProfileClick click;
    final String postId;
    final String postOwnerId;

    UserProfileLikeRequest(UserProfileClick click, int method, String url, Response.Listener<String> response, Response.ErrorListener error, String postId, String postOwnerId) {
        super(method, url, response, error);
        this.click = click;
        this.postId = postId;
        this.postOwnerId = postOwnerId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Read each time Volley asks for headers, not when the request is built.
        headers.put("Authorization", click.userSession.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // StringRequest encodes getParams as the form body for POST and PUT requests.
        params.put("post_id", postId);
        params.put("post_owner_id", postOwnerId);
        Log.e(UserProfileClick.TAG, "Params: " + params.toString());
        return params;
    }
}

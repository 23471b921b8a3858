/*
 * Builds the Volley request that likes a post inside a group. The body holds the post id and its
 * owner's id, and the Authorization header is the API key from the activity's session, read when
 * Volley asks for headers.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LikePostRequest extends StringRequest {

    final GroupInsideActivity activity;
    final String postId;
    final String postOwnerId;

    LikePostRequest(GroupInsideActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String postId, String postOwnerId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.postId = postId;
        this.postOwnerId = postOwnerId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // activity.session must be set before the queued request is sent.
        params.put("Authorization", activity.session.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Posting parameters
        Map<String, String> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("post_owner_id", postOwnerId);
        // Logs the body under the group screen's tag.
        Log.e(GroupInsideActivity.TAG, "Params: " + params.toString());

        return params;
    }
}

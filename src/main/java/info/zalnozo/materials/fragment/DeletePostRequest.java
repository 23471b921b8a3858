/*
 * Volley string request that asks the server to delete a post. It sends the post's id as the
 * post_id form parameter and the stored API key as the Authorization header.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class DeletePostRequest extends com.android.volley.toolbox.StringRequest {
    final UserFeedFragment fragment;
    final String postId;

    DeletePostRequest(UserFeedFragment fragment, int method, String url, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error, String postId) {
        super(method, url, response, error);
        this.fragment = fragment;
        // The id is kept as a string and sent unchanged.
        this.postId = postId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Preferences are created from fragment.getContext() on every header call.
        AppPreferences settings = new AppPreferences(fragment.getContext());
        // The key is read when Volley asks for headers, so it is the key stored at send time.
        headers.put("Authorization", settings.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("post_id", postId);
        Log.e("Delete Post", "Params: " + params.toString());
        return params;
    }
}

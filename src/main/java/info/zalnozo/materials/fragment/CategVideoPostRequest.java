/*
 * Volley string request that sends one post id as the form parameter post_id, with the API key
 * from the fragment's settings as the Authorization header.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class CategVideoPostRequest extends com.android.volley.toolbox.StringRequest {
    final CategVideoFragment fragment;
    final int postId;

    CategVideoPostRequest(CategVideoFragment fragment, int method, String url, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error, int postId) {
        super(method, url, response, error);
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", fragment.settings.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The int id is sent as its decimal string, so 42 becomes "42".
        params.put("post_id", String.valueOf(postId));
        Log.e("", "Params: " + params.toString());
        return params;
    }
}

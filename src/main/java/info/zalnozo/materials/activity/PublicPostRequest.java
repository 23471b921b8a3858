/*
 * Volley string request for PublicActivity that sends a post_id and post_owner_id pair as form
 * parameters, with the API key from the activity's preferences as its Authorization header. Both
 * ids are fixed at construction, while the key is read each time Volley asks for headers.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

class PublicPostRequest extends StringRequest {
    final PublicActivity activity;
    final String postId;
    final String postOwnerId;

    PublicPostRequest(PublicActivity activity, int method, String url, Listener<String> response, ErrorListener error, String postId, String postOwnerId) {
        super(method, url, response, error);
        this.activity = activity;
        this.postId = postId;
        this.postOwnerId = postOwnerId;
    }


    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.preferences.getApiKey());
        return headers;
    }


    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("post_owner_id", postOwnerId);
        // The parameters are logged at error level every time Volley builds the request body.
        Log.e(PublicActivity.TAG, "Params: " + params.toString());
        return params;
    }
}

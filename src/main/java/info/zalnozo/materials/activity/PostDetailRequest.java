/*
 * Volley string request for one post's details on the nearby screen: the API key from the server
 * config goes in the Authorization header, and the post id, as decimal text, is the only form
 * parameter.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PostDetailRequest extends com.android.volley.toolbox.StringRequest {

    final NearbyActivity activity;
    /**
     * Kept so getParams can build the body when Volley asks for it at send time, e.g. id 42 is
     * sent as "42".
     */
    final int postId;

    PostDetailRequest(NearbyActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int postId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Authorization", activity.serverConfig.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(postId));
        Log.e("", "Params: " + params.toString());
        return params;
    }
}

/*
 * Volley string request for the fullscreen screen that sends the session's API key as the
 * Authorization header and the post id as the "post_id" form parameter.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class FullscreenRequest extends com.android.volley.toolbox.StringRequest {

    final FullscreenActivity activity;
    final int postId;

    FullscreenRequest(FullscreenActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener listener2, int postId) {
        super(method, url, listener, listener2);
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Authorization", activity.session.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The int id is sent as decimal text, so 42 becomes "42"; Volley encodes it into the form
        // body only for POST or PUT.
        params.put("post_id", String.valueOf(postId));

        Log.e("", "Params: " + params.toString());
        return params;
    }
}

/*
 * Volley string request that deletes a post by sending its id as a form parameter, with an
 * Authorization header holding the stored API key. The method, URL and both listeners come from
 * the caller.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class DeletePostRequest extends com.android.volley.toolbox.StringRequest {
    final FullscreenActivity activity;
    final String postId;

    DeletePostRequest(FullscreenActivity fullscreenActivity, int method,
                             String url,
                             com.android.volley.Response.Listener<String> listener,
                             com.android.volley.Response.ErrorListener errorListener,
                             String postId) {
        super(method, url, listener, errorListener);
        this.activity = fullscreenActivity;
        this.postId = postId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Preferences are read each time the headers are built, so the key sent is whatever is
        // stored at send time.
        AppPreferences userSession = new AppPreferences(activity.getApplicationContext());
        headers.put("Authorization", userSession.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // Posting parameters to post url
        Map<String, String> params = new HashMap<>();
        // Volley writes these params into the body only for methods that carry one, such as POST.
        params.put("post_id", postId);
        Log.e("Delete Post", "Params: " + params.toString());
        return params;
    }
}

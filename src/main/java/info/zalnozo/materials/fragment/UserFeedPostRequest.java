package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Same body as the category post request, but the key comes from the fragment's appPrefs when
 * headers are built.
 */
class UserFeedPostRequest extends com.android.volley.toolbox.StringRequest {
    final UserFeedFragment fragment;
    final int postId;

    UserFeedPostRequest(UserFeedFragment fragment, int method, String url, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error, int postId) {
        super(method, url, response, error);
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", fragment.appPrefs.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(postId));
        Log.e("", "Params: " + params.toString());
        return params;
    }
}

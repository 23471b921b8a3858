package info.zalnozo.materials.fragment;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * postId is sent as the string given, unlike the int ids of the other post requests.
 */
class DeletePostRequest extends c.a.a.a.m {
    final UserFeedFragment fragment;
    final String postId;

    DeletePostRequest(UserFeedFragment fragment, int method, String url, c.a.a.r.b_2 response, c.a.a.r.a_2 error, String postId) {
        super(method, url, response, error);
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> headers = new HashMap<>();
        // Preferences are created from fragment.o() on every header call.
        AppPreferences settings = new AppPreferences(fragment.o());
        headers.put("Authorization", settings.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("post_id", postId);
        Log.e("Delete Post", "Params: " + params.toString());
        return params;
    }
}

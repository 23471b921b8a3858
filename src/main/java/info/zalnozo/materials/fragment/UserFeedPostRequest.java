package info.zalnozo.materials.fragment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Same body as the category post request, but the key comes from the fragment's appPrefs when
 * headers are built.
 */
class UserFeedPostRequest extends c.a.a.a.m {
    final UserFeedFragment fragment;
    final int postId;

    UserFeedPostRequest(UserFeedFragment fragment, int method, String url, c.a.a.r.b_2 response, c.a.a.r.a_2 error, int postId) {
        super(method, url, response, error);
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", fragment.appPrefs.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(postId));
        Log.e("", "Params: " + params.toString());
        return params;
    }
}

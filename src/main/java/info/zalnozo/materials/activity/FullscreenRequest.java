package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for one post that carries the session API key as a header and the post id as a
 * parameter.
 */
class FullscreenRequest extends c.a.a.a.m {

    final FullscreenActivity activity;
    final int postId;

    FullscreenRequest(FullscreenActivity activity, int method, String url, c.a.a.r.b_2<String> listener, c.a.a.r.a_2 listener2, int postId) {
        super(method, url, listener, listener2);
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public Map<String, String> e() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Authorization", activity.session.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> g() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The id is sent as its decimal string, so 42 becomes "42".
        params.put("post_id", String.valueOf(postId));

        Log.e("", "Params: " + params.toString());
        return params;
    }
}

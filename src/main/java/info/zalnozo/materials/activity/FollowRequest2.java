package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that sends receiverId as follow_receiver_id, with the session API key in the
 * Authorization header.
 */
class FollowRequest2 extends c.a.a.a.m {
    final FullscreenActivity activity;
    final String receiverId;

    FollowRequest2(FullscreenActivity activity, int method, String url, c.a.a.r.b_2<String> listener, c.a.a.r.a_2 errorListener, String receiverId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.receiverId = receiverId;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("follow_receiver_id", receiverId);
        Log.e(FullscreenActivity.TAG, "Params: " + params.toString());
        return params;
    }
}

package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a follow request for one receiver, with the API key from apiHelper.
 */
class FollowingRequest2 extends c.a.a.a.m {
    final FollowingActivity activity;
    /**
     * The receiver id is fixed when the request is created.
     */
    final String followReceiverId;

    FollowingRequest2(FollowingActivity followingActivity, int post, String url, c.a.a.r.b_2 responseListener, c.a.a.r.a_2 responseErrorListener, String receiverId) {
        super(post, url, responseListener, responseErrorListener);
        this.activity = followingActivity;
        this.followReceiverId = receiverId;
    }

    public Map<String, String> e() {
        Map<String, String> params = new HashMap();
        // The key is read each time this map is built, so a key that changes later is picked up.
        params.put("Authorization", activity.apiHelper.getApiKey());
        return params;
    }

    protected Map<String, String> g() {
        Map<String, String> params = new HashMap();
        params.put("follow_receiver_id", this.followReceiverId);
        Log.e(FollowingActivity.TAG, "Params: " + params.toString());
        return params;
    }
}

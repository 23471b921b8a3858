/*
 * Follow request that sends the receiver id given at construction as follow_receiver_id and
 * authorizes with the API key from the activity's apiHelper.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class FollowingRequest2 extends com.android.volley.toolbox.StringRequest {
    final FollowingActivity activity;
    final String followReceiverId;

    FollowingRequest2(FollowingActivity followingActivity, int post, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener responseErrorListener, String receiverId) {
        super(post, url, responseListener, responseErrorListener);
        this.activity = followingActivity;
        this.followReceiverId = receiverId;
    }

    /**
     * The key is read each time headers are built, not once at construction.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap();
        params.put("Authorization", activity.apiHelper.getApiKey());
        return params;
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("follow_receiver_id", this.followReceiverId);
        // Logs the outgoing form parameters under the activity's tag.
        Log.e(FollowingActivity.TAG, "Params: " + params.toString());
        return params;
    }
}

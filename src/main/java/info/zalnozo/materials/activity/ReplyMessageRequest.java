/*
 * Volley string request that posts a chat reply from a FriendsChatActivity. The session API key
 * goes in the Authorization header. The form body carries the session user id, the message given
 * at construction, FriendsChatActivity.userId as reply_message_id, and a fixed group_id of 0.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class ReplyMessageRequest extends com.android.volley.toolbox.StringRequest {

    final FriendsChatActivity activity;
    final String message;

    ReplyMessageRequest(FriendsChatActivity friendsChatActivity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String msg) {
        super(method, url, listener, errorListener);
        activity = friendsChatActivity;
        message = msg;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Any exception while filling params is swallowed, so the request then goes out with only
        // the entries added before the failure.
        try {

            params.put("user_id", activity.session.getUserId());
            params.put("message", message);
            params.put("reply_message_id", FriendsChatActivity.userId);
            params.put("group_id", "0");
            Log.e(activity.tag, "Params: " + params.toString());
        } catch ( Exception ignored ) {

        }


        return params;
    }

}

/*
 * Volley string request that sends one chat message from GroupChatActivity, authorised with the
 * session's API key.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

/**
 * Posts a message to the activity's group. The API key and ids are read from the activity each
 * time getHeaders() or getParams() runs, not at construction.
 */
class SendMessageRequest2 extends StringRequest {
    final GroupChatActivity activity;
    final String message;

    /**
     * Only the message text is captured here; method, URL and both listeners go to StringRequest
     * unchanged.
     */
    SendMessageRequest2(GroupChatActivity activity, int method, String url, Listener<String> response, ErrorListener error, String message) {
        super(method, url, response, error);
        this.activity = activity;
        this.message = message;
    }


    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }


    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();
        // Any exception while filling the map is swallowed, so the request then goes out with only
        // the entries put before the failure.
        try {
            params.put("user_id", activity.session.getUserId());
            params.put("group_id", activity.groupId);
            params.put("message", message);
            // The value comes from the static GroupChatActivity.senderId, shared by every
            // instance, so whatever it holds when the body is built becomes reply_message_id.
            params.put("reply_message_id", GroupChatActivity.senderId);
            Log.e(activity.tag, "Params: " + params.toString());
        } catch (Exception e) {
        }
        return params;
    }
}

/*
 * Volley string request that sends one chat message with its attachment details. The session's API
 * key goes in the header. The body is read from the activity's current attachment fields only when
 * Volley asks for it, so those fields have to be set before the request is sent.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class SendMessageRequest extends com.android.volley.toolbox.StringRequest {

    final FriendsChatActivity activity;
    /**
     * The uploaded file's URL, sent as the "url" parameter; the superclass keeps its own request
     * URL from the other constructor argument.
     */
    final String url;

    SendMessageRequest(FriendsChatActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String url2) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.url = url2;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Authorization", activity.session.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", activity.session.getUserId());
        params.put("type", activity.attachmentType);
        params.put("message", activity.fileName);
        params.put("url", url);
        // The size is the count of pending files, e.g. three queued files send "3".
        params.put("size", String.valueOf(activity.pendingFiles.size()));
        params.put("media_length", activity.duration);
        params.put("sender_id", String.valueOf(activity.chatPartnerId));
        params.put("reply_message_id", FriendsChatActivity.userId);
        // Location is fixed at 0,0 and the group at 0 for these messages.
        params.put("latitude", "0");
        params.put("longitude", "0");
        params.put("contact_name", activity.contactName);
        params.put("contact_phone", activity.contactNumber);
        params.put("group_id", "0");

        Log.e("", "Params: " + params.toString());
        return params;
    }
}

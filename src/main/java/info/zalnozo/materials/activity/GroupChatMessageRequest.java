/*
 * Sends a group chat attachment's details as a form request to the URL given to the constructor,
 * and carries the separate upload URL as the "url" field. Volley calls getHeaders and getParams
 * while sending, so they read the activity's fields at that moment, not at construction.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class GroupChatMessageRequest extends com.android.volley.toolbox.StringRequest {
    final GroupChatActivity activity;
    final String url;
    GroupChatMessageRequest(GroupChatActivity activity , int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String groupUploadUrl) {
        super(method, url, listener, errorListener);
        this.activity=activity;
        this.url=groupUploadUrl;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", activity.session.getUserId());
        params.put("type", activity.attachmentType);
        params.put("message", activity.displayFileName); //Add the data you'd like to send to the server.
        params.put("url", url);
        // The size field is the count of pending files, so three queued files send "3", not a byte
        // size.
        params.put("size", String.valueOf(activity.pendingFiles.size()));
        params.put("media_length", activity.audioDuration);
        params.put("group_id", String.valueOf(activity.groupId));
        // The reply id comes from a static field that is shared by all GroupChatActivity
        // instances.
        params.put("reply_message_id", GroupChatActivity.senderId);
        params.put("latitude", "0");
        params.put("longitude", "0");
        params.put("contact_name", activity.contactName);
        params.put("contact_phone", activity.contactNumber);
        Log.e("", "Params: " + params.toString());
        return params;
    }

}

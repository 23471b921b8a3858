/*
 * Volley string request that sends a location as a chat message. The coordinates and preferences
 * object are fixed at construction. The form parameters are built when Volley asks for them:
 * sender and group ids come from the map activity's launching intent, and the reply id comes from
 * FriendsChatActivity's static userId.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class SendLocationRequest extends com.android.volley.toolbox.StringRequest {
    final MapActivity activity;
    final AppPreferences userSession;
    final String latitude;
    final String longitude;

    SendLocationRequest(MapActivity mapActivity, int method,
                               String url,
                               com.android.volley.Response.Listener<String> listener,
                               com.android.volley.Response.ErrorListener errorListener,
                               AppPreferences userSession,
                               String latitude,
                               String longitude) {
        super(method, url, listener, errorListener);
        this.activity = mapActivity;
        this.userSession = userSession;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The API key comes from the preferences object given at construction, not from a fresh
        // read.
        headers.put("Authorization", userSession.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // Posting parameters to post url
        Map<String, String> params = new HashMap<>();
        activity.getIntent();
        params.put("user_id", userSession.getUserId());
        params.put("sender_id", activity.getIntent().getStringExtra("sender_id"));
        params.put("type", "location");
        // Read from a static field at the moment the params are built, so it carries whatever
        // value is set then.
        params.put("reply_message_id", FriendsChatActivity.userId);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // These three values are the same for every location message; only the ids and coordinates
        // vary.
        params.put("url", "hi");
        params.put("size", "1");
        params.put("media_length", "0");
        // getStringExtra gives null when the intent lacks the extra, and that null goes into the
        // map as is.
        params.put("group_id", activity.getIntent().getStringExtra("group_id"));
        Log.e(activity.tag, "Params: " + params.toString());
        return params;
    }
}

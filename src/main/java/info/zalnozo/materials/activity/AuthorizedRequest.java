package info.zalnozo.materials.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the next page of a one-to-one chat, carrying the session API key under
 * "Authorization".
 */
class AuthorizedRequest extends com.android.volley.toolbox.StringRequest {

    final FriendsChatActivity activity;

    AuthorizedRequest(FriendsChatActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }
}

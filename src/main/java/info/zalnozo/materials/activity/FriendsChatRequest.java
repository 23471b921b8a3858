package info.zalnozo.materials.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that reloads a one-to-one chat from the given page. The API key is read from the
 * activity's session when the headers are built.
 */
class FriendsChatRequest extends com.android.volley.toolbox.StringRequest {

    final FriendsChatActivity activity;

    FriendsChatRequest(FriendsChatActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }
}

package info.zalnozo.materials.help.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that only carries the user's API key as the Authorization header.
 */
class AuthorizedHelpRequest extends com.android.volley.toolbox.StringRequest {
    final BaseDrawerSearchHelpActivity activity;

    AuthorizedHelpRequest(BaseDrawerSearchHelpActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.userSession.getApiKey());
        return headers;
    }
}

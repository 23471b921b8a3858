/*
 * Volley string request for PublishActivity that sends the session's API key in the Authorization
 * header and no form parameters.
 */
package info.zalnozo.materials.activity;

import java.util.HashMap;
import java.util.Map;

class PublishRequest extends com.android.volley.toolbox.StringRequest {
    final PublishActivity activity;

    PublishRequest(PublishActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // An empty map means no body parameters are sent.
        Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}

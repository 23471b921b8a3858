/*
 * Builds a Volley string request whose only addition is an Authorization header, taken from the
 * activity's session API key each time Volley asks for headers. The URL, method and callbacks are
 * passed straight to StringRequest, and no parameters are overridden.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class NetworkRequest extends com.android.volley.toolbox.StringRequest {

    final NetworkActivity activity;

    NetworkRequest(NetworkActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Passing some request headers
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.session.getApiKey());
        // only the header names are logged, never the key
        Log.e("params", headers.keySet().toString());
        return headers;
    }

}

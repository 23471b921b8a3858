/*
 * Builds a Volley string request that sends the session's API key as the Authorization header and
 * the session's seen list as one seen_list parameter. Both are read from the drawer activity's
 * userSession when Volley asks for them.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PostSeenListRequest extends com.android.volley.toolbox.StringRequest {

    final BaseDrawerSearchActivity activity;

    PostSeenListRequest(BaseDrawerSearchActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.userSession.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The list is sent as whatever its toString produces, in a single form field.
        params.put("seen_list", activity.userSession.getSeenList().toString());
        Log.e("PostSeenList", "Params: " + params.toString());
        return params;
    }
}

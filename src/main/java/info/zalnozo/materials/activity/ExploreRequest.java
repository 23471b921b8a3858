/*
 * Builds a Volley string request for the explore screen that sends the activity's API key as the
 * Authorization header and a single private flag as its form parameter. Both values are read from
 * the activity when Volley asks for them.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class ExploreRequest extends com.android.volley.toolbox.StringRequest {

    final ExploreActivityNew activity;

    ExploreRequest(ExploreActivityNew activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.prefs.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        //check if its public or private
        String isPrivate = activity.showGrid ? "0" : "1";
        // showGrid true gives private=0 and false gives private=1.
        params.put("private", isPrivate);
        Log.e("", "Params: " + params.toString());
        return params;
    }
}

/*
 * A Volley string request for the drawer activity that authenticates with the stored API key and
 * sends no form parameters.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import info.zalnozo.materials.utils.AppPreferences;

class BaseDrawerRequest2 extends com.android.volley.toolbox.StringRequest {
    final BaseDrawerActivity activity;

    BaseDrawerRequest2(BaseDrawerActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Volley asks for headers when it sends the request, so the key is read from preferences
        // at that moment.
        AppPreferences preferences = new AppPreferences(activity.getApplicationContext());
        headers.put("Authorization", preferences.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // The map stays empty, so a POST body built from it carries no fields.
        Map<String, String> params = new HashMap<>();
        Log.e("params", params.toString());

        return params;
    }
}

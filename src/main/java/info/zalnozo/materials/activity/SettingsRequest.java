/*
 * Volley string request for SettingsActivity that sends no form parameters and carries the stored
 * API key as its Authorization header.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

class SettingsRequest extends StringRequest {
    final SettingsActivity activity;

    /**
     * Method, URL and both listeners go straight to StringRequest; the activity supplies the
     * Context that AppPreferences needs.
     */
    SettingsRequest(SettingsActivity activity, int method, String url, Listener<String> response, ErrorListener error) {
        super(method, url, response, error);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A fresh AppPreferences is created each time getHeaders() runs, so the key is read at that moment.
        AppPreferences preferences = new AppPreferences(activity.getApplicationContext());
        headers.put("Authorization", preferences.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // getParams returns an empty map on every call, logged before returning, so only the URL
        // and header identify the request.
        Map<String, String> params = new HashMap<String, String>();
        Log.e("params", params.toString());
        return params;
    }
}

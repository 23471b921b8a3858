/*
 * Builds a Volley string request from the settings screen that sends the API key as the
 * Authorization header and the username typed in the form as its one parameter.
 */
package info.zalnozo.materials.activity;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class SettingsRequest2 extends com.android.volley.toolbox.StringRequest {

    final SettingsActivity activity;

    SettingsRequest2(SettingsActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new AppPreferences is made on each call, so the key is always read fresh.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", new AppPreferences(activity.getApplicationContext()).getApiKey());
        return headers;
    }


    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Surrounding spaces are trimmed and the field is read when Volley builds the body, e.g. "
        // sam " is sent as "sam".
        params.put("username", activity.username.getText().toString().trim());
        return params;
    }
}

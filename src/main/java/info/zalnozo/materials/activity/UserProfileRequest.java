/*
 * Volley string request for UserProfileActivity that authorizes with the stored API key and sends
 * no form parameters.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import info.zalnozo.materials.utils.AppPreferences;

class UserProfileRequest extends com.android.volley.toolbox.StringRequest {
    final UserProfileActivity activity;

    UserProfileRequest(UserProfileActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }


    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        // A new AppPreferences is read on each call, so the currently stored key is the one sent.
        headers.put("Authorization", new AppPreferences(activity.getApplicationContext()).getApiKey());
        return headers;
    }


    @Override
    protected Map<String, String> getParams() {
        // The empty map means the request body carries no form fields.
        Map<String, String> params = new HashMap<String, String>();
        Log.e("params", params.toString());
        return params;
    }
}

/*
 * Request from the public activity that authorizes with the stored API key and posts the device's
 * Android id plus the saved location state and country.
 */
package info.zalnozo.materials.activity;

import android.provider.Settings;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import info.zalnozo.materials.utils.AppPreferences;

class PublicRequest extends com.android.volley.toolbox.StringRequest {
    final PublicActivity activity;

    PublicRequest(PublicActivity publicActivity, int post, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener responseErrorListener) {
        super(post, url, responseListener, responseErrorListener);
        this.activity = publicActivity;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap();
        // The key is read through a new AppPreferences over the application context every time
        // headers are built.
        params.put("Authorization", new AppPreferences(activity.getApplicationContext()).getApiKey());
        return params;
    }

    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        // These values are read when Volley builds the body, so a location saved after
        // construction is still sent.
        params.put("device_id", Settings.Secure.getString(activity.getApplicationContext().getContentResolver(), "android_id"));
        params.put("state", activity.preferences.getLocationState());
        params.put("country", activity.preferences.getLocationCountry());
        Log.e("params", params.toString());
        return params;
    }
}

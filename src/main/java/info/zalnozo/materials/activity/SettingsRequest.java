package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import c.a.a.a.m;
import c.a.a.r.a_2;
import c.a.a.r.b_2;

/**
 * Request with an Authorization entry and an empty parameter map.
 */
class SettingsRequest extends m {
    final SettingsActivity activity;

    SettingsRequest(SettingsActivity activity, int method, String url, b_2<String> response, a_2 error) {
        super(method, url, response, error);
        this.activity = activity;
    }

    @Override
    public Map<String, String> e() {
        Map<String, String> headers = new HashMap<>();
        // A fresh AppPreferences is created each time e() runs, so the key is read at that moment.
        AppPreferences preferences = new AppPreferences(activity.getApplicationContext());
        headers.put("Authorization", preferences.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<String, String>();
        Log.e("params", params.toString());
        return params;
    }
}

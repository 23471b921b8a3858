/*
 * A Volley string request for one page of featured ads, sending the API key as an Authorization
 * header and the category, page and user as form parameters.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import info.zalnozo.materials.utils.AppPreferences;

class FeatureAdRequest extends com.android.volley.toolbox.StringRequest {
    final FeatureAdActivity activity;

    /**
     * Page number sent in the page parameter, fixed when the request is built.
     */
    final int page;

    FeatureAdRequest(FeatureAdActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        AppPreferences preferences = new AppPreferences(activity.getApplicationContext());
        headers.put("Authorization", preferences.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("cat_id", "1");
        params.put("page", String.valueOf(page));
        // With no stored user id, the request falls back to "1"; for page 2 and no id, the body is
        // cat_id=1, page=2, user_id=1.
        params.put("user_id", activity.prefs.getUserId() != null? activity.prefs.getUserId() : "1");
        Log.e("params", params.toString());

        return params;
    }
}

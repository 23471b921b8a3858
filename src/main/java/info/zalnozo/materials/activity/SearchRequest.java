/*
 * Volley string request for a page of search results. Its headers carry the API key read from a
 * new AppPreferences rather than from the activity's URL config. Its form body holds the typed
 * keyword, the page and a user id, all read from the activity when Volley builds the request.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class SearchRequest extends com.android.volley.toolbox.StringRequest {

    final SearchActivity activity;
    final int page;

    SearchRequest(SearchActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener,
                  com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        // A new AppPreferences is created from the application context on each call.
        AppPreferences preferences = new AppPreferences(activity.getApplicationContext());
        params.put("Authorization", preferences.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", activity.searchField.getText().toString());
        params.put("page", String.valueOf(page));
        // When the URL config has no user id, "1" is sent in its place; getUserId is called twice,
        // once for the check and once for the value.
        String userId = activity.urlConfig.getUserId() == null ? "1" : activity.urlConfig.getUserId();
        params.put("user_id", userId);
        Log.e("params", params.toString());
        return params;
    }
}

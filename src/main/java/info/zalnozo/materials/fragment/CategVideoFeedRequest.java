/*
 * Volley string request that fetches one page of posts for a category. The Authorization header
 * carries the stored API key, read through preferences built from the activity's application
 * context, and the form parameters send the category id, the page and the user id.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class CategVideoFeedRequest extends com.android.volley.toolbox.StringRequest {
    final CategVideoFragment fragment;
    final int page;

    CategVideoFeedRequest(CategVideoFragment fragment, int method, String url, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error, int page) {
        super(method, url, response, error);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // getActivity() is dereferenced directly, so the fragment must be attached when Volley
        // builds the headers.
        AppPreferences appPrefs = new AppPreferences(fragment.getActivity()
                .getApplicationContext());
        headers.put("Authorization", appPrefs.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("cat_id", fragment.categoryId);
        params.put("page", String.valueOf(page));
        // When settings hold no user id, the value "1" is sent instead.
        params.put("user_id", fragment.settings.getUserId() == null ? "1" : fragment.settings.getUserId());
        Log.e("params", params.toString());
        return params;
    }
}

package info.zalnozo.materials.fragment;

import android.util.Log;

import info.zalnozo.materials.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Search over all category posts. The page is fixed when the request is built; the keyword is read
 * from the search field when the params are built.
 */
class CategVideoSearchRequest extends com.android.volley.toolbox.StringRequest {
    final CategVideoSearchFragment fragment;
    final int page;

    CategVideoSearchRequest(CategVideoSearchFragment fragment, int method, String url, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error, int page) {
        super(method, url, response, error);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        AppPreferences appPrefs = new AppPreferences(fragment.getActivity()
                .getApplicationContext());
        headers.put("Authorization", appPrefs.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // An empty keyword matches every post.
        params.put("keyword", fragment.searchText == null ? "" : fragment.searchText.getText().toString());
        params.put("page", String.valueOf(page));
        params.put("user_id", fragment.settings.getUserId() == null ? "1" : fragment.settings.getUserId());
        Log.e("params", params.toString());
        return params;
    }
}

/*
 * Request for one page of the people list shown by SuppliersListFragment. The Authorization header
 * comes from the fragment's preferences. The body carries the search text as keyword and the page
 * number fixed at construction.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class UsersListRequest extends com.android.volley.toolbox.StringRequest {

    final SuppliersListFragment fragment;

    final int page;

    UsersListRequest(SuppliersListFragment fragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.page = page;

    }
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", fragment.preferences.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();

        try {
            // If the fragment's search view is not created yet, the exception is caught and
            // keyword is sent empty, which is the case for the first load.
            params.put("keyword", fragment.searchView.getQuery().toString());
        } catch (Exception e) {
            params.put("keyword", "");
        }

        // The page is sent as a decimal string, e.g. page 1 sends 1.
        params.put("page", String.valueOf(page));


        Log.e("params",params.toString());

        return params;
    }
}

/*
 * Request for one page of a supplier's materials. The Authorization header comes from the
 * activity's session. The body carries the current search text as keyword, the supplier id and the
 * page number given at construction.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class SuppliersPageRequest extends com.android.volley.toolbox.StringRequest {

    final int page;

    final SuppliersPageActivity activity;

    SuppliersPageRequest(SuppliersPageActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();

        try {
            // The search text is read when the body is built; if the search view does not exist
            // yet, the exception is caught and keyword is sent empty.
            params.put("keyword", activity.searchView.getQuery().toString());
        } catch (Exception e) {
            params.put("keyword", "");
        }

        // The supplier id is read from the intent extra named user_id, not supplier_id.
        params.put("supplier_id", activity.getIntent().getStringExtra("user_id"));

        // Example: a request built with page 3 sends page as the string 3.
        params.put("page", String.valueOf(page));


        Log.e("params",params.toString());

        return params;
    }
}

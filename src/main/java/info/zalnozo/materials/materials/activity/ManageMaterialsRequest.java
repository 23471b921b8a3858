/*
 * Volley string request for one page of the current supplier's materials, filtered by the
 * activity's search text.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ManageMaterialsRequest extends StringRequest {
    final ManageMyMaterialsActivity activity;
    final int page;

    ManageMaterialsRequest(ManageMyMaterialsActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Sends the API key from the activity's config as the raw Authorization header value, with
        // no scheme prefix.
        headers.put("Authorization", this.activity.config.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // If searchView is still null or reading it throws, the keyword falls back to an empty
        // string rather than failing the request.
        try {
            params.put("keyword", this.activity.searchView.getQuery().toString());
        } catch (Exception e) {
            params.put("keyword", "");
        }
        params.put("supplier_id", this.activity.config.getUserId());
        // The page goes out as decimal text, so 3 becomes "3"; Volley form-encodes these params
        // when the method carries a body.
        params.put("page", String.valueOf(this.page));
        Log.e("params", params.toString());
        return params;
    }
}

package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged query of the user's own quotes. The keyword is read from the activity's search view when
 * Volley builds the body, not when the request is created.
 */
class MyQuotesSearchRequest extends StringRequest {
    final MyQuotesActivity activity;
    final int page;

    MyQuotesSearchRequest(MyQuotesActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", this.activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Any failure reading the query, such as a search view not yet set, falls back to an empty
        // keyword so the page still loads.
        try {
            params.put("keyword", this.activity.searchView.getQuery().toString());
        } catch (Exception e) {
            params.put("keyword", "");
        }
        params.put("page", String.valueOf(page));
        Log.e("params", params.toString());
        return params;
    }
}

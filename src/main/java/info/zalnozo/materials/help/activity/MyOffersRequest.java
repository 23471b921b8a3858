/*
 * Volley string request for one page of offers. It sends the session's API key as the
 * Authorization header and posts the search keyword and page number as form fields.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class MyOffersRequest extends com.android.volley.toolbox.StringRequest {
    final MyOffersActivity activity;
    final int page;

    MyOffersRequest(MyOffersActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        try {
            // Read when Volley builds the body; if the read fails, as it does while searchView is
            // still null, an empty keyword is sent instead.
            params.put("keyword", activity.searchView.getQuery().toString());
        } catch (Exception e) {
            params.put("keyword", "");
        }
        params.put("page", String.valueOf(page));
        Log.e("params", params.toString());
        return params;
    }
}

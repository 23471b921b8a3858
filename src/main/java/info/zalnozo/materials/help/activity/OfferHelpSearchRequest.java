/*
 * Volley string request for one page of the offer-help list. It sends the search view's current
 * query as "keyword" and the page given at construction as "page", with the session API key as the
 * Authorization header.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class OfferHelpSearchRequest extends com.android.volley.toolbox.StringRequest {
    final OfferHelpActivity activity;
    final int page;

    OfferHelpSearchRequest(OfferHelpActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity=activity;
        this.page=page;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization",activity.session.getApiKey());
        return params;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        try {
            // The query is read when Volley builds the body, so it reflects the search view at
            // send time. An exception while reading it sends an empty keyword.
            params.put("keyword", activity.searchView.getQuery().toString());
        } catch (Exception e) {
            params.put("keyword", "");
        }
        params.put("page",String.valueOf(page));
        Log.e("params", params.toString());
        return params;
    }
}

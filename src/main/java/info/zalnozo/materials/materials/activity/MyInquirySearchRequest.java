/*
 * A Volley string request for one page of MyInquiryActivty's requests. It sends the config API key
 * as the Authorization header. The body holds the search view's current query, a fixed
 * restaurant_id of "1" and the page number given at construction.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>StringRequest</code> for MyInquiryActivty
 */
class MyInquirySearchRequest extends StringRequest {
    final MyInquiryActivty activity;
    final int page;

    MyInquirySearchRequest(MyInquiryActivty activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int page){
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", activity.config.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        try {
            // If the query can't be read, the keyword falls back to empty so the page is still
            // requested.
            params.put("keyword", activity.searchView.getQuery().toString());
        } catch (Exception e) {
            params.put("keyword", "");
        }
        params.put("restaurant_id", "1");
        // For example, page 3 is sent as the string "3".
        params.put("page", String.valueOf(page));
        Log.e("params", params.toString());
        return params;
    }
}

/*
 * A Volley string request for one page of MyOrdersActivity's orders. It sends the config API key
 * as the Authorization header, and its body holds the search view's current query and the page
 * number given at construction.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>StringRequest</code> for MyOrdersActivity
 */
class MyOrdersSearchRequest extends StringRequest {
    final MyOrdersActivity activity;
    final int page;

    MyOrdersSearchRequest(MyOrdersActivity activity,int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int page){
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
            // If the query can't be read, the keyword is sent empty instead of the request
            // failing.
            params.put("keyword", activity.searchView.getQuery().toString());
        } catch (Exception e) {
            params.put("keyword", "");
        }
        // Unlike the inquiry search, no restaurant_id is sent; for example, page 2 gives the body
        // keyword plus page "2".
        params.put("page", String.valueOf(page));
        Log.e("params", params.toString());
        return params;
    }
}

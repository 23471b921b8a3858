/*
 * Volley string request for one page of new-chat search results; it is authorized with the session
 * API key and sends the search view's current text as the keyword.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class NewChatSearchRequest extends com.android.volley.toolbox.StringRequest {
    final NewChatActivity activity;
    final int page;

    NewChatSearchRequest(NewChatActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.page = page;
    }


    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.session.getApiKey());

        return headers;
    }


    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            // Any failure while reading the query, such as a missing search view, sends an empty
            // keyword instead of failing the request.
            params.put("keyword", activity.searchView.getQuery().toString());
        } catch (Exception e) {
            params.put("keyword", "");
        }
        // The page is fixed when the request is built, while the keyword is read when Volley
        // builds the body.
        params.put("page", String.valueOf(page));
        Log.e("params", params.toString());
        return params;
    }
}

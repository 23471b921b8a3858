/*
 * Volley string request for MaterialsFragment that authenticates with the session API key and
 * sends the current search text and a page number as form parameters.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SearchPageRequest extends StringRequest {
    final MaterialsFragment svr;
    final int page;

    SearchPageRequest(MaterialsFragment materialsFragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int current_page) {
        super(method, url, listener, errorListener);
        this.svr=materialsFragment;
        this.page=current_page;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", svr.session.getApiKey());
        return headers;
    }

    /**
     * Passing the search keyword and page as request parameters
     */
    @Override
    protected Map<String, String> getParams() {
        // The keyword is read when Volley builds the body, so it reflects the search box at send
        // time; any exception while reading it sends an empty keyword instead.
        Map<String, String> headers = new HashMap<String, String>();
        try {
            headers.put("keyword", svr.searchView.getQuery().toString());
        }
        catch (Exception e){
            headers.put("keyword", "");
        }

        // Example: page 3 with the query cement gives keyword=cement and page=3.
        headers.put("page", String.valueOf(page));

        Log.e("params", headers.keySet().toString());
        return headers;
    }
}

/*
 * Volley string request for one page of group search results. Its headers carry the API key from
 * the activity's server config, and its form parameters hold the current search text and page
 * number, read from the activity when Volley builds the request rather than when it is
 * constructed.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class CreateGroupRequest2 extends com.android.volley.toolbox.StringRequest {

    final CreateGroupActivity activity;
    final int page;

    CreateGroupRequest2(CreateGroupActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Authorization", activity.serverConfig.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();

        // Any exception while reading the search view, such as a null view, falls back to an empty
        // keyword so the request still goes out.
        try {
            String keyword = activity.searchView.getQuery().toString();
            params.put("keyword", keyword);
        } catch (Exception e) {
            params.put("keyword", "");
        }

        // The page is sent as decimal text, e.g. page 3 becomes "3".
        params.put("page", String.valueOf(page));

        Log.e("params", params.toString());

        return params;
    }
}

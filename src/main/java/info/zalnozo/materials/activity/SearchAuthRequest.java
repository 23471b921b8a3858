/*
 * Volley string request for the search screen that sends the API key from the URL config in the
 * Authorization header and no form parameters.
 */
package info.zalnozo.materials.activity;

import java.util.HashMap;
import java.util.Map;

class SearchAuthRequest extends com.android.volley.toolbox.StringRequest {

    final SearchActivity activity;

    SearchAuthRequest(SearchActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Authorization", activity.urlConfig.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {


        // With an empty map Volley sends no form body, so the URL alone defines the request.
        Map<String, String> params = new HashMap<String, String>();

        return params;
    }
}

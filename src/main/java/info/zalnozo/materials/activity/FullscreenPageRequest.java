/*
 * Volley string request for FullscreenActivity that sends only the page number as a form parameter
 * and no headers, unlike AuthorizedFullscreenPageRequest, which also sends postUserId and the API
 * key.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class FullscreenPageRequest extends com.android.volley.toolbox.StringRequest {
    
    final int page;
    final FullscreenActivity activity;
    
    FullscreenPageRequest(FullscreenActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public Map < String, String > getHeaders() {
        // Nothing is ever added to this map, so the log line always prints {}.
        HashMap < String, String > headers = new HashMap < String, String > ();
        Log.e("params", headers.toString());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));

        Log.e("params", params.toString());
        return params;
    }
}

/*
 * Volley string request that uploads the session's seen list, as its toString text, with the
 * session API key as the Authorization header.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class SeenListPostRequest extends com.android.volley.toolbox.StringRequest {
    
    final BaseDrawerActivity activity;
    
    SeenListPostRequest(BaseDrawerActivity activity, int method, String url,
                        com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }
    
    /**
     * Passing some request headers
     */
    @Override
    public Map < String, String > getHeaders() {
        HashMap < String, String > headers = new HashMap < String, String > ();
        // Both the header and the body are read from userSession when Volley sends the request, so
        // entries added after construction are still included.
        headers.put("Authorization", activity.userSession.getApiKey());
        return headers;
    }
    
    @Override
    protected Map < String, String > getParams() {
        Map < String, String > params = new HashMap < String, String > ();
        params.put("seen_list", activity.userSession.getSeenList().toString());
        Log.e("PostSeenList", "Params: " + params.toString());
        return params;
    }
}

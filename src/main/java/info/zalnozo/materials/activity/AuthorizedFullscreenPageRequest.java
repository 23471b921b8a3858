/*
 * Volley string request that posts a page number and the activity's postUserId as form parameters,
 * with the API key from AppPreferences as the Authorization header, all read only when Volley asks
 * for headers and parameters while sending.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import info.zalnozo.materials.utils.AppPreferences;

class AuthorizedFullscreenPageRequest extends com.android.volley.toolbox.StringRequest {
    
    final int page;
    final FullscreenActivity activity;
    
    AuthorizedFullscreenPageRequest(FullscreenActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.page = page;
    }
    
    /**
     * Passing some request headers
     */
    @Override
    public Map < String, String > getHeaders() {
        HashMap < String, String > headers = new HashMap < String, String > ();
        AppPreferences preferences = new AppPreferences(activity.getApplicationContext());
        // The key is looked up again on every call rather than kept in the request, so it reflects
        // whatever AppPreferences holds at send time.
        headers.put("Authorization", preferences.getApiKey());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", activity.postUserId);
        params.put("page", String.valueOf(page));
    
        Log.e("params", params.toString());
        return params;
    }
}

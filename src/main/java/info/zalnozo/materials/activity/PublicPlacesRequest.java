/*
 * Builds the public-posts request: the header carries the stored API key, and the form fields
 * carry the page number with the saved state, country and city.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class PublicPlacesRequest extends com.android.volley.toolbox.StringRequest {
    final PublicActivity activity;
    final int pageNumber;
    PublicPlacesRequest(PublicActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener,int pageNumber) {
        super(method, url, listener, errorListener);
        this.activity=activity;
        this.pageNumber=pageNumber;
    }
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", activity.preferences.getApiKey());
        // Only the header names are logged, so the key value does not appear in the log.
        Log.e("params", headers.keySet().toString());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Page 2 is sent as "2", and the location fields are read from preferences each time
        // Volley asks for the params.
        params.put("page", String.valueOf(pageNumber));
        params.put("state", activity.preferences.getLocationState());
        params.put("country", activity.preferences.getLocationCountry());
        params.put("city", activity.preferences.getLocationCity());
        Log.e("params", params.toString());
        return params;
    }
}

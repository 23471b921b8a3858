/*
 * Volley string request for SellProductsActivity that sends the session's API key as the
 * Authorization header and the given latitude and longitude as form parameters.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class NearbyProductsRequest extends StringRequest {

    final SellProductsActivity svr;
    final String latitude;
    final String longitude;

    NearbyProductsRequest(SellProductsActivity svr, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String lat, String lng) {
        super(method, url, listener, errorListener);
        this.svr=svr;
        this.latitude=lat;
        this.longitude=lng;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        // The key is read from the activity's session each time headers are built, not when the
        // request is constructed.
        headers.put("Authorization", svr.session.getApiKey());
        return headers;
    }

    /**
     * Passing the coordinates as request parameters
     */
    @Override
    protected Map<String, String> getParams() {
        // Both values go in as the strings given to the constructor; Volley encodes this map as
        // the body for POST and PUT requests.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("latitude", latitude);
        headers.put("longitude", longitude);

        Log.e("params", headers.keySet().toString());
        return headers;
    }
}

/*
 * Volley string request that posts the latitude and longitude strings given at construction, with
 * the session API key as the Authorization header.
 */
package info.zalnozo.materials.help.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class OfferHelpLocationRequest extends com.android.volley.toolbox.StringRequest {
    final OfferHelpActivity activity;
    final String latitude;
    final String longitude;

    OfferHelpLocationRequest(OfferHelpActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String latitude, String longitude) {
        super(method, url, listener, errorListener);
        this.activity=activity;
        this.latitude=latitude;
        this.longitude=longitude;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // The API key is read from the session when headers are requested, not when the request is
        // built.
        params.put("Authorization",activity.session.getApiKey());
        return params;
    }

    @Override
    protected Map<String, String> getParams() {

        // Nothing is read from views here; both values are fixed at construction, so every call
        // returns the same body.
        Map<String, String> params = new HashMap<String, String>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        Log.e("params", params.toString());
        return params;
    }
}

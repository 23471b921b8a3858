/*
 * Sends a Volley string request on behalf of BuyProductsActivityNew, reading the activity's
 * session key for the Authorization header and its isPrivate flag for a single form parameter,
 * with results going to the listeners passed in.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class BuyProductsRequest extends com.android.volley.toolbox.StringRequest {
    final BuyProductsActivityNew activity;


    BuyProductsRequest(BuyProductsActivityNew activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {

        super(method, url,  listener, errorListener);
this.activity = activity;
    }

    /**
     * Passing some request headers
     */
    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        // Read from the activity's session on each call, so the header carries the key current
        // when Volley sends the request.
        headers.put("Authorization", activity.session.getApiKey());
        return headers;
    }

    /**
     * Request parameters: the "private" flag
     *
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        String isPrivate = (activity.isPrivate)?"0":"1";
        params.put("private", isPrivate);
        Log.e("", "Params: " + params.toString());
        return params;
    }


}

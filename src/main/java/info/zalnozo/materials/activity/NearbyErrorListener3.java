/*
 * Volley error listener for a nearby-screen request that only logs the message and network
 * response; networkResponse is null when no HTTP response arrived, and it prints as "null".
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class NearbyErrorListener3 implements com.android.volley.Response.ErrorListener {

    final NearbyActivity activity;

    NearbyErrorListener3(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse clientError = error.networkResponse;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + clientError);
    }
}

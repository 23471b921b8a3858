/*
 * Logs failed Volley requests for PublicActivity with the error message and the network response;
 * a failure that got no response logs the code as null.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class PublicErrorListener6 implements com.android.volley.Response.ErrorListener {
    final PublicActivity activity;

    PublicErrorListener6(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse errorResponse = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + errorResponse);
    }
}

/*
 * Logs a failed request from the public activity with its message and the network response object,
 * which is null when no response arrived.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class PublicErrorListener7 implements com.android.volley.Response.ErrorListener {
    final PublicActivity activity;

    PublicErrorListener7(PublicActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse response = error.networkResponse;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + response);
    }
}

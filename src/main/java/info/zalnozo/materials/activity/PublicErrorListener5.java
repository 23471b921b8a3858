/*
 * Handles a Volley error on the public screen by logging the error message, the network response
 * and the error's toString under PublicActivity.TAG; the screen is not updated.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class PublicErrorListener5 implements com.android.volley.Response.ErrorListener {

    final PublicActivity activity;

    PublicErrorListener5(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(PublicActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse + "  error:  " + error.toString());
    }
}

/*
 * Logs a failed fullscreen-screen request with its message, the network response object (null when
 * no response arrived) and the error's string form.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class FullscreenErrorListener5 implements com.android.volley.Response.ErrorListener {
    final FullscreenActivity activity;

    FullscreenErrorListener5(FullscreenActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(FullscreenActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + error.networkResponse + "  error:  " + error.toString());
    }
}

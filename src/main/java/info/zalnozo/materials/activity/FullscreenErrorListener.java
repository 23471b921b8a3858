/*
 * Logs a failed Volley request for the fullscreen screen; networkResponse is null when no response
 * was received, and the log then shows "null".
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class FullscreenErrorListener implements com.android.volley.Response.ErrorListener {

    final FullscreenActivity activity;

    FullscreenErrorListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;

        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}

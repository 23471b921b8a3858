/*
 * Volley error handler for the category video fragment that only logs the error message and the
 * network response, and changes no view.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class CategVideoErrorListener implements com.android.volley.Response.ErrorListener {
    final CategVideoFragment fragment;

    CategVideoErrorListener(CategVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // networkResponse may be null, and the log then shows the text null.
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}

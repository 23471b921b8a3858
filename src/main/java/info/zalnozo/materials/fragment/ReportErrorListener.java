/*
 * Volley error callback for reportPost in CategVideoSearchFragment. It only logs the message and
 * the network response, leaving the popup open and telling the user nothing.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class ReportErrorListener implements com.android.volley.Response.ErrorListener {

    final  CategVideoSearchFragment fragment;

    ReportErrorListener(CategVideoSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        String errorLog = "Volley error: " + error.getMessage() + ", code: " + networkResponse;
        Log.e("demo", errorLog);
    }
}

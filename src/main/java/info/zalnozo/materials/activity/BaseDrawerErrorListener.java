/*
 * Logs failed Volley requests from the drawer activity with the error message and the network
 * response; a failure that got no response logs the code as null.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class BaseDrawerErrorListener implements com.android.volley.Response.ErrorListener {
    final BaseDrawerActivity activity;

    BaseDrawerErrorListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse errorResponse = error.networkResponse;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + errorResponse);
    }
}

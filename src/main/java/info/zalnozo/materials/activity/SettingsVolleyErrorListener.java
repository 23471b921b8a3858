/*
 * Volley error listener for the settings screen that only logs the message and the raw network
 * response.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class SettingsVolleyErrorListener implements com.android.volley.Response.ErrorListener {

    final SettingsActivity activity;

    SettingsVolleyErrorListener(SettingsActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // networkResponse is null when no reply arrived, and the log then shows null.
        final com.android.volley.NetworkResponse request = error.networkResponse;
        Log.e("LoginDialogFragment", "Volley error: " + error.getMessage() + ", code: " + request);
    }
}

/*
 * Receives Volley's failure callback for the request built in MapActivity.sendLocation. The map
 * stays open, so the user can send again.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.widget.Toast;

/**
 * Logs a failed location send and tells the user with a short toast.
 */
class MapSendErrorListener implements com.android.volley.Response.ErrorListener {
    final MapActivity activity;

    MapSendErrorListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // networkResponse is null when no reply arrived, as on a timeout; string concatenation
        // then prints "null" rather than throwing.
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        Toast.makeText(activity.getApplicationContext(), "Volley error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Logs a Volley failure for UserProfileActivity under the tag "demo" and changes nothing on
 * screen.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class UserProfileErrorListener implements com.android.volley.Response.ErrorListener {

    final UserProfileActivity activity;

    UserProfileErrorListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
        // networkResponse is null when no HTTP response came back. The object itself is
        // concatenated, so the log shows null or its toString rather than a status code.
        Log.e("demo", "Volley error: " + volleyError.getMessage() + ", code: " + networkResponse);
    }
}

/*
 * Logs a failed profile request with its message and the network response object, which is null
 * when no response arrived.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class UserProfileErrorListener8 implements com.android.volley.Response.ErrorListener {
    final UserProfileActivity activity;

    UserProfileErrorListener8(UserProfileActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse response = error.networkResponse;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + response);
    }
}

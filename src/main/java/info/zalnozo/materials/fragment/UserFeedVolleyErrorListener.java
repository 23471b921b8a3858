/*
 * Volley error handler for the user feed that only logs the error message and the network
 * response, and changes no view.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class UserFeedVolleyErrorListener implements com.android.volley.Response.ErrorListener {
    final UserFeedFragment fragment;

    UserFeedVolleyErrorListener(UserFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}

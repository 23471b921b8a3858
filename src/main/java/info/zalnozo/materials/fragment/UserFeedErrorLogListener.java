/*
 * Volley error handler for the user feed that logs the message, the network response and the
 * error's own string form, without changing any view.
 */
package info.zalnozo.materials.fragment;

import android.util.Log;

class UserFeedErrorLogListener implements com.android.volley.Response.ErrorListener {
    final UserFeedFragment fragment;

    UserFeedErrorLogListener(UserFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("UserFeedFragment", "Volley error: " + error.getMessage() + ", code: " + networkResponse + "  error:  " + error.toString());
    }
}

/*
 * Volley calls this on the main thread when the request to report a group post fails, and nothing
 * on the screen changes.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Reporting a post failed; only logged.
 */
class GroupInsideErrorListener implements com.android.volley.Response.ErrorListener {
    final GroupInsideActivity activity;

    GroupInsideErrorListener(GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // The response object is printed as is, and it is null on a timeout or when there is no
        // connection.
        Log.e(GroupInsideActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}

/*
 * Volley calls this on the main thread when the request to open a group fails, and the screen
 * stays as it is.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Opening the group failed; only logged.
 */
class GroupInsideErrorListener2 implements com.android.volley.Response.ErrorListener {
    final GroupInsideActivity activity;

    GroupInsideErrorListener2(GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // When no reply reached the server or came back, the code part reads null.
        Log.e(GroupInsideActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}

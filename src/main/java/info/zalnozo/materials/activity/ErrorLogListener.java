package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Sending the new group photo failed; only logged.
 */
class ErrorLogListener implements com.android.volley.Response.ErrorListener {
    final GroupInsideActivity activity;

    ErrorLogListener(GroupInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(GroupInsideActivity.TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
    }
}

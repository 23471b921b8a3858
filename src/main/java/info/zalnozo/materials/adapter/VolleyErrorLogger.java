/*
 * Volley error listener for ChatAdapter requests that writes the error message and the network
 * response to the log and does nothing else.
 */
package info.zalnozo.materials.adapter;

import android.util.Log;

/**
 * Only logs. String concatenation prints "null" when error.networkResponse is null.
 */
class VolleyErrorLogger implements com.android.volley.Response.ErrorListener {
    final ChatAdapter outer;

    VolleyErrorLogger(ChatAdapter chatAdapter) {
        this.outer = chatAdapter;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The response object itself is logged through its string form, not just its status code.
        com.android.volley.NetworkResponse response = error.networkResponse;
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + response);
    }
}

/*
 * Volley error callback for the chat screen: it logs the error message and the network response
 * under the activity's log tag and changes nothing else.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class ChatErrorListener implements com.android.volley.Response.ErrorListener {
    final FriendsChatActivity activity;

    ChatErrorListener(final FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final com.android.volley.VolleyError w) {
        // Volley leaves this null when no response arrived, for example on a timeout, and the log
        // line then shows "null".
        final com.android.volley.NetworkResponse networkResponse = w.networkResponse;
        Log.e(activity.tag, "Volley error: " + w.getMessage() + ", code: " +
                networkResponse);
    }
}

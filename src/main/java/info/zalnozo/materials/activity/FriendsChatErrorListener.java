package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * On a failed send, puts the text captured at construction back into the message input so it is
 * not lost.
 */
class FriendsChatErrorListener implements com.android.volley.Response.ErrorListener {

    final FriendsChatActivity activity;
    final String message;

    FriendsChatErrorListener(FriendsChatActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        activity.recordView.getMessageView().setText(this.message);
    }
}

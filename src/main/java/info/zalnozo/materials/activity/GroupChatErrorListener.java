/*
 * Volley error listener for a group chat send. It logs the failure under the activity's tag and
 * writes the message passed in at construction into the text view of the activity's audio record
 * view.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class GroupChatErrorListener implements com.android.volley.Response.ErrorListener {

    final GroupChatActivity activity;
    final String message;


    GroupChatErrorListener(GroupChatActivity activity, String message) {

        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse clientError = error.networkResponse;
        Log.e(activity.tag, "Volley error: " + error.getMessage() + ", code: " + clientError);
        activity.audioRecordView.getMessageView().setText(this.message);
    }
}

/*
 * Handles a failed comment post by logging the error and writing the comment text captured at
 * construction back into the activity's input field.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

class CommentErrorListener implements com.android.volley.Response.ErrorListener {

    final CommentsActivity activity;
    final String originalText;

    CommentErrorListener(CommentsActivity activity, String originalText) {
        this.activity = activity;
        this.originalText = originalText;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        com.android.volley.NetworkResponse networkResponse = error.networkResponse;

        // networkResponse is null when no response arrived, and the log then shows "null".
        Log.e("demo", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
        activity.etComment.setText(originalText);

    }

}

/*
 * Volley error handler for comment deletion that only logs the failure and changes no adapter
 * state or views.
 */
package info.zalnozo.materials.adapter;

import android.util.Log;

class CommentDeleteErrorListener implements com.android.volley.Response.ErrorListener {
    final CommentsAdapter adapter;

    CommentDeleteErrorListener(CommentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // networkResponse is concatenated directly, so an error without a response prints "null"
        // for the code.
        Log.e("CommentActivity", "Volley error: " + error.getMessage() +
                ", code: " + networkResponse + "  error:  " + error.toString());


    }
}

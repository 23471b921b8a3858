/*
 * Receives the server's reply to a comment delete as a string, logs it, and parses it as JSON to
 * read its boolean "error" field.
 */
package info.zalnozo.materials.adapter;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CommentDeleteResponseListener implements Response.Listener<String> {
    final CommentsAdapter adapter;

    CommentDeleteResponseListener(CommentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        Log.e("CommentActivity", "Delete Comment: " + response);
        try {
            JSONObject st = new JSONObject(response);
            // Only an "error" value of false is logged. A reply that is not JSON or lacks the
            // field throws JSONException, which is caught and dropped.
            if (!st.getBoolean("error"))
                Log.e("DeletePost", "error: false  ");
        } catch (JSONException exception) {
        }
    }
}

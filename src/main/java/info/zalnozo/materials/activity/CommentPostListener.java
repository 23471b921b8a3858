/*
 * Handles the server's reply to a comment post by parsing the JSON and checking its "error" flag.
 * On success it turns the returned "comment" object into a Comment with a User, appends it to the
 * activity's list and refreshes the adapter. A true flag only logs the server message.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.model.Comment;
import app.core.data.model.User;
import info.zalnozo.materials.utils.AppPreferences;

class CommentPostListener implements com.android.volley.Response.Listener<String> {

    final CommentsActivity activity;
    final AppPreferences prefs;

    CommentPostListener(CommentsActivity activity, AppPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onResponse(String response) {
        Log.e("demo", "response: " + response.toString());
        try {
            // Parsing json object response
            // response will be a json object
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");

            if (!error) {
                JSONObject obj = jObj.getJSONObject("comment");
                // The input is cleared before the remaining fields are read, so a missing key
                // below leaves the field empty with no comment added, and the JSONException is
                // only logged.
                activity.etComment.setText("");

                Comment c = new Comment();
                c.setComment(obj.getString("comment"));
                c.setCommentId(obj.getString("comment_id"));

                User u = new User();
                // The user id comes from local preferences, not from the response.
                u.setId(prefs.getUserId());
                u.setName(obj.getString("name"));
                u.setImage(obj.getString("image"));

                c.setUser(u);
                activity.comments.add(c);

                activity.adapter.notifyDataSetChanged();
            } else {
                // Error in creating comment. Getting the error message
                String errorMsg = jObj.getString("message");
                Log.e("CommentActivity", errorMsg);
            }
        }
        catch (JSONException e) {
            // JSON error
            Log.e("demo", "json parsing error: " + e.getMessage());
        }
    }
}

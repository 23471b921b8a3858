/*
 * Parses a fresh comments response. Unless its error flag is true, every comments item becomes a
 * Comment with a nested User and is appended to the activity's comments list. The empty-comment
 * view's visibility is then set and the adapter refreshed.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.model.Comment;
import app.core.data.model.User;

class CommentsResponseListener implements com.android.volley.Response.Listener<String> {
    final CommentsActivity activity;

    CommentsResponseListener(CommentsActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        Log.e("TAG", "response: " + response);
        try {
            JSONObject jObj = new JSONObject(response);
            if (!jObj.getBoolean("error")) {
                JSONArray commentsArray = jObj.getJSONArray("comments");
                for (int i = 0; i < commentsArray.length(); i++) {
                    JSONObject commentObj = (JSONObject) commentsArray.get(i);
                    Comment c = new Comment();
                    c.setComment(commentObj.getString("comment"));
                    c.setCommentId(commentObj.getString("comment_id"));
                    User u = new User();
                    u.setUserId(commentObj.getString("user_id"));
                    u.setName(commentObj.getString("name"));
                    u.setImage(commentObj.getString("image"));
                    c.setUser(u);
                    activity.comments.add(c);
                }
                // The size counts the whole shared list, including earlier pages, so 0 is passed
                // only when no comment has loaded at all.
                if (activity.comments.size() == 0) {
                    activity.empty_comment.setVisibility(0);
                } else {
                    activity.empty_comment.setVisibility(8);
                }
                activity.adapter.notifyDataSetChanged();
                return;
            }
            // Reached only when the error flag is true.
            Log.e("TAG", jObj.optString("message"));
        } catch (JSONException e) {
            Log.e("TAG", "json parsing error: " + e.getMessage());
        }
    }
}

/*
 * Handles a Volley error by rebuilding the comment list from a cached response entry handed in at
 * construction. It logs the error, decodes the cached bytes as UTF-8 JSON and, when the server's
 * error flag is false, appends one Comment with its User for each array element to the activity's
 * entries. It then tells the adapter to refresh.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import app.core.data.model.Comment;
import app.core.data.model.User;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentsLoadListener implements com.android.volley.Response.ErrorListener {

    final ListLikeActivity activity;

    /**
     * Cache entry captured at construction; when it is null, an error produces only the log line
     * and the list is left untouched.
     */
    final com.android.volley.Cache.Entry response;

    CommentsLoadListener(ListLikeActivity activity, com.android.volley.Cache.Entry response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        Log.e("TAG", "Volley error: " + error.getMessage() + ", code: " + networkResponse);

        if (response != null) {
            try {
                String responseBody = new String(response.data, "UTF-8");
                JSONObject data = new JSONObject(responseBody);

                if (!data.getBoolean("error")) {
                    JSONArray commentArray = data.getJSONArray("comments");

                    // Entries are appended rather than replaced, so whatever the list already
                    // holds stays in front of the cached comments.
                    for (int i = 0; i < commentArray.length(); i++) {
                        JSONObject object = (JSONObject) commentArray.get(i);
                        Comment comment = new Comment();
                        comment.setComment(object.getString("comment"));
                        comment.setCommentId(object.getString("comment_id"));

                        User postUser = new User();
                        postUser.setUserId(object.getString("user_id"));
                        postUser.setName(object.getString("name"));
                        postUser.setImage(object.getString("image"));
                        comment.setUser(postUser);
                        activity.entries.add(comment);
                    }
                    activity.adapter.notifyDataSetChanged();
                } else {
                    Log.e("TAG", data.optString("message"));
                }
            } catch (Exception e) {
                // A missing key or bad JSON stops the loop where it is; comments already added
                // stay in the list, but the adapter is not notified.
                Log.e("", "json parsing error: " + e.getMessage());
            }
        }
    }
}

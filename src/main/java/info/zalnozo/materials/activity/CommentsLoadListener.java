package info.zalnozo.materials.activity;

import android.util.Log;

import core.data.api.model.Comment;
import core.data.api.model.User;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Error callback that still tries to show comments from the response given at construction, not
 * from the error.
 */
class CommentsLoadListener implements c.a.a.r.a_2 {

    final ListLikeActivity activity;

    final c.a.a.b_2.a_2 response;

    CommentsLoadListener(ListLikeActivity activity, c.a.a.b_2.a_2 response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m networkResponse = error.a;
        Log.e("TAG", "Volley error: " + error.getMessage() + ", code: " + networkResponse);

        // Without that response, this only logs.
        if (response != null) {
            try {
                String responseBody = new String(response.a, "UTF-8");
                JSONObject data = new JSONObject(responseBody);

                // When the server sets "error", the list is left as it was and only the message is
                // logged.
                if (!data.getBoolean("error")) {
                    JSONArray commentArray = data.getJSONArray("comments");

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
                        // Entries are appended, so comments already in the list stay.
                        activity.entries.add(comment);
                    }
                    activity.adapter.e();
                } else {
                    Log.e("TAG", data.getJSONObject("error").getString("message"));
                }
            } catch (Exception e) {
                // A parse failure mid-loop keeps the comments added so far, but the adapter call
                // below is skipped.
                Log.e("", "json parsing error: " + e.getMessage());
            }
        }
    }
}

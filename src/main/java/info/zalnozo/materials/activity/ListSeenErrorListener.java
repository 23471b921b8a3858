/*
 * Handles a failed seen-list request by logging it and, when a cache entry was passed in,
 * rebuilding the list from the cached body. The cached bytes are decoded as UTF-8 JSON. A true
 * error flag stops with the message logged. Otherwise each comments item becomes a Comment with a
 * nested User, is appended to the activity's entries list, and the adapter is then refreshed.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.data.model.Comment;
import app.core.data.model.User;

class ListSeenErrorListener implements com.android.volley.Response.ErrorListener {
    final ListSeenActivity activity;
    final com.android.volley.Cache.Entry cacheEntry;

    ListSeenErrorListener(ListSeenActivity activity, com.android.volley.Cache.Entry cache) {
        this.activity = activity;
        this.cacheEntry = cache;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse response = error.networkResponse;
        Log.e("TAG", "Volley error: " + error.getMessage() + ", code: " + response);
        // With no cache entry, the failure is only logged and the list is left untouched.
        if (cacheEntry != null) {
            try {
                String data = new String(cacheEntry.data, "UTF-8");
                JSONObject jObj = new JSONObject(data);
                if (jObj.getBoolean("error")) {
                    // optString without a default logs an empty string when message is missing.
                    Log.e("TAG", jObj.optString("message"));
                    return;
                }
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
                    activity.entries.add(c);
                }
                activity.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Log.e("", "json parsing error: " + e.getMessage());
            }
        }
    }
}

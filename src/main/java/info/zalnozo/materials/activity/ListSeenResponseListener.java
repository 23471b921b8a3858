/*
 * Parses a seen-list response into Comment objects, each carrying the viewer as a User, and
 * appends them to ListSeenActivity.entries. It then sets the seen counter and tells the adapter to
 * redraw. When the server flags an error, the message is logged and the list is left alone. A JSON
 * failure partway through the array is logged, and the rows already appended stay in entries
 * without a redraw.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import app.core.data.model.Comment;
import app.core.data.model.User;
import info.zalnozo.materials.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ListSeenResponseListener implements com.android.volley.Response.Listener < String > {
    
    final ListSeenActivity activity;
    
    ListSeenResponseListener(ListSeenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(String response) {
        Log.e("TAG", "response: " + response);
        
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean error = jsonObject.getBoolean("error");
            if (!error) {
                JSONArray arr = jsonObject.getJSONArray("seen_list");
                JSONObject post;
                for (int i = 0; i < arr.length(); i++) {
                    post = (JSONObject) arr.get(i);
                    
                    final Comment it = new Comment();
                    
                    it.setId(post.getString("seen_id"));
                    
                    User by = new User();
                    
                    by.setId(post.getString("user_id"));
                    
                    by.setName(post.getString("name"));
                    
                    by.setImage(post.getString("image"));
                    it.setUser(by);
                    
                    // Rows are appended, not replaced, so each later page adds to those already
                    // shown.
                    activity.entries.add(it);
                }
                // The test covers the whole accumulated list, so an empty later page keeps the
                // count already displayed.
                if (activity.entries.size() == 0) {
                    activity.tsSeenCounter.setText("No Views ");
                } else {
                    // seen_count both picks the plural form and fills the format argument, so "1"
                    // and "3" select different strings from R.plurals.seen_count.
                    activity.tsSeenCounter
                            .setCurrentText(activity.commentsClose.getResources().getQuantityString(R.plurals
                                            .seen_count,
                                    Integer.valueOf(jsonObject.getString("seen_count")),
                                    Integer.valueOf(jsonObject.getString("seen_count"))));
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                // Here error is the boolean true, so optJSONObject returns null and the top-level
                // message is logged, or the raw response if message is absent.
                JSONObject error_obj = jsonObject.optJSONObject("error");
                String errorMsg = error_obj != null ? error_obj.getString("message")
                        : jsonObject.optString("message", response);
                Log.e("TAG", errorMsg);
            }
        } catch (JSONException e) {
            Log.e("TAG", "json parsing error: " + e.getMessage());
        }
    }
}

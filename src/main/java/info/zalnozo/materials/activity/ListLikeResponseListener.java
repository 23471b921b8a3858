/*
 * Turns the server's like list into Comment objects, each holding the like id and a User with id,
 * name and image, and appends them to the activity's entries before setting the counter and
 * notifying the adapter. Nothing is cleared here, so another response adds to the entries already
 * shown.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import info.zalnozo.materials.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.model.Comment;
import app.core.data.model.User;

class ListLikeResponseListener implements com.android.volley.Response.Listener<String> {
    final ListLikeActivity activity;
    ListLikeResponseListener(ListLikeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e("TAG", "response: " + response);

        try {
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");
            if (!error) {
                JSONArray likeArray = jObj.getJSONArray("like_list");
                // A JSONException on any item stops the loop; items added before it stay in
                // entries, but the adapter is not notified.
                for (int i = 0; i < likeArray.length(); i++) {
                    JSONObject likeObj = (JSONObject) likeArray.get(i);
                    Comment like = new Comment();
                    like.setId(likeObj.getString("like_id"));

                    User user = new User();
                    user.setUserId(likeObj.getString("user_id"));
                    user.setName(likeObj.getString("name"));
                    user.setImage(likeObj.getString("image"));
                    like.setUser(user);
                    activity.entries.add(like);
                }

                // The empty check covers the whole list, not just this response, and the server's
                // like_count drives the plural text: a like_count of "3" picks the plural form for
                // 3 and formats it as 3.
                if (activity.entries.size()==0){
                    activity.tsSeenCounter.setText("No Likes ");
                }else{
                    activity.tsSeenCounter.setCurrentText(activity.commentsClose.getResources().getQuantityString(R.plurals.likes_count, Integer.valueOf(jObj.getString("like_count")),Integer.valueOf(jObj.getString("like_count"))));
                  }

                activity.adapter.notifyDataSetChanged();

            } else {
                // Get the error message
                String errorMsg = jObj.toString();
                Log.e("TAG", errorMsg);

            }
        } catch (JSONException e) {
            // JSON error
            Log.e("TAG", "json parsing error: " + e.getMessage());

        }

    }
}

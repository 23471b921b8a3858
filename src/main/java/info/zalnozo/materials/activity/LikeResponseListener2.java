/*
 * Handles the reply to a like toggle for one post in GroupInsideActivity's static feedPosts list.
 * On success it stores the server's liked state, moves the like count by one in the matching
 * direction and refreshes the adapter.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class LikeResponseListener2 implements com.android.volley.Response.Listener<String> {

    final GroupInsideActivity activity;
    /**
     * Index into feedPosts captured when the request was made; it must still point to the same
     * post when the reply arrives.
     */
    final int position;

    LikeResponseListener2(GroupInsideActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {

        Log.e(GroupInsideActivity.TAG, "response: " + response);

        try {
            // Parsing json object response
            // response will be a json object
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");

            if (!error) {

                GroupInsideActivity.feedPosts.get(position).setLiked(jObj.getBoolean("liked"));

                // Counts are stored as strings, so a liked "5" becomes "6" and an unliked "5"
                // becomes "4". Integer.valueOf needs the stored count to be a decimal integer.
                if (jObj.getBoolean("liked")) {
                    GroupInsideActivity.feedPosts.get(position).setLikes(String.valueOf(Integer.valueOf(GroupInsideActivity.feedPosts.get(position).getLikes()) + 1));
                } else {
                    GroupInsideActivity.feedPosts.get(position).setLikes(String.valueOf(Integer.valueOf(GroupInsideActivity.feedPosts.get(position).getLikes()) - 1));
                }

                activity.adapter.notifyDataSetChanged();
            } else {
                // Error Liking. Getting the error message
                Log.e(GroupInsideActivity.TAG, "error: true  " + jObj.optString("message"));

            }

        } catch (JSONException e) {
            // JSON error
            Log.e(GroupInsideActivity.TAG, "json parsing error: " + e.getMessage());
        }
    }
}

/*
 * Applies a like or unlike response to the post at a fixed position in the static
 * NearbyActivity.posts list. On success, it copies the server's "liked" flag and moves the string
 * like count by one in that direction, then refreshes the activity's adapter. The position is
 * captured when the listener is created.
 */
package info.zalnozo.materials.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class NearbyLikeListener implements Response.Listener<String> {

    final NearbyActivity activity;
    final int position;

    NearbyLikeListener(NearbyActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        Log.e(NearbyActivity.TAG, "response: " + response);

        try {
            JSONObject obj = new JSONObject(response);

            // check for error
            if (obj.getBoolean("error") == false) {
                // The liked state comes from the response, not from toggling the local value.
                NearbyActivity.posts.get(this.position).setLiked(obj.getBoolean("liked"));
                if (obj.getBoolean("liked")) {
                    // Likes are stored as a string, so the count is parsed, changed and written
                    // back; for example, "5" becomes "6" on a like and "4" on an unlike.
                    String newLikes = String.valueOf(Integer.valueOf(NearbyActivity.posts.get(position).getLikes()) + 1);
                    NearbyActivity.posts.get(position).setLikes(newLikes);
                } else {
                    String newLikes = String.valueOf(Integer.valueOf(NearbyActivity.posts.get(position).getLikes()) - 1);
                    NearbyActivity.posts.get(position).setLikes(newLikes);
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                // optString returns an empty string when "message" is absent, so the log line is
                // still written.
                String errorMsg = obj.optString("message");
                Log.e(NearbyActivity.TAG, "error: true " + " " + errorMsg);
            }
        } catch (JSONException e) {
            // On a parse failure, the post and adapter are left unchanged.
            Log.e(NearbyActivity.TAG, "json parsing error: " + e.getMessage());
        }
    }
}
